/*
 * Runs background jobs for several map-app screens through one AsyncTask. The taskId chosen at
 * construction routes onPreExecute, doInBackground, onProgressUpdate and onPostExecute to matching
 * private methods, and target is the screen or holder that job reads and writes. A typical job
 * first locks orientation and shows a progress dialog stored on target (UI thread), then computes
 * or writes fields on target such as a status message, resultCode or response (worker thread). The
 * post step then dismisses that dialog, reads those fields, shows a toast or message and often
 * finishes the screen. Most background methods return null and pass results only through target
 * fields.
 */
package app.geo;

import app.heightmap.Request;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.S7;
import com.google.android.gms.internal.ads.U4;
import com.google.android.gms.internal.ads.V4_2;

import app.core.AppHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import logging.ErrorReporter;
import http.HttpResponse;
import paths.PathUtils;
import util.Logger;
import ads.AdWebHolder;
import app.core2.MapAlias;
import app.core2.OptionsManager;
import app.route.ui.DeviceIdHelper;
import app.trail.RoutePoint;
import com.twitter.sdk.android.core.identity.a_2;

import dalvenor.kamap.R;
import dalvenor.kamap.c_act_intro;
import dalvenor.kamap.d3.ActivityClose;
import dalvenor.kamap.miejsca.c_act_miesca_lista_miejsc;
import dalvenor.kamap.rejestracja.c_rejestracjaMap;
import dalvenor.kamap.sciezka.c_act_punkty_przegladaj;
import dalvenor.kamap.sciezka.c_act_punkty_zapisz;
import dalvenor.kamap.wycieczki.galeria.c_act_wycieczki_galeria;
import dalvenor.kamap_pro.c_act_kamap;
import dalvenor.kamap_pro.rejestraca.c_rejestracja_aplikacji;

// Runs one of several background jobs; the task type given to the
// constructor selects the job and the object it works on.
public final class ActivationTask extends AsyncTask {
   /**
    * Selects the job in all four dispatch switches: 0 to 8 pick named jobs, and any other value,
    * including the 9 set by the ImageView constructor, falls to the image download branches.
    */
   public final int taskId;
   /**
    * Each job casts this to its own type, so a target whose type doesn't match taskId throws
    * ClassCastException at the first step that touches it, on that step's thread.
    */
   public final Object target;

   /**
    * taskType and bondedData must agree with the casts in the dispatch methods, for example 0 with
    * c_act_intro, 5 with c_act_punkty_zapisz and 8 with c_rejestracjaMap.
    */
   public ActivationTask(int taskType, Object bondedData) {
      this.taskId = taskType;
      this.target = bondedData;
   }

   @Override
   public final Object doInBackground(Object[] params) {
      switch(this.taskId) {
         case 0:
            return this.startInitializing((String[])params);
         case 1:
            return this.startWaiting((String[])params);
         case 2:
            return this.asyncBuildClickUrl((Void[])params);
         case 3:
            return this.deleteTrips((String[])params);
         case 4:
            return this.executeDeleteWaypoint((String[])params);
         case 5:
            return this.executeSaveFile((String[])params);
         case 6:
            return this.computeMapRegion((String[])params);
         case 7:
            return this.executeRegisterOnKamap((String[])params);
         case 8:
            return this.executeRegisterMap((String[])params);
         default:
            return this.executeDownloadImageAsBitmap((String[])params);
      }
   }

   @Override
   public final void onPostExecute(Object result) {
      switch(this.taskId) {
         case 0:
            this.postExecuteInitialization((String)result);
            break;
         case 1:
            this.postExecuteWaiting((String)result);
            break;
         case 2:
            this.postExecuteClicking((String)result);
            break;
         case 3:
            this.postExecuteDeletingTrips((String)result);
            break;
         case 4:
            this.postExecuteDeletePoint();
            break;
         case 5:
            this.postExecuteSavePoints((String)result);
            break;
         case 6:
            this.postExecuteLoadupMapRegion((String)result);
            break;
         case 7:
            this.postExecuteRegisterOnKamap((String)result);
            break;
         case 8:
            this.postExecuteRegisterMap((String)result);
            break;
         default:
            this.postExecuteDownloadImage((Bitmap) result);
      }

   }

