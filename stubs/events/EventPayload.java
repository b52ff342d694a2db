// Stand-in for a Facebook SDK app-event payload, renamed.
package events;

public class EventPayload {
}
