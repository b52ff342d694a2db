// Stand-in for one of OkHttp's socket adapter factories under a readable name.
package androidtls;

public final class StandardProviders {
    public static final StandardProviders DEFAULT = new StandardProviders();
}