   @Override
   public void onPreExecute() {
      switch(this.taskId) {
         case 0:
            this.preExecuteInitialization();
            break;
         case 1:
         case 2:
         default:
            super.onPreExecute();
            break;
         case 3:
            this.preExecuteDeletingTrips();
            break;
         case 4:
            this.preExecuteDeleteWaypoint();
            break;
         case 5:
            this.preExecuteSavingPoints();
            break;
         case 6:
            this.preExecuteLoadupRegion();
            break;
         case 7:
            this.preExecuteRegisterOnKamap();
            break;
         case 8:
            this.preExecuteRegisterMap();
      }

   }

   @Override
   public void onProgressUpdate(Object[] values) {
      switch(this.taskId) {
         case 0:
            this.onProgressUpdate0((Void[])values);
            break;
         case 1:
         case 2:
         case 6:
         default:
            super.onProgressUpdate(values);
            break;
         case 3:
            this.onProgressUpdate3((Void[])values);
            break;
         case 4:
            this.onProgressUpdate4((Void[])values);
            break;
         case 5:
            this.onProgressUpdate5((Void[])values);
            break;
         case 7:
            this.onProgressUpdate7((Void[])values);
            break;
         case 8:
            this.onProgressUpdate8((Void[])values);
      }

   }

   /**
    * Uses id 9, which reaches the default branches; doInBackground then reads the address from
    * params[0], so execute needs at least one string.
    */
   public ActivationTask(ImageView imageView) {
      this.taskId = 9;
      this.target = imageView;
   }

   // Prepares the three bundled map files and, unless the intro was
   // cancelled, resets the shared options.
   private String startInitializing(String[] params) {
      c_act_intro intro = (c_act_intro)this.target;

      try {
         // The && chain stops at the first false check or as soon as userCancelled is set between
         // checks, so after a cancellation no further file is checked and the options aren't
         // reset. A false check also returns null, so only a thrown exception makes
         // postExecuteInitialization show the error toast.
         if(c_act_intro.isAssetUpToDate(intro, "pl_mala.kmp.mp3", 3706264L) && !intro.userCancelled && c_act_intro.isAssetUpToDate(intro, "pl_mala.klb", 3168L) && !intro.userCancelled && c_act_intro.isAssetUpToDate(intro, "pl_mala.kmd", 579L) && !intro.userCancelled) {
            // The new instance isn't kept; the static fields below are assigned after it is built,
            // so these values win over any it sets.
            new OptionsManager(intro.getApplicationContext());
            OptionsManager.lastMessage = "";
            OptionsManager.gpsPermission = Boolean.valueOf(false);
            OptionsManager.guiding = false;
            OptionsManager.guidedPointIndex = 0;
            for(MapAlias map : (ArrayList<MapAlias>) OptionsManager.maps) {
            }
         }

         return null;
      } catch (Throwable e) {
         // Any non-null string counts as failure in postExecuteInitialization.
         return String.valueOf(e);
      }
   }

   // Short pause before the closing screen finishes.
   private String startWaiting(String[] params) {
      // An interrupt ends the pause early but still returns null, so postExecuteWaiting finishes
      // the screen either way.
      long delay = 1600L;
      try {
         Thread.sleep(delay);
      } catch(InterruptedException e) {
         ;
      }

      return null;
   }

   private String asyncBuildClickUrl(Void[] params) {
      AdWebHolder holder = (AdWebHolder)this.target;

      // On timeout or failure the assignment is skipped and adResponse keeps whatever value it
      // already had, which decides whether the U4.d step below runs.
      try {
         // Waits up to one second for the ad data.
         holder.adResponse = (U4) holder.adFuture.get(1000L, TimeUnit.MILLISECONDS);
      } catch (InterruptedException | ExecutionException | TimeoutException e) {
         ErrorReporter.report("", e);
      }

      // Builds the final URL for opening an ad.
      Uri uri;
      Uri.Builder builder;
      builder = new Uri.Builder();
      builder.scheme("https://").appendEncodedPath((String) S7.d.s());
      Request request = holder.request;
      // Fixed parameters come first in this order: query, pubId, mappver, then the extras.
      builder.appendQueryParameter("query", (String) request.query);
      builder.appendQueryParameter("pubId", (String) request.pubId);
      builder.appendQueryParameter("mappver", (String) request.mapVersion);

      // A TreeMap iterates keys in sorted order, so extras are appended alphabetically and the
      // same request always yields the same query; for example extras {b=2, a=1} append a=1 then
      // b=2.
      TreeMap<String, String> extras = (TreeMap<String, String>) request.extras;

      for(String key : extras.keySet()) {
         builder.appendQueryParameter(key, (extras.get(key)));
      }

      uri = builder.build();

      // Only an ad response that actually arrived is applied; if U4.d throws V4_2 the error is
      // reported and the URI built above is kept unchanged.
      if (holder.adResponse != null) {
         try {
            Context context = holder.context;
            U4 response = holder.adResponse;
            uri = U4.d(uri, response.b.e(context));
         } catch (V4_2 e) {
            ErrorReporter.report("Unable to process ad data", e);
         }
      }

      // Returns combined address.
      return PathUtils.concat(holder.getBaseUrl() + "#", uri.getEncodedQuery());
   }

