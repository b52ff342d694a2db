package app.heightmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core2.MapAlias;
import app.core2.OptionsManager;
import app.geo.GeoInterpolator;

/** Building the 3D data file of a map (<map>.kal) from the height grid wysokosci.bin. */
@RunWith(RobolectricTestRunner.class)
public class HeightMapTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File altitudes;

    @Before
    public void setUp() throws Exception {
        OptionsManager.gpsFixed = false;
        File root = folder.getRoot();
        new File(root, "Kamap/maps").mkdirs();
        altitudes = new File(root, "Kamap/maps/wysokosci.bin");
        OptionsManager.sdCardDir = root;
        MapAlias map = new MapAlias();
        map.directory = root.getPath() + "/";
        map.mapFile = "gory.kmp";
        OptionsManager.currentMap = map;
        // Map x grows eastward and map y northward: the map spans about 49.9..50.1 N, 19.9..20.1 E.
        GeoInterpolator projection = new GeoInterpolator();
        projection.lonScale = 1.0;
        projection.count = 4;
        projection.points = new double[][]{{0.1, 0.2, 49.943, 19.923}, {0.85, 0.15, 49.933, 20.073},
                {0.2, 0.9, 50.083, 19.943}, {0.8, 0.8, 50.063, 20.063}};
        projection.projectedCache = new double[4][2];
        OptionsManager.projection = projection;
    }

    // 40 x 40 cells of 0.01 degree from 50.2 N, 19.8 E; each sample is 100 + row.
    private void writeAltitudes() throws Exception {
        ByteBuffer buf = ByteBuffer.allocate(32 + 40 * 40 * 2).order(ByteOrder.LITTLE_ENDIAN);
        buf.putDouble(50.2).putDouble(19.8).putDouble(0.01).putInt(40).putInt(0);
        for (int row = 0; row < 40; row++) {
            for (int col = 0; col < 40; col++) {
                buf.putShort((short) (100 + row));
            }
        }
        try (FileOutputStream out = new FileOutputStream(altitudes)) {
            out.write(buf.array());
        }
    }

    @Test
    public void regenerateWritesTheViewFileThatLoadReadsBack() throws Exception {
        writeAltitudes();
        HeightMap built = new HeightMap();
        assertEquals(1, built.regenerate(1.0f));
        assertTrue(new File(built.mapFilePath).exists());
        assertFalse(new File(built.mapFilePath + "t").exists());

        HeightMap loaded = new HeightMap();
        assertTrue(loaded.load());
        assertEquals(built.columns, loaded.columns);
        assertEquals(built.rows, loaded.rows);
        assertTrue(loaded.columns > 10 && loaded.rows > 10);
        // The file starts with the bottom line, so the northern row cut out first (the lowest
        // samples here) comes back at the top index; heights are rescaled but keep their order.
        assertTrue(built.heights[0][0] < built.heights[0][built.rows - 1]);
        assertTrue(loaded.heights[0][loaded.rows - 1] < loaded.heights[0][0]);
        assertEquals(built.gradientX[2][0], loaded.gradientX[2][loaded.rows - 1]);
    }

    @Test
    public void aMapNarrowerThanTenHeightCellsIsBuilt() throws Exception {
        // 10 x 10 cells of 0.05 degree: the map spans fewer than ten of them
        ByteBuffer buf = ByteBuffer.allocate(32 + 10 * 10 * 2).order(ByteOrder.LITTLE_ENDIAN);
        buf.putDouble(50.2).putDouble(19.8).putDouble(0.05).putInt(10).putInt(0);
        try (FileOutputStream out = new FileOutputStream(altitudes)) {
            out.write(buf.array());
        }
        assertEquals(1, new HeightMap().regenerate(1.0f));
    }

    @Test
    public void aMissingMapFileEndsThePreparationWithAnError() {
        HeightMapLoadTask task = new HeightMapLoadTask(new Request(Robolectric.buildActivity(Activity.class).get()));
        task.doInBackground(new Object[0]);
        assertEquals(3, task.resultCode);
    }

    @Test
    public void missingOrBrokenDataIsReported() throws Exception {
        // no height grid downloaded yet
        assertEquals(2, new HeightMap().regenerate(1.0f));

        // a view file whose header promises more cells than it holds
        HeightMap map = new HeightMap();
        ByteBuffer buf = ByteBuffer.allocate(16 + 6).order(ByteOrder.LITTLE_ENDIAN);
        buf.putInt(10).putInt(10).putFloat(10000f).putFloat(10000f).putShort((short) 1);
        try (FileOutputStream out = new FileOutputStream(map.mapFilePath)) {
            out.write(buf.array());
        }
        assertFalse(map.load());
    }
}
