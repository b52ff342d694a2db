// Stand-in for Play services' Api.Client under a readable name; only the members the app calls.
package api;

public interface ApiClient {
    void disconnect();
}