   // Saves every point of the current trip; errors are ignored.
   private String deleteTrips(String[] params) {
      try {
         // An exception at any point ends the loop silently: earlier points stay saved, later ones
         // are skipped, and onPostExecute still runs because null is returned.
         for(RoutePoint point : (ArrayList<RoutePoint>) (ArrayList) OptionsManager.currentTrip.places) {
            point.saveWaypoint();
         }
      } catch (Throwable e) {
         ;
      }

      return null;
   }

   // Deletes the selected waypoint and keeps the status message for onPostExecute.
   private String executeDeleteWaypoint(String[] params) {
      c_act_punkty_przegladaj activity = (c_act_punkty_przegladaj)this.target;

      try {
         // The point chosen by index wybrano is removed; the message stored in nazwa_obecna is
         // what postExecuteDeletePoint later shows as a toast.
         boolean deleted = activity.waypoints.deletePoint(activity.wybrano);
         if(deleted) {
            activity.nazwa_obecna = activity.getString(R.string.punkt_usunieto);
         } else {
            activity.nazwa_obecna = activity.getString(R.string.blad_zapisu_pliku);
         }
      } catch (Throwable e) {
         activity.nazwa_obecna = activity.getString(R.string.blad_zapisu_pliku);
      }

      return null;
   }

   // Saves or exports current list of waypoints and keeps the status message.
   private String executeSaveFile(String[] params) {
      c_act_punkty_zapisz activity = (c_act_punkty_zapisz)this.target;

      boolean failed;
      try {
         // The path is recorded before writing, so lastMessage holds it even when the save fails.
         OptionsManager.lastMessage = activity.selectedPath;
         // The checkbox state picks the format: checked exports GPX, unchecked uses savePath; both
         // report success as true.
         if(activity.gpxButton.isChecked()) {
            failed = !activity.pathStore.exportGpx(activity.selectedPath);
         } else {
            failed = !activity.pathStore.savePath(activity.selectedPath);
         }

         // currentName is read by postExecuteSavePoints to show the outcome as a toast.
         activity.currentName = failed? activity.getString(R.string.blad_zapisu_pliku): activity.getString(R.string.punkt_zapis_pliku);
      } catch (Throwable e) {
         activity.currentName = activity.getString(R.string.blad_zapisu_pliku);
      }

      return null;
   }

   // Loads the trip gallery data.
   private String computeMapRegion(String[] params) {
      // No try block here, so an exception from loadTrips isn't caught by this method.
      OptionsManager.tourManager.loadTrips();
      return null;
   }

