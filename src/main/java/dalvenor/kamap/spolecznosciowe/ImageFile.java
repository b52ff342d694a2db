package dalvenor.kamap.spolecznosciowe;

import java.io.File;

/**
 * An image file whose name is shown without its extension.
 */
public class ImageFile extends File {

    public ImageFile(String path) {
        super(path);
    }

    public ImageFile(String parent, String child) {
        super(parent, child);
    }

    public ImageFile(File parent, String child) {
        super(parent, child);
    }

    /**
     * The file name without its last extension, so "Trip (1).jpg" gives "Trip (1)". A name with
     * no dot, or only a leading one, is kept whole.
     */
    public String getBaseName() {
        String name = getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public String getDisplayName() {
        return getBaseName();
    }
}
