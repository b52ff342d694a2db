// Stand-in for a Compose listener host, renamed.
package listeners;

public class ListenerHost {
    public Object dispatcher;
}
