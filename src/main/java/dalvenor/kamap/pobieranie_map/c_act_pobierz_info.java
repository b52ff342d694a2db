/*
 * Info screen with two tappable HTML links. On creation it builds OptionsManager with the
 * application context, and when consumePlaybackCommand returns true it opens the playback view on
 * top. GPS is started on resume and stopped on pause. Back returns result 1 with wyjdz=nie and
 * funkcja=nic.
 */
package dalvenor.kamap.pobieranie_map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.widget.TextView;

import util.Logger;

import app.core2.OptionsManager;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_pobierz_info extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.pobierz_info);

        new OptionsManager(getApplicationContext());

        // OptionsManager is constructed on the line above, before this check reads its state.
        if (OptionsManager.consumePlaybackCommand()) {
            final Intent intentA =
                    new Intent(getApplicationContext(),
                            c_act_odtwarzanie_widok.class);
            startActivity(intentA);
        }

        TextView displayInfo = this.findViewById(R.id.text_link_mapy);
        displayInfo.setText(Html.fromHtml("<a href=\"https://mapstore.example/index.html#content3-8\">mapy</a>"));
        // LinkMovementMethod makes the anchor produced by Html.fromHtml respond to taps. Without
        // it the text shows as a link but does nothing.
        displayInfo.setMovementMethod(LinkMovementMethod.getInstance());

        TextView showInfo = this.findViewById(R.id.text_link_sklepy);
        showInfo.setText(Html.fromHtml("<a href=\"https://mapstore.example/index.html#content3-8\">zakupy</a>"));
        showInfo.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The key event still goes on to super.onKeyDown after finish().
                setResult(1, Logger.buildResultIntent("wyjdz", "nie", "funkcja", "nic"));
                finish();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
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
}
