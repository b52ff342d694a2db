// Stand-in for one of OkHttp's socket adapter factories under a readable name.
package androidtls;

public final class FallbackProviders {
    public static final FallbackProviders DEFAULT = new FallbackProviders();
}