   private String executeRegisterOnKamap(String[] params) {
      c_rejestracja_aplikacji activity = (c_rejestracja_aplikacji)this.target;
      // keyType is 0 when the checkbox is checked and 1 when it isn't; it is passed to M, whose
      // string is both sent as id_p and mixed into the signature.
      int keyType = 0;
      if(!activity.checkBox.isChecked()) {
         keyType = 1;
      }

      String deviceHash = ((a_2)activity.signing.generator).M(keyType);
      StringBuilder signatureInput = new StringBuilder();
      signatureInput.append("kz");
      signatureInput.append(activity.serialNumber);
      signatureInput.append(deviceHash);
      // The signature is AppHelper.md5Hex of "kz" + serial number + device hash; for serial "123"
      // and hash "abc" the input is "kz123abc".
      String signature = AppHelper.md5Hex(signatureInput.toString());

      try {
         StringBuilder address = new StringBuilder();
         // Text fields are URL-encoded in the Windows Central European charset Cp1250, while the
         // device hash and signature are appended as they are. String.valueOf turns a null email
         // or serial into "null", but a null first or last name makes encode throw, which ends in
         // resultCode -1.
         address.append("https://activation.example/automat.php?imie=");
         address.append(URLEncoder.encode(activity.firstName, "Cp1250"));
         address.append("&nazwisko=");
         address.append(URLEncoder.encode(activity.lastName, "Cp1250"));
         address.append("&email=");
         address.append(URLEncoder.encode(String.valueOf(activity.email), "Cp1250"));
         address.append("&sr=");
         address.append(URLEncoder.encode(String.valueOf(activity.serialNumber), "Cp1250"));
         address.append("&id_p=");
         address.append(deviceHash);
         address.append("&id_m=");
         address.append("YOUR_APP_ID");
         address.append("&md=");
         address.append(signature);
         URL url = new URL(address.toString());
         // resultCode takes the response status; postExecuteRegisterOnKamap parses the body only
         // when it equals 1.
         activity.response = new HttpResponse(url);
         activity.resultCode = activity.response.status;
      } catch (Throwable e) {
         // Any failure, including a malformed URL or a network error, is reported as -1; response
         // keeps its earlier value.
         activity.resultCode = -1;
      }

      return null;
   }

   private String executeRegisterMap(String[] params) {
      c_rejestracjaMap activity = (c_rejestracjaMap)this.target;
      int keyType = 0;
      if(!activity.checkBox.isChecked()) {
         keyType = 1;
      }

      // Same key-type rule as in executeRegisterOnKamap: checked gives 0, unchecked gives 1.
      String deviceId = ((a_2)activity.auth.generator).M(keyType);
      StringBuilder mapPath = new StringBuilder();
      mapPath.append(OptionsManager.currentMap.directory);
      mapPath.append(OptionsManager.currentMap.mapFile);
      String mapPathText = mapPath.toString();
      // The id_m value is derived by L from directory + mapFile of the current map, and the
      // signature by o from "kz" + serial + device id.
      String mapHash = a_2.L(mapPathText);
      StringBuilder signatureInput = new StringBuilder();
      signatureInput.append("kz");
      signatureInput.append(activity.serialNumber);
      signatureInput.append(deviceId);
      String signature = a_2.o(signatureInput.toString());

      try {
         StringBuilder address = new StringBuilder();
         address.append("https://activation.example/automat.php?imie=");
         address.append(URLEncoder.encode(activity.firstName, "Cp1250"));
         address.append("&nazwisko=");
         address.append(URLEncoder.encode(activity.lastName, "Cp1250"));
         address.append("&email=");
         address.append(URLEncoder.encode(String.valueOf(activity.email), "Cp1250"));
         address.append("&sr=");
         address.append(URLEncoder.encode(String.valueOf(activity.serialNumber), "Cp1250"));
         address.append("&id_p=");
         address.append(deviceId);
         address.append("&id_m=");
         address.append(mapHash);
         address.append("&md=");
         address.append(signature);
         Context context = activity.getApplicationContext();
         // The id found for this context is preferred; getDefaultId is still computed first and is
         // used only when find returns null, and a null default throws NullPointerException with
         // message "defaultObj", which the catch turns into resultCode -1.
         String registrationId = DeviceIdHelper.find(context);
         String defaultId = DeviceIdHelper.getDefaultId(activity.getApplicationContext());
         if(registrationId == null) {
            Objects.requireNonNull(defaultId, "defaultObj");
            registrationId = defaultId;
         }

         address.append("&reg_id=");
         address.append(registrationId);
         URL url = new URL(address.toString());
         activity.response = new HttpResponse(url);
         activity.resultCode = activity.response.status;
      } catch (Exception e) {
         StringBuilder errorText = new StringBuilder();
         errorText.append("Error on sending data to backend on map registration. Reason: ");
         errorText.append(e.getMessage());
         String message = errorText.toString();
         Log.e(activity.TAG, message);
         activity.resultCode = -1;
      }

      return null;
   }

