package app.tasks2;

import android.view.View;

import app.core2.OptionsManager;
import dalvenor.kamap.wycieczki.c_act_wycieczki_utworz_dodaj_punkty;

/**
 * Handles the buttons of the trip points screen: type 0 stores the points into the trip before closing, any other type only closes
 */
public final class PointsClickListener implements View.OnClickListener
{
    public final int type;
    public final c_act_wycieczki_utworz_dodaj_punkty activity;

    public PointsClickListener(c_act_wycieczki_utworz_dodaj_punkty activity, int type)
    {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        final c_act_wycieczki_utworz_dodaj_punkty activity = this.activity;

        switch (type)
        {
            case 0:
                // Points go into the trip itself, not the draft. Any other type closes the screen
                // without changing the trip.
                activity.saveState(OptionsManager.tourManager.currentTrip);
                activity.closeWithResult();
                break;

            default:
                activity.closeWithResult();
                break;
        }
    }
}
