/*
 * Click handler for a c_act_www screen: mode 0 steps the web view back through its history and
 * closes the screen once no history is left; any other mode closes the screen at once.
 */
package app.geo;

import android.view.View;

import dalvenor.kamap.c_act_www;

public final class BackClickListener implements View.OnClickListener {

    public final int mode;
    public final c_act_www activity;

    public BackClickListener(c_act_www owner, int which) {
        mode = which;
        activity = owner;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 0) {
            if (activity.webView.canGoBack()) {
                activity.webView.goBack();
            } else {
                activity.finish();
            }
        } else {
            int code = c_act_www.DEFAULT_CODE;
            activity.finish();
        }
    }
}
