/*
 * Starts c_act_intro with a launcher intent and lets the main looper run what it posted. It then
 * builds c_act_kamap from the intent the intro started. The map screen is measured, laid out and
 * drawn at 480 by 800, so its MapView fills the bitmap that the checks and the optional screenshot
 * read. FreshStart.reset runs before each test and FreshStart.end after it, so the intro finds no
 * map chosen and AsyncTasks complete inline.
 */
package dalvenor.kamap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import app.core.AppHelper;
import app.core2.MapView;
import app.core2.OptionsManager;
import dalvenor.kamap_pro.c_act_kamap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app started the way a user starts it: the launcher screen copies the demo map and opens the
 * map screen, which draws it. Prints what the screen shows; with -Dkamap.screenshot=FILE.png it
 * also saves a picture of the drawn map.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Before
    public void freshStart() {
        FreshStart.reset();
    }

    @After
    public void end() {
        FreshStart.end();
    }

    @Test
    public void launcherOpensTheMapScreenWithTheDemoMapDrawn() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        c_act_intro intro = Robolectric.buildActivity(c_act_intro.class, launch).setup().get();
        // Idling runs the work the intro posted to the main looper before its started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(intro).getNextStartedActivity();
        assertEquals(c_act_kamap.class.getName(), started.getComponent().getClassName());
        assertTrue(intro.isFinishing());

        // Building from the same intent hands the map screen whatever extras the intro put in it.
        c_act_kamap map = Robolectric.buildActivity(c_act_kamap.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = map.getWindow().getDecorView();
        // Exact 480 by 800 specs give every view a fixed size before layout, so the map view has
        // an area to draw into.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
        // The draw pass goes into a throwaway bitmap; the checks read MapView's own bitmap
        // instead.
        screen.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));

        System.out.println("Screen: " + map.getClass().getName() + ", map: " + OptionsManager.currentMap.name);
        print(screen, "  ");
        MapView view = map.mapView;
        Bitmap picture = view.bitmap;
        String file = System.getProperty("kamap.screenshot");
        if (file != null) {
            // Android's getPixel and AWT's TYPE_INT_ARGB both pack a pixel as 0xAARRGGBB, so
            // values are copied one for one.
            BufferedImage image = new BufferedImage(picture.getWidth(), picture.getHeight(), BufferedImage.TYPE_INT_ARGB);
            for (int y = 0; y < picture.getHeight(); y++) {
                for (int x = 0; x < picture.getWidth(); x++) {
                    image.setRGB(x, y, picture.getPixel(x, y));
                }
            }
            ImageIO.write(image, "png", new File(file));
        }

        assertEquals("Polska - mapa poglądowa", OptionsManager.currentMap.name);
        assertEquals(3, c_act_kamap.tileReader.recordCount);
        // the map view drew the tile file's colours
        int pixel = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        assertTrue("not a demo map colour: " + Integer.toHexString(pixel), isPaletteColour(pixel));
        // the demo map has no key: the licence check refuses it
        assertFalse(((AppHelper) map.accountClient.fourth).checkActivation());
    }

    private static boolean isPaletteColour(int pixel) {
        int[][] palette = c_act_kamap.tileReader.palette;
        for (int[] rgb : palette) {
            // A palette row {255, 128, 0} becomes 0xFFFF8000. The shifts bind tighter than the
            // ors, and only fully opaque pixels can match.
            if (pixel == (0xFF000000 | rgb[0] << 16 | rgb[1] << 8 | rgb[2])) {
                return true;
            }
        }
        return false;
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f, the app package's resources, are looked up by name.
        // Framework and generated ids print without a name.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Views with no id and no text are not printed, but their children still are, one indent
        // level deeper.
        if (!id.isEmpty() || !text.isEmpty() || view instanceof MapView) {
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
