/*
 * Shared, mutable record of one map download: service control flags, status text, progress and
 * byte counters, the map being fetched with its file list, and the outcome once the service ends.
 * Every field is public; stopService is the only method here that changes any of them.
 */
package app.maplist;

import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;

import app.core2.OptionsManager;
import dalvenor.kamap.d3.pobierz.c_pobierz_serwis;

public final class DownloadState {

    public boolean serviceRunning = false;
    public boolean paused = false;
    public boolean stopped = false;
    public boolean cancelled = false;

    public String status;
    public double progress;
    public long bytesTotal;
    public long bytesDone;

    public String mapName;
    public String mapId;
    public String baseUrl;
    // folder the service downloads into; set when the service has ended, and whether it got every file
    public String downloadPath;
    public boolean finished;
    public boolean succeeded;

    public MapInfo info;
    public ArrayList<MapInfo> files;

    /**
     * Does nothing unless serviceRunning is set. On success it marks the state stopped and not
     * cancelled; a failure is only logged and leaves every flag as it was.
     */
    public void stopService() {
        if (serviceRunning) {
            try {
                OptionsManager.appContext
                    .stopService(new Intent(OptionsManager.appContext, c_pobierz_serwis.class));
                serviceRunning = false;
                stopped = true;
                cancelled = false;
            } catch (Throwable e) {
                Log.e("c_pobierz_Opcje", e.getLocalizedMessage());
            }
        }
    }
}
