// Stand-in for the Twitter SDK's scribe client holder under a readable name: no scribe client.
package tracking;

public final class ScribeClientHolder {
    public static com.twitter.sdk.android.core.internal.scribe.a_2 client;
}