   // Downloads the image at the given address as a bitmap.
   private Bitmap executeDownloadImageAsBitmap(String[] params) {
      // This read is outside the try, so an empty params array throws
      // ArrayIndexOutOfBoundsException instead of returning null.
      String address = params[0];
      Bitmap bitmap = null;

      // try-with-resources closes the stream on every path; a failed open or decode leaves bitmap
      // null, which postExecuteDownloadImage then sets on the ImageView.
      try (InputStream stream = (new URL(address)).openStream()) {
         bitmap = BitmapFactory.decodeStream(stream);
      } catch (Exception e) {
         Logger.logError(e, new StringBuilder("Error on loading image as bitmap. Reason: "), "d");
      }

      return bitmap;
   }

   @SuppressWarnings("deprecation")
   private void postExecuteInitialization(String result) {
      c_act_intro intro = (c_act_intro)this.target;
      try {
         c_act_intro.lockOrientation(intro);
         if(result != null) {
            Toast.makeText(intro.getApplicationContext(), intro.getString(R.string.blad_inicjalizacji), Toast.LENGTH_SHORT).show();
            intro.finish();
         } else if(!intro.userCancelled) {
            intro.self.finish();
            intro.startActivity(new Intent(intro.getApplicationContext(), c_act_kamap.class));
         }
      } catch (Throwable e) {
         Toast.makeText(intro.getApplicationContext(), intro.getString(R.string.blad_inicjalizacji), Toast.LENGTH_SHORT).show();
         intro.finish();
      }
   }

   private void postExecuteWaiting(String result) {
      ((ActivityClose)this.target).finish();
   }

   private void postExecuteClicking(String result) {
      WebView webView = ((AdWebHolder)this.target).webView;
      // Nothing is loaded when the web view is gone or no URL came back.
      if (webView != null && result != null) {
         webView.loadUrl(result);
      }
   }

   private void postExecuteDeletingTrips(String result) {
      // progressDialog must have been set by preExecuteDeletingTrips, otherwise dismiss throws
      // NullPointerException.
      c_act_miesca_lista_miejsc activity = (c_act_miesca_lista_miejsc)this.target;
      c_act_miesca_lista_miejsc.lockOrientation(activity);
      activity.progressDialog.dismiss();
      Intent intent = new Intent();
      intent.putExtra("wyjdz", "tak");
      intent.putExtra("funkcja", "nic");
      // Checked places are saved before result code 1 with extras wyjdz=tak and funkcja=nic is set
      // and the screen closes.
      activity.saveCheckedPlaces();
      activity.setResult(1, intent);
      activity.finish();
   }

   // Refreshing waypoint list, called after the waypoint has been deleted.
   // If the list is empty the screen exits.
   private void postExecuteDeletePoint() {
      c_act_punkty_przegladaj activity = (c_act_punkty_przegladaj)this.target;
      c_act_punkty_przegladaj.adjustOrientation(activity);
      activity.progressDialog.dismiss();
      if(activity.nazwa_obecna != null) {
         Toast.makeText(activity.getApplicationContext(), activity.nazwa_obecna, 2000).show();
      }

      try {
         // After the deletion an empty list closes the screen through exitWithResult; otherwise
         // the spinner is refilled. Exceptions from either path are swallowed.
         if(((ArrayList) activity.waypoints.waypoints).size() == 0) {
            activity.exitWithResult();
         } else {
            c_act_punkty_przegladaj.fillPointSpinner(activity);
         }
      } catch (Throwable e) {
         ;
      }
   }

   @SuppressWarnings("deprecation")
   private void postExecuteSavePoints(String result) {
      c_act_punkty_zapisz activity = (c_act_punkty_zapisz)this.target;
      c_act_punkty_zapisz.lockOrientation(activity);
      activity.progressDialog.dismiss();
      if(activity.currentName != null) {
         Context context = activity.getApplicationContext();
         Toast.makeText(context, activity.currentName, 2000).show();
      }

      // Same result code and extras as the trip-list job, built by Logger.buildResultIntent from
      // key/value pairs.
      activity.setResult(1, Logger.buildResultIntent("wyjdz", "tak", "funkcja", "nic"));
      activity.finish();
   }

   private void postExecuteLoadupMapRegion(String result) {
      c_act_wycieczki_galeria gallery = (c_act_wycieczki_galeria)this.target;
      c_act_wycieczki_galeria.toggleOrientation(gallery);
      gallery.progressDialog.dismiss();
      gallery.openPointOnMap();
   }

