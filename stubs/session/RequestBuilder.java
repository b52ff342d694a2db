// Stand-in for the Twitter SDK's SessionMonitor, renamed.
package session;

public class RequestBuilder {
    public Object sessionManager;
    public Object authClient;
    public Object lock;
    public Object clock;
}
