// Stand-in for the Twitter SDK's scribe files sender, renamed by R8 (a = tag, c.e() = send): there is nothing to send.
package com.twitter.sdk.android.core.internal.scribe;

public class h {
    public static class Sender {
        public void e() {
        }
    }

    public String a = "Scribe";
    public final Sender c = new Sender();
}
