// Stand-in for Twitter Kit's AuthHandler, renamed by R8 (a = request code, c = callback).
package com.twitter.sdk.android.core.identity;

import com.twitter.sdk.android.core.f_2;

public class d_2 {
    public final int a;
    public final f_2 c;

    public d_2(com.twitter.sdk.android.core.m_2 config, f_2 callback, int requestCode) {
        this(requestCode, callback);
    }

    /** True when the package is installed and signed with the given certificate (hex). */
    public static boolean b(android.content.pm.PackageManager packageManager, String packageName, String signature) {
        try {
            android.content.pm.PackageInfo info = packageManager.getPackageInfo(packageName, android.content.pm.PackageManager.GET_SIGNATURES);
            if (info.signatures == null) {
                return false;
            }
            for (android.content.pm.Signature s : info.signatures) {
                if (!signature.equals(s.toCharsString())) {
                    return false;
                }
            }
            return info.signatures.length > 0;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public d_2(int requestCode, f_2 callback) {
        this.a = requestCode;
        this.c = callback;
    }
}
