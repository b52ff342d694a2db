/*
 * Downloads the exchange payload for the URL in activity.code on a background thread and parses it
 * into fields on the activity. onPreExecute shows a progress dialog. doInBackground issues a GET
 * with a 10-second timeout and a 30-second read timeout, stores the outcome in activity.buffer,
 * then validates a header of the form "status;prefixName.ext|content". onPostExecute either
 * switches the screen to save mode or shows an error Toast. It reads success and errorCode, which
 * the background step writes.
 */
package app.exchange;

import P8.w_2;

import W3.o_2;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import util.Logger;

import app.sync.TripUpload;

import java.util.concurrent.TimeUnit;

import route.ClientBuilder;
import k8.q_2;
import k8.u_2;

import o8.g_2;

import app.config.ClientConfig;

import dalvenor.kamap.R;
import dalvenor.kamap.wymiana.c_act_wymiana_pobierz;

public final class ExchangeDownloadTask extends AsyncTask<String, Void, String>
{
	public boolean success = false;
	/**
	 * errorCode is 0 for success, 2 for a wrong code and 1 for anything else, and it starts at 1.
	 */
	public int errorCode = 1;
	public final c_act_wymiana_pobierz activity;

	public ExchangeDownloadTask(c_act_wymiana_pobierz activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onPreExecute()
	{
		activity.applyOrientation();
		activity.progressDialog = ProgressDialog.show(activity, "", activity.getString(R.string.progress_dialog_downloading_data_from_server));
	}

	@Override
	public final String doInBackground(String... arg0)
	{
		activity.buffer = new TripUpload(3);
		String url = activity.code;

		ClientConfig logging = new ClientConfig();
		logging.level = 4;
		ClientBuilder clientBuilder = new ClientBuilder();
		TimeUnit unit = TimeUnit.SECONDS;
		clientBuilder.timeout(10, unit);
		clientBuilder.builder.readTimeout(30, unit);
		clientBuilder.addConfig(logging);
		q_2 client = new q_2(clientBuilder);

		// 0 = ok, 2 = wrong code, 1 = any other error
		int result = 1;
		try
		{
			o_2 requestBuilder = new o_2(20);
			requestBuilder.R(url);
			requestBuilder.L("GET", null);
			w_2 request = requestBuilder.z();
			u_2 response = new g_2(client, request).c();
			activity.buffer.label = response.C.i();
			// uploaded is true only when response.z equals 200, and success copies it below.
			activity.buffer.uploaded = response.z == 200;
		}
		catch (Exception e)
		{
			Logger.logException(e, new StringBuilder("Error during downloading string. Reason: "), "HttpFileSender");
			// After an exception uploaded is false, so parsing is skipped and errorCode keeps its
			// initial 1.
			activity.buffer.uploaded = false;
		}

		success = activity.buffer.uploaded;
		if (success)
		{
			//sprawdzenie poprawnosci strumienia
			String code = activity.buffer.label;
			try
			{
				int sepId = code.indexOf("|");
				// The separator must sit at index 1 to 39. If it is at 0, missing or further
				// along, result stays 1.
				if (sepId > 0 && sepId < 40)
				{
					//parsowanie
					String[] params = code.substring(0, sepId).split(";");
					if (params.length > 0)
					{
						int status;
						if (params[0].equals("200")) status = 0;
						else if (params[0].equals("402")) status = 2;
						else status = 1;

						// With "200" and no second field, neither branch assigns, so result stays
						// 1. With "402", the else branch sets result to 2.
						if (status == 0 && params.length != 1)
						{
							// Example: the header "200;r_trip.gpx" gives prefix "r_", so
							// sourceType is 1 and fileName is "trip.gpx". A second field shorter
							// than two characters throws instead, and the catch below keeps result
							// at 1.
							String fileType = params[1].substring(0, 2);
							activity.fileName = params[1].substring(2, params[1].length());

							if (fileType.equals("p_")) activity.sourceType = 0;
							else if (fileType.equals("r_")) activity.sourceType = 1;
							else if (fileType.equals("w_")) activity.sourceType = 2;
							else status = 1;

							if (status == 0)
							{
								// The extension is taken from the last dot, so "trip.gpx" sets
								// useGpx to true. A name with no dot makes substring(-1) throw,
								// which is caught below.
								fileType = activity.fileName.substring(activity.fileName.lastIndexOf("."));
								if (fileType.equals(".gpx")) activity.useGpx = true;
								else if (fileType.equals(".kml")) activity.useGpx = false;
								else status = 1;

								if (status == 0)
								{
									// fileName loses its extension ("trip"), and pendingName
									// receives everything after the first "|".
									activity.fileName = activity.fileName.substring(0, activity.fileName.lastIndexOf("."));
									activity.pendingName = code.substring(sepId + 1, code.length());
									// content shorter than 20 characters leaves the result as an error
									if (activity.pendingName.length() >= 20) result = status;
								}
								else result = status;
							}
							else result = status;
						}
						else if (status != 0) result = status;
					}
				}
			}
			catch (Throwable e)
			{
				// malformed response: the result keeps its current value
			}

			// errorCode is only assigned when the HTTP step succeeded.
			errorCode = result;
			if (result != 0)
			{
				success = false;
			}
		}

		// The return value is unused, because results reach onPostExecute through fields.
		return null;
	}

	@Override
	public final void onProgressUpdate(Void... values)
	{
	}

	@Override
	public final void onPostExecute(String result)
	{
		activity.applyOrientation();
		// progressDialog was created in onPreExecute, which runs before this.
		activity.progressDialog.dismiss();
		if (success)
		{
			//pobrano i sparsowano
			String typ = "";
			if (activity.sourceType == 0) typ = " śladu typu ";
			else if (activity.sourceType == 1) typ = " trasy typu ";
			else if (activity.sourceType == 2) typ = " punktów typu ";
			if (activity.useGpx) typ += "gpx";
			else typ += "kml";

			// Setting busy switches ExchangeButtonListener's action 0 from downloading to saving.
			activity.busy = true;
			activity.typeLabel.setText(activity.getString(R.string.odbieranie_pobrany_typ) + typ);
			activity.downloadButton.setText(activity.getString(R.string.odbieranie_guzik_zapisz));
			activity.fileNameInput.setText(activity.fileName);
			activity.topLayout.setVisibility(View.GONE);
			activity.bottomLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			//blad
			int komunikat = R.string.odbieranie_blad_pobierania_ogolny;
			// Only errorCode 2 gets its own message, and every other failure shows the general
			// one.
			if (errorCode == 2) komunikat = R.string.odbieranie_blad_pobierania_kod;
			Toast.makeText(activity.getApplicationContext(), komunikat, Toast.LENGTH_LONG).show();
		}
	}
}
