// Stand-in for Firebase's event Subscriber under a readable name; nothing arrives by it.
package subscription;

public interface EventSubscriber {
}
