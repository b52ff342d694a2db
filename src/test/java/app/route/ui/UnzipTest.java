/*
 * Writes a small archive with zip() into a fresh pkg folder, unpacks it in place with
 * RouteUtils.unzip, then checks the files on disk. zip() takes entry names and texts in
 * alternating order. A null text leaves the entry empty, as for the directory entry. The returned
 * folder path ends with a slash and is passed alongside the archive name.
 */
package app.route.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Unpacking a downloaded package (map info.zip, trip archives) into its folder. */
public class UnzipTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private String zip(String... namesAndTexts) throws Exception {
        File dir = temp.newFolder("pkg");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(dir, "a.zip")))) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndTexts[i]));
                if (namesAndTexts[i + 1] != null) {
                    out.write(namesAndTexts[i + 1].getBytes("UTF-8"));
                }
                out.closeEntry();
            }
        }
        return dir.getPath() + "/";
    }

    @Test
    public void unpacksFoldersAndFiles() throws Exception {
        String dir = zip("maps/", null, "maps/info.xml", "<map/>");
        RouteUtils.unzip(dir, "a.zip");
        assertEquals("<map/>", new String(Files.readAllBytes(new File(dir, "maps/info.xml").toPath()), "UTF-8"));
    }

    @Test
    public void stopsAtAnEntryLeavingTheFolder() throws Exception {
        // Entry order matters here: the ../ entry sits between two plain ones. The asserts show
        // that the first entry is written, the second is kept out of the parent folder, and
        // extraction stops before the third.
        String dir = zip("ok.txt", "1", "../evil.txt", "2", "after.txt", "3");
        RouteUtils.unzip(dir, "a.zip");
        assertTrue(new File(dir, "ok.txt").exists());
        assertFalse(new File(dir, "../evil.txt").exists());
        assertFalse(new File(dir, "after.txt").exists());
    }
}
