/*
 * Shows a nine-row path menu whose taps toggle route recording, confirm resets, start child
 * activities, share the last opened path file or import a picked .gpx or .kml file. onCreate
 * chooses between two row arrays according to whether recording is active, and onItemClick
 * switches on the tapped position. onActivityResult handles two request codes. For 1111 it
 * finishes the menu when a child asks to exit. For 3498 it copies the picked file into the app's
 * paths folder, using getFileName for the target name. GPS runs only between onResume and onPause.
 */
package dalvenor.kamap.menu;

import app.tasks.TaskRunner;

import app.dialog.DialogUtils;

import app.gps.GpsTracker;

import app.ui.PathMenuListener;
import app.ui.PathResetListener;
import app.ui.DismissListener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.uj;

import util.Logger;

import app.core.N_2;
import app.core.j_2;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import app.core2.OptionsManager;

import app.gallery2.DividerItemDecoration;

import files.FileUtils;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;
import dalvenor.kamap.sciezka.c_act_sciezka_komputer;
import dalvenor.kamap.sciezka.c_act_sciezka_otworz;
import dalvenor.kamap.sciezka.c_act_sciezka_skasuj;
import dalvenor.kamap.sciezka.c_act_sciezka_zapisz;
import dalvenor.kamap.spolecznosciowe.OnSocialItemClickListener;

public class c_act_menuSciezki extends j_2 implements OnSocialItemClickListener {
	public static final int ZERO_CODE = 0x00000000;
	public c_act_menuSciezki hostActivity;

