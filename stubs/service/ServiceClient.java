// Stand-in for Play services' service client under a readable name; only the members the app calls.
package service;

public interface ServiceClient {
    Object service();
}
