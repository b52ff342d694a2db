/*
 * Checks map availability on a background thread. Only when the activity's query text is
 * non-empty, it builds a signed URL from the activity's mapId and calls HttpResponse with it. It
 * then records the login and name in OptionsManager on success and clears them otherwise. After
 * the background work, the activity's onAvailabilityChecked callback runs.
 */
package app.registration;

import strings.TextUtils;

import android.os.AsyncTask;

import java.net.URL;

import app.core2.OptionsManager;
import http.HttpResponse;
import com.twitter.sdk.android.core.identity.a_2;
import dalvenor.kamap.R;
import dalvenor.kamap_pro.rejestraca.c_rejestracja_aplikacji;

public final class AvailabilityCheckTask extends AsyncTask {
    public final c_rejestracja_aplikacji registrationActivity;

    public AvailabilityCheckTask(c_rejestracja_aplikacji registrationActivity) {
        this.registrationActivity = registrationActivity;
    }

    @Override
    public final void onPreExecute() {
    }

    @Override
    public final Object doInBackground(Object[] params) {
        try {
            if (TextUtils.hasText(registrationActivity.queryText)) {
                // The result of K() is sent as the Cl parameter and also starts the string that is
                // passed to a_2.o.
                String str2 = ((a_2) registrationActivity.signing.generator).K();
                StringBuilder sb = new StringBuilder();
                sb.append(str2);
                sb.append("YOUR_SIGNING_SALT");
                sb.append(registrationActivity.mapId);
                // The string passed in joins the Cl value, the fixed salt and mapId, in that
                // order; the result is sent as Su.
                String a3 = a_2.o(sb.toString());
                StringBuilder sb2 = new StringBuilder();
                sb2.append(registrationActivity.getString(R.string.kamap_zakupu_sprawdzenie_dostepnosci));
                sb2.append("?mapid=");
                sb2.append(registrationActivity.mapId);
                sb2.append("&Cl=");
                sb2.append(str2);
                sb2.append("&Su=");
                sb2.append(a3);
                // The response and its status are stored on the activity, so they remain there
                // after this task ends.
                registrationActivity.response = new HttpResponse(new URL(sb2.toString()));
                registrationActivity.responseStatus = registrationActivity.response.status;
                if (registrationActivity.responseStatus == 1) {
                    String str3 = registrationActivity.response.body.trim();
                    if (str3 != null) {
                        if (str3.length() > 0) {
                            String[] split = str3.split(";");
                            String str4 = "200";
                            // Accepts only a body of exactly two ';'-separated fields whose first
                            // field is "200". For example, "200;Example" caches mapId as the login
                            // and "Example" as the name.
                            if (split.length == 2 && split[0].equals(str4)) {
                                OptionsManager.cachedLogin = registrationActivity.mapId;
                                OptionsManager.cachedName = split[1];
                                return null;
                            }
                        }
                    }
                }
                // Reached for any other status, an empty body or an unexpected format. Clearing
                // both values means no earlier result is left cached.
                OptionsManager.cachedLogin = "";
                OptionsManager.cachedName = "";
            }
        } catch (Throwable th) {
            // Any exception, including a malformed URL or a network failure, also clears the
            // cached values.
            OptionsManager.cachedLogin = "";
            OptionsManager.cachedName = "";
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        // AsyncTask runs this on the UI thread after doInBackground finishes, whatever the
        // outcome; the activity reads the result from OptionsManager or its own fields.
        registrationActivity.onAvailabilityChecked(registrationActivity.availabilityRequest);
    }

    @Override
    public final void onProgressUpdate(Object[] values) {
    }
}
