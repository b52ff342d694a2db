/*
 * Accepts non-empty files whose lowercased extension is listed in PhotoStorage.imageExtensions.
 */
package dalvenor.kamap.spolecznosciowe;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;

public final class ImageFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        File img = new ImageFile(file.getAbsolutePath());
        if (img.length() <= 0) {
            return false;
        }
        String path = img.getAbsolutePath();
        // With no dot the whole lowercased path is compared; for "/sd/IMG.JPG" the extension is
        // "jpg".
        int extensionStartIndex = path.lastIndexOf('.');
        String ext = path.substring(extensionStartIndex + 1).toLowerCase();
        return Arrays.asList(PhotoStorage.imageExtensions).contains(ext);
    }
}
