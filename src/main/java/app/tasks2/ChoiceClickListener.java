/*
 * Click handler that marks one of the four trip-type radio buttons on the description activity and
 * then refreshes that activity's point adapter. The index given at construction picks the button.
 * Values 0, 1 and 2 pick the first three buttons, and every other value picks rb_inna. Each branch
 * sets all four buttons, so one stays checked whatever the previous state.
 */
package app.tasks2;

import android.view.View;

import dalvenor.kamap.wycieczki.c_act_wycieczki_utworz_dodaj_opis;

/**
 * Checks one of the four trip type radio buttons and unchecks the others
 */
public final class ChoiceClickListener implements View.OnClickListener
{
    /**
     * Fixed at construction; any value outside 0–2, for example 3 or -1, falls to the default
     * branch.
     */
    public final int type;
    public final c_act_wycieczki_utworz_dodaj_opis activity;

    public ChoiceClickListener(c_act_wycieczki_utworz_dodaj_opis activity, int type)
    {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v)
    {
        final c_act_wycieczki_utworz_dodaj_opis activity = this.activity;

        // refreshPointAdapter is called only after all four checked states are set, so it runs on
        // the final selection.
        switch (type)
        {
            case 0:
                activity.rb_piesza.setChecked(true);
                activity.rb_rowerowa.setChecked(false);
                activity.rb_narciarska.setChecked(false);
                activity.rb_inna.setChecked(false);
                activity.refreshPointAdapter();
                break;

            case 1:
                activity.rb_piesza.setChecked(false);
                activity.rb_rowerowa.setChecked(true);
                activity.rb_narciarska.setChecked(false);
                activity.rb_inna.setChecked(false);
                activity.refreshPointAdapter();
                break;

            case 2:
                activity.rb_piesza.setChecked(false);
                activity.rb_rowerowa.setChecked(false);
                activity.rb_narciarska.setChecked(true);
                activity.rb_inna.setChecked(false);
                activity.refreshPointAdapter();
                break;

            default:
                activity.rb_piesza.setChecked(false);
                activity.rb_rowerowa.setChecked(false);
                activity.rb_narciarska.setChecked(false);
                activity.rb_inna.setChecked(true);
                activity.refreshPointAdapter();
                break;
        }
    }
}
