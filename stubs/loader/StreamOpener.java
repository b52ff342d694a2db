// Stand-in for a resource stream opener of a library loader, under the invented name the app uses.
package loader;

import java.io.IOException;
import java.io.InputStream;

public interface StreamOpener {
    InputStream openStream(Object source, String mode) throws IOException;
}
