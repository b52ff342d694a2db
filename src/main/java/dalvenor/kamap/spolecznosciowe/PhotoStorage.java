/*
 * Holds the shared photo folder, Kamap under the public DCIM directory, and the accepted JPEG
 * extensions.
 */
package dalvenor.kamap.spolecznosciowe;

import android.os.Environment;

import java.io.File;

public abstract class PhotoStorage
{

  public static final File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Kamap");
  public static final String[] imageExtensions = {"jpg", "jpeg", "jpe"};

}
