// Stand-in for Firebase Sessions' SessionEvent under a readable name; only the members the app calls.
package sessions;

public class SessionEvent {
}
