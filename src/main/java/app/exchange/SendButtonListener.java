/*
 * Handles the send screen's buttons. Action 0 loads files. Action 1 checks that the chosen file's
 * extension equals activity.format and that files is non-empty, then stores the upload URL in
 * activity.fileName and starts AsyncJob. Any other action cancels the activity.
 */
package app.exchange;

import app.heightmap.AsyncJob;

import android.view.View;
import android.widget.Toast;

import dalvenor.kamap.R;
import dalvenor.kamap.wymiana.c_act_wymiana_wyslij;

public final class SendButtonListener implements View.OnClickListener
{
	public final c_act_wymiana_wyslij activity;
	public final int action;

	public SendButtonListener(c_act_wymiana_wyslij activity, int action)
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
			activity.loadFiles();
			break;
		case 1:
			activity.applyOrientation();

			try
			{
				boolean formatIsOk = false;
				if (activity.filePath != null)
				{
					// The type is the text after the last dot, so "a.b.gpx" gives "gpx", and a
					// path with no dot yields the whole path.
					String type = activity.filePath.split("\\.")[activity.filePath.split("\\.").length - 1];

					formatIsOk = activity.format.equals(type);
				}
				if (formatIsOk == false || activity.files.length <= 0 || activity.filePath == null)
				{
					Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.send_file_error), Toast.LENGTH_SHORT).show();
				}
				else
				{
					// A request URL, not a file name, is stored in fileName before AsyncJob is
					// started.
					activity.fileName = "https://share.example/wymiana.php" + activity.buildSendQuery();

					new AsyncJob(activity).execute("");
				}
			}
			catch (Throwable e)
			{
				Toast.makeText(activity.getApplicationContext(), R.string.wysylanie_blad, Toast.LENGTH_LONG).show();
			}
			break;
		default:
			activity.cancel();
		}
	}
}
