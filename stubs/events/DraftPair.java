// Stand-in for Firebase's Subscriber (events), renamed; subscribing delivers nothing, no event ever arrives.
package events;

public interface DraftPair {
    void subscribe(Object listener);
}
