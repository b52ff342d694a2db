// Stand-in for a library loader's open mode, under the invented name the app uses.
package loader;

public enum Mode {
    ENCRYPTED,
    ENCRYPTED_COMPRESSED,
    PLAIN;

    public static Mode fromName(String name) {
        for (Mode mode : values()) {
            if (mode.name().equalsIgnoreCase(name)) {
                return mode;
            }
        }
        return PLAIN;
    }
}
