// Stand-in for protobuf-lite's Internal (clearcut copy), renamed by R8 (a = UTF-8).
package com.google.android.gms.internal.clearcut;

import java.nio.charset.Charset;

public final class D_2 {
    public static final Charset a = Charset.forName("UTF-8");
}
