// Stand-in for javax.inject.Provider (as used by Datatransport), under the invented name the app uses.
package inject;

public interface Provider {
    Object get();
}
