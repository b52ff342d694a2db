/*
 * Handles the receive screen's buttons. Action 0 works in two phases based on activity.busy. While
 * busy is false, it checks the entered code, builds the request URL in activity.code and starts
 * ExchangeDownloadTask. Once a successful download has set busy, the same button writes
 * activity.pendingName to a .gpx or .kml file under the app's Kamap directory. Any other action
 * cancels the activity, and each failure is reported with a Toast.
 */
package app.exchange;

import android.view.View;
import android.widget.Toast;

import app.core2.OptionsManager;

import util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import dalvenor.kamap.R;
import dalvenor.kamap.wymiana.c_act_wymiana_pobierz;

public final class ExchangeButtonListener implements View.OnClickListener
{
	public final c_act_wymiana_pobierz activity;
	public final int action;

	public ExchangeButtonListener(c_act_wymiana_pobierz activity, int action)
	{
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0)
	{
		switch (action)
		{
		case 0:
			if (activity.busy == false)
			{
				//pobieranie
				try
				{
					// Spaces are stripped before the length check, so "12 34" is accepted as
					// "1234", while "123" or "12345" only shows a correction message.
					String kod = activity.codeInput.getText().toString().replace(" ", "");
					if (kod.length() != 4)
					{
						Toast.makeText(activity.getApplicationContext(), R.string.odbieranie_popraw_kod, Toast.LENGTH_LONG).show();
					}
					else
					{
						activity.downloadCode = kod;
						activity.applyOrientation();
						// The full request URL goes into activity.code, which
						// ExchangeDownloadTask.doInBackground reads, so it must be set before the
						// task is executed.
						activity.code = "https://share.example/odbierz.php" + activity.buildQuery();

						new ExchangeDownloadTask(activity).execute("");
					}
				}
				catch (Throwable e)
				{
					Toast.makeText(activity.getApplicationContext(), R.string.odbieranie_blad_pobierania_ogolny, Toast.LENGTH_LONG).show();
				}
			}
			else
			{
				//zapis
				try
				{
					String katalog = activity.getFilesDir().getCanonicalPath() + "/Kamap/";
					activity.fileName = activity.fileNameInput.getText().toString().replace(" ", "");
					// sourceType was set by the download task from the file prefix: 0 for "p_", 1
					// for "r_", 2 for "w_". Any other value leaves katalog at the Kamap directory
					// itself.
					if (activity.sourceType == 1)
					{
						katalog += OptionsManager.navState.activeRoute.subFolder;
					}
					else if (activity.sourceType == 0)
					{
						katalog += OptionsManager.navState.route.subFolder;
					}
					else if (activity.sourceType == 2)
					{
						katalog += OptionsManager.navState.routeListener.subFolder;
					}

					if (activity.containsFileName() == true)
					{
						Toast.makeText(activity.getApplicationContext(), R.string.odbieranie_blad_nazwa_istnieje, Toast.LENGTH_LONG).show();
					}
					else
					{
						// If the subfolder text does not end with a separator, its final part is
						// treated as a file-name prefix, so the containment check uses the parent
						// directory instead.
						String katalogBazowy = katalog.endsWith("/") ? katalog : new File(katalog).getParent();
						katalog += activity.fileName;
						if (activity.useGpx) katalog += ".gpx";
						else katalog += ".kml";

						File file = new File(katalog);
						boolean error = false;
						try
						{
							String sciezka = file.getCanonicalPath();
							// The canonical path must lie strictly inside the base directory, so a
							// name like "../x" is rejected. The appended separator stops a sibling
							// such as "Kamap2" from matching the prefix "Kamap".
							if (katalogBazowy == null || !sciezka.startsWith(new File(katalogBazowy).getCanonicalPath() + File.separator))
							{
								throw new IOException("Invalid file name");
							}
						}
						catch (Throwable e)
						{
							error = true;
							Toast.makeText(activity.getApplicationContext(), R.string.odbieranie_blad_nazwa_nieprawidlowa, Toast.LENGTH_LONG).show();
						}

						if (error == false)
						{
							// The true flag opens the file in append mode, so an existing file is
							// extended rather than truncated.
							OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(katalog, true));
							try
							{
								out.write(activity.pendingName);
							}
							finally
							{
								out.close();
							}
							Toast.makeText(activity.getApplicationContext(), R.string.odbieranie_powodzenie_zapisu, Toast.LENGTH_LONG).show();

							// The activity is cancelled only after the write and close have
							// succeeded.
							activity.cancel();
						}
					}
				}
				catch (Throwable e)
				{
					// Any exception, including a write or close failure, ends here and is logged.
					Toast.makeText(activity.getApplicationContext(), R.string.odbieranie_blad_blad_zapisu, Toast.LENGTH_LONG).show();
					Logger.logError(e, new StringBuilder("Error on saving file. Reason: "), "c_act_wymiana_pobierz");
				}
			}
			break;
		default:
			activity.cancel();
		}
	}
}
