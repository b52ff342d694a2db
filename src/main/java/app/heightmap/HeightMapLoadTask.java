/*
 * Rebuilds the 3D height data on a background thread. onPreExecute shows a progress dialog and
 * marks the main activity busy. doInBackground opens the map to get an aspect ratio and calls
 * HeightMap.regenerate, and onPostExecute dismisses the dialog, then shows the view or a toast
 * depending on the result code. A back press on the dialog goes to KeyDismissListener, which sets
 * the height map's cancelled flag.
 */
package app.heightmap;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.FileNotFoundException;
import java.io.IOException;

import app.core2.OptionsManager;
import app.geo.BlockInfo;
import app.geo.TileReader;
import dalvenor.kamap.R;
import dalvenor.kamap_pro.c_act_kamap;

public final class HeightMapLoadTask extends AsyncTask<Object, Object, Object>  // with <Params, Progress, Result>
{
    public final Request owner;
    /**
     * Holds the code from regenerate, or 3 when the map can't be opened; onPostExecute reads it on
     * the UI thread.
     */
    public int resultCode = 1;

    public HeightMapLoadTask(final Request owner)
    {
    	super();
    	
        this.owner = owner;
    }

    /**
     * Runs off the UI thread. A failed map open is logged and ends the task with result code 3.
     */
    @Override
    public final Object doInBackground(final Object[] params)
    {
    	Request request = owner;
    	    	
    	TileReader map = new TileReader();
    	map.filePath = OptionsManager.currentMap.directory + OptionsManager.currentMap.mapFile;
    	try {
			map.open();
			// An empty block list is turned into an IOException so it takes the same logged
			// failure path.
			if (map.blocks.length == 0) throw new FileNotFoundException(map.filePath);
		}
    	catch (IOException ex)
    	{
            Log.e((String)request.logTag, "Error on loading map. Reason: " + ex.getLocalizedMessage());
            this.resultCode = 3;
            return(null);
        }
    	BlockInfo block = map.blocks[1];
        // Height over width in pixels; for example 600 by 800 gives 0.75.
        float aspectRatio = (float)block.heightPixels / block.widthPixels;
    	
   		this.resultCode = ((HeightMap)request.heightMap).regenerate(aspectRatio);

   		return(null);
    }

    @Override
	public final void onPostExecute(final Object result)
    {
    	Request request = owner;
        Request.resetState(request);
        ((ProgressDialog)request.progressDialog).dismiss();
        ((c_act_kamap)request.mainActivity).busy = false;

        // Codes 0, 1 and 2 all show the view; code 3 gets one message, and every higher code gets
        // the other.
        if (this.resultCode <= 2)
        {
            request.showView();
        }
        else
        {
        	if (this.resultCode == 3)
        	{
        		Toast.makeText(OptionsManager.appContext, R.string.d3_blad_przygotowania_plikuwidoku, Toast.LENGTH_LONG).show();
        	} else {
        		Toast.makeText(OptionsManager.appContext, R.string.d3_blad_przygotowania_widoku, Toast.LENGTH_LONG).show();
        	}
        }
    }

    @Override
    public final void onPreExecute()
    {
    	Request request = owner;
        Request.resetState(request);

        Activity activity = (Activity)request.activity;
        // The key listener gets kind 0 and this task, so a back press reaches the height map's
        // cancelled flag.
        request.progressDialog = ProgressDialog.show(activity, "", activity.getString(R.string.progress_dialog_preparing_3d_view_data));
        ((c_act_kamap)request.mainActivity).busy = true;
        ((ProgressDialog)request.progressDialog).setOnKeyListener(new KeyDismissListener(0, this));
    }

    @Override
	public final void onProgressUpdate(final Object[] progress)
    {
    }

}
