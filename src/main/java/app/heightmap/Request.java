package app.heightmap;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.pm.ActivityInfo;
import android.view.Surface;

import dalvenor.kamap.d3.D3Activity;

/**
 * Holder with several roles: opening the 3D view from the main map (heightMap, activities,
 * progress dialog), carrying the ad query (query, pubId, mapVersion, extras) and carrying an HTTP
 * request made by a request builder (httpRequest).
 */
public final class Request
{
    public Object heightMap;
    public Object mainActivity;
    public Object progressDialog;
    public Object activity;
    public Object logTag;
    public Object context;

    public Object query;
    public Object pubId;
    public Object mapVersion;
    public Object extras;

    public Object httpRequest;

    // orientation the owner screen asked for before resetState locked it; -2 while unlocked
    public int savedOrientation = -2;

    /**
     * The height data of the current map is bound here, so the view files are known before the
     * 3D view is opened.
     */
    public Request(final Activity activity)
    {
        this.activity = activity;
        this.mainActivity = activity;
        this.context = activity;
        this.logTag = "Kamap3D";
        this.heightMap = new HeightMap();
    }

    public Request(final okhttp3.Request httpRequest)
    {
        this.httpRequest = httpRequest;
    }

    /**
     * Called before and after the load: the first call fixes the owner screen in the orientation
     * it has now, so a turn of the device does not recreate it while the progress dialog is shown;
     * the next call gives back the orientation it had.
     */
    public static void resetState(final Request request)
    {
        Activity activity = (Activity)request.activity;
        if (request.savedOrientation != -2)
        {
            activity.setRequestedOrientation(request.savedOrientation);
            request.savedOrientation = -2;
            return;
        }
        request.savedOrientation = activity.getRequestedOrientation();
        int orientation = activity.getResources().getConfiguration().orientation;
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        if (orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            activity.setRequestedOrientation((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270) ?
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
        }
        else
        {
            activity.setRequestedOrientation((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) ?
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }

    /**
     * Opens the 3D view. The main map frees and rebuilds its bitmaps on result code 3333.
     */
    public void showView()
    {
        Activity activity = (Activity)this.activity;
        activity.startActivityForResult(new Intent(activity, D3Activity.class), 3333);
    }
}
