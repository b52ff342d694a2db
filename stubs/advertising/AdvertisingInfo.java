// Stand-in for the Facebook SDK's advertising-id info, renamed.
package advertising;

public class AdvertisingInfo {
    public String getId() {
        return null;
    }
}
