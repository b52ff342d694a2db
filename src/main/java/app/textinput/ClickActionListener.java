/*
 * Handles view clicks for many screens and widgets, with the integer kind fixed at construction
 * choosing the branch and target holding the object that branch casts to and acts on. The branches
 * clear or mask text fields, filter the map-package lists on two download screens, stop map and
 * trip downloads or uploads through the shared OptionsManager state, ask for the accounts
 * permission, cancel a dialog, and open the gallery for photo sharing after connection and login
 * checks. Every branch casts target without checking, so kind and target must match; kinds 14 and
 * above all fall to the Twitter branch.
 */
package app.textinput;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.android.material.datepicker.j_2;

import java.util.Vector;

import kotlin.jvm.internal.Intrinsics;
import app.core2.OptionsManager;
import app.core2.PermissionChecker;
import app.dialogs.CancellableDialog;
import app.download.DownloadItem;
import app.download.ManifestReader;
import app.download.MapDownloadTask;
import app.download.PackageEntry;
import util.Logger;
import app.maplist.DownloadState;
import app.maplist.MapInfo;
import app.maplist.MapListAdapter;
import app.maplist.MapListEntry;
import app.connection.ConnectionChecker;
import app.permissions.PermissionRequester;
import app.tasks2.TripManager;

import dalvenor.kamap.R;
import dalvenor.kamap.d3.pobierz.c_act_pobierz_lista_map;
import dalvenor.kamap.d3.pobierz.c_act_pobierz_stan_pobierania;
import dalvenor.kamap.d3.pobierz.c_act_pobierz_start;
import dalvenor.kamap.spolecznosciowe.GooglePlusActivity;
import dalvenor.kamap.spolecznosciowe.TwitterActivity;
import dalvenor.kamap.spolecznosciowe.gallery.GalleryActivity;
import dalvenor.kamap.wycieczki.wysli_odbierz.c_act_wycieczki_stan_pobierania;
import dalvenor.kamap.wycieczki.wysli_odbierz.c_act_wycieczki_stan_wysylania;

public final class ClickActionListener implements View.OnClickListener{

    public final int kind;

    public final Object target;

