/*
 * Runs one of three download jobs in the background, chosen by mode, and reports the result to the
 * activity that started it. Modes 0 and 1 fetch a map list for a c_act_pobierz_start screen, from
 * searchInput or through a serial-number query, write it to the download folder and load it with
 * OptionsManager.currentLoadedMap.loadManifest. Any other mode fetches a height list into
 * OptionsManager.currentMapDescriptor and parses its packages. onPreExecute shows a progress
 * dialog, doInBackground sets success and error text on the activity, and onPostExecute dismisses
 * the dialog and either opens the list screen or shows a toast.
 */
package app.download;

import app.heightmap.Request;

import app.request.RequestBuilder;

import app.config.ClientConfig;
import app.context.AppContextHolder;
import app.core2.OptionsManager;
import app.maplist.DownloadState;
import app.maplist.MapInfo;
import app.maplist.MapListItem;
import app.net.RealCall;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;

import route.ClientBuilder;
import route.Client;
import route.Response;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import dalvenor.kamap.R;
import dalvenor.kamap.pobieranie_map.c_act_pobierz_lista_map;
import dalvenor.kamap.pobieranie_map.c_act_pobierz_start;

public final class MapDownloadTask extends AsyncTask {
   /**
    * Selects the branch in all three lifecycle methods. 0 is a list by URL, 1 is a serial-number
    * query, and any other value is the height list.
    */
   public final int mode;
   public final Activity activity;
   /**
    * Written in doInBackground and read in onPostExecute to choose between opening the list screen
    * and showing an error.
    */
   public boolean success;

   public MapDownloadTask(Activity context, int index) {
      super();
      this.mode = index;
      this.activity = context;
      this.success = false;
   }

