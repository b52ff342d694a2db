// Stand-in for the Twitter SDK's scribe client holder, renamed: no scribe client is set up.
package analytics;

public final class ScribeRegistry {
    public static com.twitter.sdk.android.core.internal.scribe.a_2 scribeClient = null;
}
