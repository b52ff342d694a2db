// Stand-in for Fabric (the kit registry), under the invented name the app uses: keeps the started kits and a log.
package kits;

import android.content.Context;
import android.util.Log;

public class KitRegistry {
    public static volatile KitRegistry instance;
    private static final Logger logger = new Logger();

    public final Context context;
    public final Kit[] kits;

    public KitRegistry(Context context, Kit[] kits) {
        this.context = context;
        this.kits = kits;
    }

    public static void initialize(KitRegistry registry) {
        instance = registry;
    }

    public static Kit getKit(Class kitClass) {
        KitRegistry registry = instance;
        if (registry == null) {
            throw new IllegalStateException("Must Initialize Fabric before using singleton()");
        }
        for (Kit kit : registry.kits) {
            // Matches subclasses too and returns the first in array order, where Fabric looks the
            // kit up by its exact class.
            if (kitClass.isInstance(kit)) {
                return kit;
            }
        }
        return null;
    }

    public static Logger getLogger() {
        return logger;
    }

    public static final class Logger {
        public void debug(String tag, String text, Throwable error) {
            Log.d(tag, text, error);
        }

        public void warning(String tag, String text, Throwable error) {
            Log.w(tag, text, error);
        }
    }
}
