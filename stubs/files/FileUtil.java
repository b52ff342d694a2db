// Stand-in for Compose UI's translation helper; only the members the app calls.
package files;

public class FileUtil {
   public FileUtil() {}
   public static java.lang.String join(String p0, Object p1) { return null; }
}
