/*
 * Holds the app's settings and map state in static fields, loads them once from SharedPreferences,
 * and writes them back. The first construction, while loading is still true, builds the GPS
 * tracker, photo loader, trip manager and layer config, and creates the storage folders. It then
 * scans for map description files, restores the chosen map and user options, and loads that map's
 * calibration points and places file. scanMapFiles fills maps through findMountedDirs, findMapDirs
 * and parseMapFile; findMap and selectMapAt switch currentMap, and loadCalibration turns
 * currentMap into projection and currentTrip. savePreferences writes the keys the constructor
 * reads, and its flag decides whether the next start raises a replay that consumePlaybackCommand
 * hands out once.
 */
package app.core2;

import app.waypoints.MapOrderComparator;
import app.waypoints.WaypointStore;
import app.track.Track;
import app.layers.MapLayerConfig;
import app.layers.MapLayerOption;
import app.gps.GpsTracker;
import app.gps.SpeedMeter;
import app.request.RequestBuilder;
import app.download.ManifestReader;
import app.maplist.DownloadState;
import app.tasks2.TripManager;
import app.gallery.PhotoLoader;
import app.geo.GeoInterpolator;
import app.state.AppState;
import app.trail.RoutePoint;

import util.Logger;
import paths.PathUtils;
import files.FileUtils;
import app.track.FileNameFilter;
import app.context.AppContextHolder;
import app.task.dispatch.Buffer2;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Settings and map state are static so every screen reads the same values; the instance fields
 * serve only the map scan and the asset copy that the constructor starts.
 */
public final class OptionsManager {
    /**
     * Set by the constructor; copyAsset, copyAssetDir, getAppFilesDir and the layer option labels
     * all read it.
     */
    public static Context appContext;
    public static File sdCardDir;
    /**
     * Map in use; selectMapAt, findMap or the stored "Mapa" key replace it, and loadCalibration
     * reads its directory, calibration file and bounds.
     */
    public static MapAlias currentMap;
    /**
     * The entry parsed first in scanMapFiles, normally the bundled map; findMap tries it only
     * after every other map.
     */
    public static MapAlias defaultMap;
    public static GeoInterpolator projection;
    public static boolean mapSelected;
    public static boolean mapLoaded;
    /**
     * Map centre in degrees. selectMapAt sets it to the midpoint of the map bounds, and
     * savePreferences stores it as float, so only float precision survives a restart.
     */
    public static double centerLongitude = 0.0d;
    public static double centerLatitude = 0.0d;
    public static double posScaleA;
    public static double posScaleB;
    /**
     * Parsed MapAlias entries with defaultMap at index 0 and the rest sorted by mapComparator;
     * getMapNames and selectMapAt index into it.
     */
    public static ArrayList maps = new ArrayList();
    /**
     * When set, findMap may switch to a map with a smaller scale value even while the current map
     * still covers the position.
     */
    public static boolean selectMostAccurate = false;
    public static int markerSize = 1;
    public static int markerColor = 0;
    public static int pathColor = 1;
    public static int routeColor = 0;
    /**
     * Coordinate style shared by parseCoordinate and formatCoordinate: 0 is decimal degrees, 1 is
     * degrees with decimal minutes, 2 is degrees, minutes and seconds.
     */
    public static int positionFormat = 0;
    public static boolean magneticCompass = true;
    public static boolean showInfoPanels = true;
    public static boolean showSpeedPanel = true;
    public static boolean showAltitudePanel = true;
    public static boolean showPositionPanel = false;
    public static boolean drawPath = true;
    public static boolean drawRoute = true;
    public static boolean drawPoints = true;
    public static boolean drawScale = true;
    public static boolean sleepMode = false;
    public static boolean autoRecording = false;
    public static boolean guiding = false;
    /**
     * Layer setup built by the constructor with zoom 11, no tilt and two labelled layer options.
     */
    public static MapLayerConfig mapTypes = null;
    public static int guidedPointIndex = 0;
    public static double zoomFactor = 1.0d;
    public static String userFirstName = "";
    public static String userLastName = "";
    /**
     * Idle download bookkeeping created by the constructor when no map has been chosen yet.
     */
    public static ManifestReader currentLoadedMap = null;
    public static DownloadState currentMapDescriptor = null;
    public static ProgressDialog progressDialog = null;
    public static String separator = " ";
    /**
     * GPS tracker built by the constructor. savePreferences(false) reads its route, activeRoute
     * and routeListener, so those must be set before a session save.
     */
    public static GpsTracker navState = null;
    public static PhotoLoader routeHolder = null;
    /**
     * Point, path and route counts from the last session save; consumePlaybackCommand treats any
     * positive count as something to replay.
     */
    public static int playPointCount = 0;
    public static int playPathCount = 0;
    public static int playRouteCount = 0;
    /**
     * Mirrors the stored "odtwarzanie_stan_save" flag: true after a normal save, false after
     * savePreferences(false), which makes the next start raise playbackCommand.
     */
    public static Boolean saveState = false;
    public static Boolean playbackGps = false;
    public static Boolean playbackRecordPath = false;
    public static int playbackCounter = 0;
    /**
     * One-shot flag raised at start-up when the last save kept session data;
     * consumePlaybackCommand clears it.
     */
    public static Boolean playbackCommand = false;
    public static String lastMessage = "";
    /**
     * Start-up guard: the constructor loads only while this is true and sets it to false at the
     * end, so later instances do nothing.
     */
    public static Boolean loading = true;
    public static TripManager tourManager = null;
    public static final int minRequiredCount = 2;
    /**
     * Assigned by the constructor. Every static loader and saver here dereferences it, so an
     * instance must be constructed before they are used.
     */
    public static SharedPreferences prefs = null;
    public static Boolean gpsPermission = false;
    public static long lastUpdateTime = 0;
    public static final long timeoutMillis = 12;
    public static String cachedEmail = "";
    public static boolean allowRotation = true;
    public static boolean rotateMagnetic = true;
    public static long lastSaveTime = 0;
    /**
     * Places and tracks read from the current map's info.gpx by loadCalibration; savePreferences
     * records the names of its track entries.
     */
    public static AppState currentTrip = null;
    public static boolean drawPlaces = true;
    /**
     * Track names restored from the last session save, read back from the indexed keys that
     * savePreferences writes.
     */
    public static ArrayList tripNames = new ArrayList();
    public static boolean playbackActive = false;
    public static final float[] calibrationCoeffs = {0.5f, 0.4f, 0.03f};
    public static float scaleX = 0.5f;
    public static float scaleY = 0.5f;
    public static boolean gpsFixed = false;
    public static long lastGpsTime = 0;
    public static boolean showMapFeatures = true;
    /**
     * Set to 1 when the last session save had a nearest trip; interestingTripFile then holds that
     * trip's file name.
     */
    public static int playbackTripFlag = 0;
    public static String interestingTripFile = "";
    public static Boolean flagGpsReady = false;
    public static Boolean flagWaypointSaved = false;
    public static Boolean flagNavigating = false;
    public static Boolean flagRecording = false;
    public static Boolean flagOffline = false;
    public static Boolean flagDebug = false;
    public static Boolean flagCompass = false;
    public static String cachedLogin = "";
    public static String cachedName = "";
    public static Boolean simpleMenu = false;
    public static int selectedMapIndex = 0;
    public static boolean flagCalibrated = false;
    // licence trial (main screen): registered maps
    public static int registeredMapCount = 0;
    // route editing asked for from the main menu
    public static boolean routeEditRequested = false;
    /**
     * External storage root with a trailing slash; scanMapFiles checks it exists and is readable
     * before searching for maps.
     */
    public final String rootDir = Environment.getExternalStorageDirectory().getPath() + "/";
    /**
     * Parallel to mapNames: the same index gives a map file's full path here and its bare file
     * name there.
     */
    public ArrayList mapPaths = new ArrayList();
    public ArrayList mapNames = new ArrayList();
    /**
     * Target folder for copyAsset and copyAssetDir; getAppFilesDir sets it just before copying.
     */
    public String baseDir = "";
    /**
     * Orders every map except the bundled one in scanMapFiles.
     */
    public final MapOrderComparator mapComparator = new MapOrderComparator(10);