   @Override
   public final Object doInBackground(Object[] params) {
      switch (this.mode) {
         case 0: {
            c_act_pobierz_start activity = (c_act_pobierz_start)this.activity;
            boolean downloaded = false;
            FileOutputStream stream = null;
            try {
               String url = activity.searchInput;
               try {
                  // A failure to create the folder is only logged. The later mkdir or
                  // FileOutputStream then fails and ends in the catch block.
                  File downloadDir = new File(activity.getFilesDir().getCanonicalPath() + "/Kamap/download");
                  if (!downloadDir.isDirectory()) {
                     downloadDir.mkdirs();
                  }
               } catch (Exception e) {
                  Log.e(activity.logTag, "Error on creating downloads directory. Reason: " + e.getMessage());
               }

               // These are static fields shared with the rest of the app. loadManifest later reads
               // the file at manifestPath, so both fields must be set before it runs.
               OptionsManager.currentLoadedMap.label = activity.getFilesDir().getCanonicalPath() + "/Kamap/download";
               OptionsManager.currentLoadedMap.manifestPath = OptionsManager.currentLoadedMap.label + "/map_list.xml";
               File dir = new File(OptionsManager.currentLoadedMap.label + "/");
               if (!dir.isDirectory()) {
                  dir.mkdir();
               }

               // Opening the stream truncates any earlier map_list.xml before the request is sent.
               // For this reason the catch block closes the stream if anything later throws.
               stream = new FileOutputStream(OptionsManager.currentLoadedMap.manifestPath);
               // Each mode builds its own client with a 5000 ms timeout. The call at 307 runs
               // synchronously on this background thread.
               ClientConfig config = new ClientConfig();
               config.level = 4;
               ClientBuilder builder = new ClientBuilder();
               builder.timeout(5000L, TimeUnit.MILLISECONDS);
               builder.addConfig(config);
               Client client = new Client(builder);
               RequestBuilder requestBuilder = new RequestBuilder(20);
               requestBuilder.url(url);
               Request request = requestBuilder.build();
               Response response = (new RealCall(client, request)).execute();
               if (!response.isSuccessful()) {
                  throw new Exception("Failed to download map list: " + response);
               }

               stream.write(response.body.bytes());
               stream.close();
               // A file shorter than 10 bytes counts as a failed download even when the request
               // succeeded. In that case downloaded stays false and loadManifest is never called.
               if (new File(OptionsManager.currentLoadedMap.manifestPath).length() >= 10L) {
                  downloaded = true;
               }
            } catch (Throwable e) {
               Log.e(activity.logTag, "Error on downloading map list. Reason: " + e.getLocalizedMessage());
               if (stream != null) {
                  try {
                     stream.close();
                  } catch (Exception closeError) {
                     // the stream is already unusable
                  }
               }
               // onPostExecute shows this text as a toast when success is false.
               activity.lastInput = activity.getString(R.string.pobierz_blad_pobrania_indeksu);
            }

            // success ends up true only when both the download and loadManifest succeed.
            this.success = downloaded;
            if (downloaded) {
               this.success = OptionsManager.currentLoadedMap.loadManifest();
            }
            return null;
         }
         case 1: {
            c_act_pobierz_start activity = (c_act_pobierz_start)this.activity;
            String serial = activity.serialNumber;
            boolean found = false;
            try {
               AppContextHolder holder = new AppContextHolder(activity.getApplicationContext());
               // If serialNumber is null, this line throws. The catch block then sets the generic
               // error text, and retryLimit keeps whatever value it held before.
               String serialTrimmed = serial.trim();
               String url = activity.searchInput;
               String salted = "kz" + serialTrimmed;
               // The query adds sr= with the trimmed serial and md= with the value a_2.o returns
               // for the serial prefixed with "kz".
               String query = url + "sr=" + serialTrimmed + "&md=" + com.twitter.sdk.android.core.identity.a_2.o(salted);
               OptionsManager.currentLoadedMap.label = activity.getFilesDir().getCanonicalPath() + "/Kamap/download";
               OptionsManager.currentLoadedMap.manifestPath = OptionsManager.currentLoadedMap.label + "/map_list.xml";
               File dir = new File(OptionsManager.currentLoadedMap.label + "/");
               if (!dir.isDirectory()) {
                  dir.mkdir();
               }

               ClientConfig config = new ClientConfig();
               config.level = 4;
               ClientBuilder builder = new ClientBuilder();
               builder.timeout(5000L, TimeUnit.MILLISECONDS);
               builder.addConfig(config);
               Client client = new Client(builder);
               RequestBuilder requestBuilder = new RequestBuilder(20);
               requestBuilder.url(query);
               Request request = requestBuilder.build();
               Response response = (new RealCall(client, request)).execute();
               if (!response.isSuccessful()) {
                  throw new Exception("Failed to download map by serial number: " + response);
               }

               // The whole body is read line by line, with "\n" added after each line, so a
               // non-empty reply always ends in a newline.
               BufferedReader reader = new BufferedReader(new InputStreamReader(response.body.source().inputStream()));
               StringBuilder text = new StringBuilder();
               while (true) {
                  String line = reader.readLine();
                  if (line == null) {
                     break;
                  }
                  text.append(line);
                  text.append("\n");
               }
               reader.close();
               String reply = text.toString();
               // The first character of the reply is a status code; 2 means the map list follows it
               int status = 6;
               try {
                  // For a reply "2abc\n", parsed is 2, status stays 2, and mapName becomes "abc"
                  // because the substring drops the trailing newline. A reply starting with "0" or
                  // "7" clamps to 6. An empty or non-digit reply throws, so status keeps 6.
                  int parsed = Integer.parseInt(reply.substring(0, 1));
                  int clamped = parsed >= 2 && parsed <= 6 ? parsed : 6;
                  activity.mapName = parsed == 2 ? reply.substring(1, reply.length() - 1) : "";
                  status = clamped;
               } catch (Throwable e) {
                  // an unreadable reply keeps the general error status
               }

               // activity.retryLimit carries the status to onPostExecute, which uses it to choose the
               // message.
               activity.retryLimit = status;
               // Only status 2 writes mapName as the list file. Any other status leaves found
               // false, so onPostExecute shows the message for that status.
               if (status == 2) {
                  File listFile = new File(OptionsManager.currentLoadedMap.manifestPath);
                  BufferedWriter writer = new BufferedWriter(new FileWriter(listFile));
                  writer.write(activity.mapName);
                  writer.close();
                  if (new File(OptionsManager.currentLoadedMap.manifestPath).length() >= 10L) {
                     found = true;
                  }
               }
            } catch (Throwable e) {
               activity.lastInput = activity.getString(R.string.pobierz_blad_pobrania_indeksu);
            }

            this.success = found;
            if (found) {
               this.success = OptionsManager.currentLoadedMap.loadManifest();
            }
            return null;
         }
         default: {
            // Any mode other than 0 and 1 needs an activity of the d3 c_act_pobierz_start class.
            // This cast runs outside the try block, so a different activity makes it throw.
            dalvenor.kamap.d3.pobierz.c_act_pobierz_start activity = (dalvenor.kamap.d3.pobierz.c_act_pobierz_start)this.activity;
            boolean downloaded;
            try {
               // In this mode the source address comes from statusMessage rather than searchInput.
               String url = activity.statusMessage;
               try {
                  File downloadDir = new File(activity.getFilesDir().getCanonicalPath() + "/Kamap/download");
                  if (!downloadDir.isDirectory()) {
                     downloadDir.mkdirs();
                  }
               } catch (Exception e) {
                  Log.e("FILE ERROR", e.getMessage());
               }

               // mapName holds the download folder and mapId holds the height list path. The
               // parser below reads the file at mapId.
               OptionsManager.currentMapDescriptor.mapName = activity.getFilesDir().getCanonicalPath() + "/Kamap/download";
               OptionsManager.currentMapDescriptor.mapId = OptionsManager.currentMapDescriptor.mapName + "/wysokosci_list.xml";
               File dir = new File(OptionsManager.currentMapDescriptor.mapName + "/");
               if (!dir.isDirectory()) {
                  dir.mkdir();
               }

               ClientConfig config = new ClientConfig();
               config.level = 4;
               ClientBuilder builder = new ClientBuilder();
               builder.timeout(5000L, TimeUnit.MILLISECONDS);
               builder.addConfig(config);
               Client client = new Client(builder);
               RequestBuilder requestBuilder = new RequestBuilder(20);
               requestBuilder.url(url);
               Request request = requestBuilder.build();
               Response response = (new RealCall(client, request)).execute();
               if (!response.isSuccessful()) {
                  throw new Exception("Failed to download height list: " + response);
               }
               FileOutputStream stream = new FileOutputStream(OptionsManager.currentMapDescriptor.mapId);
               stream.write(response.body.bytes());
               stream.close();
               // The same 10-byte minimum as mode 0 decides whether the file counts as downloaded.
               if (new File(OptionsManager.currentMapDescriptor.mapId).length() >= 10L) {
                  downloaded = true;
               } else {
                  downloaded = false;
               }
            } catch (Throwable e) {
               Log.e("HEIGHT LIST ERROR", e.getMessage());
               // This error text goes into mapName, which onPostExecute shows as a long toast when
               // success is false.
               activity.mapName = activity.getString(R.string.pobierz_blad_pobrania_indeksu);
               downloaded = false;
            }

            this.success = downloaded;
            if (downloaded) {
               DownloadState heights = OptionsManager.currentMapDescriptor;
               ArrayList packages = heights.files;
               boolean parsed;
               try {
                  // The list is cleared before parsing and filled one package at a time. A failure
                  // partway through leaves only the packages read so far.
                  packages.clear();
                  File file = new File(heights.mapId);
                  DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                  try {
                     // External entity loading is switched off before the downloaded file is
                     // parsed.
                     factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                     factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                  } catch (Throwable e) {
                     // the parser does not support these features
                  }
                  Document document = factory.newDocumentBuilder().parse(file);
                  // If there is no Path element, item(0) returns null and getNodeName throws. The
                  // catch block at the end then sets parsed to false.
                  Node pathNode = document.getElementsByTagName("Path").item(0);
                  if (pathNode.getNodeName().contains("Path") && pathNode.getTextContent() != null) {
                     heights.baseUrl = pathNode.getTextContent();
                  }

                  NodeList packageNodes = document.getElementsByTagName("Package");
                  for (int i = 0; i < packageNodes.getLength(); i++) {
                     NodeList childNodes = packageNodes.item(i).getChildNodes();
                     // Every field starts empty, so a Package without a given child element leaves
                     // "" or 0 in that field instead of null.
                     MapInfo entry = new MapInfo();
                     entry.name = "";
                     entry.url = "";
                     entry.path = "";
                     entry.version = "";
                     entry.timestamp = 0L;
                     entry.files = new ArrayList<>();
                     for (int j = 0; j < childNodes.getLength(); j++) {
                        Node child = childNodes.item(j);
                        if (child.getNodeName() == null || child.getNodeName().isEmpty()) {
                           continue;
                        }

                        // Names are matched by substring, and the branches are tried in this
                        // order. For example, a child named "FileName" would be taken by the Name
                        // branch before it reached File.
                        if (child.getNodeName().contains("Name")) {
                           if (child.getTextContent() != null) {
                              entry.name = child.getTextContent();
                           }
                        } else if (child.getNodeName().contains("Description")) {
                           // the description is read but not stored
                           if (child.getTextContent() != null) {
                              child.getTextContent();
                           }
                        } else if (child.getNodeName().contains("Version")) {
                           if (child.getTextContent() != null) {
                              // The fields are filled as they stand: Version text goes into url,
                              // Publisher into path and PackagePath into version.
                              entry.url = child.getTextContent();
                           }
                        } else if (child.getNodeName().contains("Size")) {
                           // the package size is read but not stored; it is summed from the files below
                           if (child.getTextContent() != null) {
                              child.getTextContent();
                           }
                        } else if (child.getNodeName().contains("Publisher")) {
                           if (child.getTextContent() != null) {
                              entry.path = child.getTextContent();
                           }
                        } else if (child.getNodeName().contains("PackagePath")) {
                           if (child.getTextContent() != null) {
                              entry.version = child.getTextContent();
                           }
                        } else if (child.getNodeName().contains("File")) {
                           MapListItem fileEntry = new MapListItem();
                           fileEntry.title = "";
                           fileEntry.size = 0L;
                           NodeList fileNodes = child.getChildNodes();
                           // Inside a File element, a child whose name contains FileName sets
                           // title, and one containing Size sets size. A size that cannot be
                           // parsed, such as "12 kB", gives 0.
                           for (int k = 0; k < fileNodes.getLength(); k++) {
                              Node fileNode = fileNodes.item(k);
                              if (fileNode.getNodeName() != null && !fileNode.getNodeName().isEmpty()) {
                                 if (fileNode.getNodeName().contains("FileName")) {
                                    if (fileNode.getTextContent() != null) {
                                       fileEntry.title = fileNode.getTextContent();
                                    }
                                 } else if (fileNode.getNodeName().contains("Size") && fileNode.getTextContent() != null) {
                                    String sizeText = fileNode.getTextContent();
                                    try {
                                       fileEntry.size = Long.parseLong(sizeText.trim());
                                    } catch (Throwable e) {
                                       fileEntry.size = 0L;
                                    }
                                 }
                              }
                           }
                           entry.files.add(fileEntry);
                        }
                     }

                     // timestamp becomes the sum of the file sizes. For example, files of 100 and
                     // 250 give 350.
                     entry.timestamp = 0L;
                     for (int j = 0; j < entry.files.size(); j++) {
                        entry.timestamp += ((MapListItem)entry.files.get(j)).size;
                     }
                     packages.add(entry);
                  }
                  parsed = true;
               } catch (Throwable e) {
                  Log.e("HEIGHTS FILE ERROR", e.getMessage());
                  parsed = false;
               }
               this.success = parsed;
            }
            return null;
         }
      }
   }

