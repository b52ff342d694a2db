/*
 * One click handler shared by several dialogs. The action number picks a branch, and that branch
 * casts the stored activity to the type it needs, so an action paired with the wrong activity
 * throws ClassCastException. The branches save preference flags, start c_pobierz_serwis and the
 * c_act_pobierz_stan_pobierania screen, check a serial number before running MapDownloadTask, load
 * tour web content, pass gallery coordinates back, call cancel on the send activity, or store the
 * name fields. Every branch closes the dialog except a rejected serial number; actions 1 and 6 use
 * cancel, which also fires any cancel listener.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.core2.OptionsManager;
import app.download.ManifestReader;
import app.download.MapDownloadTask;
import util.Logger;

import dalvenor.kamap.R;
import dalvenor.kamap.menu.c_act_menuMapa;
import dalvenor.kamap.pobieranie_map.c_act_pobierz_lista_map;
import dalvenor.kamap.pobieranie_map.c_act_pobierz_stan_pobierania;
import dalvenor.kamap.pobieranie_map.c_act_pobierz_start;
import dalvenor.kamap.pobieranie_map.c_pobierz_serwis;
import dalvenor.kamap.rejestracja.HashUtils;
import dalvenor.kamap.rejestracja.c_rejestracjaMap;
import dalvenor.kamap.wycieczki.c_act_wycieczki_web;
import dalvenor.kamap.wycieczki.galeria.c_act_wycieczki_galeria;
import dalvenor.kamap.wymiana.c_act_wymiana_wyslij;

public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final Activity activity;
    public final Dialog dialog;


    public DialogButtonListener(Activity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        Activity activity = this.activity;
        switch (this.action) {
            case 0:
                c_act_menuMapa act0 = (c_act_menuMapa) activity;
                SharedPreferences prefs = act0.getSharedPreferences("MyPrefsFile4", 0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("skipMessage_pokazMigracja", "checked");
                // commit writes the flag to storage before returning, so it is stored before the
                // dialog closes.
                editor.commit();

                int unk2 = c_act_menuMapa.defaultResult;
                dialog.dismiss();

                return;
            case 1:
                c_act_pobierz_lista_map act1 = (c_act_pobierz_lista_map) activity;

                int resultCode = c_act_pobierz_lista_map.NO_RESULT;
                // The list activity finishes with result 10000 first; the code after finish still
                // runs and starts the service and the status screen.
                act1.setResult(10000);
                act1.finish();

                ManifestReader map = OptionsManager.currentLoadedMap;
                // A map already flagged as downloading is not started again, but the status screen
                // still opens.
                if (!map.downloading) {
                    try {
                      Intent serviceIntent = new Intent(OptionsManager.appContext, c_pobierz_serwis.class);
                      serviceIntent.putExtra("org.me.mapa.string_desc", "pobieranie");
                      // Below API 26 the service is started with startService; from API 26 on, the
                      // start goes through A1.h.l.
                      if (Build.VERSION.SDK_INT < 26) {
                          OptionsManager.appContext.startService(serviceIntent);
                      } else {
                          A1.h.l(OptionsManager.appContext, serviceIntent);
                      }
                      // The three flags change only after the start call returns, so a thrown
                      // error leaves downloading false and a later click tries again.
                      map.downloading = true;
                      map.stopped = false;
                      map.active = true;
                    } catch (Throwable e) {
                          StringBuilder str0 = new StringBuilder("Error on turing on downloading. Reason: ");
                          String tag = "c_pobierz_Opcje";
                          Logger.logError(e, str0, tag);

                      // "downloading = true" не устанавливается
                    }
                }

                Intent intent1 = new Intent(act1.getApplicationContext(), c_act_pobierz_stan_pobierania.class);
                act1.startActivity(intent1);
                dialog.cancel();
                return;

            case 2:
                int startValue = c_act_pobierz_start.NO_VALUE;
                c_act_pobierz_start act2 = (c_act_pobierz_start) activity;
                EditText txt = (EditText) dialog.findViewById(R.id.editText_sn);
                Editable editable = txt.getText();
                String sn = editable.toString();
                // The text is stored on the activity even when it is rejected.
                act2.serialNumber = sn;
                // Fewer than three characters, such as "ab", shows a toast and leaves the dialog
                // open for correction; "abc" passes.
                if (sn.length() < 3) {
                    Context ctx = act2.getApplicationContext();
                    Toast.makeText(ctx, "Podaj poprawny numer seryjny", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    MapDownloadTask task = new MapDownloadTask(act2);
                    String url0 = "";
                    // The task receives a single argument, an empty string.
                    task.execute(new String[]{url0});
                    dialog.dismiss();
                    return;
                }

            case 3:
                c_act_wycieczki_web act3 = (c_act_wycieczki_web) activity;

                int unk2_ = c_act_wycieczki_web.modeNone;
                dialog.dismiss();

                // The function is copied from the shared tour manager into the activity before
                // loadWebContent runs.
                act3.function = OptionsManager.tourManager.function;
                act3.loadWebContent();
                return;

            case 4:
                c_act_wycieczki_galeria act4 = (c_act_wycieczki_galeria) activity;

                int unk2__ = c_act_wycieczki_galeria.defaultIndex;
                dialog.dismiss();

                // The gallery's coordinates become the shared center before the activity finishes
                // with result true.
                OptionsManager.centerLatitude = act4.latitude;
                OptionsManager.centerLongitude = act4.longitude;
                act4.finishWithResult(true);
                return;

            case 5:
                c_act_wymiana_wyslij act5 = (c_act_wymiana_wyslij) activity;

                int unk2___ = c_act_wymiana_wyslij.MODE_NONE;
                dialog.dismiss();
                act5.cancel();
                return;

            case 6:
                Context ctx0 = activity;

                String storage = "kamapPreferences";
                int unk2____ = 0; // mode: private
                // Mode 0 opens the kamapPreferences file as private to the app.
                SharedPreferences prefs2 = ctx0.getSharedPreferences(storage, unk2____);
                SharedPreferences.Editor edd = prefs2.edit(); 
                String userName = "googleAccountDoNotAskAgain";
                // The local userName holds the preference key, not a name.
                edd.putBoolean(userName, true);
                edd.commit();
                dialog.cancel();
                return;

            default:
                // Any action other than 0 to 6 lands here and needs a c_rejestracjaMap activity.
                c_rejestracjaMap act6 = (c_rejestracjaMap) activity;

                String space__ = " ";
                String empty___ = "";
                // Both name fields pass through HashUtils.replaceText with a single space and an
                // empty string before they are stored in the shared options.
                String modValue = HashUtils.replaceText(act6.lastNameField, space__, empty___);

                OptionsManager.userFirstName = HashUtils.replaceText(act6.firstNameField, space__, empty___);
                OptionsManager.userLastName = modValue;
                // flagCalibrated is cleared along with the names, and the activity finishes before
                // the dialog is dismissed.
                OptionsManager.flagCalibrated = false;
                act6.finish();
                dialog.dismiss();
                return;
        }
    }
}
