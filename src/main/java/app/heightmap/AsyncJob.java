/*
 * Runs one of two background jobs for an activity, chosen by the constructor and kept in mode.
 * Mode 0 prepares the 3D height map state for D3Activity, then attaches a GL view and may show an
 * options hint dialog. Every other mode uploads a file as a multipart POST and shows the value the
 * server returns. doInBackground always returns null and reports through the success and result
 * fields, which onPostExecute reads on the UI thread. Both modes call the activity's
 * applyOrientation before and after the work.
 */
package app.heightmap;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.core2.OptionsManager;
import dialogs.DialogClickListener;
import app.geo.BlockInfo;
import app.geo.TileReader;
import app.core.K_2;
import app.sync.TripUpload;
import app.dialog.DialogUtils;
import util.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import dalvenor.kamap.R;
import dalvenor.kamap.d3.D3Activity;
import dalvenor.kamap.wymiana.c_act_wymiana_wyslij;

/**
 * Raw AsyncTask, so parameters, progress and result are all Object, and the returned value is not
 * used.
 */
public final class AsyncJob extends AsyncTask {
	public final int mode;
	/**
	 * Written by doInBackground and read by onPostExecute, so it carries the outcome between the
	 * worker and UI threads.
	 */
	public boolean success=false;  
	/**
	 * In mode 0 this holds the parent activity, which is checked before the hint dialog is shown.
	 * In mode 1 it starts as "" and later holds the value parsed from the server reply.
	 */
	public Object result;
	public final Activity activity;
	
	//mode 0 = D3 MAP
	public AsyncJob(D3Activity d3Activity, Activity parentActivity) {
		mode = 0;
		this.activity = d3Activity;
		this.result = parentActivity;
	}

	//mode 1 = wysyłanie pliku na serwer
	public AsyncJob(c_act_wymiana_wyslij sendActivity) {
		mode = 1;
		this.activity = sendActivity;
		this.result = "";
	}
 
	@Override
	public void onProgressUpdate(Object[] values) {
	}
 
	@Override
	public void onPreExecute() {
		switch (mode) {
		case 0: {
			D3Activity.applyOrientation((D3Activity) activity);
			break;
		}
		// Any mode other than 0 is handled as the upload, which shows a progress dialog that
		// onPostExecute dismisses.
		default: {
			((c_act_wymiana_wyslij) activity).applyOrientation();
			((c_act_wymiana_wyslij) activity).progressDialog = ProgressDialog.show((c_act_wymiana_wyslij) activity, "", ((c_act_wymiana_wyslij) activity).getString(R.string.progress_dialog_sending_data_to_server));
			break;
		}
		}
	}
 