	/**
	 * Returns a display name for uri. For content URIs this is the provider's DISPLAY_NAME in the
	 * first row. Otherwise, or when that is missing or the query fails, it is the text after the
	 * last slash of the URI path: "/storage/a/trip.gpx" gives "trip.gpx", and a path without a
	 * slash is returned whole.
	 */
	public final String getFileName(Uri uri) {
		String result = null;
		if (uri.getScheme().equals("content")) {
			try {
				// try-with-resources closes the cursor even if reading it throws; the outer catch
				// only logs, leaving result null so the path fallback applies.
				try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
					if (cursor != null && cursor.moveToFirst()) {
						int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
						// getColumnIndex returns -1 when the provider has no such column.
						if (index >= 0) {
							result = cursor.getString(index);
						}
					}
				}
			} catch (Exception e) {
				Logger.logError(e, new StringBuilder("Error on getting filename from URI. Reason: "), "c_act_menuSciezki");
			}
		}
		if (result == null) {
			result = uri.getPath();
			int cut = result.lastIndexOf("/");
			if (cut != -1) {
				result = result.substring(cut + 1);
			}
		}
		return result;
	}

	/**
	 * Sets the same exit result that onActivityResult forwards, with "nic", and closes the menu.
	 */
	public final void finishWithResult() {
		setResult(1, Logger.buildResultIntent("wyjdz", "tak", "funkcja", "nic"));
		finish();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.social_activity);

		this.hostActivity = this;

		N_2 actionBar = K();
		actionBar.D(true);
		actionBar.E(2, 2);

		new OptionsManager(getApplicationContext());

		if (OptionsManager.consumePlaybackCommand()) {
			Intent intent = new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class);
			startActivity(intent);
		}

		// set menu layout
		uj[] datas = {
				new uj(getResources().getString(R.string.sciezka_rejestruj), getResources().getString(R.string.sciezka_rejestruj_o)),
				new uj(getString(R.string.sciezka_nowa), getString(R.string.sciezka_nowa_opis)),
				new uj(getString(R.string.sciezka_komputer), getString(R.string.sciezka_komputer_opis)),
				new uj(getString(R.string.sciezka_otworz), getString(R.string.sciezka_otworz_opis)),
				new uj(getString(R.string.sciezka_zapisz), getString(R.string.sciezka_zapisz_opis)),
				new uj(getString(R.string.share_path), getString(R.string.share_path_description)),
				new uj(getString(R.string.import_path), getString(R.string.import_path_description)),
				new uj(getString(R.string.sciezka_skasuj_menu), getString(R.string.sciezka_skasuj_menu_opis)),
				new uj(getString(R.string.sciezka_zakoncz_wyswietlanie), getString(R.string.sciezka_zakoncz_wyswietlanie_opis))
		};

		// Differs from datas only in the first row's title, which is shown while recording is
		// active. Because every position matches, onItemClick works with either array.
		uj[] dataAlt = {
				new uj(getResources().getString(R.string.sciezka_rejestruj_zakoncz), getResources().getString(R.string.sciezka_rejestruj_o)),
				new uj(getString(R.string.sciezka_nowa), getString(R.string.sciezka_nowa_opis)),
				new uj(getString(R.string.sciezka_komputer), getString(R.string.sciezka_komputer_opis)),
				new uj(getString(R.string.sciezka_otworz), getString(R.string.sciezka_otworz_opis)),
				new uj(getString(R.string.sciezka_zapisz), getString(R.string.sciezka_zapisz_opis)),
                new uj(getString(R.string.share_path), getString(R.string.share_path_description)),
                new uj(getString(R.string.import_path), getString(R.string.import_path_description)),
                new uj(getString(R.string.sciezka_skasuj_menu), getString(R.string.sciezka_skasuj_menu_opis)),
				new uj(getString(R.string.sciezka_zakoncz_wyswietlanie), getString(R.string.sciezka_zakoncz_wyswietlanie_opis))
		};

		menu.MenuAdapter adapter;
		// routeMode is read once, so the first row's title reflects the recording state as it was
		// when the activity was created.
		if (!OptionsManager.navState.routeMode)
			adapter = new menu.MenuAdapter(datas);
		else
			adapter = new menu.MenuAdapter(dataAlt);
		adapter.listener = this;

		RecyclerView recView = (RecyclerView) findViewById(R.id.socialImageMenu);
		recView.setAdapter(adapter);
		recView.i(new DividerItemDecoration(this));
		recView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


		// The runner is posted once, 500 ms after creation, to a Handler on the calling thread.
		TaskRunner mStatusChecker = new TaskRunner(17, this);
		new Handler().postDelayed(mStatusChecker, 500);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Home finishes with result code 1111 and "nic" but no "wyjdz", unlike a forwarded exit,
		// which uses result code 1.
		if (id == android.R.id.home) {
			Intent i = new Intent();
			i.putExtra("funkcja", "nic");
			setResult(1111, i);
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onItemClick(int position) {
		switch (position) {
			case 0:
				// The state is read after toggling: routeMode true means recording has just
				// started, and false means it has just stopped.
				GpsTracker.toggleRouteTracking();
				if (OptionsManager.navState.routeMode) {
					Toast.makeText(getApplicationContext(), R.string.sciezka_rozpoczeto_rejestrowanie, Toast.LENGTH_SHORT).show();
				} else {
					// recording stopped: offer to save a non-empty path
					if (OptionsManager.navState.route != null && !OptionsManager.navState.route.points.isEmpty()) {
						// The save prompt uses the dialog_2b layout. The left button saves and the
						// right one cancels, through PathMenuListener modes 0 and 1. No prompt
						// appears for a null or empty route.
						final Dialog zapiszDialog = new Dialog(hostActivity, R.style.KZAlertDialogTheme);
						zapiszDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						DialogUtils.prepareDialog(zapiszDialog.getWindow(), new ColorDrawable(getResources().getColor(R.color.color_dialog_becgroud)), zapiszDialog, R.layout.dialog_2b, true);
						LinearLayout topicLabel = (LinearLayout) zapiszDialog.findViewById(R.id.LinearLayout_temat);

						TextView msg = (TextView) zapiszDialog.findViewById(R.id.TextView_wiadomosc);
						msg.setText(R.string.sciezka_czy_zapisac);

						Button ok = (Button) zapiszDialog.findViewById(R.id.button_left);
						ok.setText(R.string.zapisz);
						ok.setOnClickListener(new PathMenuListener(this, zapiszDialog, 0));

						Button anuluj = (Button) zapiszDialog.findViewById(R.id.button_right);
						anuluj.setText(R.string.text_anuluj);
						anuluj.setOnClickListener(new PathMenuListener(this, zapiszDialog, 1));

						ImageView icon = (ImageView) zapiszDialog.findViewById(R.id.ImageView_icon);

						zapiszDialog.show();
						// The icon and topic views in the layout are hidden, leaving only the
						// message and the two buttons.
						icon.setVisibility(View.GONE);
						topicLabel.setVisibility(View.GONE);
					}
				}
				break;
			case 1:
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				// PathResetListener mode 0 runs only after confirmation, and because the dialog
				// cannot be cancelled, one of its buttons must be chosen.
				builder.setMessage(R.string.sciezka_ostrzezenie).setCancelable(false).setPositiveButton(R.string.utworz, new PathResetListener(this, 0));
				builder.setNegativeButton(R.string.anuluj, new DismissListener(0));
				AlertDialog alert = builder.create();
				alert.show();
				break;
            case 2: {
				// This child is started without a request code, so an exit request from it never
				// reaches onActivityResult.
				startActivity(new Intent(getApplicationContext(), c_act_sciezka_komputer.class));
				break;
			}
			case 3: {
				startActivityForResult(new Intent(getApplicationContext(), c_act_sciezka_otworz.class), 1111);
				break;
			}
			case 4: {
				// Saving needs a non-null route with at least one point; otherwise a short toast
				// is shown.
				if (OptionsManager.navState.route != null && (!OptionsManager.navState.route.points.isEmpty())) {
					startActivityForResult(new Intent(getApplicationContext(), c_act_sciezka_zapisz.class), 1111);
				} else {
					Toast.makeText(getApplicationContext(), R.string.sciezka_brak_sciezki, Toast.LENGTH_SHORT).show();
				}
				break;
			}
			case 5: {
				try {
					// pendingPath is a static field on c_act_sciezka_otworz; when it is null, only
					// an error toast appears.
					if (c_act_sciezka_otworz.pendingPath == null) {
						Toast.makeText(getApplicationContext(), getString(R.string.send_file_error), Toast.LENGTH_SHORT).show();
					} else {
						// The file is shared through a FileProvider whose authority is the package
						// name plus ".provider", and the read-grant flag lets the app chosen in
						// the chooser open the URI.
						Uri fileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(c_act_sciezka_otworz.pendingPath));
						Intent intent = new Intent(Intent.ACTION_SEND);
						intent.setType("application/gpx+xml");
						intent.putExtra(Intent.EXTRA_STREAM, fileUri);
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						startActivity(Intent.createChooser(intent, getString(R.string.share_path_title)));
					}
				} catch (Exception e) {
					Logger.logError(e, new StringBuilder("Error on sharing path. Reason: "), "c_act_menuSciezki");
				}
				break;
			}
            case 6: {
				try {
					// The picker accepts any type, so the .gpx or .kml check happens only when the
					// result comes back under this request code.
					int importIntentRequestCode = 3498;
					Intent getFileIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
					getFileIntent.setType("*/*");
					try {
						// If launching the picker throws, for example when no app can handle the
						// intent, only a toast is shown; the outer catch logs any other failure.
						startActivityForResult(getFileIntent, importIntentRequestCode);
					} catch (Exception e) {
						Toast.makeText(getApplicationContext(), "Please install a file manager", Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					Logger.logError(e, new StringBuilder("Error on importing shared path. Reason: "), "c_act_menuSciezki");
				}
				break;
			}
			case 7: {
				startActivityForResult(new Intent(getApplicationContext(), c_act_sciezka_skasuj.class), 1111);
				break;
			}
			case 8: {
				// Ending the display is refused with a long toast while recording is active;
				// otherwise it must be confirmed before PathResetListener mode 1 runs.
				if (!OptionsManager.navState.routeMode) {
					AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
					builder2.setMessage(R.string.sciezka_ostrzezenie_zakoncz_wyswietlac).setCancelable(false).setPositiveButton(R.string.dalej, new PathResetListener(this, 1));
					builder2.setNegativeButton(R.string.anuluj, new DismissListener(1));
					AlertDialog alert2 = builder2.create();
					alert2.show();
				} else {
					Toast.makeText(getApplicationContext(), R.string.sciezka_zakoncz_wyswietlanie_rejestracja, Toast.LENGTH_LONG).show();
				}
				break;
			}
			default:
				break;
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// A child started with 1111 asks this menu to close as well by returning "wyjdz" equal
			// to "tak"; its "funkcja" is passed on, or "nic" when it is absent.
			if (requestCode == 1111) {
				String result = data.getStringExtra("wyjdz");

				if (result != null) {
					if (result.compareTo("tak") == ZERO_CODE) {
						Intent i = new Intent();
						i.putExtra("wyjdz", "tak");
						result = data.getStringExtra("funkcja");
						if (result != null) {
							i.putExtra("funkcja", result);
						} else {
							i.putExtra("funkcja", "nic");
						}
						setResult(1, i);
						finish();
					}
				}
			}
			// resultCode is not consulted here. If the picker returns no data, the null access
			// throws, and the catch below handles it.
			if (requestCode == 3498) {
				String filename = getFileName(data.getData());
				// The suffix check is case-sensitive, so "trip.gpx" passes. "trip.txt" gets a
				// toast and throws, which skips the copy.
				if (!filename.endsWith(".gpx") && !filename.endsWith(".kml")) {
					Toast.makeText(getApplicationContext(), getString(R.string.path_extension_mismatch), Toast.LENGTH_SHORT).show();
					throw new Exception("File format mismatch. Choose .gpx or .kml");
				}
				// The document is opened read-only, and the descriptor and both streams are closed
				// by the nested try-with-resources blocks.
				try (ParcelFileDescriptor parcelFileDescriptor = getApplicationContext().getContentResolver().openFileDescriptor(data.getData(), "r")) {
					FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
					try (FileInputStream is = new FileInputStream(fileDescriptor);
						 // only the last path segment, so a provided name cannot leave the paths folder
						 FileOutputStream out = new FileOutputStream(getFilesDir() + "/Kamap/paths/" + new File(filename).getName())) {
						// The copy uses chunks of FileUtils.bufferSize() bytes until read returns
						// -1 at the end of input. An existing file with the same name is
						// overwritten, because FileOutputStream truncates it.
						byte[] bytes = new byte[FileUtils.bufferSize()];
						int read;
						while ((read = is.read(bytes)) > 0) {
							out.write(bytes, 0, read);
						}
						is.close();
						out.close();
					}
				}
				// The success toast is shown only when the copy finishes without throwing.
				Toast.makeText(getApplicationContext(), getString(R.string.path_import_finish), Toast.LENGTH_SHORT).show();
			}
		} catch (Throwable e) {
			// Any failure, including a rejected extension, logs the message and sets result 1 with
			// the exit extras, but this method does not finish the menu.
			Log.e("c_act_menuSciezki", "Error on importing path file. Reason: " + e.getLocalizedMessage());
			Intent i = new Intent();
			i.putExtra("wyjdz", "tak");
			i.putExtra("funkcja", "nic");
			setResult(1, i);
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_c_act_menu, menu);
		return true;
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the menu with result code 1111 and "nic", and the key event is still
		// passed to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// exit!
			Intent i = new Intent();
			i.putExtra("funkcja", "nic");
			setResult(1111, i);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final void onPause() {
		super.onPause();

		// GPS is stopped while the menu is hidden and restarted in onResume.
		OptionsManager.navState.stopGps();
	}

	@Override
	public final void onResume() {
		super.onResume();

		OptionsManager.navState.startGps();
	}

}