   private void postExecuteRegisterOnKamap(String result) {
      c_rejestracja_aplikacji activity = (c_rejestracja_aplikacji)this.target;
      activity.progressDialog.dismiss();
      // Only resultCode 1 leads to parsing; any other value, including -1 from a failed request,
      // shows the communication message and logs state -1.
      if(activity.resultCode == 1) {
         int status = 0;
         HttpResponse response = activity.response;
         if(response != null) {
            // Status code on the first non-empty line, activation key on the next one.
            String[] lines = response.body.trim().split("\\r?\\n");

            int index;
            // Finds the first non-empty line; if there is none, index ends equal to lines.length.
            for(index = 0; index < lines.length; ++index) {
               lines[index].replace(" ", "");
               if(!lines[index].equals("")) {
                  break;
               }
            }

            int parsed;
            // No non-empty line, or a line that isn't an integer, gives -1.
            if(index <= lines.length - 1) {
               try {
                  lines[index].replace(" ", "");
                  parsed = Integer.parseInt(lines[index]);
               } catch (Throwable e) {
                  parsed = -1;
               }
            } else {
               parsed = -1;
            }

            int keyIndex = index + 1;
            // The key is the line right after the status line; with no such line activationKey
            // keeps its earlier value.
            if(keyIndex <= lines.length - 1) {
               try {
                  lines[keyIndex].replace(" ", "");
                  activity.activationKey = lines[keyIndex];
               } catch (Throwable e) {
                  parsed = -1;
               }
            }

            // Values outside -1..7 become -1, for example "9" gives -1 while "3" stays 3.
            if(parsed < -1 || parsed > 7) {
               parsed = -1;
            }
            status = parsed;
         }

         // -1 shows the communication message and logs state 1; 0 shows the same message without
         // logging; 1 and above are handled below.
         if(status == -1) {
            activity.showMessage(0, activity.getString(R.string.text_problemy_komunikacyjne));
            String logTag = activity.TAG;
            StringBuilder logText = new StringBuilder();
            logText.append("counter ");
            logText.append(0);
            logText.append("; state ");
            logText.append(1);
            logText.append(" blad");
            Log.v(logTag, logText.toString());
         }

         if(status == 0) {
            int messageId = R.string.text_problemy_komunikacyjne;
            activity.showMessage(0, activity.getString(messageId));
         }

         if(status >= 1) {
            int messageId;
            // Status 1 is success only if the key is non-empty and every file is written;
            // otherwise control falls through to the key-saving error message.
            if(status == 1) {
               saveKey: {
                  String key = activity.activationKey;
                  if(key != null && !key.equals("")) {
                     try {
                        // A copy of aplikacja.kma is written to each candidate directory in
                        // Cp1250, matching the XML declaration; a failure stops the loop, and
                        // files already written remain.
                        for(String dir : (ArrayList<String>) AppHelper.getCandidateDirs()) {
                           StringBuilder filePath = new StringBuilder();
                           filePath.append(dir);
                           filePath.append("aplikacja.kma");
                           FileOutputStream output = new FileOutputStream(filePath.toString());
                           OutputStreamWriter writer = new OutputStreamWriter(output, "CP1250");
                           PrintWriter printer = new PrintWriter(writer);
                           printer.println("<?xml version=\"1.0\" encoding=\"windows-1250\"?>");
                           printer.println("<mapa>");
                           printer.println("<nazwa>KaMap Pro AN Examplesoft</nazwa>");
                           StringBuilder keyLine = new StringBuilder();
                           keyLine.append("<klucz_aktywacyjny>");
                           keyLine.append(activity.activationKey);
                           keyLine.append("</klucz_aktywacyjny>");
                           printer.println(keyLine.toString());
                           printer.println("<wydawca>Examplesoft</wydawca>");
                           printer.println("</mapa>");
                           printer.close();
                        }
                     } catch (Throwable e) {
                        break saveKey;
                     }

                     activity.showMessage(1, activity.getString(R.string.text_aplikacja_aktywowana));
                     return;
                  }
               }

               messageId = R.string.text_blad_zapisu_klucza_aktywacyjnego;
            } else {
               // Status 4, 5 and 7 get specific messages; 2, 3, 6 and any other positive value get
               // the generic activation error.
               messageId = status == 4? R.string.text_blad_nieprawidlowy_numer_seryjny:(status == 5? R.string.text_numer_seryjny_inny_niz_w_aplikacji:(status == 7? R.string.text_blad_za_duzo_aktywacji_aplikacji: R.string.text_blad_aktywacji));
            }
            activity.showMessage(0, activity.getString(messageId));
         }
      } else {
         int messageId = R.string.text_problemy_komunikacyjne;
         activity.showMessage(0, activity.getString(messageId));
         String logTag = activity.TAG;
         StringBuilder logText = new StringBuilder();
         logText.append("counter ");
         logText.append(0);
         logText.append("; state ");
         logText.append(-1);
         Log.v(logTag, logText.toString());
      }
   }

