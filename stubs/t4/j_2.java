// Stand-in for Play services' GoogleApiClient.OnConnectionFailedListener, renamed by R8.
package t4;

public interface j_2 {
    void onConnectionFailed(s4.b_2 result);
}
