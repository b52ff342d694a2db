/*
 * Activity that shows trips in a WebView and starts trip downloads from it. onCreate wires the
 * view to an HtmlBridge exposed to page scripts as "HtmlViewer" and to a CancelClickListener
 * client. It then either restores the saved browsing history or calls loadWebContent, which shows
 * a loading page and schedules a DispatchTask, or shows an offline notice. startDownload checks a
 * zip address, writes derived names into the shared TripManager held by OptionsManager, starts the
 * download service and opens the download-status screen. Back navigation, exit results from child
 * screens, GPS start/stop and orientation locking are handled in the lifecycle and input
 * callbacks.
 */
package dalvenor.kamap.wycieczki;

import app.tasks2.TouchFocusListener;

import app.geo.CancelClickListener;

import app.dialog.DialogUtils;

import app.ui.DialogButtonListener;


import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import gallery.ui.DialogActionListener;

import app.core.N_2;
import app.core.j_2;

import java.io.File;

import app.tasks2.TripManager;
import app.tasks2.DispatchTask;
import app.tasks2.HtmlBridge;

import app.core2.OptionsManager;

import app.connection.ConnectionChecker;

import util.Logger;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;
import dalvenor.kamap.wycieczki.wysli_odbierz.c_act_wycieczki_stan_pobierania;
import dalvenor.kamap.wycieczki.wysli_odbierz.c_wycieczki_pobierz_serwis;

public class c_act_wycieczki_web extends j_2 {
    public WebView webView;
    public String url;
    public int function;
    /**
     * Set to this activity in onCreate and used as the Context for dialogs and the connectivity
     * check, so those calls need onCreate to have run first.
     */
    public c_act_wycieczki_web self;
    public final Handler handler;
    public Boolean loaded;
    public long startTime;
    public static final int modeNone = 0;
    public int retryCount;
    public int state;

    public c_act_wycieczki_web() {
        this.url = "";
        this.handler = new Handler();
        // Start-up default only; onCreate replaces it with the launching intent's "funkcja" extra,
        // and onActivityResult can replace it again.
        this.function = 1;
        this.loaded = false;
        this.startTime = 0L;
        this.retryCount = 0;
        this.state = 0;
    }

