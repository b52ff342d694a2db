package app.tasks2;

import android.webkit.JavascriptInterface;

import tasks.MainThreadRunnable;
import dalvenor.kamap.wycieczki.c_act_wycieczki_web;

/**
 * JavaScript interface through which the WebView hands page HTML to the activity
 */
public final class HtmlBridge
{
    public final c_act_wycieczki_web activity;

    public HtmlBridge(final c_act_wycieczki_web activity)
    {
        this.activity = activity;
    }

    @JavascriptInterface
    public void showHTML(String html)
    {
        final c_act_wycieczki_web activity = this.activity;

        // WebView calls this method off the main thread, so the unchanged HTML is posted through
        // the activity's handler.
        activity.handler.post(new MainThreadRunnable(this, 23, html));
    }
}