   private void postExecuteRegisterMap(String result) {
      c_rejestracjaMap activity = (c_rejestracjaMap)this.target;
      activity.progressDialog.dismiss();
      if(activity.resultCode == 1) {
         // Parses the reply exactly as postExecuteRegisterOnKamap does: status on the first
         // non-empty line, key on the next, values outside -1..7 become -1.
         int status = 0;
         HttpResponse response = activity.response;
         if(response != null) {
            // Status code on the first non-empty line, activation key on the next one.
            String[] lines = response.body.trim().split("\\r?\\n");

            int index;
            for(index = 0; index < lines.length; ++index) {
               lines[index].replace(" ", "");
               if(!lines[index].equals("")) {
                  break;
               }
            }

            int parsed;
            if(index <= lines.length - 1) {
               try {
                  lines[index].replace(" ", "");
                  parsed = Integer.parseInt(lines[index]);
               } catch (Throwable e) {
                  parsed = -1;
               }
            } else {
               parsed = -1;
            }

            int keyIndex = index + 1;
            if(keyIndex <= lines.length - 1) {
               try {
                  lines[keyIndex].replace(" ", "");
                  activity.activationKey = lines[keyIndex];
               } catch (Throwable e) {
                  parsed = -1;
               }
            }

            if(parsed < -1 || parsed > 7) {
               parsed = -1;
            }
            status = parsed;
         }

         if(status == -1) {
            activity.showMessage(0, activity.getString(R.string.text_problemy_komunikacyjne));
            String logTag = activity.TAG;
            StringBuilder logText = new StringBuilder();
            logText.append("counter ");
            logText.append(0);
            logText.append("; state ");
            logText.append(1);
            logText.append(" blad");
            Log.v(logTag, logText.toString());
         }

         if(status == 0) {
            int messageId = R.string.text_problemy_komunikacyjne;
            activity.showMessage(0, activity.getString(messageId));
         }

         if(status >= 1) {
            int messageId;
            if(status == 1) {
               // The map's key file (directory + key, not mapFile as used for the signature) is
               // read fully before being rewritten at the same path; this order matters because
               // opening the FileOutputStream truncates the file.
               ArrayList<String> fileLines = new ArrayList<>();
               saveKey: {
                  try {
                     String key = activity.activationKey;
                     if(key == null || key.isEmpty()) {
                        break saveKey;
                     }

                     // Rewrites the map file with the new activation key.
                     StringBuilder readPath = new StringBuilder();
                     readPath.append(OptionsManager.currentMap.directory);
                     readPath.append(OptionsManager.currentMap.key);
                     File mapFile = new File(readPath.toString());
                     FileInputStream input = new FileInputStream(mapFile);
                     BufferedReader reader = new BufferedReader(new InputStreamReader(input, "CP1250"));

                     while(true) {
                        String line = reader.readLine();
                        if(line == null) {
                           reader.close();
                           break;
                        }

                        fileLines.add(line);
                     }

                     StringBuilder writePath = new StringBuilder();
                     writePath.append(OptionsManager.currentMap.directory);
                     writePath.append(OptionsManager.currentMap.key);
                     FileOutputStream output = new FileOutputStream(writePath.toString());
                     OutputStreamWriter writer = new OutputStreamWriter(output, "CP1250");
                     PrintWriter printer = new PrintWriter(writer);

                     for(String line : fileLines) {
                        // A whole line is replaced whenever it contains the tag name anywhere;
                        // with no such line the file is rewritten unchanged and success is still
                        // shown.
                        if(line.contains("klucz_aktywacyjny")) {
                           StringBuilder keyLine = new StringBuilder();
                           keyLine.append("<klucz_aktywacyjny>");
                           keyLine.append(activity.activationKey);
                           keyLine.append("</klucz_aktywacyjny>");
                           line = keyLine.toString();
                        }

                        printer.println(line);
                     }

                     printer.close();
                  } catch (Throwable e) {
                     break saveKey;
                  }

                  activity.showMessage(1, activity.getString(R.string.text_mapa_aktywowana));
                  return;
               }

               messageId = R.string.text_blad_zapisu_klucza_aktywacyjnego;
            } else {
               // Status 7 here uses the map-specific "too many activations" message, unlike the
               // application version.
               messageId = status == 4? R.string.text_blad_nieprawidlowy_numer_seryjny:(status == 5? R.string.text_numer_seryjny_inny_niz_w_mapie:(status == 7? R.string.text_blad_za_duzo_aktywacji: R.string.text_blad_aktywacji));
            }
            activity.showMessage(0, activity.getString(messageId));
         }
      } else {
         activity.showMessage(0, activity.getString(R.string.text_problemy_komunikacyjne));
         String logTag = activity.TAG;
         StringBuilder logText = new StringBuilder();
         logText.append("counter ");
         logText.append(0);
         logText.append("; state ");
         logText.append(-1);
         Log.v(logTag, logText.toString());
      }
   }

