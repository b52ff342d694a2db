/*
 * Web screen with JavaScript, zoom, file access and DOM storage enabled. When recreated it
 * restores the WebView history. Otherwise it reads playURL from the intent and runs TaskRunner 8
 * after 50 ms. CancelClickListener then becomes the WebView client, and two buttons get
 * BackClickListener with codes 0 and 1. The back key steps back through the page history and
 * finishes only when there is none.
 */
package dalvenor.kamap;

import app.tasks.TaskRunner;

import app.geo.BackClickListener;
import app.geo.CancelClickListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import app.core2.OptionsManager;

import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_www extends Activity {

	public String playUrl="";
	public WebView webView;
    public static final  int DEFAULT_CODE = 0;




	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.www);

		new OptionsManager(getApplicationContext());

		 if (OptionsManager.consumePlaybackCommand()) {
			 startActivity(new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class));
	     }



		 webView  = (WebView) findViewById(R.id.webview_k);
		 
		 WebSettings webSettings = webView.getSettings();
		 webSettings.setJavaScriptEnabled(true);
		 webSettings.setBuiltInZoomControls(true);
		 webSettings.setSupportZoom(true);
		 webSettings.setAllowFileAccess(true);
		 webSettings.setDomStorageEnabled(true);  

		 // A non-empty saved bundle restores the pages; an empty one neither restores nor
		 // schedules a load.
		 if(savedInstanceState != null) {
			 if(!savedInstanceState.isEmpty()) {
				 webView.restoreState(savedInstanceState);
			 }
		 }
		 else {
			 // The launching intent must carry extras; getString gives null when no playURL is
			 // set.
			 playUrl = getIntent().getExtras().getString("playURL");

		 
			 // This client is replaced below by CancelClickListener, which is set on every path.
			 webView.setWebViewClient(new WebViewClient());

			 TaskRunner action = new TaskRunner(8,this);
			 Handler handler = new Handler();
			 int delaysec = 50; //delay in milliseconds
			 // TaskRunner runs on this handler's looper 50 ms after creation.
			 handler.postDelayed(action, delaysec);

    	 }

		webView.setWebViewClient(new CancelClickListener(DEFAULT_CODE,this));

		((Button) findViewById(R.id.button_cofnij)).setOnClickListener(new BackClickListener(this, DEFAULT_CODE));

		((Button) findViewById(R.id.button_zamknij)).setOnClickListener(new BackClickListener(this,1));

	}

	@Override
	public final boolean onKeyDown(int keyCode,  KeyEvent event) {

		if(keyCode == KeyEvent.KEYCODE_BACK){
			if(webView.canGoBack()){
				webView.goBack();
			}else{
				finish();
			}
		}
		// Returns true for every key, so keys other than back are consumed without reaching super.
		return true;

	}

  	 


	 @Override
	public final void onSaveInstanceState(Bundle outState)
	 {
    	 // The state saved here is what restoreState reads in onCreate after recreation.
    	 webView.saveState(outState);
    	 super.onSaveInstanceState(outState);
	 }

}