   @Override
   public final void onPostExecute(Object result) {
      // Runs on the UI thread after doInBackground. Every branch applies the orientation helper
      // again and dismisses the dialog that onPreExecute opened.
      switch (this.mode) {
         case 0: {
            c_act_pobierz_start activity = (c_act_pobierz_start)this.activity;
            c_act_pobierz_start.lockScreenOrientation(activity);
            activity.progressDialog.dismiss();
            if (this.success) {
               // Opens the list screen for a result with request code 10000 and keeps this screen
               // open. Mode 1 and the default mode finish the screen first.
               activity.startActivityForResult(new Intent(activity.getApplicationContext(), c_act_pobierz_lista_map.class), 10000);
            } else if (activity.lastInput != null) {
               Toast.makeText(activity.getApplicationContext(), activity.lastInput, Toast.LENGTH_SHORT).show();
            }
            return;
         }
         case 1: {
            c_act_pobierz_start activity = (c_act_pobierz_start)this.activity;
            c_act_pobierz_start.lockScreenOrientation(activity);
            activity.progressDialog.dismiss();
            // Both conditions are required. A status of 2 with success false, such as a list under
            // 10 bytes or a failed loadManifest, falls through to the general message, because 2
            // is not 3, 4 or 5.
            if (this.success && activity.retryLimit == 2) {
               activity.finish();
               activity.startActivity(new Intent(activity.getApplicationContext(), c_act_pobierz_lista_map.class));
            } else {
               int status = activity.retryLimit;
               Toast toast;
               if (status != 3) {
                  if (status != 4) {
                     if (status != 5) {
                        toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.pobierz_blad_pobrania_szukaj_ogolny), Toast.LENGTH_SHORT);
                     } else {
                        toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.pobierz_blad_pobrania_szukaj_brak_instalatora), Toast.LENGTH_LONG);
                     }
                  } else {
                     toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.pobierz_blad_pobrania_szukaj_nieprawidlowy_numer), Toast.LENGTH_LONG);
                  }
               } else {
                  toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.pobierz_blad_pobrania_szukaj_indeksu), Toast.LENGTH_SHORT);
               }

               toast.show();
            }
            return;
         }
         default: {
            dalvenor.kamap.d3.pobierz.c_act_pobierz_start activity = (dalvenor.kamap.d3.pobierz.c_act_pobierz_start)this.activity;
            dalvenor.kamap.d3.pobierz.c_act_pobierz_start.applyScreenOrientation(activity);
            activity.progressDialog.dismiss();
            if (this.success) {
               activity.finish();
               activity.startActivity(new Intent(activity.getApplicationContext(), dalvenor.kamap.d3.pobierz.c_act_pobierz_lista_map.class));
            } else if (activity.mapName != null) {
               Toast.makeText(activity.getApplicationContext(), activity.mapName, Toast.LENGTH_LONG).show();
            }
            return;
         }
      }
   }

   @Override
   public final void onPreExecute() {
      switch (this.mode) {
         case 0: {
            c_act_pobierz_start activity = (c_act_pobierz_start)this.activity;
            c_act_pobierz_start.lockScreenOrientation(activity);
            // The dialog stored here is the one onPostExecute dismisses, so both methods must act
            // on the same activity.
            activity.progressDialog = ProgressDialog.show(activity, "", activity.getString(R.string.progress_dialog_downloading_map_list));
            return;
         }
         case 1: {
            c_act_pobierz_start activity = (c_act_pobierz_start)this.activity;
            c_act_pobierz_start.lockScreenOrientation(activity);
            activity.progressDialog = ProgressDialog.show(activity, "", activity.getString(R.string.progress_dialog_downloading_map_info));
            return;
         }
         default: {
            dalvenor.kamap.d3.pobierz.c_act_pobierz_start activity = (dalvenor.kamap.d3.pobierz.c_act_pobierz_start)this.activity;
            dalvenor.kamap.d3.pobierz.c_act_pobierz_start.applyScreenOrientation(activity);
            activity.progressDialog = ProgressDialog.show(activity, "", activity.getString(R.string.progress_dialog_getting_data_from_internet));
            return;
         }
      }
   }

   @Override
   public final void onProgressUpdate(Object[] values) {
      // progress is not reported
   }

   /**
    * Builds a serial-number query task in mode 1. The initial success value is always replaced in
    * doInBackground before onPostExecute reads it.
    */
   public MapDownloadTask(c_act_pobierz_start context) {
      super();
      this.mode = 1;
      this.activity = context;
      this.success = true;
   }
}
