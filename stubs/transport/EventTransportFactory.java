// Stand-in for Firebase transport's TransportFactory under a readable name; only the members the app calls.
package transport;

public interface EventTransportFactory {
}
