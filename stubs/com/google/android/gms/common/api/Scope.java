// Stand-in for Play services' Scope (not served).
package com.google.android.gms.common.api;

public final class Scope {
    public final String uri;

    /**
     * The URI is not checked here, whereas Play services' Scope throws on a null or empty one.
     */
    public Scope(String uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Scope && ((Scope) o).uri.equals(uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return uri;
    }
}
