/*
 * Click handler for the trip description screen that works on two trips shared through
 * OptionsManager.tourManager: scratchTrip as the draft and currentTrip as the target. For type 0
 * it fills the draft from the screen and checks the name, the description and the tags. The first
 * failing check shows a toast and the screen stays open. When all checks pass, the fields are
 * copied into currentTrip, result 1123 is set and the activity finishes. Any other type cancels
 * through cancelAndFinish.
 */
package app.tasks2;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import app.core2.OptionsManager;
import util.Logger;
import dalvenor.kamap.R;
import dalvenor.kamap.wycieczki.c_act_wycieczki_utworz_dodaj_opis;

/**
 * Handles the buttons of the trip description screen: type 0 validates and saves the draft, any other type closes the screen
 */
public final class TripSaveClickListener implements View.OnClickListener
{
    public final int type;
    public final c_act_wycieczki_utworz_dodaj_opis activity;

    public TripSaveClickListener(final c_act_wycieczki_utworz_dodaj_opis activity, int type)
    {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        final c_act_wycieczki_utworz_dodaj_opis activity = this.activity;

        switch (type)
        {
            case 0:
            {
                // Must run before the checks below, because they read scratchTrip rather than the
                // views.
                activity.collectTrip(OptionsManager.tourManager.scratchTrip);

                final Trip trip = OptionsManager.tourManager.scratchTrip;
                // Checks run in order and only the first failure is reported. A one-character name
                // such as "A" shows the name message even if the description is also too short.
                if (trip.name.length() < 2)
                    Toast.makeText(activity.getApplicationContext(), R.string.wycieczki_utworz_wycieczke_poprawny_nazwa, Toast.LENGTH_LONG).show();
                else if (trip.description.length() < 2)
                    Toast.makeText(activity.getApplicationContext(), R.string.wycieczki_utworz_wycieczke_poprawny_opis, Toast.LENGTH_LONG).show();
                else if (trip.tags.isEmpty())
                    Toast.makeText(activity.getApplicationContext(), R.string.wycieczki_utworz_wycieczke_poprawny_tagi, Toast.LENGTH_LONG).show();

                else
                {
                    // Only these four fields and the tags are copied. Any other field of
                    // currentTrip keeps its value.
                    OptionsManager.tourManager.currentTrip.name = OptionsManager.tourManager.scratchTrip.name;
                    OptionsManager.tourManager.currentTrip.description = OptionsManager.tourManager.scratchTrip.description;
                    OptionsManager.tourManager.currentTrip.difficulty = OptionsManager.tourManager.scratchTrip.difficulty;
                    OptionsManager.tourManager.currentTrip.type = OptionsManager.tourManager.scratchTrip.type;

                    // Clearing first and then adding each tag copies the contents. currentTrip
                    // keeps its own list instead of sharing the draft's, and old tags are not kept
                    // alongside the new ones.
                    OptionsManager.tourManager.currentTrip.tags.clear();
                    for (String ss : OptionsManager.tourManager.scratchTrip.tags)
                        OptionsManager.tourManager.currentTrip.tags.add(ss);

                    // setResult comes before finish so that the caller receives code 1123 along
                    // with the extras.
                    activity.setResult(1123, Logger.buildResultIntent("wyjdz", "tak", "funkcja", "nic"));
                    activity.finish();
                }
                break;
            }

            default:
                // Reached for every non-zero type. The draft is not copied into currentTrip.
                activity.cancelAndFinish();
                break;
        }
    }
}