	@Override
	public void onPostExecute(Object value) {
		switch (mode) {
		case 0: {
			if (success) {
				//utwórz widok 3d
				try {
					// When gpsFixed is set, no view is built, and the activity is finished further
					// down.
					if (!OptionsManager.gpsFixed) {
						((D3Activity) activity).activityHolder = new MapGlSurfaceView(((D3Activity) activity).self, ((D3Activity) activity).d3State);
						((D3Activity) activity).contentFrame = (FrameLayout) ((D3Activity) activity).findViewById(R.id.WidokMapa);
						((D3Activity) activity).contentFrame.addView(((D3Activity) activity).activityHolder);
					}
				} catch (Throwable e) {
					Log.e("3D surface error", e.getMessage());
				}

				// najpierw sprawdź czy użytkownik nie ustawił w opcjach, by się więcej nie pokazywał
				SharedPreferences settings = ((D3Activity) activity).getSharedPreferences("MyPrefsFile1", 0);
				// A missing preference falls back to "NOT checked", so the hint appears unless the
				// stored string is exactly "checked".
				String silentMode = settings.getString("skipMessage_opcje3d", "NOT checked");
				
				if (! silentMode.equals("checked")) {
					
					final Dialog dialogBox = new Dialog(((D3Activity) activity).self, R.style.KZAlertDialogTheme);
					dialogBox.requestWindowFeature(Window.FEATURE_NO_TITLE);
					DialogUtils.prepareDialog(dialogBox.getWindow(), new ColorDrawable(((D3Activity) activity).getResources().getColor(R.color.color_dialog_becgroud)), dialogBox, R.layout.dialog_2b, true);

					((TextView) dialogBox.findViewById(R.id.TextView_temat)).setText(R.string.d3_act_dialog_opcje_tytul);
					((TextView) dialogBox.findViewById(R.id.TextView_wiadomosc)).setText(R.string.d3_act_dialog_opcje_opis);
					((ImageView) dialogBox.findViewById(R.id.ImageView_icon)).setImageDrawable(((D3Activity) activity).getResources().getDrawable(R.drawable.opcje_dialog));

					final Button button_dalej = (Button) dialogBox.findViewById(R.id.button_left);
					button_dalej.setText(R.string.dalej);
					button_dalej.setOnClickListener(new DialogButtonListener(dialogBox,1));

					final Button button_nie_pokazuj = (Button) dialogBox.findViewById(R.id.button_right);
					button_nie_pokazuj.setText(R.string.d3_act_nie_pokazuj);
					button_nie_pokazuj.setOnClickListener(new DialogChoiceListener((D3Activity) activity, dialogBox, 2));

					// sprawdź czy aktywność nie została zniszczona
					if (this.result!=null && !((Activity) this.result).isFinishing()&& !((Activity) this.result).isDestroyed())
						dialogBox.show();
			}}
			
			// Runs whether loading succeeded or not, so the loading dialog never stays open.
			if ( ((D3Activity) activity).loadingDialog != null)
				((D3Activity) activity).loadingDialog.dismiss();
			
			D3Activity.applyOrientation((D3Activity) activity);
			
			if (!success) {
				Toast.makeText(OptionsManager.appContext, R.string.d3_act_blad_ladowania, Toast.LENGTH_LONG).show();
			}

			if (OptionsManager.gpsFixed || !success) {
				((D3Activity) activity).finishWithResult();
			}
			// Cleared only after the checks above, so a back press during loading (gpsFixed)
			// closes the activity instead of building the 3D view.
			OptionsManager.gpsFixed = false;

			break;
		}
		default: {

			((c_act_wymiana_wyslij) activity).applyOrientation();
			((c_act_wymiana_wyslij) activity).progressDialog.dismiss();
			if (success) {
				// The parsed server value sits between the two fixed strings, separated by blank
				// lines.
				String message = ((c_act_wymiana_wyslij) activity).getString(R.string.wysylanie_powodzenie1) + "\n\n" + (String) this.result + "\n\n" + ((c_act_wymiana_wyslij) activity).getString(R.string.wysylanie_powodzenie2);

				final Dialog dialogBox = new Dialog( ((c_act_wymiana_wyslij) activity).self , R.style.KZAlertDialogTheme);
				dialogBox.requestWindowFeature(Window.FEATURE_NO_TITLE);
				DialogUtils.prepareDialog(dialogBox.getWindow(), new ColorDrawable(((c_act_wymiana_wyslij) activity).getResources().getColor(R.color.color_dialog_becgroud)), dialogBox, R.layout.dialog_2b, false);

				final LinearLayout linearLayout = (LinearLayout) dialogBox.findViewById(R.id.LinearLayout_temat);
				final TextView textView_wiadomosc = (TextView) dialogBox.findViewById(R.id.TextView_wiadomosc);
				textView_wiadomosc.setText(message);
				final ImageView imageView_icon = (ImageView) dialogBox.findViewById(R.id.ImageView_icon);
				final Button button_dalej = (Button) dialogBox.findViewById(R.id.button_left);
				button_dalej.setText(R.string.dalej);
				button_dalej.setOnClickListener(new DialogClickListener((c_act_wymiana_wyslij) activity, dialogBox, 5));
				final Button button_nie_pokazuj = (Button) dialogBox.findViewById(R.id.button_right);
				button_nie_pokazuj.setText(R.string.d3_act_nie_pokazuj);
				button_nie_pokazuj.setOnClickListener(new ActionClickListener( 2));

				dialogBox.setOnKeyListener(new KeyDismissListener(1, (c_act_wymiana_wyslij) activity));

				dialogBox.show();

				// These views are hidden after show, leaving only the message and the single
				// continue button visible.
				button_nie_pokazuj.setVisibility(View.GONE);
				linearLayout.setVisibility(View.GONE);

				imageView_icon.setVisibility(View.GONE);
				
			} else {
				Toast.makeText(((c_act_wymiana_wyslij) activity).getApplicationContext(), R.string.wysylanie_blad, Toast.LENGTH_LONG).show();
			}

			break;
			}
		}
	}
 