    public ClickActionListener(int type, Object target){
        this.kind = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v){

        switch (this.kind) {
            case 0:
                ClearTextIcon x_end_info = (ClearTextIcon) this.target;
                // Without an attached field the click does nothing; otherwise the text is cleared
                // and refreshState lets the icon follow the now-empty field.
                if (x_end_info.editText != null) {
                    Editable t = x_end_info.editText.getText();
                    if (t != null)
                        t.clear();
                    x_end_info.refreshState();
                }
                break;
            case 1:
                DraftPair draftPair = (DraftPair) this.target;
                draftPair.handleClick();
                break;
            case 2:
                int selection;
                SocialMenuItem x_end_info_2 = (SocialMenuItem) this.target;
                if (x_end_info_2.textView != null) {
                    // The cursor end is saved first because changing the transformation method can
                    // move the cursor; a negative value (no selection) is not restored.
                    selection = x_end_info_2.textView.getSelectionEnd();
                    // Toggles masking: a field currently shown as a password is unmasked, any
                    // other field is masked.
                    if (((x_end_info_2.textView != null) && (x_end_info_2.textView.getTransformationMethod() instanceof PasswordTransformationMethod)))
                        x_end_info_2.textView.setTransformationMethod(null);
                    else
                        x_end_info_2.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    if (selection >= 0)
                        x_end_info_2.textView.setSelection(selection);
                    x_end_info_2.refreshState();
                }
                break;
            case 3: {
                c_act_pobierz_lista_map obj2 = ((c_act_pobierz_lista_map) this.target);
                String szukaj = obj2.searchEdit.getText().toString();
                // An empty search becomes a single space, so it matches only names that contain a
                // space, not every name.
                if (szukaj == null || szukaj.contentEquals("")) szukaj = " ";

                // The list is emptied before refilling; if the loop below throws, the matches
                // found so far are kept and the exception is ignored.
                obj2.packages.clear();

                try {
                    InputMethodManager mgr = (InputMethodManager) obj2.getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.hideSoftInputFromWindow(obj2.searchEdit.getWindowToken(), 0);

                    // Matching is a case-insensitive substring test on the package name.
                    for (MapInfo obj : OptionsManager.currentMapDescriptor.files) {
                        if (obj.name.toLowerCase().contains(szukaj.toLowerCase())) {
                            obj2.packages.add(obj);
                        }
                    }

                } catch (Throwable e) {
                }

                // Both arrays are sized from the filtered list so that index i in each describes
                // the same package.
                obj2.packageNames = new String[obj2.packages.size()];
                obj2.packageSummaries = new String[obj2.packages.size()];
                int indeks = 0;
                for (MapInfo pakiet : obj2.packages) {
                    obj2.packageNames[indeks] = pakiet.name + " " + pakiet.url + " " + pakiet.path;

                    // Divides by 1,000,000 and prints one decimal in the default locale, so
                    // 12,345,678 becomes "12.3" and then "12.3MB".
                    String wielkosc_pakietu = String.format("%.1f", pakiet.timestamp / 1000000.0);
                    wielkosc_pakietu = wielkosc_pakietu.concat("MB");
                    // Integer division by 3 gives the map count, so 7 files report 2 maps.
                    obj2.packageSummaries[indeks] = "Liczba map w pakiecie: " + pakiet.files.size() / 3 + ", wielkość pakietu: " + wielkosc_pakietu;
                    indeks++;
                }
                obj2.inflater =
                        (LayoutInflater) obj2.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                obj2.items = new Vector<>();

                // Builds one list entry per package, pairing the name line with its summary at the
                // same index.
                for (indeks = 0; indeks < obj2.packageNames.length; indeks++) {
                    try {
                        obj2.currentItem =
                                new MapListEntry(obj2.packageNames[indeks], obj2.packageSummaries[indeks]);
                    } catch (ParseException e) {
                        Log.e("c_act_pobierz_lista_map", "Error in onCreate. Reason: " + e.getLocalizedMessage());
                    }
                    obj2.items.add(obj2.currentItem);
                }

                // The activity is passed twice to the adapter; mode 0 is used here and mode 4 on
                // the other download screen.
                MapListAdapter adapter = new MapListAdapter(obj2, obj2, obj2.items, 0);
                obj2.setListAdapter(adapter);
                // Text filtering lets the list view filter its rows as the user types over it.
                obj2.getListView().setTextFilterEnabled(true);
                break;
            }
            case 4:
                int RESULT_PRZERWANO_ANULUJ = c_act_pobierz_stan_pobierania.DEFAULT_FLAG;
                c_act_pobierz_stan_pobierania obj4 = (c_act_pobierz_stan_pobierania) this.target;
                try {
                    // The shared descriptor is marked paused before its service is stopped; then a
                    // toast is shown and the screen finishes with its result, and any exception
                    // along the way is ignored.
                    DownloadState pakiet = OptionsManager.currentMapDescriptor;
                    pakiet.paused = true;
                    pakiet.stopService();
                    Toast toast = Toast.makeText(obj4.getApplicationContext(), R.string.pobierz_pobieranie_przerwane, Toast.LENGTH_LONG);
                    toast.show();
                    obj4.finishWithResult();
                } catch (Throwable e) {
                }
                break;
            case 5:
                int RESULT_ANULUJ = c_act_pobierz_start.NO_FLAGS;
                c_act_pobierz_start obj5 = (c_act_pobierz_start) this.target;
                try {
                    // The status message is set before the task starts; the task receives this
                    // activity, mode 2 and an empty string argument.
                    obj5.statusMessage = obj5.getString(R.string.kamap_lista_wysokosci);
                    MapDownloadTask downloader = new MapDownloadTask(obj5, 2);
                    downloader.execute("");
                } catch (Throwable e) {
                    // Failing to create or start the task shows the index download error instead.
                    Toast toast = Toast.makeText(obj5.getApplicationContext(), R.string.pobierz_blad_pobrania_indeksu, Toast.LENGTH_LONG);
                    toast.show();
                }
                break;
            case 6: {
                dalvenor.kamap.pobieranie_map.c_act_pobierz_lista_map obj6 = (dalvenor.kamap.pobieranie_map.c_act_pobierz_lista_map) this.target;
                String szukaj = obj6.searchField.getText().toString();
                // Same filtering as the other download list, but over
                // OptionsManager.currentLoadedMap.packages, with version and publisher in the name
                // line and totalSize for the size.
                if (szukaj == null || szukaj.contentEquals("")) szukaj = " ";

                obj6.mapItems.clear();

                try {
                    InputMethodManager mgr = (InputMethodManager) obj6.getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.hideSoftInputFromWindow(obj6.searchField.getWindowToken(), 0);

                    for (PackageEntry obj : OptionsManager.currentLoadedMap.packages) {
                        if (obj.name.toLowerCase().contains(szukaj.toLowerCase())) {
                            obj6.mapItems.add(obj);
                        }
                    }

                } catch (Throwable e) {
                    // Unlike the other list, a failure while filtering is logged rather than
                    // ignored.
                    Logger.logError(e, new StringBuilder("Error in onCreate. Reason: "), "c_act_pobierz_lista_map");
                }

                obj6.packageNames = new String[obj6.mapItems.size()];
                obj6.descriptions = new String[obj6.mapItems.size()];
                int indeks = 0;
                for (PackageEntry pakiet : obj6.mapItems) {
                    obj6.packageNames[indeks] = pakiet.name + " " + pakiet.version + " " + pakiet.publisher;

                    String wielkosc_pakietu = String.format("%.1f", pakiet.totalSize / 1000000.0);
                    wielkosc_pakietu = wielkosc_pakietu.concat("MB");
                    // As above, 7 files report 2 maps and a totalSize of 12,345,678 reads
                    // "12.3MB".
                    obj6.descriptions[indeks] = "Liczba map w pakiecie: " + pakiet.files.size() / 3 + ", wielkość pakietu: " + wielkosc_pakietu;
                    indeks++;
                }
                obj6.inflater =
                        (LayoutInflater) obj6.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                obj6.items = new Vector<DownloadItem>();

                for (indeks = 0; indeks < obj6.packageNames.length; indeks++) {

                    try {
                        obj6.currentItem =
                                new DownloadItem(obj6.packageNames[indeks], obj6.descriptions[indeks]);
                    } catch (ParseException e) {
                        Log.e("c_act_pobierz_lista_map", "Error in onCreate. Reason: " + e.getLocalizedMessage());
                    }

                    obj6.items.add(obj6.currentItem);
                }

                MapListAdapter adapter = new MapListAdapter(obj6, obj6, obj6.items, 4);
                obj6.setListAdapter(adapter);
                obj6.getListView().setTextFilterEnabled(true);

                break;
            }
            case 7:
                int RESULT_PRZERWANO_ANULUJ_2 = dalvenor.kamap.pobieranie_map.c_act_pobierz_stan_pobierania.NO_VALUE;
                dalvenor.kamap.pobieranie_map.c_act_pobierz_stan_pobierania obj7 = (dalvenor.kamap.pobieranie_map.c_act_pobierz_stan_pobierania) this.target;
                try {
                    // The shared map loader is marked cancelled before its download is stopped;
                    // errors are logged and the screen stays open if stopping fails before
                    // returnToCaller.
                    ManifestReader pakiet = OptionsManager.currentLoadedMap;
                    pakiet.cancelled = true;
                    pakiet.stopDownload();
                    Toast toast = Toast.makeText(obj7.getApplicationContext(), R.string.pobierz_pobieranie_przerwane, Toast.LENGTH_LONG);
                    toast.show();
                    obj7.returnToCaller();
                } catch (Throwable e) {
                    Logger.logError(e, new StringBuilder("Error on stopping download modal. Reason: "), "c_act_pobierz_stan_pobierania");
                }
                break;
            case 8:
                j_2 obj8 = (j_2) this.target;
                obj8.o0();
                throw null;
            case 9:
                CancellableDialog obj9 = (CancellableDialog) this.target;
                // Throws if target is null before cancel is reached.
                Intrinsics.checkNotNullParameter(obj9, "this$0");
                obj9.cancel();
                break;
            case 10:
                int RESULT_PRZERWANO_ANULUJ_3 = c_act_wycieczki_stan_pobierania.defaultCode;
                c_act_wycieczki_stan_pobierania obj10 = (c_act_wycieczki_stan_pobierania) this.target;
                try {
                    // The shared trip manager gets loading set to true and then its download
                    // service stopped; the toast and exit follow only if stopping succeeds.
                    TripManager manager = OptionsManager.tourManager;
                    manager.loading = true;
                    manager.stopDownloadService();
                    Toast toast = Toast.makeText(obj10.getApplicationContext(), R.string.wycieczki_utworz_wysylania_blad, Toast.LENGTH_LONG);
                    toast.show();
                    obj10.cancelAndExit();
                } catch (Throwable e) {
                }
                break;
            case 11:
                int RESULT_PRZERWANO_ANULUJ_4 = c_act_wycieczki_stan_wysylania.defaultCode;
                c_act_wycieczki_stan_wysylania obj11 = (c_act_wycieczki_stan_wysylania) this.target;
                try {
                    // Mirrors the download branch but stops the upload service; both branches show
                    // the same toast text.
                    TripManager manager = OptionsManager.tourManager;
                    manager.loading = true;
                    manager.stopUploadService();
                    Toast toast = Toast.makeText(obj11.getApplicationContext(), R.string.wycieczki_utworz_wysylania_blad, Toast.LENGTH_LONG);
                    toast.show();
                    obj11.cancelAndExit();
                } catch (Throwable e) {
                }
                break;
            case 12:
                PermissionChecker p = (PermissionChecker) this.target;
                try {
                    // Asks for the accounts permission with request code 23, which identifies this
                    // request when the result comes back; failures are logged.
                    PermissionRequester.requestPermissions((p.activity), new String[]{Manifest.permission.GET_ACCOUNTS}, 23);

                } catch (Throwable e) {
                    Logger.logError(e, new StringBuilder("Error on getting accounts. Reason: "), "p");
                }
                break;
            case 13:
                int RESULT_ZALADUJ = GooglePlusActivity.NO_RESULT;
                GooglePlusActivity obj13 = (GooglePlusActivity) this.target;
                // Checks run in order: no connection shows the no-connection notice; otherwise a
                // false j() on the client shows the login prompt.
                if (!ConnectionChecker.isConnected(obj13)) {
                    ConnectionChecker.showNoConnection(obj13);
                } else if (!obj13.googleApiClient.j()) {
                    Toast toast = Toast.makeText(obj13, R.string.please_log_in,
                            Toast.LENGTH_LONG);
                    toast.show();
                } else if (obj13.googleApiClient.z == null || !obj13.googleApiClient.z.a()) {
                    Intent galleryIntent = new Intent(obj13, GalleryActivity.class);
                    obj13.startActivityForResult(galleryIntent, 20);
                } else {
                    Toast toast = Toast.makeText(obj13, R.string.please_wait,
                            Toast.LENGTH_LONG);
                    toast.show();
                }
                break;
            default:

                int RESULT_ZALADUJ_2 = TwitterActivity.DEFAULT_INDEX;
                TwitterActivity obj14 = (TwitterActivity) this.target;
                if (!ConnectionChecker.isConnected(obj14)) {
                    ConnectionChecker.showNoConnection(obj14);
                } else if (!TwitterActivity.isLoggedIn()) {
                    Toast toast = Toast.makeText(obj14, R.string.please_log_in,
                            Toast.LENGTH_LONG);
                    toast.show();
                } else {
                    try {
                        // Looks up the Twitter app package; if the lookup throws, the toast is
                        // shown and break leaves the switch without opening the gallery.
                        obj14.getPackageManager().getPackageInfo("com.twitter.android", 1);
                    } catch (Exception ex) {
                        String mess = "You need to have Twitter installed in order to publish photos";
                        Toast toast = Toast.makeText(obj14, mess, Toast.LENGTH_LONG);
                        toast.show();
                        break;
                    }
                    // Uses the same request code 20 as the Google+ branch, so both screens get the
                    // gallery result the same way.
                    Intent galleryIntent = new Intent(obj14, GalleryActivity.class);
                    obj14.startActivityForResult(galleryIntent, 20);
                }

        }

    }

}
