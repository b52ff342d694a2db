// Stand-in for the Facebook SDK's FlushReason, renamed.
package events;

public class FlushReason {
}
