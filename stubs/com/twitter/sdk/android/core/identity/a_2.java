// Stand-in for the merged class R8 filed under Twitter's identity package: here its device-id and digest helper (K = client id, o = MD5 hex of a text).
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;

public class a_2 implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    public Context context;
    // Twitter sign-in state: the AuthHandler of the authorization in progress, none while signed out
    public Object x = new java.util.concurrent.atomic.AtomicReference();

    public a_2(Context context) {
        this.context = context;
    }

    // (code, target): code 8 follows the trip gallery's photo pager
    public int code;
    public Object target;

    public a_2(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (code == 8) {
            ((dalvenor.kamap.wycieczki.galeria.c_act_wycieczki_galeria) target).pointIndex = position;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public String K() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    // The licence part of the merged class: M = device hash of the given kind, L = MD5 of a map file's
    // first 200 bytes; both hand on to the app's AppHelper.
    public String M(int kind) {
        return ((app.core.AppHelper) new app.account.GoogleAccountClient(context).fourth).getDeviceHash(kind);
    }

    public static String L(String path) {
        return app.core.AppHelper.fileHeaderMd5(path);
    }

    public static String o(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    // Firebase Messaging's NotificationParams part: x holds the message data.

    public a_2(android.os.Bundle data) {
        this.x = data;
    }

    /** getString: the value of a gcm.n. key, or of its older gcm.notification. form. */
    public String E(String key) {
        android.os.Bundle data = (android.os.Bundle) x;
        if (!data.containsKey(key) && key.startsWith("gcm.n.")) {
            key = key.replace("gcm.n.", "gcm.notification.");
        }
        return data.getString(key);
    }

    /** getBoolean */
    public boolean w(String key) {
        String value = E(key);
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    /** getInteger */
    public Integer x(String key) {
        String value = E(key);
        if (android.text.TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Integer.valueOf(Integer.parseInt(value));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** getLocalizedString: the text, or the app string its _loc_key names. */
    public String D(android.content.res.Resources resources, String packageName, String key) {
        String value = E(key);
        if (!android.text.TextUtils.isEmpty(value)) {
            return value;
        }
        String locKey = E(key + "_loc_key");
        if (android.text.TextUtils.isEmpty(locKey)) {
            return null;
        }
        int id = resources.getIdentifier(locKey, "string", packageName);
        return id == 0 ? null : resources.getString(id);
    }

    /** getLong of gcm.n.event_time */
    public Long C() {
        String value = E("gcm.n.event_time");
        if (android.text.TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Long.valueOf(Long.parseLong(value));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** getVibrateTimings */
    public long[] F() {
        try {
            org.json.JSONArray array = new org.json.JSONArray(E("gcm.n.vibrate_timings"));
            long[] timings = new long[array.length()];
            for (int i = 0; i < timings.length; i++) {
                timings[i] = array.optLong(i);
            }
            return timings.length > 1 ? timings : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** getLightSettings: colour, on and off times */
    public int[] z() {
        try {
            org.json.JSONArray array = new org.json.JSONArray(E("gcm.n.light_settings"));
            if (array.length() != 3) {
                return null;
            }
            return new int[]{android.graphics.Color.parseColor(array.optString(0)), array.optInt(1), array.optInt(2)};
        } catch (Exception e) {
            return null;
        }
    }

    /** paramsForAnalyticsIntent: the google.c.a. entries and from */
    public android.os.Bundle I() {
        android.os.Bundle data = (android.os.Bundle) x;
        android.os.Bundle result = new android.os.Bundle();
        for (String key : data.keySet()) {
            if (key.startsWith("google.c.a.") || key.equals("from")) {
                result.putString(key, data.getString(key));
            }
        }
        return result;
    }

    /** beginAuthorize: Twitter sign-in is not available here, so no authorization starts. */
    public boolean t(android.app.Activity activity, d_2 handler) {
        return false;
    }
}
