// Stand-in for Play services' service proxy under a readable name; only the members the app calls.
package serviceclient;

public class RemoteServiceProxy extends binder.BinderProxy {
}
