/*
 * Lists the downloadable map packages of OptionsManager.currentLoadedMap and lets the user pick
 * one to download. onCreate copies the packages into mapItems and builds parallel name and
 * description arrays, which feed one DownloadItem per row to MapListAdapter. A click checks
 * whether the package is already installed and whether external storage has room. It then stores
 * the choice in currentLoadedMap.current and opens showDownloadDialog, which shows the size and
 * estimated times at three line speeds. Results with request code 1111 are passed on up when they
 * ask to exit.
 */
package dalvenor.kamap.pobieranie_map;

import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ParseException;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.download.DownloadItem;
import app.download.FileInfo;
import app.download.PackageEntry;

import util.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import app.core2.OptionsManager;
import app.core2.MapAlias;

import app.maplist.MapListAdapter;

import app.ui.DialogButtonListener;


import app.textinput.ClickActionListener;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_pobierz_lista_map extends ListActivity {

    public static final int NO_RESULT = 0;

    /**
     * Kept in the same order as currentLoadedMap.packages, so a list position indexes straight
     * into it.
     */
    public ArrayList<PackageEntry> mapItems;

    /**
     * One DownloadItem per row, built from packageNames and descriptions at the same index.
     */
    public Vector items;

    public LayoutInflater inflater;

    public DownloadItem currentItem;

    /**
     * Row title per package: name, version and publisher joined by spaces.
     */
    public String[] packageNames;

    /**
     * Row subtitle per package, with the file count divided by three and the size in MB.
     */
    public String[] descriptions;

    public EditText searchField;

    @Override
    public final void onPause() {
        super.onPause();
        OptionsManager.navState.stopGps();
    }

    @Override
    public final void onResume() {
        super.onResume();
        OptionsManager.navState.startGps();
    }

    @Override
    public final void onListItemClick(final ListView listView, final View view,
                                   final int selectedItemValue, final long flags) {
        try {
            PackageEntry mapItem = mapItems
                    .get(selectedItemValue);
            Iterator packItera;
            int dialogType = 0;
            // Any exception here, such as a package with no files, ends the click and is logged in
            // the catch below.
            String name = ((FileInfo) mapItem.files.get(0)).fileName;

            // Drops the first character of the first file name. The rest is compared with each
            // installed map's key, mapFile and name, and any match marks the package as installed.
            name = name.substring(1);
            for (Iterator iterat = OptionsManager.maps.iterator(); iterat
                    .hasNext(); ) {
                MapAlias mapAlias = (MapAlias) iterat.next();
                if (mapAlias.key.equals(name) || mapAlias.mapFile.equals(name)
                        || mapAlias.name.equals(name)) {
                    dialogType = 1;
                    break;
                }
            }

            StatFs state = new StatFs(Environment.getExternalStorageDirectory()
                    .getPath());
            // Casting the block size to double makes the product floating point, so it cannot
            // overflow int on large storage before the long cast.
            long availableSdcardSpaceInBytes = (long) (state
                    .getAvailableBlocks() * (double) state.getBlockSize());
            // Free space exactly equal to the package size counts as enough.
            boolean enoughSpace = availableSdcardSpaceInBytes >= mapItem.totalSize;

            // An installed package is reported first, even when space is also short. Either case
            // returns without changing currentLoadedMap.
            if (dialogType == 1) {
                Toast.makeText(getApplicationContext(),
                        R.string.pobierz_mapa_juz_zainstalowana,
                        Toast.LENGTH_SHORT).show();
                return;
            } else if (!enoughSpace) {
                Toast.makeText(getApplicationContext(),
                        R.string.pobierz_malo_miejsca, Toast.LENGTH_SHORT).show();
                return;
            } else {
                for (packItera = OptionsManager.currentLoadedMap.packages
                        .iterator(); packItera.hasNext(); ) {
                    PackageEntry packageInfo = (PackageEntry) packItera.next();
                    if (packageInfo.packagePath.equals(mapItem.packagePath)) {
                        break;
                    }
                }
                // The selection is stored on the shared map state, and bytesDone is set to the
                // full package size before the dialog reads current.
                OptionsManager.currentLoadedMap.current = mapItems
                        .get(selectedItemValue);
                OptionsManager.currentLoadedMap.bytesDone =
                        OptionsManager.currentLoadedMap.current.totalSize;

                showDownloadDialog();
            }
        } catch (final Throwable ex2) {
            Log.e("c_act_pobierz_lista_map",
                    "Error on selecting map package. Reason: "
                            + ex2.getLocalizedMessage(), ex2);
        }
    }

    /**
     * Builds and shows the download confirmation for currentLoadedMap.current, so current must be
     * set first. Any exception, such as a null current, is logged and no dialog appears.
     */
    public final void showDownloadDialog() {
        try {
            final long totalBytes = OptionsManager.currentLoadedMap.current.totalSize;
            // Estimated seconds = bytes × 8 / bits per second, for 10, 7 and 1 million bits per
            // second. For 150,000,000 bytes, 1.2e9 bits give 120 s, about 171.4 s and 1200 s.
            final double downloadTimeFrom10m =
                    (totalBytes * 8.0) / (10.0 * 1000.0 * 1000.0);
            final double downloadTimeFrom7m =
                    (totalBytes * 8.0) / (7.0 * 1000.0 * 1000.0);
            final double downloadTimeFrom1m =
                    (totalBytes * 8.0) / (1.0 * 1000.0 * 1000.0);
            // The cast binds to the double before /60, so minutes are whole by int division and
            // the seconds are the truncated remainder. 120 s gives "2min 0 s".
            final int optionsMinFrom10m = (int) downloadTimeFrom10m / 60;
            final String stringTimeFrom10m =
                    optionsMinFrom10m
                            + "min "
                            + (int) (downloadTimeFrom10m - (optionsMinFrom10m * 60.0))
                            + " s";
            // At 7 million bits per second, 150,000,000 bytes take about 171.4 s, shown as 2min 51
            // s.
            final int optionsMinFrom7m = (int) downloadTimeFrom7m / 60;
            final String stringTimeFrom7m =
                    optionsMinFrom7m
                            + "min "
                            + (int) (downloadTimeFrom7m - (optionsMinFrom7m * 60.0))
                            + " s";
            final int optionsMinFrom1m = (int) downloadTimeFrom1m / 60;
            final String stringTimeFrom1m =
                    optionsMinFrom1m
                            + "min "
                            + (int) (downloadTimeFrom1m - (optionsMinFrom1m * 60.0))
                            + " s";
            String mapName = OptionsManager.currentLoadedMap.current.name;
            mapName = mapName + " " + OptionsManager.currentLoadedMap.current.version + " "
                    + OptionsManager.currentLoadedMap.current.publisher;

            final Dialog dialog =
                    new Dialog(c_act_pobierz_lista_map.this, R.style.KZAlertDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(getResources().getColor(R.color.color_dialog_becgroud)));
            dialog.setContentView(R.layout.dialog_2b);
            dialog.setCancelable(true);
            final LinearLayout linearLayout =
                    (LinearLayout) dialog.findViewById(R.id.LinearLayout_temat);
            final TextView textView =
                    (TextView) dialog.findViewById(R.id.TextView_wiadomosc);
            // Size in decimal megabytes with one decimal in the default locale, so 150,000,000
            // bytes shows 150.0.
            final double sizeD = OptionsManager.currentLoadedMap.current.totalSize / 1000000.0;
            final String sizeString = String.format(Locale.getDefault(), "%.1f", sizeD);
            // The string resource receives, in order, the name line, the size, then the times at
            // 1, 7 and 10 million bits per second.
            textView.setText(getString(R.string.dialog_download_map_content,
                    mapName, sizeString, stringTimeFrom1m,
                    stringTimeFrom7m, stringTimeFrom10m));
            final ImageView imageView = (ImageView) dialog.findViewById(R.id.ImageView_icon);
            final Button button1 = (Button) dialog.findViewById(R.id.button_left);
            button1.setText(R.string.pobierz_guzik);
            // The left button is wired to DialogButtonListener with this activity, the dialog and
            // code 1. The right one uses a separate listener type with only the dialog and code 5.
            button1.setOnClickListener(new DialogButtonListener(this, dialog, 1));
            final Button button2 = (Button) dialog.findViewById(R.id.button_right);
            button2.setText(R.string.text_anuluj);
            button2.setOnClickListener(new app.heightmap.DialogButtonListener(dialog, 5));
            dialog.show();

            // The icon and title area are hidden after show(), leaving the message and the two
            // buttons.
            imageView.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);

        } catch (final Exception ex) {
            Logger.logError(ex, new StringBuilder("Error on creating map download dialog. Reason: "), "c_act_pobierz_lista_map");
        }
    }


    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_mapy_pobierz);
        // OptionsManager is built with the application context before its playback command and
        // packages are read below.
        new OptionsManager(getApplicationContext());
        if (OptionsManager.consumePlaybackCommand()) {
            final Intent intentA = new Intent(getApplicationContext(),
                    c_act_odtwarzanie_widok.class);
            startActivity(intentA);
        }

        //tworzenie listy map
        mapItems = new ArrayList();
        // mapItems copies the packages in iteration order, matching the indexes used by the arrays
        // below and by onListItemClick.
        for (final Iterator mapIteration = OptionsManager.currentLoadedMap.packages.iterator(); mapIteration
                .hasNext();) {
            PackageEntry mapName = (PackageEntry) mapIteration.next();
            mapItems.add(mapName);
        }
        final String[] routesI =
                new String[OptionsManager.currentLoadedMap.packages.size()];
        packageNames = routesI;
        descriptions =
                new String[OptionsManager.currentLoadedMap.packages.size()];
        int itemIndex = NO_RESULT;
        for (final Iterator itPackages =
             OptionsManager.currentLoadedMap.packages.iterator(); itPackages.hasNext(); itemIndex++) {
            final PackageEntry packagePathInstanceA =
                    (PackageEntry) itPackages.next();
            packageNames[itemIndex] =
                    packagePathInstanceA.name + " " + packagePathInstanceA.version + " "
                            + packagePathInstanceA.publisher;
            final double sizeD = packagePathInstanceA.totalSize / 1000000.0;
            // This format call uses the default locale, so the decimal mark can vary with the
            // device language.
            String sizeString = String.format("%.1f", sizeD);
            sizeString = sizeString + "MB";
            descriptions[itemIndex] =
                    "Liczba map w pakiecie: " + packagePathInstanceA.files.size() / 3
                            + ", wielkość pakietu: " + sizeString;
        }

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        items = new Vector();
        for (itemIndex = NO_RESULT; itemIndex < packageNames.length; itemIndex++) {
            try {
                currentItem =
                        new DownloadItem(this.packageNames[itemIndex],
                                this.descriptions[itemIndex]);
            } catch (final ParseException ex) {
                Log.e("c_act_pobierz_lista_map",
                        "Error on creating activity (onCreate). Reason: "
                                + ex.getLocalizedMessage());
            }
            items.add(currentItem);
        }

        setListAdapter(new MapListAdapter((ListActivity) this, this, (List) items, 4));
        final ListView listview = getListView();
        listview.setTextFilterEnabled(true);


        searchField =
                (EditText) findViewById(R.id.edit_szukaj);
        final Button button =
                (Button) findViewById(R.id.button_szukaj);

        // The search button is handled by ClickActionListener with code 6 and this activity.
        // searchField is kept in a field so it stays reachable from the activity.
        button.setOnClickListener(new ClickActionListener(6,
                c_act_pobierz_lista_map.this));

    }

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
        switch (keyCode) {
            // Back finishes with RESULT_OK and returns false without passing the key to super.
            case KeyEvent.KEYCODE_BACK:
                setResult(RESULT_OK);
                finish();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 1111 is handled. Other results are ignored.
            case 1111:
                try {
                    final String isExitTriggered = data.getStringExtra("wyjdz");

                    // Only an exit request of "tak" is passed on. The result keeps wyjdz=tak and
                    // forwards funkcja, using "nic" when it is absent, so the caller can exit too.
                    if (isExitTriggered != null && isExitTriggered.compareTo("tak") == 0) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("wyjdz", "tak");
                        final String temp = data.getStringExtra("funkcja");
                        if (temp != null) {
                            resultIntent.putExtra("funkcja", temp);
                        } else {
                            resultIntent.putExtra("funkcja", "nic");
                        }

                        setResult(1, resultIntent);
                        finish();
                    }
                } catch (final Throwable ex) {
                    // Any failure here, including null data making getStringExtra throw, still
                    // ends with result 1 and wyjdz=tak.
                    setResult(1,
                            Logger.buildResultIntent("wyjdz", "tak", "funkcja", "nic"));
                    finish();
                }
                break;
        }
    }
}
