// Stand-in for the Facebook SDK's CallbackManagerImpl.RequestCodeOffset, under the invented name the app uses.
package callbacks;

public enum RequestCodes {
    Login(0),
    Share(1);

    private final int offset;

    RequestCodes(int offset) {
        this.offset = offset;
    }

    public int toRequestCode() {
        return 0xface + offset;
    }
}
