/*
 * Opens the package list over a DownloadState holding two packages made by pack(), then types a
 * mixed-case query and clicks search. The test checks the filtered lists the activity keeps.
 * LoadedApp.start and OptionsManager.currentMapDescriptor are set before the activity is built.
 */
package app.textinput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.core2.OptionsManager;
import app.maplist.DownloadState;
import app.maplist.MapInfo;
import app.track.LoadedApp;
import dalvenor.kamap.R;
import dalvenor.kamap.d3.pobierz.c_act_pobierz_lista_map;

/** Searching the list of map packages to download (the search button of the package list). */
@RunWith(RobolectricTestRunner.class)
public class PackageSearchTest {

    private static MapInfo pack(String name, long size) {
        MapInfo info = new MapInfo();
        info.name = name;
        // url and path appear after the name in the list text, and timestamp supplies the size
        // shown in the summary.
        info.url = "1.0";
        info.path = "Kamap";
        info.timestamp = size;
        info.files = new ArrayList();
        return info;
    }

    @Test
    public void searchKeepsMatchingPackagesIgnoringCase() {
        Context context = RuntimeEnvironment.getApplication();
        LoadedApp.start(context);
        DownloadState state = new DownloadState();
        state.files = new ArrayList<>();
        state.files.add(pack("Tatry", 12345678));
        state.files.add(pack("Beskidy", 1000000));
        OptionsManager.currentMapDescriptor = state;
        c_act_pobierz_lista_map activity = Robolectric.buildActivity(c_act_pobierz_lista_map.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_szukaj)).setText("tAT");
        activity.findViewById(R.id.button_szukaj).performClick();
        assertEquals(1, activity.packages.size());
        assertEquals("Tatry 1.0 Kamap", activity.packageNames[0]);
        // 12345678 shows as 12.3MB, which means dividing by 1,000,000 and showing one decimal; a
        // 1,048,576 divisor would give 11.8.
        assertTrue(activity.packageSummaries[0].endsWith("12.3MB"));
        assertEquals(1, activity.items.size());
    }
}
