// Stand-in for Play services' Api.Client, renamed: never connected, so disconnect does nothing.
package gmsapi;

public class ApiClient {
    public void disconnect(String reason) {
    }
}
