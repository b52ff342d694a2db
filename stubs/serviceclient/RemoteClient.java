// Stand-in for Play services' GmsClient under a readable name; no service is bound here; only the members the app calls.
package serviceclient;

public class RemoteClient implements service.ServiceClient {
    public RemoteServiceProxy proxy;

    @Override
    public Object service() {
        return proxy;
    }
}
