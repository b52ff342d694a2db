/*
 * Plain record of a file's name and size.
 */
package app.download;

public final class FileInfo {
   public long fileSize;
   public String fileName;
}