	@Override
	public Object doInBackground(Object[] params) { 
		switch (mode) {
		case 0: {
			boolean loaded = false;
			D3Activity d3Activity = (D3Activity) activity;
			try {
				// gdy stan 3D nie jest gotowy, wczytaj mapę i przekaż proporcje jej bloku
				if (!(d3Activity.d3State = new HeightMap()).load()) {
					TileReader tileReader = new TileReader();
					tileReader.filePath = OptionsManager.currentMap.directory + OptionsManager.currentMap.mapFile;
					try {
						tileReader.open();
					} catch (IOException e) {
						Log.e("D3Activity", "Error on loading map. Reason: " + e.getLocalizedMessage());
					}
					// The map's second block supplies the pixel sizes used for the ratio.
					BlockInfo blockInfo = tileReader.blocks[1];
					// Height over width, as HeightMapLoadTask passes it. The cast to float comes
					// before the division, so height 3 and width 2 give 1.5 rather than 1.
					float ratio = (float) blockInfo.heightPixels / blockInfo.widthPixels;
					// Loading counts as done when regenerate returns 1 (ok) and load reads the
					// new file afterwards.
					if (d3Activity.d3State.regenerate(ratio) == 1 && d3Activity.d3State.load()) {
						loaded = true;
					}
				} else {
					loaded = true;
				}
			} catch (Throwable e) {
			}
			// Any Throwable thrown above leaves loaded false, so failures reach onPostExecute as
			// success false.
			success = loaded;
			return null;
		}

		default: {
			// Stored on the send activity, so the parsing below reads the outcome through
			// sendActivity.buffer.
			TripUpload buffer = new TripUpload(3);
			c_act_wymiana_wyslij sendActivity = (c_act_wymiana_wyslij) activity;
			sendActivity.buffer = buffer;	

			String filePath = sendActivity.filePath;
			// The activity's fileName field is used as the upload URL.
			String url = sendActivity.fileName;
			k8.q_2 client = new k8.q_2();
			File file = new File(filePath);

			// Labelled block: a 200 reply breaks out early, skipping the uploaded=false assignment
			// that follows the try.
			upload: {
				if (!file.isFile()) {
					buffer.uploaded=false;
				} else {
					try {
						K_2 multipartBuilder = new K_2();
						multipartBuilder.D(k8.o_2.g);
						String name = file.getName();

						k8.m_2 mediaType = null;
						try {
							mediaType = L5.b_2.s("multipart/form-data");
						} catch (IllegalArgumentException e) {
						}
						multipartBuilder.d(name, new k8.s(mediaType, file));

						ArrayList formParts = multipartBuilder.y;
						if (formParts.isEmpty()) {
							throw new IllegalStateException("Multipart body must have at least one part.");
						}
						final k8.o_2 requestBody = new k8.o_2(multipartBuilder.w, multipartBuilder.x, l8.b_2.w(formParts));

						W3.o_2 requestBuilder = new W3.o_2(20);
						requestBuilder.R(url);
						requestBuilder.L("POST", requestBody);
						P8.w_2 request = requestBuilder.z();

						k8.u_2 response = new o8.g_2(client, request).c();

						// Only status 200 counts as uploaded, and the response body is kept as the
						// label for parsing.
						if (response.z==200) {
							buffer.label = response.C.i();
							buffer.uploaded = true;
							break upload;
						}

					} catch (Exception e) {
						Logger.logError(e, new StringBuilder("Error during uploading file. Reason: "), "HttpFileSender");
					}
					// Reached after a non-200 reply or a caught exception.
					buffer.uploaded = false;
				}
			}

			// odpowiedź serwera: "200;<wartość>"
			if (sendActivity.buffer.uploaded) {
				String label = sendActivity.buffer.label;

				String[] parts;
				
				Boolean valid=true;
				String label2="";
				try {
					
					if (label == null) {
						valid = false;
					}

					if (valid) {
						parts = label.split(";");
						// The reply must split into exactly two parts, "200" and a value longer
						// than 2 characters. Example: "200;abc" gives "abc" and success. "200;ab"
						// and "200;abc;x" both give "".
						if (parts.length == 2 && parts[0].equals("200") && parts[1].length() > 2) {
							label2 = parts[1];
						} else {
							label2="";
							valid = false;
						}
					}

					if (!valid)
						label2="";
				} catch (Throwable e) {
				}
				result=label2;
				success = true;

				// After the check above, any non-empty label2 is at least 3 long, so this rejects
				// only the empty result.
				if (label2.length() < 2)
					success =false;
			} else
				success = false;
				
			return null;
		}
		}
	}
}
