/*
 * Background task that asks the server whether the activity's map can be registered and stores the
 * result in c_rejestracjaMap's static fields. The request URL carries the map id, the client id
 * and a hash of the two. A body of "200;<serial>" stores the map id and the serial; other outcomes
 * clear both to empty. onPostExecute then calls refreshAvailability on the UI thread.
 */
package dalvenor.kamap.rejestracja;

import android.os.AsyncTask;
import android.util.Log;

import java.net.URL;

import http.HttpResponse;

import app.connection.ConnectionChecker;

import dalvenor.kamap.R;

public final class MapAvailabilityTask extends AsyncTask {
    public final c_rejestracjaMap activity;

    public MapAvailabilityTask(c_rejestracjaMap map) {
        super();
        this.activity = map;
    }

    @Override
    public final void onPreExecute() {
    }

   @Override
    public final Object doInBackground(Object[] params) {
      c_rejestracjaMap activity = this.activity;

         try {
            // When offline it returns at once, so registeredMapId and serialNumber keep whatever
            // values they had before.
            if (!ConnectionChecker.isConnected(activity.context)) {
               return null;
            }
             String clientId = ((com.twitter.sdk.android.core.identity.a_2) activity.auth.generator).K();
             String signedText = clientId + "SALT_PLACEHOLDER" + activity.mapId;


            String hash = com.twitter.sdk.android.core.identity.a_2.o(signedText);
            StringBuilder builder = new StringBuilder();
            String address = builder.append(activity.getString(R.string.kamap_zakupu_sprawdzenie_dostepnosci)).append("?mapid=").append(activity.mapId).append("&Cl=").append(clientId).append("&Su=").append(hash).toString();
                  URL url = new URL(address);
                  HttpResponse response = new HttpResponse(url);
            activity.response = response;

            activity.responseStatus = response.status;
            // Only status 1 leads to parsing the body; any other status falls through to clearing
            // both fields.
            if (activity.responseStatus == 1) {
               String body = response.body.trim();
               if (!body.isEmpty()) {
                  // Example: "200;ABC123" splits into ["200", "ABC123"], so the serial is
                  // "ABC123". "200;" yields just ["200"] because trailing empty strings are
                  // dropped, so the fields are cleared.
                  String[] parts = body.split(";");
                  if (parts.length == 2 && parts[0].equals("200")) {
                     c_rejestracjaMap.registeredMapId = activity.mapId;
                     c_rejestracjaMap.serialNumber = parts[1];
                     return null;
                  }
               }
            }

         } catch (Throwable e) {
            Log.e(c_rejestracjaMap.TAG, "Error on getting serial number. Reason: " + e.getLocalizedMessage());
         }
         // Reached on any exception or any unexpected reply.
         c_rejestracjaMap.registeredMapId = "";
         c_rejestracjaMap.serialNumber = "";
         return null;
   }

    @Override
    public final void onPostExecute(Object result) {
         c_rejestracjaMap activity = this.activity;
         activity.refreshAvailability(activity.availabilityState);
    }

    @Override
    public final void onProgressUpdate(Object[] values) {
    }
}
