// Stand-in for Play services' RemoteCall under a readable name; only the members the app calls.
package remotecall;

public interface RemoteCall {
    void accept(Object client, Object completion);
}
