// Stand-in for the Facebook SDK's FileLruCache.ModifiedFile, renamed by R8 (w = file, x = modification time); oldest first.
package l3;

import java.io.File;

public class I_2 implements Comparable<I_2> {
    public final File w;
    public final long x;

    public I_2(File file) {
        this.w = file;
        this.x = file.lastModified();
    }

    @Override
    public int compareTo(I_2 other) {
        return Long.compare(x, other.x);
    }
}