    /**
     * Returns the quoted text after the first value=" that follows key. For example, key "user" in
     * name="user" value="abc" is found at index 6 and value=" at 12. The quote found from there is
     * the one at 18, so the value starts at 19. The next quote is at 22, which gives "abc".
     */
    public static String extractHtmlValue(String key, String response) {
        try {
            int index = response.indexOf(key);
            // A missing key returns null before any slicing is tried.
            if (response.contains(key) == false)
                return null;
            index = response.indexOf("value=\"", index);
            // the first quote found is the one opening the value
            index = response.indexOf("\"", index) + 1;
            String value = response.substring(index, response.indexOf("\"", index));
            if (value == null)
                return null;
            // An empty value ("") is reported as null, the same as a missing key.
            if (value.isEmpty() == true)
                return null;
            return value;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Builds a hint dialog from the shared dialog_2b layout with a fixed message. After show(),
     * the icon, the subject row and the left button are hidden, so only the right button (listener
     * code 8) stays visible to the user.
     */
    public final void showLoginHint() {
        String message =
            "Żeby obejrzeć swoje wycieczki w serwisie [] należy się zalogować lub zarejestrować.";
        Dialog dialog = new Dialog(self, R.style.KZAlertDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        DialogUtils.prepareDialog(
            window, new ColorDrawable(getResources().getColor(R.color.color_dialog_becgroud)), dialog,
            R.layout.dialog_2b, true
        );
        LinearLayout rowLayout = (LinearLayout) dialog.findViewById(R.id.LinearLayout_temat);
        TextView t = (TextView) dialog.findViewById(R.id.TextView_temat);
        String subject = "Podpowiedź";
        t.setText(subject);
        t = (TextView) dialog.findViewById(R.id.TextView_wiadomosc);
        t.setText(message);
        ImageView im = (ImageView) dialog.findViewById(R.id.ImageView_icon);
        Button b;
        b = (Button) dialog.findViewById(R.id.button_left);
        b.setText("Dalej");
        // The left button is wired even though it is hidden after show() below.
        b.setOnClickListener(new DialogButtonListener(this, dialog, 3));

        Button right = (Button) dialog.findViewById(R.id.button_right);
        right.setText(R.string.dalej);
        right.setOnClickListener(new app.heightmap.DialogButtonListener(dialog, 8));
        dialog.show();
        im.setVisibility(View.GONE);
        rowLayout.setVisibility(View.GONE);
        b.setVisibility(View.GONE);
    }

    /**
     * Terms dialog: Cancel dismisses through listener code 9, while the agree button hands url and
     * receiverCode to a DialogActionListener. Unlike showLoginHint, the subject row stays visible
     * here and only the icon is hidden.
     */
    public final void showTermsDialog(int receiverCode, String url) {
        Dialog dialog = new Dialog(self, R.style.KZAlertDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        DialogUtils.prepareDialog(
            window, new ColorDrawable(getResources().getColor(R.color.color_dialog_becgroud)), dialog,
            R.layout.dialog_2b, true
        );
        LinearLayout rowLayout = (LinearLayout) dialog.findViewById(R.id.LinearLayout_temat);
        TextView t = (TextView) dialog.findViewById(R.id.TextView_temat);
        t.setText(R.string.wycieczki_pobierania_regulamin_tytul);
        t = (TextView) dialog.findViewById(R.id.TextView_wiadomosc);
        t.setText(R.string.wycieczki_pobierania_regulamin);
        ImageView im = (ImageView) dialog.findViewById(R.id.ImageView_icon);

        Button b;
        b = (Button) dialog.findViewById(R.id.button_left);
        b.setText(R.string.anuluj);
        b.setOnClickListener(new app.heightmap.DialogButtonListener(dialog, 9));
        b = (Button) dialog.findViewById(R.id.button_right);
        b.setText(R.string.wycieczki_pobierania_zgoda);
        b.setOnClickListener(
            new DialogActionListener(this, dialog, url, receiverCode)
        );

        dialog.show();
        im.setVisibility(View.GONE);
    }

    /**
     * Returns at once for an empty receiverCode or a non-positive repeatedVideoSerialNumber. If
     * the service is already running, it only opens the status screen. Otherwise res records the
     * outcome: 0 to proceed, 1 to drop silently, 2 if the trip folder already exists.
     */
    public final void startDownload(int repeatedVideoSerialNumber, String receiverCode) {
        int res = 0;
        if (receiverCode.length() <= 0)
            return;
        if (repeatedVideoSerialNumber <= 0)
            return;
        TripManager tourManager = OptionsManager.tourManager;
        if (tourManager.serviceRunning == true) {
            Intent intent = new Intent(getApplicationContext(), c_act_wycieczki_stan_pobierania.class);
            startActivity(intent);
            return;
        }
        try {
            // The .zip test is case-insensitive, but the tag is cut from the string as given. For
            // a/b/Trip.ZIP, p1 = 4 and p2 = 8, so extraTag is "Trip", extraNote is downloadRoot +
            // "Trip.zip", and the checked folder is tripsRoot + "Trip/".
            if (receiverCode.toLowerCase().contains(".zip") == false)
                res = 1;
            else {
                tourManager.extraInfo = receiverCode;
                int p1 = receiverCode.lastIndexOf("/") + 1;
                int p2 = receiverCode.lastIndexOf(".");
                tourManager.extraTag = receiverCode.substring(p1, p2);
                tourManager.extraNote = tourManager.downloadRoot + tourManager.extraTag + ".zip";
                File f = new File(tourManager.tripsRoot + tourManager.extraTag + "/");
                if (f.isDirectory() == true)
                    res = 2;
            }
        } catch (Throwable e) {
            res = 1;
        }
        if (res == 1)
            return;
        if (res == 2) {
            Toast.makeText(getApplicationContext(), "Wycieczka została już pobrana wcześniej", Toast.LENGTH_LONG).show();
            return;
        }
        TripManager activeManager = tourManager;
        activeManager.startTime = repeatedVideoSerialNumber;
        // The three service flags are set only if startService returns without throwing. The
        // status screen opens in either case, with request code 1111.
        if (activeManager.serviceActive == false) {
            try {
                Intent service = new Intent(OptionsManager.appContext, c_wycieczki_pobierz_serwis.class);
                service.putExtra("org.me.mapa.string_desc", "pobieranie");
                OptionsManager.appContext.startService(service);
                activeManager.serviceActive = true;
                activeManager.serviceStopped = false;
                activeManager.serviceRunning = true;
            } catch (Throwable e) {
            }
        }
        Intent intent = new Intent(getApplicationContext(), c_act_wycieczki_stan_pobierania.class);
        startActivityForResult(intent, 1111);
    }

    /**
     * The loading page and the offline page use the asset folder as base URL, so the relative
     * loading.gif resolves to a bundled asset. DispatchTask(1, this) is posted 50 ms later, and
     * only when a connection is present. Offline, only the static notice is shown.
     */
    public final void loadWebContent() {
        Handler handler = new Handler();
        if (ConnectionChecker.isConnected(self) == true) {
            String dat = "<html><body><div style=\"width:100%; height:100%; text-align:center\">"
                + "<table width=\"100%\" height=\"100%\" align=\"center\" valign=\"center\">"
                + "<tr><td align=\"center\"> <img src=\"loading.gif\" /></td></tr></table></div></body></html>";
            webView.loadDataWithBaseURL("file:///android_asset/", dat, "text/html", "utf-8", null);
            handler.postDelayed(new DispatchTask(1, this), 50);
        } else {
            String data =
                "<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"utf-16LE\">\n"
                    + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\" />\n"
                    + "</head>\n<body bgcolor=\"#e0e8e7\" >\n<div style=\"margin_top: -5px; background-color:#e0e8e7;"
                    + "font-family: Calibri ; padding-left: 0px; padding-right: 0px; padding-top:0px; padding-bottom:0px\" >\n"
                    + "<div style=\"margin-top: 2px;margin-bottom: 0px; padding: 5px; color: #222222; "
                    + "background-color:#ccedcc;font-family: Calibri ;overflow:auto; border-style:solid; "
                    + "border-width: thin; border-color:#004f43; text-align: center;\"><b>Uwaga</b></div>\n"
                    + "<div style=\"margin-top: 0px; height:100%;margin-bottom: 0px; padding: 5px; color: #222222; "
                    + "background-color:#fefefe;font-family: Calibri ;overflow:auto; border-style:none solid solid solid; "
                    + "border-width: thin; border-color:#004f43;\"><table width=\"100%\" height=\"100%\" align=\"center\" valign=\"center\">"
                    + "<tr><td align=\"center\"><br><center><b>W celu wyszukania wycieczek wymagane jest połączenie z internetem. "
                    + "Włącz dane komórkowe lub WiFi.<br><br>Możesz również obejrzeć zapisane w urządzeniu "
                    + "wycieczki po wejściu do menu w prawym górnym rogu.</b></center><br></td></tr></table></div>\n"
                    + "</body>\n</html>";
            webView.loadDataWithBaseURL("file:///android_asset/", data, "text/html", "utf-8", null);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_c_act_wycieczki_web, menu);
        return true;
    }

    // locks the requested orientation to the current screen rotation
    public final void lockOrientation() {
        int i = getResources().getConfiguration().orientation;
        int rotation = getWindowManager().getDefaultDisplay().getOrientation();
        int dep;
        if (i == Configuration.ORIENTATION_PORTRAIT) {
            if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            else
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
        } else {
            if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_0)
                dep = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            else
                dep = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            setRequestedOrientation(dep);
        }
    }

    public final void closeWithResult() {
        String data = "<html><body></body></html>";
        // The view is blanked before finishing, and result code 333 carries the intent built from
        // the "wyjdz"/"nie" and "funkcja"/"nic" pairs.
        this.webView.loadDataWithBaseURL("", data, "text/html", "utf-8", "");
        Intent intent = Logger.buildResultIntent("wyjdz", "nie", "funkcja", "nic");
        setResult(333, intent);
        finish();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Goes back only when at least two history steps exist behind the current page, so the
            // view never returns to its first history entry. With fewer steps, the activity closes
            // instead.
            if (webView.canGoBackOrForward(-2) == true) {
                webView.goBack();
            } else {
                closeWithResult();
            }
            return true;
        }
        // Every other key is also reported as consumed.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            closeWithResult();
            return true;
        }
        if (itemId == R.id.item_web_back) {
            // Same two-step rule as the back key, but with too little history the menu item does
            // nothing instead of closing.
            if (webView.canGoBackOrForward(-2) == true) {
                webView.goBack();
            }
            return true;
        }
        if (itemId == R.id.item_web_forward) {
            if (webView.canGoForward() == true) {
                webView.goForward();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wycieczki_web);
        N_2 actionBarCompat = K();
        actionBarCompat.D(true);
        actionBarCompat.E(2, 2);
        self = this;
        // Constructed with the application context before the static OptionsManager members used
        // below and in later callbacks are read.
        new OptionsManager(getApplicationContext());
        if (OptionsManager.consumePlaybackCommand()) {
            Intent intent = new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class);
            startActivity(intent);
        }
        webView = (WebView) this.findViewById(R.id.webview);
        webView.setOnTouchListener(new TouchFocusListener(1));
        webView.addJavascriptInterface(new HtmlBridge(this), "HtmlViewer");
        webView.setWebViewClient(new CancelClickListener(4, this));
        // A non-null bundle restores the saved history and skips loadWebContent. A fresh start
        // needs the launching intent to carry extras, and getInt gives 0 when "funkcja" is absent.
        if (savedInstanceState != null) {
            if (savedInstanceState.isEmpty() == false) {
                webView.restoreState(savedInstanceState);
            }
        } else {
            Bundle b = getIntent().getExtras();
            function = b.getInt("funkcja");
            loadWebContent();
        }
    }

    @Override
    public final void onResume() {
        // GPS runs only while this screen is in the foreground, and orientation is re-pinned on
        // both resume and pause.
        OptionsManager.navState.startGps();
        lockOrientation();
        super.onResume();
    }

    @Override
    public final void onPause() {
        OptionsManager.navState.stopGps();
        lockOrientation();
        super.onPause();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A child that returned "wyjdz"="tak" makes this activity pass the request on with
            // result code 1 and "funkcja", or "nic" if absent. There is no return after finish(),
            // so the 1122 check below still runs.
            String response = data.getStringExtra("wyjdz");
            if ((response != null) && (response.compareTo("tak") == 0)) {
                Intent intent = new Intent();
                intent.putExtra("wyjdz", "tak");
                String fun = data.getStringExtra("funkcja");
                if (fun != null) {
                    intent.putExtra("funkcja", fun);
                } else {
                    intent.putExtra("funkcja", "nic");
                }
                setResult(1, intent);
                finish();
            }
            // Result code 1122 with "funkcja"="wycieczka" switches function to the tour manager's
            // modeFour and reloads the page.
            if (resultCode == 1122) {
                String fun = data.getStringExtra("funkcja");
                if ((fun != null) && (fun.compareTo("wycieczka") == 0)) {
                    function = OptionsManager.tourManager.modeFour;
                    loadWebContent();
                }
            }
        } catch (Throwable e) {
            Intent intent = Logger.buildResultIntent("wyjdz", "tak", "funkcja", "nic");
            setResult(1, intent);
            finish();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saves the WebView history into the bundle that onCreate later passes to restoreState.
        webView.saveState(outState);
        super.onSaveInstanceState(outState);
    }
}