   private void postExecuteDownloadImage(Bitmap bitmap) {
      ((ImageView)this.target).setImageBitmap(bitmap);
   }

   private void preExecuteInitialization() {
      // Job 0 only locks orientation; it shows no progress dialog.
      c_act_intro intro = (c_act_intro)this.target;
      c_act_intro.lockOrientation(intro);
   }

   private void preExecuteDeletingTrips() {
      c_act_miesca_lista_miejsc activity = (c_act_miesca_lista_miejsc)this.target;
      c_act_miesca_lista_miejsc.lockOrientation(activity);
      // Stored on the activity so postExecuteDeletingTrips can dismiss it.
      activity.progressDialog = ProgressDialog.show(activity, "", activity.getString(R.string.progress_dialog_trips_loading));
   }

   private void preExecuteDeleteWaypoint() {
      c_act_punkty_przegladaj activity = (c_act_punkty_przegladaj)this.target;
      // Uses adjustOrientation, the same call postExecuteDeletePoint makes after the job.
      c_act_punkty_przegladaj.adjustOrientation(activity);
      String message = activity.getString(R.string.progress_dialog_deleting_waypoint);
      activity.progressDialog = ProgressDialog.show(activity, "", message);
   }

   private void preExecuteSavingPoints() {
      c_act_punkty_zapisz activity = (c_act_punkty_zapisz)this.target;
      // The dialog is kept on the activity for postExecuteSavePoints to dismiss.
      c_act_punkty_zapisz.lockOrientation(activity);
      String message = activity.getString(R.string.progress_dialog_saving_points);
      activity.progressDialog = ProgressDialog.show(activity, "", message);
   }

   private void preExecuteLoadupRegion() {
      c_act_wycieczki_galeria gallery = (c_act_wycieczki_galeria)this.target;
      c_act_wycieczki_galeria.toggleOrientation(gallery);
      // The dialog is shown with gallery.activity as its context, and stored on gallery for
      // postExecuteLoadupMapRegion.
      gallery.progressDialog = ProgressDialog.show(gallery.activity, "", "Wczytuję...");
   }

   private void preExecuteRegisterOnKamap() {
      c_rejestracja_aplikacji activity = (c_rejestracja_aplikacji)this.target;
      // Both registration jobs show the same progress message, which their post steps dismiss
      // first.
      String message = activity.getString(R.string.progress_dialog_map_registering);
      activity.progressDialog = ProgressDialog.show(activity, "", message);
   }

   private void preExecuteRegisterMap() {
      c_rejestracjaMap activity = (c_rejestracjaMap)this.target;
      String message = activity.getString(R.string.progress_dialog_map_registering);
      // Stored on the activity; postExecuteRegisterMap dismisses it before reading resultCode.
      activity.progressDialog = ProgressDialog.show(activity, "", message);
   }

   /**
    * Empty for every job, as no publishProgress call exists in these jobs.
    */
   private void onProgressUpdate0(Void[] values) {
   }

   private void onProgressUpdate3(Void[] values) {
   }

   private void onProgressUpdate4(Void[] values) {
   }

   private void onProgressUpdate5(Void[] values) {
   }

   private void onProgressUpdate7(Void[] values) {
   }

   private void onProgressUpdate8(Void[] values) {
   }
}
