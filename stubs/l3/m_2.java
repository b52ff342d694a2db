// Stand-in for the Facebook SDK's FileLruCache buffer-file filter, renamed by R8 (b = accepts the cache's files, not its temporary buffers).
package l3;

import java.io.FilenameFilter;

public class m_2 {
    public static final FilenameFilter b = (dir, name) -> !name.startsWith("buffer");
}
