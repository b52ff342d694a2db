/*
 * Entry screen for map downloads. The constructor sets empty inputs and retryLimit 6. onCreate
 * builds OptionsManager, opens the playback view when a playback command is pending, and wires a
 * link and three buttons to ActionClickListener with codes 0 to 3. If a download is already active
 * it finishes and opens c_act_pobierz_stan_pobierania instead. lockScreenOrientation fixes the
 * current orientation, showSearchDialog opens a full-width search dialog, and a result with
 * request and result code 10000 closes this screen.
 */
package dalvenor.kamap.pobieranie_map;

import app.ui.DialogButtonListener;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.download.ActionClickListener;

import util.Logger;

import app.core2.OptionsManager;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_pobierz_start extends Activity {

    public static final int NO_VALUE = 0;

    /**
     * Reference to this instance, set in the constructor, used as the dialog's context.
     */
    public final c_act_pobierz_start self;

    public ProgressDialog progressDialog;

    public String searchInput, lastInput, serialNumber;
    public int retryLimit;

    public final String logTag = "c_act_pobierz_start";

    public String mapName;

    /**
     * Requests the fixed orientation that matches how the device is held now. Portrait with
     * rotation 0 or 270 becomes portrait, and other rotations become reverse portrait. Landscape
     * with rotation 0 or 90 becomes landscape, and other rotations become reverse landscape. For
     * example, landscape at ROTATION_270 gives SCREEN_ORIENTATION_REVERSE_LANDSCAPE.
     */
    public static void lockScreenOrientation(c_act_pobierz_start activity) {
        int currentOrientation = activity.getResources().getConfiguration().orientation;
        int rotation = activity.getWindowManager().getDefaultDisplay().getOrientation();

        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
            }
        } else {
            if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_0) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            }
        }
    }

    public c_act_pobierz_start() {
        searchInput = "";
        lastInput = "";
        self = this;
        serialNumber = "";
        retryLimit = 6;
    }

    @Override
    public final void onPause() {
        super.onPause();
        OptionsManager.navState.stopGps();
    }

    @Override
    public final void onResume() {
        super.onResume();
        OptionsManager.navState.startGps();
    }

    public final void showSearchDialog() {
        final Dialog dialog = new Dialog(self);
        dialog.setContentView(R.layout.pobierz_numer_seryjny);
        dialog.setTitle("Wyszukaj");
        final Button confirmButton =
                (Button) dialog.findViewById(R.id.button_szukaj_mape);

        // The confirm button is handled by DialogButtonListener with this activity, the dialog and
        // code 2.
        confirmButton.setOnClickListener(new DialogButtonListener(
                this,
                dialog, 2));

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Attributes are copied from the dialog window and written back after show() with only the
        // width changed.
        lp.copyFrom(window.getAttributes());
        //This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        window.setAttributes(lp);
    }


    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.pobierz_start);

        new OptionsManager(getApplicationContext());
        if (OptionsManager.consumePlaybackCommand()) {
            final Intent intentA =
                    new Intent(getApplicationContext(),
                            c_act_odtwarzanie_widok.class);

            startActivity(intentA);
        }
        TextView displayInfo = this.findViewById(R.id.text_link_mapy);

        // No movement method is set on this link, so taps are handled by ActionClickListener code
        // 0 instead.
        displayInfo.setText(Html.fromHtml("<a href=\"https://mapstore.example/index.html#content3-8\">www.mapstore.example</a>"));

        displayInfo.setOnClickListener(new ActionClickListener(
                this,
                0));

        final Button button =
                this.findViewById(R.id.button_pobierz_liste);
        button.setOnClickListener(new ActionClickListener(this, 1));

        final Button buttonA =
                this.findViewById(R.id.button_pobierz_liste_stare);

        buttonA.setOnClickListener(new ActionClickListener(this, 2));

        final Button buttonB =
                this.findViewById(R.id.button_pobierz_liste_numer_seryjny);

        buttonB.setOnClickListener(new ActionClickListener(this, 3));

        // An active download skips this screen: finish() is called and the status screen is
        // started in its place.
        if (OptionsManager.currentLoadedMap.active) {
            finish();
            startActivity(new Intent(getApplicationContext(), c_act_pobierz_stan_pobierania.class));
        }
    }

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back returns result 1 with wyjdz=nie and funkcja=nic, then still passes the key
                // to super.
                setResult(1, Logger.buildResultIntent("wyjdz", "nie", "funkcja", "nic"));
                finish();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes must be 10000. Any other pair leaves this screen open.
        if (requestCode == 10000 && resultCode == 10000) {
            finish();
        }
    }
}
