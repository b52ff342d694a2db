/*
 * Shows the migration instructions with a home button in the action bar. On opening it may hand
 * over at once to the playback view, and the home button closes it with a fixed result for the
 * calling screen.
 */
package dalvenor.kamap.migracja;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import app.core.ActionBarHelper;
import app.core.BaseActivity;

import app.core2.OptionsManager;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

/**
 * Tells how to move the data of the old Kamap or SeeMap application into this one.
 */
public class c_act_migracja_instrukcja extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.migracja_instrukcja);
        ActionBarHelper bar = this.getActionBarHelper();
        if (bar != null) {
            bar.showHomeButton(true);
            bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME,
                    ActionBar.DISPLAY_SHOW_HOME);
        }

        // Built and dropped at once, so only its construction matters, and that has to happen
        // before the static playback query below.
        new OptionsManager(getApplicationContext());
        // When this returns true, the playback view opens on top of the instructions.
        if (OptionsManager.consumePlaybackCommand()) {
            startActivity(new Intent(getApplicationContext(),
                    c_act_odtwarzanie_widok.class));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent();
                intent.putExtra("funkcja", "nic");
                // Result code 1112, with funkcja set to nic, is what the calling screen gets back
                // when the user leaves by the home button.
                setResult(1112, intent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
