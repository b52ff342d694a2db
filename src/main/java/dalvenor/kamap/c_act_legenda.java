/*
 * Shows the current map's legend image in a WebView. If legenda.png exists in the map directory, a
 * wrapper legenda.html is written once beside it and then loaded with zoom and file access
 * enabled. Back and home both return result code 1 with an intent built from empty strings. GPS
 * runs only between onResume and onPause.
 */
package dalvenor.kamap;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import util.Logger;

import app.core.N_2;
import app.core.j_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import app.core2.OptionsManager;

import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_legenda extends j_2 {

	
	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.legenda);

		final N_2 bar = K();
		bar.D(true);
		bar.E(2, 2);

		new OptionsManager(getApplicationContext());
		if(OptionsManager.consumePlaybackCommand()) {
			startActivity(new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class));
		}

		// Without legenda.png the method returns early, leaving the WebView empty.
		File fff = new File(OptionsManager.currentMap.directory+  "/legenda.png");
		if (!fff.exists()){
		   return;
		}
		fff = new File(OptionsManager.currentMap.directory+  "/legenda.html");

            // The HTML is generated only when missing, so later visits reuse the existing file.
            if (!fff.exists()) {
                try {
					String pathxxxx = OptionsManager.currentMap.directory + "/legenda.html";
					pathxxxx = pathxxxx.replace(".png", ".html");
					File myFiles = new File(pathxxxx);
					myFiles.delete();
					myFiles.createNewFile();
					FileOutputStream fOut = new FileOutputStream(myFiles);
					OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
					// The page has a header bar and the image scaled to at most the page width.
					// Its src is relative, so it resolves to legenda.png in the same directory.
					myOutWriter.append("<!DOCTYPE html>\n" +
							"<html>\n" +
							"<head>\n" +
							"<meta charset=\"utf-16LE\">\n"+
							"<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\" />\n"+
							"</head>\n" +
							"<body bgcolor=\"#fffbf0\" >\n" +
							"<div style=\"margin-top: 0px;margin-bottom: 0px; padding: 0px; color: #efefef; background-color:#003f6f;font-family: Calibri ;overflow:auto; text-align: center; font-size: large; \" ><b>Legenda</b></div>\n" +
							"<div style=\"margin_top: 5px; background-color:#ededed;font-family: Calibri ; padding-left: 0px; padding-right: 0px; padding-top:3px; padding-bottom:3px\" >\n" +
							"<center><img src='./legenda.png 'style=\"width: auto;max-width: 100%; height: auto;\"  /></center></div>\n" +
							"</body>\n" +
							"</html>");
					myOutWriter.close();
					fOut.close();

                } catch (Throwable T) {
					// A failure while writing is only logged; the page below is still loaded from
					// the same path.
					Logger.logThrowable(T, new StringBuilder("Error on generation html file. Reason: "), "c_act_legenda");
                }
            }

			WebView wv = (WebView)findViewById(R.id.webView);
			wv.loadUrl("file:///" + OptionsManager.currentMap.directory + "/legenda.html");
			try {
				// The settings are applied after loadUrl has been called; any exception here is
				// logged.
				WebSettings wws = wv.getSettings();
				wws.setBuiltInZoomControls(true);
				wws.setSupportZoom(true);
				wws.setAllowFileAccess(true);
				wws.setUserAgentString("user-agent-string");
			}catch(Exception e){
				Logger.logException(e, new StringBuilder("Error on loading legend. Reason: "), "c_act_legenda");
            }
	}


@Override
public final boolean onOptionsItemSelected(MenuItem item) {
	if (item.getItemId() == android.R.id.home) {
		// The same result as the back key: code 1 with an intent built from four empty strings.
		setResult(1,Logger.buildResultIntent("","","",""));
		finish();
		return true;
	} else {
		return super.onOptionsItemSelected(item);
	}
}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_c_act_wycieczki, menu);
		return true;
	}
	
@Override
	
	public final boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back sets the result and finishes, and the event still goes to super.
		if (keyCode ==4){
			setResult(1,Logger.buildResultIntent("","","",""));
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
 
	@Override
	public final void onResume(){
		super.onResume();
		// Paired with stopGps in onPause.
		OptionsManager.navState.startGps();
    }

@Override
    public final void onPause(){
            super.onPause();

            OptionsManager.navState.stopGps();

    }
}
