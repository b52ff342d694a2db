// Stand-in for Play services' GoogleApiManager client connection, renamed: nothing is queued, so process does nothing.
package gmsclient;

import gmsapi.ApiClient;

public class ClientConnection {
    public ApiClient client;

    public void process() {
    }
}
