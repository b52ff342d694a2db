// Stand-in for the Twitter SDK's scribe event item, renamed by R8.
package com.twitter.sdk.android.core.internal.scribe;

public class c_2 {
    public final String name;

    public c_2(String name) {
        this.name = name;
    }
}
