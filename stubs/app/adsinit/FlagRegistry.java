// Stand-in for Google Mobile Ads' flag registry: no flag is set.
package app.adsinit;

import java.util.HashMap;
import java.util.Map;

public class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();

    public final Map<Object, Object> flags = new HashMap<>();
}
