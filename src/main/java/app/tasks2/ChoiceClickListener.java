package app.tasks2;

import android.view.View;

import dalvenor.kamap.wycieczki.c_act_wycieczki_utworz_dodaj_opis;

/**
 * Checks one of the four trip type radio buttons and unchecks the others
 */
public final class ChoiceClickListener implements View.OnClickListener
{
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

        // Every branch sets all four radios, so exactly one stays checked. Any type other than 0,
        // 1 or 2 selects the last one.
        switch (type)
        {
            case 0:
                activity.walkRadio.setChecked(true);
                activity.bikeRadio.setChecked(false);
                activity.skiRadio.setChecked(false);
                activity.otherRadio.setChecked(false);
                // The point list is refreshed only after the new radio state is set, in every
                // branch.
                activity.refreshPointAdapter();
                break;

            case 1:
                activity.walkRadio.setChecked(false);
                activity.bikeRadio.setChecked(true);
                activity.skiRadio.setChecked(false);
                activity.otherRadio.setChecked(false);
                activity.refreshPointAdapter();
                break;

            case 2:
                activity.walkRadio.setChecked(false);
                activity.bikeRadio.setChecked(false);
                activity.skiRadio.setChecked(true);
                activity.otherRadio.setChecked(false);
                activity.refreshPointAdapter();
                break;

            default:
                activity.walkRadio.setChecked(false);
                activity.bikeRadio.setChecked(false);
                activity.skiRadio.setChecked(false);
                activity.otherRadio.setChecked(true);
                activity.refreshPointAdapter();
                break;
        }
    }
}
