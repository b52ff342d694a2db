// Stand-in for one of OkHttp's socket adapter factories under a readable name.
package androidtls;

public final class PlatformProviders {
    public static final PlatformProviders DEFAULT = new PlatformProviders();
}
