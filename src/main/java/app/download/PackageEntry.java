/*
 * Plain record of a package's name, total size, path, publisher, version and list of files.
 */
package app.download;

import java.util.ArrayList;

public final class PackageEntry {
   public String name;
   public long totalSize;
   public String packagePath;
   public String publisher;
   public String version;
   public ArrayList files;
}