    /**
     * The order of steps matters. The tracker and trip manager must exist before stored
     * preferences are applied to them, and prefs must be set before any read. The map list must
     * also be built before the stored map key is looked up.
     */
    public OptionsManager(Context context) {
        Log.d("c_Opcje", "wejscie-----");
        if (!loading.booleanValue()) {
            return;
        }
        Log.d("c_Opcje", "ladowanie!!!!");
        appContext = context;
        GpsTracker gpsTracker = new GpsTracker();
        // These defaults are overwritten further down by stored preferences, but only when
        // currentMap is still null.
        gpsTracker.updateInterval = 0;
        gpsTracker.routeIndex = 0;
        Boolean bool = Boolean.FALSE;
        gpsTracker.soundEnabled = bool;
        gpsTracker.serviceMode = true;
        gpsTracker.alarmActive = true;
        gpsTracker.warnCounter = 2;
        gpsTracker.alarmThresholdMeters = 100;
        gpsTracker.alarmSoundIndex = 1;
        gpsTracker.running = bool;
        gpsTracker.route = null;
        gpsTracker.activeRoute = null;
        gpsTracker.routeListener = null;
        gpsTracker.routeMode = false;
        gpsTracker.lastToggleTime = 0.0d;
        gpsTracker.lastLocation = null;
        gpsTracker.speedMeter = new SpeedMeter();
        gpsTracker.lastFixTime = 0L;
        gpsTracker.lastAlarmCheck = 0L;
        gpsTracker.started = false;
        gpsTracker.gpsRefCount = 0;
        gpsTracker.tmpLats = new double[1];
        gpsTracker.tmpLons = new double[1];
        gpsTracker.lastLongitude = 18.0d;
        gpsTracker.lastLatitude = 51.0d;
        gpsTracker.lastAltitude = 0.0d;
        gpsTracker.lastBeepTime = 0.0d;
        // The location helper, both tracks and the waypoint store are created once per process; a
        // tracker built while the helper already exists keeps route, activeRoute and routeListener
        // null.
        if (GpsTracker.locationHelper == null) {
            AppContextHolder appContextHolder = new AppContextHolder();
            appContextHolder.context = context;
            GpsTracker.locationHelper = appContextHolder;
            gpsTracker.gpsRefCount = 0;
            gpsTracker.context = context;
            gpsTracker.routeMode = false;
            gpsTracker.route = new Track(context, "paths/", "sciezka1");
            gpsTracker.activeRoute = new Track(context, "road/", "baseRoad");
            gpsTracker.routeListener = new WaypointStore("waypoints/");
        }
        navState = gpsTracker;
        PhotoLoader photoLoader = new PhotoLoader();
        photoLoader.photos = new ArrayList();
        routeHolder = photoLoader;
        tourManager = new TripManager();
        // The layer option labels come from string resources through appContext, which is why
        // appContext is assigned first.
        MapLayerConfig mapLayerConfig = new MapLayerConfig();
        mapLayerConfig.zoom = 11.0f;
        mapLayerConfig.tilt = 0.0f;
        mapLayerConfig.outdoorTileUrls = new String[]{"https://tiles.example/tiles/outdoors/%3$s/%1$s/%2$s.png", "https://tiles.example/tiles/outdoors/%3$s/%1$s/%2$s.png", "https://tiles.example/tiles/outdoors/%3$s/%1$s/%2$s.png"};
        mapLayerConfig.cycleTileUrls = new String[]{"https://tiles.example/tiles/cycle/%3$s/%1$s/%2$s.png", "https://tiles.example/tiles/cycle/%3$s/%1$s/%2$s.png", "https://tiles.example/tiles/cycle/%3$s/%1$s/%2$s.png"};
        mapLayerConfig.layerOptions = new ArrayList();
        mapLayerConfig.layerOptions.add(new MapLayerOption(appContext.getString(dalvenor.kamap.R.string.mapa_rodzaj_google_hybrydowa), appContext.getString(dalvenor.kamap.R.string.mapa_rodzaj_opis_google)));
        mapLayerConfig.layerOptions.add(new MapLayerOption(appContext.getString(dalvenor.kamap.R.string.mapa_rodzaj_google_standardowa), appContext.getString(dalvenor.kamap.R.string.mapa_rodzaj_opis_google)));
        mapTypes = mapLayerConfig;
        // Runs before prefs is read and builds its paths from sdCardDir, which this class never
        // assigns, so the caller must set it beforehand.
        createDirectories();
        // Mode 0 is private mode; the file name must be the same on every start, or all options
        // read back as their defaults.
        prefs = context.getSharedPreferences("preferencje", 0);
        // Preferences are applied only when no map has been chosen; if currentMap is already set,
        // the existing static state is kept and only the loading guard is cleared.
        if (currentMap == null) {
            currentMap = new MapAlias();
            mapSelected = false;
            mapLoaded = false;
            maps = new ArrayList();
            // Fresh download bookkeeping: no label or files, zero progress and byte counts, and
            // not active, stopped or cancelled.
            ManifestReader manifestReader = new ManifestReader();
            manifestReader.label = "";
            manifestReader.manifestPath = "";
            manifestReader.current = null;
            manifestReader.downloading = false;
            manifestReader.rootPath = "";
            manifestReader.bytesDone = 0L;
            manifestReader.bytesTotal = 0L;
            manifestReader.files = new ArrayList();
            manifestReader.progress = 0.0d;
            manifestReader.cancelled = false;
            manifestReader.stopped = false;
            manifestReader.active = false;
            manifestReader.packages = new ArrayList();
            currentLoadedMap = manifestReader;
            DownloadState downloadState = new DownloadState();
            downloadState.mapName = "";
            downloadState.mapId = "";
            downloadState.info = null;
            downloadState.serviceRunning = false;
            downloadState.status = "";
            downloadState.bytesDone = 0L;
            downloadState.bytesTotal = 0L;
            downloadState.progress = 0.0d;
            downloadState.paused = false;
            downloadState.stopped = false;
            downloadState.cancelled = false;
            downloadState.files = new ArrayList();
            currentMapDescriptor = downloadState;
            // Must run before the stored key is matched, since the loop below searches maps.
            scanMapFiles();
            // The stored key is a map's file name, for example "a.kmd"; the matching entry becomes
            // current with its saved centre. With no match or no stored key, the first map,
            // normally the bundled one, is chosen and centred on its midpoint.
            String string = prefs.getString("Mapa", null);
            if (string != null) {
                Iterator it = maps.iterator();
                while (true) {
                    if (it.hasNext()) {
                        MapAlias trackItem = (MapAlias) it.next();
                        if (trackItem.key.equals(string)) {
                            currentMap = trackItem;
                            mapSelected = true;
                            mapLoaded = true;
                            // The saved centre overrides the midpoint selectMapAt would give, so
                            // the view reopens where it was left.
                            centerLongitude = prefs.getFloat("mapaDlugosc", 0.0f);
                            centerLatitude = prefs.getFloat("mapaSzerokosc", 0.0f);
                            break;
                        }
                    } else {
                        selectMapAt(0);
                        break;
                    }
                }
            } else {
                selectMapAt(0);
            }
            String string2 = prefs.getString("Imie", null);
            if (string2 == null) {
                string2 = "";
            }
            userFirstName = string2;
            String string3 = prefs.getString("Nazwisko", null);
            userLastName = string3 != null ? string3 : "";
            // getInt throws ClassCastException when the key holds another type; selectedMapIndex
            // then keeps its previous value.
            try {
                selectedMapIndex = prefs.getInt("wybrana_mapa", 0);
            } catch (Exception e) {
                String message = e.getMessage();
                Objects.requireNonNull(message);
                Log.e("c", message);
            }
            selectMostAccurate = prefs.getBoolean("selectMostAccurateMaps", false);
            markerSize = prefs.getInt("wielkosc_wskaznika", 1);
            markerColor = prefs.getInt("kolor_wskaznika", 0);
            pathColor = prefs.getInt("kolor_sciezki", 1);
            routeColor = prefs.getInt("kolor_trasy", 0);
            positionFormat = prefs.getInt("format_polozenia", 0);
            magneticCompass = prefs.getBoolean("kompasMagnetyczny", true);
            showInfoPanels = prefs.getBoolean("wyswietlaj_panele_informacyjne", true);
            showSpeedPanel = prefs.getBoolean("wyswietlaj_panel_predkosc", true);
            showAltitudePanel = prefs.getBoolean("wyswietlaj_panel_wysokosc", true);
            showPositionPanel = prefs.getBoolean("wyswietlaj_panel_polozenie", false);
            drawPath = prefs.getBoolean("rysuj_sciezke", true);
            drawRoute = prefs.getBoolean("rysuj_trase", true);
            drawPoints = prefs.getBoolean("rysuj_punkty", true);
            drawScale = prefs.getBoolean("rysuj_skale", true);
            sleepMode = prefs.getBoolean("usypiaj", false);
            simpleMenu = prefs.getBoolean("menuUproszczone", false);
            // The stored GPS rate index; the chain below turns it into an update interval.
            navState.routeIndex = prefs.getInt("czestosc_odczytu_gps", 0);
            navState.serviceMode = prefs.getBoolean("gpsService", true);
            navState.alarmActive = prefs.getBoolean("nawiguj", false);
            navState.warnCounter = prefs.getInt("odleglosc_do_sciezki_indeks", 2);
            navState.alarmThresholdMeters = prefs.getInt("odleglosc_do_sciezki", 100);
            navState.alarmSoundIndex = prefs.getInt("dzwiek", 1);
            GpsTracker gpsTracker2 = navState;
            // Index to interval: 0 gives 0 ms, 1 gives 5000 ms, 2 gives 10000 ms. Any other stored
            // value, 3 included, ends with interval 0 and the index reset to 0.
            int i = gpsTracker2.routeIndex;
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i == 3) {
                            gpsTracker2.updateInterval = 0;
                        }
                        gpsTracker2.updateInterval = 0;
                        gpsTracker2.routeIndex = 0;
                    } else {
                        gpsTracker2.updateInterval = 10000;
                    }
                } else {
                    gpsTracker2.updateInterval = 5000;
                }
            } else {
                gpsTracker2.updateInterval = 0;
            }
            allowRotation = prefs.getBoolean("zezwoj_obracanie_mapy", false);
            rotateMagnetic = prefs.getBoolean("obracaj_mape_magnetycznie", true);
            playPointCount = prefs.getInt("odtwarzanie_liczba_punktow", 0);
            playPathCount = prefs.getInt("odtwarzanie_liczba_sciezki", 0);
            playRouteCount = prefs.getInt("odtwarzanie_liczba_trasy", 0);
            playbackGps = Boolean.valueOf(prefs.getBoolean("odtwarzanie_wlaczony_gps", false));
            playbackRecordPath = Boolean.valueOf(prefs.getBoolean("odtwarzanie_rejestruj_sciezke", false));
            saveState = Boolean.valueOf(prefs.getBoolean("odtwarzanie_stan_save", true));
            // The four trip account fields are restored and then passed together to
            // setCredentials, so the request builder works with the stored values.
            tourManager.draft.login = prefs.getString("Wycieczki_login", "");
            tourManager.draft.surname = prefs.getString("Wycieczki_nazwisko", "");
            tourManager.draft.name = prefs.getString("Wycieczki_imie", "");
            tourManager.draft.abbreviation = prefs.getString("Wycieczki_skrut", "");
            RequestBuilder requestBuilder = tourManager.draft;
            requestBuilder.setCredentials(requestBuilder.login, requestBuilder.surname, requestBuilder.name, requestBuilder.abbreviation);
            // Each block has its own guard, so a key stored with the wrong type loses only that
            // setting.
            try {
                int i2 = prefs.getInt("odtwarzanie_ciekawawycieczka", 0);
                playbackTripFlag = i2;
                if (i2 == 1) {
                    // The file name is read only when the flag is 1; otherwise interestingTripFile
                    // keeps its previous value.
                    interestingTripFile = prefs.getString("odtwarzanie_ciekawawycieczka_plik", "");
                }
            } catch (Throwable unused) {
            }
            try {
                drawPlaces = prefs.getBoolean("odtwarzanie_rysuj_miejsca", true);
                tripNames = new ArrayList();
                // Reads count N and then keys "odtwarzanie_wycieczeka0" to N-1, the layout
                // savePreferences writes; a missing key gives an empty name.
                int i3 = prefs.getInt("odtwarzanie_liczba_wycieczek", 0);
                for (int i4 = 0; i4 < i3; i4++) {
                    tripNames.add(prefs.getString("odtwarzanie_wycieczeka" + i4, ""));
                }
            } catch (Throwable unused2) {
            }
            // Example: after savePreferences(false), the stored state flag is false, so
            // playbackCommand becomes true and the first consumePlaybackCommand call can replay
            // the saved path, route and points.
            if (!saveState.booleanValue()) {
                playbackCommand = Boolean.TRUE;
                Log.d("c_Opcje", "polecenie odtwarzania LS, LT, LP:" + playPathCount + " " + playRouteCount + " " + playPointCount);
            } else {
                playbackCommand = Boolean.FALSE;
            }
            // mapSelected can still be false here only when maps is empty. selectMapAt then
            // returns without change, so currentMap stays the blank MapAlias made above while both
            // flags are set to true.
            if (!mapSelected) {
                selectMapAt(0);
                mapLoaded = true;
                mapSelected = true;
            }
            // Runs once currentMap is final, because it reads that map's directory, calibration
            // file and bounds to fill projection and currentTrip.
            loadCalibration();
        }
        // Cleared on every path, including when currentMap was already set, so no later instance
        // reloads.
        loading = Boolean.FALSE;
    }

    /**
     * Returns true at most once for each raised command, because the flag is cleared before the
     * counts are checked. Example: with the flag set and counts 0, 0 and 3, the first call returns
     * true and the second returns false. With all counts 0 and playbackTripFlag 0, it still clears
     * the flag and returns false.
     */
    public static boolean consumePlaybackCommand() {
        Log.d("c_Opcje", "Spr_odt polecenie:" + playbackCommand + " LS, LT, LP:" + playPathCount + " " + playRouteCount + " " + playPointCount);
        if (!playbackCommand.booleanValue()) {
            return false;
        }
        playbackCommand = Boolean.FALSE;
        return playPathCount > 0 || playRouteCount > 0 || playPointCount > 0 || playbackTripFlag == 1;
    }

    /** Picks the map covering the given position; prefers the finer one when selectMostAccurate is set. */
    public static boolean findMap(double longitude, double latitude) {
        // The search starts from the current map, so found turns true only when another map wins.
        MapAlias best = currentMap;
        Log.i("c", "Finding most accurate map");
        // Candidates are every map except defaultMap; defaultMap is appended at the end when it is
        // in the list.
        ArrayList candidates = new ArrayList();
        MapAlias fallback = null;
        for (MapAlias item : (ArrayList<MapAlias>) maps) {
            if (item == defaultMap) {
                fallback = item;
            } else {
                candidates.add(item);
            }
        }
        // the default map is checked last
        if (fallback != null) {
            candidates.add(fallback);
        }
        boolean found = false;
        for (MapAlias item : (ArrayList<MapAlias>) candidates) {
            // Bounds are half-open: the minimum edge is excluded and the maximum edge included, so
            // a point on a shared edge belongs to the map whose maximum it is. The current map
            // itself is never a candidate.
            if (item.maxLatitude >= latitude && item.minLatitude < latitude && item.maxLongitude >= longitude && item.minLongitude < longitude && item != currentMap && minRequiredCount > 0) {
                // A covering candidate replaces best only while best does not cover the point, so
                // the first covering map in list order wins. Example: the current map misses the
                // position and maps A then B cover it, so best becomes A; B is ignored unless
                // selectMostAccurate is set and B's scale is below A's.
                if (!(best.maxLatitude >= latitude && best.minLatitude < latitude && best.maxLongitude >= longitude && best.minLongitude < longitude)) {
                    found = true;
                    best = item;
                }
                // The comparison is with the current best, which may still be the current map; a
                // covering map with a smaller scale than the current map can therefore replace it.
                if (selectMostAccurate && item.scale < best.scale) {
                    best = item;
                    found = true;
                }
            }
        }
        // Returns false and changes nothing when no better map was found. loadCalibration is not
        // called here, so projection and currentTrip still describe the previous map until it
        // runs.
        if (!found || currentMap == best) {
            return false;
        }
        mapSelected = true;
        mapLoaded = true;
        currentMap = best;
        return true;
    }

    /**
     * Parses one coordinate according to positionFormat: DMS text goes to
     * GeoInterpolator.parseDms, and any unknown format returns -1.
     */
    public static double parseCoordinate(String str) {
        double result = -1.0d;
        int format = positionFormat;
        try {
            if (format == 2) {
                return GeoInterpolator.parseDms(str);
            }
            if (format != 0 && format != 1) {
                return -1.0d;
            }
        } catch (Throwable th) {
            Logger.logWarning(th, new StringBuilder("Error on getting position. Reason: "), "c");
            return -1.0d;
        }
        // Decimal degrees: " 50.25 " gives 50.25, and unparsable text leaves the -1 default.
        if (format == 0) {
            try {
                result = Double.parseDouble(str.trim());
            } catch (Throwable unused) {
            }
            return result;
        }
        // degrees and decimal minutes
        try {
            // Example in format 1: "50 30" splits into 50 and 30, and 30/60 is added, giving 50.5.
            String[] split = str.trim().split("\\s+");
            // Anything other than exactly two fields returns 0 rather than -1.
            if (split.length != 2 || split[0].length() == 0 || split[1].length() == 0) {
                result = 0.0d;
            } else {
                double degrees = Double.parseDouble(split[0]);
                // Degrees outside 0 to 180, or minutes outside 0 to 60 (0 to 1 after the
                // division), return the degree part alone. For example, "50 75" gives 50 and "-50
                // 30" gives -50.
                if (!(degrees > 180.0d) && !(degrees < 0.0d)) {
                    double minutes = Double.parseDouble(split[1]) / 60.0d;
                    if (!(minutes >= 1.0d) && !(minutes < 0.0d)) {
                        return minutes + degrees;
                    }
                }
                result = degrees;
            }
        } catch (Throwable unused2) {
        }
        return result;
    }

    /**
     * Builds the text that parseCoordinate reads for the same positionFormat; any other format
     * gives "0.0". String.format uses the default locale, so the decimal separator may be a comma.
     */
    public static String formatCoordinate(double d) {
        int format = positionFormat;
        if (format == 0) {
            return String.format("%.6f", Double.valueOf(d));
        }
        if (format == 1) {
            // Example in format 1: 50.5 gives degrees 50 and minutes 30.0, rounded to four places,
            // shown as "50 30.0000".
            int degrees = (int) d;
            double minutes = (int) Math.round((d - degrees) * 60.0d * 10000.0d) / 10000.0d;
            return Integer.toString(degrees) + " " + String.format("%.4f", Double.valueOf(minutes));
        }
        if (format == 2) {
            // Example in format 2: 50.5125 gives 50 degrees, 30.75 full minutes, 30 whole minutes
            // and 45.00 seconds, so "50 30 45.00". The int casts truncate toward zero, so for a
            // negative value the minutes and seconds are negative too.
            int degrees = (int) d;
            double fullMinutes = (d - degrees) * 60.0d;
            int minutes = (int) fullMinutes;
            double seconds = (int) Math.round((fullMinutes - minutes) * 60.0d * 100.0d) / 100.0d;
            return Integer.toString(degrees) + " " + String.format("%02d", Integer.valueOf(minutes)) + " "
                    + String.format("%02.2f", Double.valueOf(seconds));
        }
        return "0.0";
    }

    /**
     * Names come in the order of maps, so index i here matches selectMapAt(i).
     */
    public static String[] getMapNames() {
        String[] strArr = new String[maps.size()];
        for (int i = 0; i < maps.size(); i++) {
            strArr[i] = ((MapAlias) maps.get(i)).name;
        }
        return strArr;
    }

    /** Lists writable directories of vfat mounts reported by the mount command. */
    public static ArrayList findMountedDirs() {
        // Output is collected here; if the command fails it stays empty and an empty list is
        // returned.
        String str = "";
        ArrayList arrayList = new ArrayList();
        try {
            ProcessBuilder processBuilder = new ProcessBuilder();
            // stderr is merged into stdout, so error text also passes through the line filter
            // below.
            Process start = processBuilder.command("mount").redirectErrorStream(true).start();
            // Waits for the command to exit before reading any of its output.
            start.waitFor();
            InputStream inputStream = start.getInputStream();
            byte[] bArr = new byte[FileUtils.bufferSize()];
            int count;
            while ((count = inputStream.read(bArr)) != -1) {
                str = str + new String(bArr, 0, count);
            }
            inputStream.close();
        } catch (Exception e) {
            Logger.logError(e, new StringBuilder("Error on reading SD card location. Reason: "), "c");
        }
        // Example line "/dev/block/x /mnt/ext vfat rw": every whitespace-separated token
        // containing "/" that is an existing writable directory is kept, so the device path drops
        // out and "/mnt/ext" stays.
        for (String str2 : str.split("\n")) {
            if (-1 != str2.indexOf("/") && -1 != str2.indexOf("vfat")) {
                for (String str3 : str2.split("\\s")) {
                    if (-1 != str3.indexOf("/")) {
                        File file = new File(str3);
                        if (file.exists() && file.isDirectory() && file.canWrite()) {
                            arrayList.add(str3);
                        }
                    }
                }
            }
        }
        // The same mount point can appear on several lines; duplicates are dropped and first-seen
        // order is kept.
        return removeDuplicates(arrayList);
    }

    /**
     * True only when the stored "EmailZapisany" marker equals the version string that saveEmail
     * writes; a marker from another string, or a failure such as prefs being null, gives false.
     */
    public static boolean isEmailSaved() {
        try {
            String str = "aaa";
            try {
                str = "2.8.49";
            } catch (Exception e) {
                Log.e("c", "Error on reading package version name. Reason: " + e.getLocalizedMessage());
            }
            if (prefs.getString("EmailZapisany", "").equals(str)) {
                return true;
            }
        } catch (Throwable unused) {
        }
        return false;
    }

    /**
     * Returns an empty string when nothing was stored or reading fails.
     */
    public static String getEmail() {
        try {
            return prefs.getString("Email", "");
        } catch (Exception e) {
            Logger.logError(e, new StringBuilder("Error on reading email. Reason: "), "c");
            return "";
        }
    }

    /**
     * The address and the version marker go into one commit, so isEmailSaved sees either both or
     * neither.
     */
    public static void saveEmail(String str) {
        try {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("Email", str);
            String version = "aaa";
            try {
                version = "2.8.49";
            } catch (Exception e) {
                Log.e("c", "Error on getting package version name. Reason: " + e.getLocalizedMessage());
            }
            edit.putString("EmailZapisany", version);
            edit.commit();
        } catch (Exception e2) {
            Logger.logError(e2, new StringBuilder("Error on saving email. Reason: "), "c");
        }
    }

    /**
     * Checks only that the storage root exists and is readable, not that it is writable.
     */
    public static boolean isStorageReadable() {
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/");
        if (!file.exists()) {
            return false;
        }
        return file.canRead();
    }

    /**
     * Creates maps, paths, road, waypoints and photos under Kamap, and also calls mkdirs when a
     * folder exists but is not writable; the mkdirs result is not used.
     */
    public static void createDirectories() {
        try {
            File root = sdCardDir;
            String mapsPath = root + "/Kamap/maps/";
            File mapsDir = new File(mapsPath);
            if (!mapsDir.exists() || !mapsDir.isDirectory() || !mapsDir.canWrite()) {
                mapsDir.mkdirs();
            }
            String pathsPath = root + "/Kamap/paths/";
            File pathsDir = new File(pathsPath);
            if (!pathsDir.exists() || !pathsDir.isDirectory() || !pathsDir.canWrite()) {
                pathsDir.mkdirs();
            }
            String roadPath = root + "/Kamap/road/";
            File roadDir = new File(roadPath);
            if (!roadDir.exists() || !roadDir.isDirectory() || !roadDir.canWrite()) {
                roadDir.mkdirs();
            }
            String waypointsPath = root + "/Kamap/waypoints/";
            File waypointsDir = new File(waypointsPath);
            if (!waypointsDir.exists() || !waypointsDir.isDirectory() || !waypointsDir.canWrite()) {
                waypointsDir.mkdirs();
            }
            String photosPath = root + "/Kamap/photos/";
            File photosDir = new File(photosPath);
            if (!photosDir.exists() || !photosDir.isDirectory() || !photosDir.canWrite()) {
                photosDir.mkdirs();
            }
        } catch (Exception e) {
            Logger.logError(e, new StringBuilder("Error on creating directories. Reason: "), "c");
        }
    }

    /**
     * Builds a fresh projection for currentMap and assigns it before reading, so when the file is
     * missing or unreadable, projection has no points and the default lonScale. It then parses the
     * map's info.gpx into a new AppState that replaces currentTrip. currentMap must not be null.
     */
    public static void loadCalibration() {
        GeoInterpolator geoInterpolator = new GeoInterpolator();
        geoInterpolator.points = new double[0][];
        geoInterpolator.baseValue = 0.0d;
        geoInterpolator.lonScale = 0.638671875d;
        // Cache of 200 projected pairs with two values each.
        geoInterpolator.projectedCache = new double[200][2];
        new SpeedMeter();
        projection = geoInterpolator;
        // Directory and file name are joined with no separator added, so this relies on directory
        // ending in a slash, which parseMapFile ensures.
        String str = currentMap.directory + currentMap.calibrationFile;
        try {
            File file = new File(str);
            FileInputStream fileInputStream = new FileInputStream(file);
            DataInputStream dataInputStream = new DataInputStream(fileInputStream);
            // each record holds four little-endian doubles
            int length = ((int) file.length()) / 32;
            geoInterpolator.points = new double[length][4];
            geoInterpolator.count = length;
            try {
                for (int i = 0; i < length; i++) {
                    // DataInputStream reads big-endian longs, so each is byte-reversed before its
                    // bits become a double.
                    long reverseBytes = Long.reverseBytes(dataInputStream.readLong());
                    long reverseBytes2 = Long.reverseBytes(dataInputStream.readLong());
                    long reverseBytes3 = Long.reverseBytes(dataInputStream.readLong());
                    long reverseBytes4 = Long.reverseBytes(dataInputStream.readLong());
                    geoInterpolator.points[i][0] = Double.longBitsToDouble(reverseBytes);
                    geoInterpolator.points[i][1] = Double.longBitsToDouble(reverseBytes2);
                    geoInterpolator.points[i][2] = Double.longBitsToDouble(reverseBytes3);
                    geoInterpolator.points[i][3] = Double.longBitsToDouble(reverseBytes4);
                }
            } catch (IOException e2) {
                Log.e("i", "Error on reading calibration points. Reason: " + e2.getLocalizedMessage());
            } finally {
                closeQuietly(dataInputStream);
                closeQuietly(fileInputStream);
            }
        } catch (Exception e) {
            Logger.logError(e, new StringBuilder("Error on reading calibration points. Reason: "), "i");
        }
        GeoInterpolator calibration = projection;
        if (calibration.points.length > 0) {
            // ratio of one arc minute of longitude to one arc minute of latitude at the first point
            double[] firstPoint = calibration.points[0];
            // Fields 2 and 3 of a record are used as latitude and longitude. Example at latitude
            // 51: one arc minute of longitude spans about cos 51°, roughly 0.63 of an arc minute
            // of latitude, so lonScale comes out near 0.63.
            double latitude = firstPoint[2];
            double latRad = (latitude * 3.141592653589793d) / 180.0d;
            double nextLatRad = ((latitude + 0.016666666666666666d) * 3.141592653589793d) / 180.0d;
            double longitude = firstPoint[3];
            double lonRad = (longitude * 3.141592653589793d) / 180.0d;
            // Spherical law of cosines: the central angle between (lat, lon) and (lat, lon plus
            // 1/60 degree).
            double lonArc = Math.acos((Math.cos(lonRad - ((longitude + 0.016666666666666666d) * 3.141592653589793d) / 180.0d) * (Math.cos(latRad) * Math.cos(latRad))) + (Math.sin(latRad) * Math.sin(latRad)));
            // Same formula between (lat, lon) and (lat plus 1/60, lon); the longitude difference
            // is zero, so its cosine is 1.
            double latArc = Math.acos((Math.cos(lonRad - lonRad) * (Math.cos(latRad) * Math.cos(nextLatRad))) + (Math.sin(latRad) * Math.sin(nextLatRad)));
            calibration.lonScale = lonArc / latArc;
            firstPoint = calibration.points[0];
            latitude = firstPoint[2];
            latRad = (latitude * 3.141592653589793d) / 180.0d;
            nextLatRad = ((latitude + 0.016666666666666666d) * 3.141592653589793d) / 180.0d;
            longitude = firstPoint[3];
            lonRad = (longitude * 3.141592653589793d) / 180.0d;
            lonArc = Math.acos((Math.cos(lonRad - ((longitude + 0.016666666666666666d) * 3.141592653589793d) / 180.0d) * (Math.cos(latRad) * Math.cos(latRad))) + (Math.sin(latRad) * Math.sin(latRad)));
            latArc = Math.acos((Math.cos(lonRad - lonRad) * (Math.cos(latRad) * Math.cos(nextLatRad))) + (Math.sin(latRad) * Math.sin(nextLatRad)));
            calibration.lonScale = lonArc / latArc;
            // map rotation: mean angle of the left and right map edges
            double[] startX = new double[1];
            double[] endX = new double[1];
            double[] startY = new double[1];
            double[] endY = new double[1];
            // Two interpolateXY calls return the points for inputs (0,0) and (0,1); their y values
            // are scaled by lonScale before the angle is taken.
            calibration.interpolateXY(0.0d, 0.0d, startX, startY);
            calibration.interpolateXY(0.0d, 1.0d, endX, endY);
            double x1 = startX[0];
            double x2 = endX[0];
            double y1 = startY[0] * calibration.lonScale;
            double y2 = endY[0] * calibration.lonScale;
            // asin of the y offset over planarDistance gives the tilt in degrees, which is negated
            // when the first y is the smaller one.
            double leftAngle = Math.asin(Math.abs(y1 - y2) / GeoInterpolator.planarDistance(x1, y1, x2, y2)) * 180.0d / 3.141592653589793d;
            if (y1 < y2) {
                leftAngle = -leftAngle;
            }
            // The same angle for inputs (1,0) and (1,1).
            calibration.interpolateXY(1.0d, 0.0d, startX, startY);
            calibration.interpolateXY(1.0d, 1.0d, endX, endY);
            double x3 = startX[0];
            double x4 = endX[0];
            double y3 = startY[0] * calibration.lonScale;
            double y4 = endY[0] * calibration.lonScale;
            double rightAngle = Math.asin(Math.abs(y3 - y4) / GeoInterpolator.planarDistance(x3, y3, x4, y4)) * 180.0d / 3.141592653589793d;
            if (y3 < y4) {
                rightAngle = -rightAngle;
            }
            // Example: edge angles 2.0 and 2.4 give a baseValue of 2.2.
            calibration.baseValue = (leftAngle + rightAngle) / 2.0d;
        }
        String directory = currentMap.directory;
        AppState appState = new AppState();
        appState.loaded = Boolean.FALSE;
        appState.categoryNames = new String[]{"inny", "zabytek", "rozrywka/sport", "nocleg", "gastronomia", "punkt widokowy",
                "obiekt przyrodniczy", "obiekt wodny", "kopalnia, kamienio\u0142om, jaskinia"};
        ArrayList places = new ArrayList();
        appState.places = places;
        appState.filteredPlaces = new ArrayList();
        appState.selectedPlaces = new ArrayList();
        appState.entries = new ArrayList();
        appState.selectedPlace = null;
        appState.primaryBuffer = new Buffer2(4);
        appState.secondaryBuffer = new Buffer2(5);
        appState.directory = directory;
        // Places come from info.gpx in the current map's own folder.
        String infoPath = PathUtils.concat(directory, "info.gpx");
        double[] pointX = new double[1];
        double[] pointY = new double[1];
        // Bounds of the current map; only waypoints inside them are kept.
        double minLatitude = currentMap.minLatitude;
        double minLongitude = currentMap.minLongitude;
        double maxLatitude = currentMap.maxLatitude;
        double maxLongitude = currentMap.maxLongitude;
        // Stays false when info.gpx is missing, so refresh is skipped and currentTrip holds an
        // empty, unloaded state.
        boolean loaded = false;
        try {
            places.clear();
            File file = new File(infoPath);
            if (file.exists()) {
                // The whole file is parsed with DOM up front, so a malformed file throws to the
                // outer catch before any place is added.
                Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
                NodeList waypointNodes = document.getElementsByTagName("wpt");
                for (int i = 0; i < waypointNodes.getLength(); i++) {
                    RoutePoint point = new RoutePoint(appState);
                    NamedNodeMap attributes;
                    NodeList childNodes;
                    try {
                        Node node = waypointNodes.item(i);
                        attributes = node.getAttributes();
                        childNodes = node.getChildNodes();
                    } catch (Throwable th) {
                        // stop reading waypoints, tracks are still read
                        break;
                    }
                    // A missing lat or lon attribute, or a bad number, throws to the outer catch
                    // and leaves the whole state unloaded.
                    point.lat = Double.parseDouble(attributes.getNamedItem("lat").getTextContent());
                    point.lon = Double.parseDouble(attributes.getNamedItem("lon").getTextContent());
                    // The projected pair for the waypoint's lat and lon lands in pointX and
                    // pointY, which are stored in altitude and bearing.
                    projection.interpolateLatLon(point.lat, point.lon, pointX, pointY);
                    point.altitude = pointX[0];
                    point.bearing = pointY[0];
                    point.kind = 0;
                    // Child names are trimmed and lower-cased before matching, so "Name" is
                    // treated as "name".
                    for (int j = 0; j < childNodes.getLength(); j++) {
                        Node child = childNodes.item(j);
                        String name = "";
                        try {
                            name = child.getNodeName().trim().toLowerCase();
                        } catch (Throwable unused) {
                        }
                        if (name.contentEquals("name")) {
                            point.name = child.getTextContent();
                        } else if (name.contentEquals("type")) {
                            // This parse has no guard of its own: a non-numeric type throws to the
                            // outer catch and marks the whole state unloaded, unlike the guarded
                            // fields below.
                            point.index = Integer.parseInt(child.getTextContent());
                        } else if (name.contentEquals("desc")) {
                            try {
                                // Backslashes become forward slashes, so the stored paths use one
                                // separator.
                                point.description = child.getTextContent().replace("\\", "/");
                            } catch (Throwable th) {
                                Log.e("c_miejsca", th.getLocalizedMessage());
                            }
                        } else if (name.contentEquals("desc_short")) {
                            try {
                                point.address = child.getTextContent();
                            } catch (Throwable th) {
                                Log.e("c_miejsca", th.getLocalizedMessage());
                            }
                        } else if (name.contentEquals("subtype")) {
                            try {
                                point.favorites.add(child.getTextContent());
                            } catch (Throwable th) {
                                Log.e("c_miejsca", th.getLocalizedMessage());
                            }
                        } else if (name.contentEquals("link")) {
                            try {
                                point.waypoints.add(child.getTextContent().replace("\\", "/"));
                            } catch (Throwable th) {
                                Log.e("c_miejsca", th.getLocalizedMessage());
                            }
                        }
                    }
                    // only waypoints inside the current map are kept
                    if (minLatitude <= point.lat && maxLatitude >= point.lat
                            && minLongitude <= point.lon && maxLongitude >= point.lon) {
                        // This check includes both edges, unlike findMap, which excludes the
                        // minimum.
                        places.add(point);
                    }
                }
                // Tracks are added whatever their coordinates; there is no bounds check as there
                // is for waypoints.
                NodeList trackNodes = document.getElementsByTagName("trk");
                for (int i = 0; i < trackNodes.getLength(); i++) {
                    RoutePoint track = new RoutePoint(appState);
                    NodeList childNodes;
                    try {
                        childNodes = trackNodes.item(i).getChildNodes();
                    } catch (Throwable th) {
                        break;
                    }
                    // kind 1 marks a track and kind 0 a waypoint; savePreferences records names
                    // only for kind 1 entries.
                    track.kind = 1;
                    // every child node is read
                    for (int j = 0; j < childNodes.getLength(); j++) {
                        Node child = childNodes.item(j);
                        String name = "";
                        try {
                            name = child.getNodeName().trim().toLowerCase();
                        } catch (Throwable unused) {
                        }
                        if (name.contentEquals("name")) {
                            track.name = child.getTextContent();
                        } else if (name.contentEquals("type")) {
                            // Like the waypoint type, a non-numeric value throws to the outer
                            // catch.
                            track.index = Integer.parseInt(child.getTextContent());
                        } else if (name.contentEquals("desc")) {
                            try {
                                track.description = child.getTextContent().replace("\\", "/");
                            } catch (Throwable th) {
                                Log.e("c_miejsca", th.getLocalizedMessage());
                            }
                        } else if (name.contentEquals("desc_short")) {
                            try {
                                track.address = child.getTextContent();
                            } catch (Throwable th) {
                                Log.e("c_miejsca", th.getLocalizedMessage());
                            }
                        } else if (name.contentEquals("subtype")) {
                            try {
                                track.favorites.add(child.getTextContent());
                            } catch (Throwable th) {
                                Log.e("c_miejsca", th.getLocalizedMessage());
                            }
                        } else if (name.contentEquals("src")) {
                            try {
                                track.code = child.getTextContent().replace("\\", "/");
                            } catch (Throwable th) {
                                Log.e("c_miejsca", th.getLocalizedMessage());
                            }
                        } else if (name.contentEquals("link")) {
                            try {
                                track.waypoints.add(child.getTextContent().replace("\\", "/"));
                            } catch (Throwable th) {
                                Log.e("c_miejsca", th.getLocalizedMessage());
                            }
                        } else if (name.contentEquals("length")) {
                            try {
                                // A bad length falls back to 0 instead of failing the file.
                                track.length = Integer.parseInt(child.getTextContent());
                            } catch (Throwable th) {
                                track.length = 0;
                            }
                        } else if (name.contentEquals("trkseg")) {
                            NodeList segmentNodes = child.getChildNodes();
                            // Only trkpt children are read; a point with a missing or bad
                            // attribute is logged and skipped, and the loop continues.
                            for (int k = 0; k < segmentNodes.getLength(); k++) {
                                try {
                                    Node trackPoint = segmentNodes.item(k);
                                    if (trackPoint.getNodeName().trim().toLowerCase().contentEquals("trkpt")) {
                                        NamedNodeMap attributes = trackPoint.getAttributes();
                                        track.longitudes.add(Double.valueOf(Double.parseDouble(attributes.getNamedItem("lon").getTextContent())));
                                        track.latitudes.add(Double.valueOf(Double.parseDouble(attributes.getNamedItem("lat").getTextContent())));
                                    }
                                } catch (Throwable th) {
                                    Log.e("c_miejsca", th.getLocalizedMessage());
                                }
                            }
                        }
                    }
                    places.add(track);
                }
                // Set only after both loops finish without an exception reaching the outer catch.
                loaded = true;
            }
        } catch (Throwable th) {
            // any other error leaves the places unloaded
            loaded = false;
        }
        appState.loaded = loaded;
        if (loaded) {
            appState.refresh();
        }
        // Replaced in every case, so a failed load still discards the previous map's places.
        currentTrip = appState;
    }

    /**
     * Keeps the first occurrence of each string in input order, comparing by content with a nested
     * scan. Example: [a, b, a] gives [a, b].
     */
    public static ArrayList removeDuplicates(ArrayList arrayList) {
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            boolean z = false;
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                if (((String) it2.next()).contentEquals(str)) {
                    z = true;
                }
            }
            if (!z) {
                arrayList2.add(str);
            }
        }
        return arrayList2;
    }

    /**
     * Commits only the selected map index, separately from savePreferences.
     */
    public static void saveSelectedMap() {
        try {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt("wybrana_mapa", selectedMapIndex);
            edit.commit();
        } catch (Exception e) {
            String message = e.getMessage();
            Objects.requireNonNull(message);
            Log.e("c", message);
        }
    }

    /**
     * Writes every key the constructor reads. With true, the playback counts are zeroed and the
     * state flag set, so the next start replays nothing. With false, the current path, route and
     * waypoint counts are stored, the waypoints are saved through savePath, and the state flag is
     * cleared so the next start raises playbackCommand.
     */
    public static void savePreferences(boolean z) {
        SharedPreferences.Editor edit = prefs.edit();
        // The map's file name, which the constructor matches against the parsed maps on the next
        // start.
        edit.putString("Mapa", currentMap.key);
        edit.putString("Imie", userFirstName);
        edit.putString("Nazwisko", userLastName);
        edit.putFloat("mapaDlugosc", (float) centerLongitude);
        edit.putFloat("mapaSzerokosc", (float) centerLatitude);
        edit.putBoolean("selectMostAccurateMaps", selectMostAccurate);
        edit.putInt("wielkosc_wskaznika", markerSize);
        edit.putInt("kolor_wskaznika", markerColor);
        edit.putInt("kolor_sciezki", pathColor);
        edit.putInt("kolor_trasy", routeColor);
        edit.putInt("format_polozenia", positionFormat);
        edit.putBoolean("kompasMagnetyczny", magneticCompass);
        edit.putBoolean("wyswietlaj_panele_informacyjne", showInfoPanels);
        edit.putBoolean("wyswietlaj_panel_predkosc", showSpeedPanel);
        edit.putBoolean("wyswietlaj_panel_wysokosc", showAltitudePanel);
        edit.putBoolean("wyswietlaj_panel_polozenie", showPositionPanel);
        edit.putBoolean("rysuj_sciezke", drawPath);
        edit.putBoolean("rysuj_trase", drawRoute);
        edit.putBoolean("rysuj_punkty", drawPoints);
        edit.putBoolean("rysuj_skale", drawScale);
        edit.putBoolean("usypiaj", sleepMode);
        edit.putBoolean("menuUproszczone", simpleMenu.booleanValue());
        edit.putInt("czestosc_odczytu_gps", navState.routeIndex);
        edit.putInt("odlegloscGPS", 0);
        edit.putBoolean("gpsService", navState.serviceMode);
        edit.putBoolean("nawiguj", navState.alarmActive);
        edit.putInt("odleglosc_do_sciezki_indeks", navState.warnCounter);
        edit.putInt("odleglosc_do_sciezki", navState.alarmThresholdMeters);
        edit.putInt("dzwiek", navState.alarmSoundIndex);
        edit.putBoolean("zezwoj_obracanie_mapy", allowRotation);
        edit.putBoolean("obracaj_mape_magnetycznie", rotateMagnetic);
        edit.putString("Wycieczki_login", tourManager.draft.login);
        edit.putString("Wycieczki_nazwisko", tourManager.draft.surname);
        edit.putString("Wycieczki_imie", tourManager.draft.name);
        edit.putString("Wycieczki_skrut", tourManager.draft.abbreviation);
        if (z) {
            edit.putInt("odtwarzanie_liczba_punktow", 0);
            edit.putInt("odtwarzanie_liczba_sciezki", 0);
            edit.putInt("odtwarzanie_liczba_trasy", 0);
            edit.putBoolean("odtwarzanie_wlaczony_gps", false);
            edit.putBoolean("odtwarzanie_rejestruj_sciezke", false);
            edit.putBoolean("odtwarzanie_stan_save", true);
            Log.d("c_Opcje", "zapis zakoncz LS, LT, LP: 0 0 0");
            edit.putInt("odtwarzanie_ciekawawycieczka", 0);
        } else {
            // The count is taken before savePath writes the waypoints under the store's own name.
            edit.putInt("odtwarzanie_liczba_punktow", ((ArrayList) navState.routeListener.waypoints).size());
            navState.routeListener.savePath(navState.routeListener.name);
            edit.putInt("odtwarzanie_liczba_sciezki", navState.route.points.size());
            edit.putInt("odtwarzanie_liczba_trasy", navState.activeRoute.points.size());
            edit.putBoolean("odtwarzanie_wlaczony_gps", navState.running);
            edit.putBoolean("odtwarzanie_rejestruj_sciezke", navState.routeMode);
            edit.putBoolean("odtwarzanie_stan_save", false);
            Log.d("c_Opcje", "zapis secure LS, LT, LP:" + navState.route.points.size() + " " + navState.activeRoute.points.size() + " " + ((ArrayList) navState.routeListener.waypoints).size());
            edit.putBoolean("odtwarzanie_rysuj_miejsca", drawPlaces);
            // Only track entries (kind 1) are recorded by name; waypoints are not listed.
            AppState appState = currentTrip;
            if (appState != null) {
                ArrayList arrayList = new ArrayList();
                for (RoutePoint routePoint : appState.entries) {
                    if (routePoint.kind == 1) {
                        arrayList.add(routePoint.name);
                    }
                }
                // Count first, then one key per name with indexes 0 to N-1, the layout the
                // constructor reads back. Example: two tracks give count 2 and the keys ending in
                // 0 and 1.
                edit.putInt("odtwarzanie_liczba_wycieczek", arrayList.size());
                if (!arrayList.isEmpty()) {
                    int i = 0;
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        edit.putString("odtwarzanie_wycieczeka" + i, (String) it.next());
                        i++;
                    }
                }
            } else {
                edit.putInt("odtwarzanie_liczba_wycieczek", 0);
            }
            Log.d("c_Opcje", "zapis secure LS, LT, LP:" + navState.route.points.size() + " " + navState.activeRoute.points.size() + " " + ((ArrayList) navState.routeListener.waypoints).size());
            try {
                // The flag and the file name are written together, so the constructor reads the
                // name only when the flag is 1.
                if (tourManager.nearestTrip != null) {
                    edit.putInt("odtwarzanie_ciekawawycieczka", 1);
                    edit.putString("odtwarzanie_ciekawawycieczka_plik", tourManager.nearestTrip.fileName);
                } else {
                    edit.putInt("odtwarzanie_ciekawawycieczka", 0);
                }
            } catch (Throwable unused) {
            }
        }
        // A single synchronous commit covers all the keys above.
        edit.commit();
    }

    /**
     * A null list or an index at or past the end is a no-op. Example: longitudes 14 to 24 and
     * latitudes 49 to 55 centre the view on 19, 52. projection is not rebuilt here.
     */
    public static void selectMapAt(int i) {
        ArrayList arrayList = maps;
        if (arrayList == null || arrayList.size() <= i) {
            return;
        }
        MapAlias trackItem = (MapAlias) maps.get(i);
        currentMap = trackItem;
        mapSelected = true;
        mapLoaded = true;
        double d = currentMap.maxLongitude;
        centerLongitude = (currentMap.minLongitude + d) / 2.0d;
        double d2 = currentMap.maxLatitude;
        centerLatitude = (currentMap.minLatitude + d2) / 2.0d;
    }

    /**
     * Copies one asset to baseDir under the same relative path, dropping a ".mp3" suffix, so
     * "beep.mp3" becomes baseDir plus "beep". The target's folder must already exist; any failure
     * is only logged.
     */
    public final void copyAsset(String str) {
        AssetManager assets = appContext.getAssets();
        String str2 = null;
        InputStream open = null;
        FileOutputStream fileOutputStream = null;
        try {
            Log.i("tag", "copyFile() " + str);
            open = assets.open(str);
            if (str.endsWith(".mp3")) {
                str2 = this.baseDir + str.substring(0, str.length() - 4);
            } else {
                str2 = this.baseDir + str;
            }
            fileOutputStream = new FileOutputStream(str2);
            byte[] bArr = new byte[FileUtils.bufferSize()];
            while (true) {
                int read = open.read(bArr);
                if (read != -1) {
                    fileOutputStream.write(bArr, 0, read);
                } else {
                    open.close();
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    return;
                }
            }
        } catch (Exception e) {
            Log.e("c", "Exception in copyFile() of " + str2);
            Log.e("c", "Exception in copyFile(). Reason: " + e);
        } finally {
            closeQuietly(open);
            closeQuietly(fileOutputStream);
        }
    }

    /**
     * Null is ignored and a close error is only logged, so it can sit in finally blocks without
     * replacing an earlier exception.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("c", "Error on closing stream. Reason: " + e.getLocalizedMessage());
        }
    }

    /**
     * Walks the asset tree from str. AssetManager.list returns no children for a file, so such a
     * path is copied as a file, while a folder is created under baseDir and walked recursively.
     * Paths starting with images, sounds or webkit are neither created nor walked. Example: ""
     * lists the top-level entries and recurses into each one by its bare name.
     */
    public final void copyAssetDir(String str) {
        String[] strArr;
        AssetManager assets = appContext.getAssets();
        try {
            Log.i("tag", "copyFileOrDir() " + str);
            String[] list = assets.list(str);
            int i = 0;
            if (list != null) {
                strArr = list;
            } else {
                strArr = new String[0];
            }
            if (strArr.length == 0) {
                copyAsset(str);
            } else {
                String str2 = this.baseDir + str;
                Log.i("tag", "path=" + str2);
                File file = new File(str2);
                if (!file.exists() && !str.startsWith("images") && !str.startsWith("sounds") && !str.startsWith("webkit")) {
                    file.mkdirs();
                }
                Log.i("tag", "could not create dir " + str2);
                while (i < strArr.length) {
                    // The prefix is empty at the root, so children become "name" rather than
                    // "/name".
                    String str3 = str.isEmpty() ? "" : str + "/";
                    if (!str.startsWith("images") && !str.startsWith("sounds") && !str.startsWith("webkit")) {
                        copyAssetDir(str3 + strArr[i]);
                    }
                    i++;
                }
            }
        } catch (IOException e) {
            Log.e("tag", "I/O Exception", e);
        }
    }

    /**
     * Fallback list holding only the bundled map, used when the storage root is missing or
     * unreadable; getAppFilesDir copies the assets out first if needed.
     */
    public final void createDefaultMapList() {
        this.mapPaths = new ArrayList();
        this.mapNames = new ArrayList();
        String appFilesDir = getAppFilesDir();
        this.mapPaths.add(appFilesDir + "pl_mala.kmd");
        this.mapNames.add("pl_mala.kmd");
    }

    /** Returns the app files directory; copies the bundled assets there when the default map is missing. */
    public final String getAppFilesDir() {
        // getFileStreamPath names the file inside the app's private files folder without creating
        // it; its parent plus "/" is the returned directory. baseDir is set and the copy runs only
        // when the bundled map is absent, so later calls skip copying.
        File fileStreamPath = appContext.getFileStreamPath("pl_mala.kmd");
        String str = fileStreamPath.getParent() + "/";
        if (!fileStreamPath.exists()) {
            this.baseDir = str;
            copyAssetDir("");
        }
        return str;
    }

    /**
     * Reads a map description file as windows-1250 text through MapInfoXmlHandler, then sets
     * directory to the file's folder with its trailing slash; "/x/Kamap/maps/a.kmd" gives
     * "/x/Kamap/maps/". On a parse or I/O error the message is logged and the method then throws,
     * which scanMapFiles catches to skip that file.
     */
    public final MapAlias parseMapFile(String str) {
        String str2 = "blad wej/wyj xml";
        MapAlias trackItem;
        try {
            // MapInfoXmlHandler matches localName, which a parser fills only when namespace aware.
            SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
            saxParserFactory.setNamespaceAware(true);
            XMLReader xMLReader = saxParserFactory.newSAXParser().getXMLReader();
            MapInfoXmlHandler mapInfoXmlHandler = new MapInfoXmlHandler();
            xMLReader.setContentHandler(mapInfoXmlHandler);
            xMLReader.parse(new InputSource(new InputStreamReader(new FileInputStream(str), "windows-1250")));
            trackItem = mapInfoXmlHandler.info;
        } catch (ParserConfigurationException e) {
            str2 = "blad parsowania xml";
            Log.e("SAX XML", str2, e);
            trackItem = null;
        } catch (SAXException e2) {
            str2 = "blad xml";
            Log.e("SAX XML", str2, e2);
            trackItem = null;
        } catch (IOException e3) {
            Log.e("SAX XML", str2, e3);
            trackItem = null;
        }
        trackItem.directory = str.substring(0, str.lastIndexOf("/") + 1);
        return trackItem;
    }

    /**
     * Rebuilds maps from the bundled map plus every .kmd file in the found map folders, and
     * returns a status. The status is -1 when the storage root is missing, -2 when it is
     * unreadable and 1 after a scan; -3 whenever no paths were collected overrides the others.
     */
    public final int scanMapFiles() {
        int i = -1;
        File file = new File(this.rootDir);
        if (!file.exists()) {
            createDefaultMapList();
        } else if (!file.canRead()) {
            createDefaultMapList();
            i = -2;
        } else {
            try {
                this.mapPaths = new ArrayList();
                this.mapNames = new ArrayList();
                String[] strArr = {"kmd"};
                FilenameFilter[] filenameFilterArr = {new FileNameFilter(strArr[0], 0)};
                // Map folders are sdCardDir plus every writable vfat mount, each with /Kamap/maps/
                // appended.
                String[] mapDirs = findMapDirs(findMountedDirs());
                int length = mapDirs.length;
                String appFilesDir = getAppFilesDir();
                // The bundled map is added before any scanned file, so it is parsed first and
                // becomes defaultMap below.
                this.mapPaths.add(appFilesDir + "pl_mala.kmd");
                this.mapNames.add("pl_mala.kmd");
                for (int i2 = 0; i2 < length; i2++) {
                    for (File file2 : FileUtils.listFiles(new File(mapDirs[i2]), filenameFilterArr)) {
                        this.mapPaths.add(file2.getAbsolutePath());
                        this.mapNames.add(file2.getName());
                    }
                }
            } catch (Throwable th) {
                // An error part-way through keeps the paths collected so far and still reports 1.
                Logger.logWarning(th, new StringBuilder("Error on finding files. Reason: "), "c");
            }
            i = 1;
        }
        if (this.mapPaths.isEmpty()) {
            i = -3;
        }
        // maps is cleared even when no paths were found, which leaves it empty.
        maps.clear();
        Iterator it = this.mapPaths.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            try {
                MapAlias parseMapFile = parseMapFile(str);
                parseMapFile.path = str;
                // The key is the bare file name, for example "a.kmd"; the constructor matches the
                // saved "Mapa" value against it.
                parseMapFile.key = str.substring(str.lastIndexOf("/") + 1, parseMapFile.path.length());
                maps.add(parseMapFile);
            } catch (Throwable th2) {
                Logger.logWarning(th2, new StringBuilder("Error on reading maps. Reason: "), "c");
            }
        }
        // the first entry is the bundled default map, kept in front of the sorted rest
        if (!maps.isEmpty()) {
            // If the bundled map failed to parse, whichever file parsed first takes its place as
            // defaultMap.
            defaultMap = (MapAlias) maps.get(0);
            maps.remove(0);
            Collections.sort(maps, this.mapComparator);
            maps.add(0, defaultMap);
        }
        return i;
    }

    /**
     * Returns existing writable map folders: sdCardDir's Kamap/maps first, then the same subfolder
     * on each given mount, with duplicates removed in first-seen order. Duplicates are found by
     * exact string match, so two spellings of one folder both stay.
     */
    public static String[] findMapDirs(ArrayList arrayList) {
        ArrayList arrayList2 = new ArrayList();
        String str = sdCardDir + "/Kamap/maps/";
        File file = new File(str);
        if (file.exists() && file.isDirectory() && file.canWrite()) {
            arrayList2.add(str);
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str2 = (String) it.next();
            String appendPath = PathUtils.concat(str2, "/Kamap/maps/");
            File file2 = new File(appendPath);
            if (file2.exists() && file2.isDirectory() && file2.canWrite()) {
                arrayList2.add(appendPath);
            }
        }
        ArrayList removeDuplicates = removeDuplicates(arrayList2);
        String[] strArr = new String[removeDuplicates.size()];
        Iterator it2 = removeDuplicates.iterator();
        int i = 0;
        while (it2.hasNext()) {
            strArr[i] = (String) it2.next();
            i++;
        }
        return strArr;
    }
}
