// Stand-in for the merged class R8 filed under Twitter's identity package: here its device-id and digest helper (K = client id, o = MD5 hex of a text).
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;

public class a_2 implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    public Context context;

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
}
