// Stand-in for a Compose input proxy holder, renamed.
package proxy;

public class ProxyHolder {
    public Object dispatcher;
}
