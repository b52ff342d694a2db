package app.geo;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import gallery.ui.PhotoFragment;

/**
 * WebViewClient of the app's web views; the kind picks the screen. Kind 3 (the gallery's photo
 * view) shows the fragment's progress bar while a photo loads; kind 4 (the trips web screen) hands
 * each loaded page to the screen's HtmlViewer bridge.
 */
public final class CancelClickListener extends WebViewClient {
    public final int kind;
    public final Object owner;

    public CancelClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        switch (kind) {
            case 3:
                ((PhotoFragment) owner).progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        switch (kind) {
            case 3:
                ((PhotoFragment) owner).progressBar.setVisibility(View.GONE);
                break;
            case 4:
                // the trips web screen: the loaded page goes to its HtmlViewer bridge
                view.loadUrl("javascript:window.HtmlViewer.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                break;
            default:
                break;
        }
    }
}
