package app.download;

/**
 * One row of the map download list: the package title and its size line.
 */
public final class DownloadItem {
   public final String name;
   public final String size;

   public DownloadItem(String name, String size) {
      this.name = name;
      this.size = size;
   }
}
