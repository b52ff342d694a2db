package dalvenor.kamap_pro;

import android.view.Window;
import app.waypoints.WaypointStore;

import app.account.GoogleAccountClient;

import app.heightmap.DialogButtonListener;

import app.sensors.CompassListener;
import app.sensors.OrientationListener;
import app.sensors.SensorListener;

import app.adsinit.AdsSettingManager;
import app.adsinit.FlagRegistry;
import app.adsinit.InitRunnable;
import app.adsinit.InitStatusListener;

import app.gps.GpsTracker;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.E7_2;
import com.google.android.gms.internal.ads.Ew;
import com.google.android.gms.internal.ads.GH;
import com.google.android.gms.internal.ads.La;
import com.google.android.gms.internal.ads.b8_2;
import com.google.android.gms.internal.ads.iu;
import com.google.android.gms.internal.ads.pj;
import com.google.firebase.messaging.FirebaseMessaging;

import paths.PathUtils;

import app.track.GeoPoint;
import app.track.TrackStats;
import app.track.Track;

import app.core.AppHelper;
import app.core.BaseActivity;

import app.tasks2.Trip;
import app.tasks2.TripManager;

import app.gallery.PhotoLoader;

import app.state.AppState;

import app.geo.BlockInfo;
import app.geo.LogTags;
import app.geo.TileReader;

import app.route.ui.DeviceIdHelper;
import app.route.ui.ViewFinder;

import app.connection.ConnectionChecker;

import app.dialog.DialogUtils;

import app.adoptions.AdRequestOptions;
import app.adrequests.AdRequestData;

import app.adsutil.AdsExecutors;
import app.adsutil.AdsLog;

import permissions.PermissionRequester;

import app.account.AccountResult;
import tasks.TaskSource;

import app.callbacks.CallbackAdapter;

import tasks.MainThreadRunnable;
import app.runnables.PeriodicRunnable;

import util.Logger;

import http.HttpResponse;

import app.context.AppContextHolder;

import java.io.File;
import java.io.FileInputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.logging.LogFactory;
import org.w3c.dom.NodeList;

import app.compat.CompatHelper;

import app.core2.ActionClickListener;
import app.core2.DeferredActionRunnable;
import app.core2.HintLongClickListener;
import app.core2.MapBroadcastReceiver;
import app.core2.MapLoadTask;
import app.core2.MapMenuClickListener;
import app.core2.MapOverlayView;
import app.core2.MapUpdateRunnable;
import app.core2.MapView;
import app.core2.OptionsManager;
import app.core2.PermissionChecker;
import app.core2.SetupDialogClickListener;

import dalvenor.kamap.R;
import dalvenor.kamap.d3.rotationvectorcompass.Matrix4;
import dalvenor.kamap.menu.c_act_menuGlowne;
import dalvenor.kamap.notifications.MessagesActivity;
import dalvenor.kamap.notifications.NotificationChannels;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;
import dalvenor.kamap.rejestracja.c_rejestracjaMap;

/**
 * Implements OrientationListener so sensor code can deliver onRotationVector and
 * onCalibrationNeeded here. Nearly all fields are public, and the listeners, runnables and
 * receivers built in this class are handed this activity when they are constructed.
 */
public class  c_act_kamap  extends BaseActivity implements OrientationListener
{
    /**
     * Static, so it outlives any single activity instance. loadMap replaces it with a new reader
     * on every successful load, and toPixelX, toPixelY, increaseScale and decreaseScale read its
     * blocks and recordCount, so they need a loaded map.
     */
    public static TileReader tileReader;

    public Button menuButton;
    public Button registerMapButton;
    public Button gpsButton;
    public Button mapNameButton;
    public Button pencilButton;
    public Button eraserButton;
    public Button finishButton;
    public Button recordTrackButton;
    public Button recordTrackMenuButton;
    public Button sliderButton;
    public Button infoButton;
    public Button sunButton;
    public Button button3d;
    public Button photosButton;
    public Button mapButton;

    public SensorListener sensorListener;
    public CompassListener compassListener;
    public SensorManager sensorManager;
    public MapBroadcastReceiver loadUrlReceiver;
    public IntentFilter loadUrlFilter;
    /**
     * onCreate passes it the restored bundle, onActivityResult forwards it the result code of
     * request 10, and onSaveInstanceState stores its w field under the PhotoPath key when that
     * field is not null.
     */
    public iu photoHelper;
    /**
     * Filled in onCreate: first is the control frame, second the map frame, third the bottom
     * AdView and fourth the top AdView. updateAdsVisibility and the lifecycle methods reach both
     * banners through third and fourth.
     */
    public GoogleAccountClient binding;
    public PermissionChecker permissionChecker;
    public OptionsManager options;
    /**
     * A separate instance from binding, built with the application context; its fourth field is
     * cast to AppHelper, and checkActivation() on it decides whether the registration screen or
     * the delayed activationCheck is started.
     */
    public GoogleAccountClient accountClient;

    public LinearLayout sliderButtonLayout;
    public LinearLayout slideLayout;
    public LinearLayout pencilLayout;
    public LinearLayout eraserLayout;
    public LinearLayout finishLayout;
    public LinearLayout infoLayout;
    public LinearLayout legendLayout;
    public LinearLayout mapButtonLayout;
    public LinearLayout sunLayout;
    public LinearLayout button3dLayout;
    public LinearLayout cameraLayout;
    public LinearLayout photosLayout;
    public LinearLayout speedTile;
    public LinearLayout altitudeTile;
    public LinearLayout positionTile;
    public LinearLayout goToTile;
    public LinearLayout trackLengthTile;

    public TextView speedText;
    public TextView altitudeText;
    public TextView latitudeText;
    public TextView longitudeText;
    public TextView goToLabel;
    public TextView goToValue;
    public TextView trackLengthText;
    public TextView trackSpeedText;

    /**
     * Set to 80 in every successful loadMap.
     */
    public int baseTileSize;
    /**
     * Both point to this activity once onCreate runs; self is the context given to dialogs and
     * PermissionChecker, instance is read by getDensity, so neither may be used before onCreate.
     */
    public c_act_kamap instance;
    public c_act_kamap self;
    public MapView mapView;
    public MapOverlayView overlayView;

    public double savedX;
    public double savedY;

    /**
     * Map-space centre of the view, filled by projection.interpolateLatLon from
     * OptionsManager.centerLatitude/centerLongitude. onPause copies it into scaleX/scaleY and
     * onSaveInstanceState converts it back to latitude and longitude.
     */
    public double mapX = 0d;
    public double mapY = 0d;

    /**
     * One-element out-parameters: interpolateLatLon writes its results into index 0, and the
     * caller copies them into mapX/mapY straight after. Reused on each call, so nothing is
     * allocated per recentre.
     */
    public final double[] xBuffer = new double[1];
    public final double[] yBuffer = new double[1];
    public double moveOffset = 0d;

    /**
     * zoomLevel indexes tileReader.blocks and is kept within 0..recordCount-1 by the scale steps;
     * zoomPercent is one of 2, 5, 10, 40, 70, 100, 120 or 140; zoomMultiplier is 1.0 up to 100,
     * 0.5 at 120, and 0.5 or 0.25 at 140.
     */
    public int zoomLevel = 0;
    public double zoomMultiplier = 1d;
    public int zoomPercent = 100;

    public boolean gpsActive = false;

    /**
     * One Handler per task, so each task can be cancelled with removeCallbacks without touching
     * the others. Created without a Looper argument, they bind to the thread that constructs the
     * activity.
     */
    public final Handler gpsHandler = new Handler();
    public final Handler activationHandler = new Handler();
    public final Handler updateHandler = new Handler();
    public final Handler refreshHandler = new Handler();
    public final Handler periodicHandler = new Handler();
    /**
     * 20,000 ms wait before activationCheck runs; onActivityResult for code 133 resets it to this
     * value.
     */
    public long activationDelay = 20000L;
    /**
     * Set true in onPause, onSaveInstanceState and exitApp; cleared in onStart and
     * onRequestPermissionsResult.
     */
    public boolean paused = false;
    public boolean allowLoad = true;
    public long lastEventTime = 0L;
    public final long interval = 4000L;

    public long startTime = 0L;
    public boolean pencilActive = false;
    public boolean sunActive = false;
    public int tapCount = 0;
    /**
     * Consecutive failed loadMap calls. The first failure retries once with map 0; if that retry
     * fails too the count reaches 2 and no further retry happens, which stops loadMap recursing
     * without end. A successful load resets it to 0.
     */
    public int mapLoadAttempts = 0;
    /**
     * Cleared when the activity is started to open MessagesActivity; checkStartupDialogs then
     * skips the install-map dialog.
     */
    public boolean showInstallDialog = true;

    public int pollCount = 0;
    public final Handler compassHandler = new Handler();
    /**
     * Milliseconds before compassUpdate is posted; updateCompass lowers it to 100 while the
     * heading turns quickly and raises it to 350 when it is steady.
     */
    public int compassDelay = 250;

    /**
     * Headings in degrees: targetAzimuth is the wanted heading, smoothedAzimuth its low-pass
     * value, drawnAzimuth the value at the last compass redraw, previousAzimuth the previous
     * target used to spot jumps, and sensorAzimuth the rotation-vector heading, itself
     * half-smoothed in onRotationVector.
     */
    public double targetAzimuth = 0d;
    public double smoothedAzimuth = 0d;
    public double drawnAzimuth = 0d;
    public double previousAzimuth = 0d;
    public double sensorAzimuth;

    public long resumeTime = System.currentTimeMillis();
    public boolean exiting = false;

    /**
     * Reused on every onRotationVector call, so sensor events allocate no arrays; displayRotation
     * is refreshed from the default display in registerSensors.
     */
    public final Matrix4 rotationMatrix = new Matrix4();
    public final pj orientationCalculator = new pj();
    public final float[] orientation = new float[]{0.0F, 0.0F, 0.0F};
    public int displayRotation = 0;

    public boolean hintShown = false;
    //BroadcastReceiver do przeładowania
    public final MapBroadcastReceiver reloadReceiver = new MapBroadcastReceiver(this, 0);

    public Dialog exitDialog = null;
    public Dialog extraDialog = null;

    /**
     * Posted on periodicHandler one second after onResume and removed in onPause.
     */
    public final PeriodicRunnable periodicTask = new PeriodicRunnable(17);
    /**
     * Each MapUpdateRunnable receives this activity and a selector. 0 is posted on
     * activationHandler, 1 on gpsHandler and 3 on compassHandler; 2 and 4 are only removed here,
     * from updateHandler and refreshHandler.
     */
    public final MapUpdateRunnable activationCheck = new MapUpdateRunnable(this, 0);
    public final MapUpdateRunnable gpsUpdate = new MapUpdateRunnable(this, 1);
    /**
     * Flips on each updateTiles call while a track is recorded, so track statistics are rebuilt on
     * every other call: TRUE computes and sets FALSE, the next call only sets TRUE again.
     */
    public Boolean refreshTrackStats = Boolean.TRUE;
    public final MapUpdateRunnable updateTask = new MapUpdateRunnable(this, 2);
    public final MapUpdateRunnable compassUpdate = new MapUpdateRunnable(this, 3);

    /**
     * Degrees the smoothed heading must move from drawnAzimuth before a redraw; updateCompass sets
     * 0.5 while turning fast and 3.0 when nearly still.
     */
    public double redrawThreshold = 3d;
    public final MapUpdateRunnable refreshTask = new MapUpdateRunnable(this, 4);

    public int rotationAngle = 0;
    public boolean compassVisible = false;
    public boolean followPosition = true;
    public boolean gpsReady = false;
    public long lastAccurateCheck = 0L;
    public boolean repeatRegistrationCheck = false;
    public boolean busy = false;

    static
    {
        LogFactory.getLog(c_act_kamap.class);
    }

    /**
     * Sends the token for the map id from generator.M(1) and, when the account result text is
     * non-empty, sends it again for M(0). The second result replaces the first, so the caller sees
     * only the last status. Any throwable, including a reply body that is not an integer, yields
     * -1.
     */
    public static int sendRegistrationToken(c_act_kamap activity, String token)
    {
        int result;
        try
        {
            AppContextHolder data = new AppContextHolder(OptionsManager.appContext);
            result = requestInitialize(token, ((com.twitter.sdk.android.core.identity.a_2) data.generator).M(1));
            if (!((AccountResult) data.accountResult).getText().isEmpty()) {
                result = requestInitialize(token, ((com.twitter.sdk.android.core.identity.a_2) data.generator).M(0));
            }
        } catch (Throwable e) {
            Log.e("c_act_kamap", "ERROR Send registration token to backend server");
            result = -1;
        }
        return result;
    }

    /**
     * Reads the map descriptor at currentMap.directory + currentMap.key and takes the text of the
     * first klucz_aktywacyjny element as the activation key. A missing file, a parse error or a
     * missing tag all end with an empty key, and the key is stored on currentMap.activationKey as
     * a side effect.
     */
    public static boolean isMapActivated()
    {
        String path = OptionsManager.currentMap.directory + OptionsManager.currentMap.key;
        String key;
        try (FileInputStream stream = new FileInputStream(new File(path)))
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setExpandEntityReferences(false);
            // Only the first matching element counts; later ones are ignored.
            NodeList nodes = factory.newDocumentBuilder().parse(stream).getElementsByTagName("klucz_aktywacyjny");
            if (nodes.getLength() > 0) {
                key = nodes.item(0).getTextContent();
            } else {
                key = null;
            }
        } catch (Exception e) {
            Log.e(LogTags.TAG, "Error on reading xml value of tag: klucz_aktywacyjny from path " + path + ". Reason: " + e.getLocalizedMessage());
            key = null;
        }
        // Normalised so activationKey is never null and length() below is always callable.
        if (key == null) {
            key = "";
        }
        OptionsManager.currentMap.activationKey = key;
        // Activated means a key of two or more characters, so a one-character key still counts as
        // not activated; map files whose name contains pl_mala count as activated even without a
        // key.
        return key.length() > 1 || OptionsManager.currentMap.mapFile.contains("pl_mala");
    }

    /**
     * Builds a URL that carries the map id, the token, the fixed version 208049 and, as the md
     * parameter, a_2.o applied to the string kamap + mapId + token. It opens the URL through
     * HttpResponse and, when status is 1, parses the trimmed body as an integer; any other status
     * gives -1.
     */
    public static int requestInitialize(String token, String mapId) throws MalformedURLException
    {
        Context context = OptionsManager.appContext;
        AppContextHolder data = new AppContextHolder(context);
        String version = Integer.toString(208049);
        String signed = "kamap" + mapId + token;
        String md = com.twitter.sdk.android.core.identity.a_2.o(signed);
        String address = DialogUtils.newBuilder("https://registration.example/initialize.php?id_p=", mapId, "&reg_id=", token, "&app_ver=")
                .append(version).append("&md=").append(md).toString();
        Log.i("c_act_kamap", "Make request for map: " + mapId);
        URL[] urls = {new URL(address)};
        HttpResponse request = new HttpResponse(urls[0]);
        if (request.status == 1) {
            // A body that is not a number makes Integer.valueOf throw NumberFormatException to the
            // caller; sendRegistrationToken turns that into -1.
            return Integer.valueOf(request.body.trim());
        }
        return -1;
    }

    /**
     * Hides the register button and both banners when the map is activated and shows them
     * otherwise. Because it calls isMapActivated, every call rereads the map XML and rewrites
     * currentMap.activationKey.
     */
    public void updateAdsVisibility()
    {
        int visibility;
        if (isMapActivated())
        {
            visibility = View.GONE;
        } else
        {
            visibility = View.VISIBLE;
        }
        this.registerMapButton.setVisibility(visibility);
        ((AdView) this.binding.fourth).setVisibility(visibility);
        ((AdView) this.binding.third).setVisibility(visibility);
    }

    // Smooths the compass heading and redraws the map only when it moved enough.
    public void updateCompass(double azimuth) {
        if (OptionsManager.navState.running) {
            double smoothing;
            // With magnetic rotation off, the passed azimuth becomes the target and is followed
            // faster (factor 0.5); with it on, onRotationVector already sets targetAzimuth and the
            // slower factor 0.2 applies.
            if (!OptionsManager.rotateMagnetic) {
                this.targetAzimuth = azimuth;
                smoothing = 0.5;
            } else {
                smoothing = 0.2;
            }
            // A jump of 45 degrees or more between consecutive targets is treated as a glitch:
            // previousAzimuth still moves to the new target, but smoothing and redraw are skipped
            // for this call.
            int jump = (int) Math.abs(angleDifference(previousAzimuth, this.targetAzimuth));
            previousAzimuth = this.targetAzimuth;
            if (jump < 45) {
                // Moves part of the way along the short arc. Example: previousAzimuth 350,
                // smoothedAzimuth 10, smoothing 0.2: the difference 340 wraps to -20, giving 10 -
                // 4 = 6, not a swing of 68 degrees the long way round.
                double smoothed = angleDifference(previousAzimuth, smoothedAzimuth) * smoothing + smoothedAzimuth;
                // Keeps the smoothed heading within 0..360 after the step.
                if (smoothed > 360.0) {
                    smoothed -= 360.0;
                }
                if (smoothed < 0.0) {
                    smoothed += 360.0;
                }
                smoothedAzimuth = smoothed;
                // Truncated to int, so a change of 0.9 becomes 0; the < 0.5 test below therefore
                // fires for any real change under one degree.
                int change = (int) Math.abs(angleDifference(drawnAzimuth, smoothed));
                System.currentTimeMillis();
                // Changes above 3 degrees switch to fast, fine-grained updates and changes under
                // one degree to slow, coarse ones; for 1 to 3 degrees both values keep their
                // previous setting, giving hysteresis.
                if (change > 3) {
                    redrawThreshold = 0.5;
                    compassDelay = 100;
                } else if (change < 0.5) {
                    redrawThreshold = 3.0;
                    compassDelay = 350;
                }
                // Only a requested redraw advances drawnAzimuth, so several small moves add up
                // until together they pass the threshold.
                if (change > redrawThreshold) {
                    mapView.redrawMode = 4;
                    mapView.invalidate();
                    drawnAzimuth = smoothedAzimuth;
                }
            }
        }
    }

    /**
     * Clamps the display density into 0.5..5.0, for example 0.4 becomes 0.5 and 6.0 becomes 5.0.
     * It reads instance, so it needs onCreate to have run.
     */
    public double getDensity() {
        double density = instance.getResources().getDisplayMetrics().density;
        if (density < 0.5) {
            density = 0.5;
        }
        return density > 5.0 ? 5.0 : density;
    }

    public void showCameraButtons() {
        cameraLayout.setVisibility(View.VISIBLE);
        photosLayout.setVisibility(View.VISIBLE);
        mapButtonLayout.setVisibility(View.VISIBLE);
    }

    public void updatePhotosButton() {
        photosButton.setSelected(!OptionsManager.showMapFeatures);
    }

    // Places the found photos on the current map and updates their button.
    public void refreshPhotos() {
        PhotoLoader photoLoader = OptionsManager.routeHolder;
        if (photoLoader != null) {
            photoLoader.calculateLocations();
            updatePhotosButton();
        }
    }

    // Ends the centering animation, so the next one starts again from step 0.
    public void finishCentering() {
        pollCount = 0;
    }

    public void updateInfoButton() {
        if (OptionsManager.currentTrip.loaded) {
            infoLayout.setVisibility(View.VISIBLE);
        } else {
            infoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Checked against the file system on every call, so the legend button follows whichever map
     * directory is current at that moment.
     */
    public void updateLegendButton() {
        if (new File(PathUtils.concat(OptionsManager.currentMap.directory, "/legenda.png")).exists()) {
            legendLayout.setVisibility(View.VISIBLE);
        } else {
            legendLayout.setVisibility(View.GONE);
        }
    }

    public void updateSunButton() {
        if (OptionsManager.sleepMode) {
            sunLayout.setVisibility(View.VISIBLE);
        } else {
            sunLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Steps towards a smaller scale: 140→120→100→70→40→10→5→2. Each step from 100 down also moves
     * to the next tile level when one exists; at 2 only the redraw happens, and any unknown
     * percent resets to 100 with multiplier 1.0. Example: at 100 with zoomLevel 1 and recordCount
     * 3, zoomLevel becomes 2 and zoomPercent 70.
     */
    public void decreaseScale() {
        int scale = this.zoomPercent;
        if (scale == 140) {
            this.zoomPercent = 120;
            zoomMultiplier = 0.5;
        } else if (scale != 2) {
            if (scale == 120) {
                this.zoomPercent = 100;
            } else if (scale == 100) {
                // Caps zoomLevel at recordCount-1, so at the last level only the percent changes
                // and the same tiles are drawn at a new scale.
                if (zoomLevel < tileReader.recordCount - 1L) {
                    zoomLevel++;
                }
                this.zoomPercent = 70;
            } else if (scale == 70) {
                if (zoomLevel < tileReader.recordCount - 1L) {
                    zoomLevel++;
                }
                this.zoomPercent = 40;
            } else if (scale == 40) {
                if (zoomLevel < tileReader.recordCount - 1L) {
                    zoomLevel++;
                }
                this.zoomPercent = 10;
            } else if (scale == 10) {
                if (zoomLevel < tileReader.recordCount - 1L) {
                    zoomLevel++;
                }
                this.zoomPercent = 5;
            } else if (scale == 5) {
                if (zoomLevel < tileReader.recordCount - 1L) {
                    zoomLevel++;
                }
                this.zoomPercent = 2;
            } else {
                this.zoomPercent = 100;
            }
            zoomMultiplier = 1.0;
        }
        mapView.redrawMode = 0;
        mapView.invalidate();
        overlayView.invalidate();
    }

    /**
     * Reverse of decreaseScale: 2→5→10→40→70→100→120→140, each step up to 100 lowering zoomLevel
     * while it is above 0. Above 100 the tile level stays and only zoomMultiplier changes: 0.5 at
     * 120, then 0.25 on a further press at 140. Unknown percents reset to 100 with multiplier 1.0.
     */
    public void increaseScale() {
        int scale = this.zoomPercent;
        if (scale == 2) {
            if (zoomLevel > 0) {
                zoomLevel--;
            }
            this.zoomPercent = 5;
            zoomMultiplier = 1.0;
        } else if (scale == 5) {
            if (zoomLevel > 0) {
                zoomLevel--;
            }
            this.zoomPercent = 10;
            zoomMultiplier = 1.0;
        } else if (scale == 10) {
            if (zoomLevel > 0) {
                zoomLevel--;
            }
            this.zoomPercent = 40;
            zoomMultiplier = 1.0;
        } else if (scale == 40) {
            if (zoomLevel > 0) {
                zoomLevel--;
            }
            zoomMultiplier = 1.0;
            this.zoomPercent = 70;
        } else if (scale == 70) {
            if (zoomLevel > 0) {
                zoomLevel--;
            }
            this.zoomPercent = 100;
            zoomMultiplier = 1.0;
        } else if (scale == 100) {
            this.zoomPercent = 120;
            zoomMultiplier = 0.5;
        } else if (scale == 120) {
            // Screens with density 1.0 or less stop at 120, so 140 is reached only on denser
            // screens.
            if (self.getResources().getDisplayMetrics().density > 1.0) {
                this.zoomPercent = 140;
            } else {
                this.zoomPercent = 120;
            }
            zoomMultiplier = 0.5;
        } else if (scale == 140) {
            this.zoomPercent = 140;
            zoomMultiplier = 0.25;
        } else {
            this.zoomPercent = 100;
            zoomMultiplier = 1.0;
        }
        mapView.redrawMode = 0;
        mapView.invalidate();
        overlayView.invalidate();
    }

    // Difference of two angles in degrees, wrapped into -180..180.
    public double angleDifference(double first, double second) {
        // Example: first 10, second 350 gives -340, wrapped to 20; first 350, second 10 gives 340,
        // wrapped to -20. For inputs within 0..360 the raw difference lies in -360..360, so one
        // wrap is enough.
        double difference = first - second;
        if (difference > 180.0) {
            difference += -360.0;
        }
        return difference < -180.0 ? difference + 360.0 : difference;
    }

    /**
     * Shows a dialog and returns true only while a track is being recorded and GPS navigation is
     * not running; otherwise returns false with no UI. toggleTrackRecording uses the result to
     * choose between this dialog and a toast, and onStart ignores it.
     */
    public boolean askToEnableGpsForTrack() {
        if (OptionsManager.navState.running) {
            return false;
        }
        if (!OptionsManager.navState.routeMode) {
            return false;
        }
        Dialog dialog = new Dialog(this.self, R.style.KZAlertDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        DialogUtils.prepareDialog(dialog.getWindow(), new ColorDrawable(getResources().getColor(R.color.color_dialog_becgroud)), dialog, R.layout.dialog_2b, true);
        View linearLayout = dialog.findViewById(R.id.LinearLayout_temat);
        ((TextView) dialog.findViewById(R.id.TextView_wiadomosc)).setText(R.string.sciezka_brak_gpsa);
        ImageView imageView = dialog.findViewById(R.id.ImageView_icon);

        Button button = dialog.findViewById(R.id.button_left);
        button.setText(R.string.wlacz_gps);
        button.setOnClickListener(new MapMenuClickListener(this, dialog, 1));

        Button button2 = dialog.findViewById(R.id.button_right);
        button2.setText(R.string.text_anuluj);
        button2.setOnClickListener(new DialogButtonListener(dialog, 17));

        dialog.show();
        // The icon and title row are hidden after show(), leaving only the message and the two
        // buttons.
        imageView.setVisibility(View.GONE);
        linearLayout.setVisibility(View.GONE);
        return true;
    }


    /**
     * Unregisters both listeners first, so repeated calls do not stack registrations on
     * sensorListener. Then it refreshes displayRotation, registers sensorListener for the default
     * sensors of types 1 and 2, and resets sensorAzimuth so smoothing restarts from 0.
     */
    public void registerSensors() {
        sensorManager.unregisterListener(sensorListener);
        sensorManager.unregisterListener(compassListener);
        displayRotation = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(1), 1);
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(2), 1);
        sensorAzimuth = 0d;
    }

    /**
     * Three outcomes: when navigation runs it is stopped and the button shows GPS START; when the
     * gps provider is off, a dialog whose enable button goes to MapMenuClickListener 3 appears and
     * the state is left unchanged; otherwise navigation starts and the button shows GPS STOP.
     * Every path then updates compass tracking and redraws both views.
     */
    public void toggleGps() {

        if (OptionsManager.navState.running)
        {
            OptionsManager.navState.stop();
            gpsButton.setText("GPS START");
            gpsActive = false;
            gpsButton.setTextColor(Color.parseColor("#aa000000"));
        } else if (!((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled("gps")) {
                Dialog dialog = new Dialog(this.self, R.style.KZAlertDialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                DialogUtils.prepareDialog(dialog.getWindow(), new ColorDrawable(getResources().getColor(R.color.color_dialog_becgroud)), dialog, R.layout.dialog_2b, true);
                View linearLayout = dialog.findViewById(R.id.LinearLayout_temat);
                ((TextView) dialog.findViewById(R.id.TextView_wiadomosc)).setText(R.string.gps_jest_wylaczony);
                ImageView imageView = dialog.findViewById(R.id.ImageView_icon);

                Button button = dialog.findViewById(R.id.button_left);
                button.setText(R.string.wlacz_gps);
                button.setOnClickListener(new MapMenuClickListener(this, dialog, 3));

                Button button2 = dialog.findViewById(R.id.button_right);
                button2.setText(R.string.text_anuluj);
                button2.setOnClickListener(new DialogButtonListener(dialog, 14));

                dialog.show();
                imageView.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
            }
        else
        {
            OptionsManager.navState.start();
            gpsButton.setText("GPS STOP");
            gpsButton.setTextColor(Color.parseColor("#fa5050"));
        }


        // Compass tracking follows the new running state: with magnetic rotation on, sensors are
        // registered after a start and dropped after a stop.
        updateCompassTracking();
        mapView.redrawMode = 0;
        overlayView.invalidate();
        mapView.invalidate();
    }

    /**
     * Shows the compass calibration dialog only while navigation runs with rotation allowed and
     * magnetic rotation on, and at most once per 1,200,000 ms (20 minutes).
     */
    @Override
    public void onCalibrationNeeded() {
        if (!OptionsManager.navState.running) {
            return;
        }
        if (!OptionsManager.allowRotation) {
            return;
        }
        if (!OptionsManager.rotateMagnetic) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // lastSaveTime is stamped before the dialog is built, so the 20-minute wait starts even if
        // building or showing the dialog throws.
        if (currentTime - OptionsManager.lastSaveTime < 1200000) {
            return;
        }
        OptionsManager.lastSaveTime = currentTime;
        Dialog dialog = new Dialog(this.self, R.style.KZAlertDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        DialogUtils.prepareDialog(dialog.getWindow(), new ColorDrawable(getResources().getColor(R.color.color_dialog_becgroud)), dialog, R.layout.dialog_2b, true);
        View linearLayout = dialog.findViewById(R.id.LinearLayout_temat);
        ((TextView) dialog.findViewById(R.id.TextView_temat)).setText(R.string.kompas_kalibracja_tytul);
        ((TextView) dialog.findViewById(R.id.TextView_wiadomosc)).setText(R.string.kompas_kalibracja);

        ((ImageView) dialog.findViewById(R.id.ImageView_icon)).setImageDrawable(getResources().getDrawable(R.drawable.calibrate_compass));

        Button button = dialog.findViewById(R.id.button_left);
        button.setText(R.string.dalej);
        button.setOnClickListener(new DialogButtonListener(dialog, 12));

        Button button2 = dialog.findViewById(R.id.button_right);
        button2.setText(R.string.d3_act_nie_pokazuj);
        button2.setOnClickListener(new app.heightmap.ActionClickListener(3));

        dialog.show();
        // The second button gets a listener but is hidden after show(), so only the continue
        // button is visible.
        button2.setVisibility(View.GONE);
    }

    /**
     * Switches track recording and then updates the record buttons, prompts and tiles to match the
     * new state.
     */
    public void toggleTrackRecording() {

        // Runs before routeMode is read, so the branch below sees the state after the toggle: a
        // started recording gets the active icon and either the GPS dialog or a toast, a stopped
        // one offers to save a non-empty route through MapMenuClickListener 5.
        GpsTracker.toggleRouteTracking();
        if (OptionsManager.navState.routeMode) {
            recordTrackButton.setBackgroundResource(R.drawable.button_zapis_sladu_d);
            recordTrackMenuButton.setBackgroundResource(R.drawable.button_zapis_sladu_d);
            if (!askToEnableGpsForTrack()) {
                Toast.makeText(getApplicationContext(), R.string.sciezka_rozpoczeto_rejestrowanie, Toast.LENGTH_SHORT).show();
            }
        } else {
            recordTrackButton.setBackgroundResource(R.drawable.button_zapis_sladu);
            recordTrackMenuButton.setBackgroundResource(R.drawable.button_zapis_sladu);
            Track route = OptionsManager.navState.route;
            if (route != null && route.points.size() > 0) {
                Dialog dialog = new Dialog(this.self, R.style.KZAlertDialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                DialogUtils.prepareDialog(dialog.getWindow(), new ColorDrawable(getResources().getColor(R.color.color_dialog_becgroud)), dialog, R.layout.dialog_2b, true);
                View linearLayout = dialog.findViewById(R.id.LinearLayout_temat);
                ((TextView) dialog.findViewById(R.id.TextView_wiadomosc)).setText(R.string.sciezka_czy_zapisac);
                ImageView imageView = dialog.findViewById(R.id.ImageView_icon);

                Button button = dialog.findViewById(R.id.button_left);
                button.setText(R.string.zapisz);
                button.setOnClickListener(new MapMenuClickListener(this, dialog, 5));

                Button button2 = dialog.findViewById(R.id.button_right);
                button2.setText(R.string.text_anuluj);
                button2.setOnClickListener(new DialogButtonListener(dialog, 16));

                dialog.show();
                imageView.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
            }
        }
        // The track-length tile depends on routeMode, so tile visibility is recomputed after every
        // toggle.
        updateTileVisibility();
        mapView.redrawMode = 0;
        mapView.invalidate();
        overlayView.invalidate();
    }

    /**
     * Swaps to the route-editing toolbar: pencil, eraser and finish become visible and the normal
     * controls, slider, GPS, menu and map name are hidden. Sets OptionsManager.autoRecording,
     * which onKeyDown, onRotationVector and onSaveInstanceState consult, and starts with the
     * pencil deselected.
     */
    public void startRouteEditing() {
        pencilButton.setVisibility(View.VISIBLE);
        eraserButton.setVisibility(View.VISIBLE);
        finishButton.setVisibility(View.VISIBLE);
        legendLayout.setVisibility(View.GONE);
        button3dLayout.setVisibility(View.GONE);
        cameraLayout.setVisibility(View.GONE);
        photosLayout.setVisibility(View.GONE);
        mapButtonLayout.setVisibility(View.GONE);
        sunLayout.setVisibility(View.GONE);
        pencilLayout.setVisibility(View.VISIBLE);
        eraserLayout.setVisibility(View.VISIBLE);
        finishLayout.setVisibility(View.VISIBLE);
        slideLayout.setVisibility(View.GONE);
        sliderButtonLayout.setVisibility(View.GONE);
        gpsButton.setVisibility(View.GONE);
        menuButton.setVisibility(View.GONE);
        mapNameButton.setVisibility(View.GONE);
        Track baseRoute = OptionsManager.navState.activeRoute;

        // Saved in onSaveInstanceState and read back in onCreate, which calls this method again so
        // editing survives recreation.
        OptionsManager.autoRecording = true;
        pencilActive = false;
        pencilButton.setSelected(false);
        pencilLayout.setSelected(false);
    }

    /**
     * Acts only when magnetic rotation is on. With navigation running it re-registers sensors,
     * posts compassUpdate after compassDelay and applies the current target once; with navigation
     * stopped it removes the listeners and any pending post. With magnetic rotation off nothing
     * changes, and any throwable is swallowed.
     */
    public void updateCompassTracking() {
        MapUpdateRunnable runnable = compassUpdate;
        Handler handler = compassHandler;
        try {
            if (OptionsManager.rotateMagnetic && OptionsManager.navState.running) {
                registerSensors();
                handler.postDelayed(runnable, (long) compassDelay);
                updateCompass(targetAzimuth);
            } else if (OptionsManager.rotateMagnetic && !OptionsManager.navState.running) {
                sensorManager.unregisterListener(sensorListener);
                sensorManager.unregisterListener(compassListener);
                handler.removeCallbacks(runnable);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Restores the normal toolbar from startRouteEditing's state, clears autoRecording and the
     * pencil, and, when the active route has points, asks whether to save it (MapMenuClickListener
     * 0).
     */
    public void finishRouteEditing() {
        pencilButton.setVisibility(View.GONE);
        eraserButton.setVisibility(View.GONE);
        finishButton.setVisibility(View.GONE);
        pencilLayout.setVisibility(View.GONE);
        eraserLayout.setVisibility(View.GONE);
        finishLayout.setVisibility(View.GONE);
        updateInfoButton();
        updateLegendButton();
        button3dLayout.setVisibility(View.VISIBLE);

        showCameraButtons();

        updateSunButton();
        slideLayout.setVisibility(View.GONE);
        sliderButtonLayout.setVisibility(View.VISIBLE);
        gpsButton.setVisibility(View.VISIBLE);
        menuButton.setVisibility(View.VISIBLE);
        mapNameButton.setVisibility(View.VISIBLE);
        // Called before the save question appears, whatever the user answers afterwards.
        OptionsManager.navState.activeRoute.flushToFile();
        OptionsManager.autoRecording = false;
        pencilActive = false;
        if (OptionsManager.navState.activeRoute.points.size() > 0 && OptionsManager.navState.activeRoute != null) {
            Dialog dialog = new Dialog(this.self, R.style.KZAlertDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            DialogUtils.prepareDialog(dialog.getWindow(), new ColorDrawable(getResources().getColor(R.color.color_dialog_becgroud)), dialog, R.layout.dialog_2b, true);
            View linearLayout = dialog.findViewById(R.id.LinearLayout_temat);
            ((TextView) dialog.findViewById(R.id.TextView_wiadomosc)).setText(R.string.trasa_czy_zapisac);
            ImageView imageView = dialog.findViewById(R.id.ImageView_icon);

            Button button = dialog.findViewById(R.id.button_left);
            button.setText(R.string.zapisz);
            button.setOnClickListener(new MapMenuClickListener(this, dialog, 0));

            Button button2 = dialog.findViewById(R.id.button_right);
            button2.setText(R.string.text_anuluj);
            button2.setOnClickListener(new DialogButtonListener(dialog, 11));

            dialog.show();
            imageView.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Feeds the rotation vector into orientationCalculator for the current displayRotation and
     * moves sensorAzimuth halfway towards orientation[0]. Example: previous 350, new 10: the
     * difference -340 wraps to 20, so 350 + 10 + 360 = 720, and 720 % 360 = 0.
     */
    @Override
    public void onRotationVector(float[] fArr) {
        Matrix4 matrix = this.rotationMatrix;
        float[] values = matrix.values;
        // Copies values.length elements, so fArr must be at least as long as the matrix's value
        // array or arraycopy throws.
        System.arraycopy(fArr, 0, values, 0, values.length);
        this.orientationCalculator.a(matrix, this.displayRotation, this.orientation);
        double previous = this.sensorAzimuth;
        // Adding 360 before % keeps the result non-negative, since Java's % keeps the sign of a
        // negative operand.
        this.sensorAzimuth = (angleDifference(this.orientation[0], previous) * 0.5d + previous + 360d) % 360d;
        if (OptionsManager.rotateMagnetic) {
            this.targetAzimuth = this.sensorAzimuth;
        }
        // In route editing the target is forced to 0, which overrides the magnetic heading set
        // just above.
        if (OptionsManager.autoRecording) {
            this.targetAzimuth = 0d;
        }
    }

    /**
     * Writes values into the visible tiles: speed to one decimal and altitude rounded, both
     * showing 0 when there is no recent fix or GPS is not running; position from the
     * OptionsManager centre. Then either the go-to distance while guiding or, while recording,
     * track statistics.
     */
    public void updateTiles() {
        Double zero = 0.0d;

        if (OptionsManager.showInfoPanels) {
            if (OptionsManager.showSpeedPanel) {
                if (OptionsManager.navState.hasRecentFix() && OptionsManager.navState.running) {
                    this.speedText.setText(String.format("%.1f", Double.valueOf(OptionsManager.navState.speedMeter.smoothedSpeed)));
                } else {
                    this.speedText.setText(String.format("%.1f", zero));
                }
            }

            if (OptionsManager.showAltitudePanel) {
                if (OptionsManager.navState.hasRecentFix() && OptionsManager.navState.running) {
                    this.altitudeText.setText(String.format("%.0f", Double.valueOf(OptionsManager.navState.lastAltitude)));
                } else {
                    this.altitudeText.setText(String.format("%.0f", zero));
                }
            }

            if (OptionsManager.showPositionPanel) {
                this.latitudeText.setText(OptionsManager.formatCoordinate(OptionsManager.centerLatitude));
                this.longitudeText.setText(OptionsManager.formatCoordinate(OptionsManager.centerLongitude));
            }
        }
        // Guiding takes precedence over track statistics; with no waypoint store, or an index past
        // its end, the method returns and leaves the go-to tile as it was.
        if (OptionsManager.guiding) {
            WaypointStore waypointStore = OptionsManager.navState.routeListener;
            if (waypointStore == null || ((ArrayList) waypointStore.waypoints).size() <= OptionsManager.guidedPointIndex) {
                return;
            }
            try {
                GeoPoint point = (GeoPoint) ((ArrayList) OptionsManager.navState.routeListener.waypoints).get(OptionsManager.guidedPointIndex);
                double distanceMeters = OptionsManager.projection.distanceMeters(point.latitude, point.longitude, OptionsManager.centerLatitude, OptionsManager.centerLongitude);
                // Above 9999 m the tile switches to kilometres: 12,345 m shows 12.3 with the km
                // label, 950 m shows 950 with the m label.
                if (distanceMeters > 9999.0) {
                    this.goToLabel.setText(getString(R.string.kafelek_idzdo_km));
                    this.goToValue.setText(String.format("%.1f", Double.valueOf(distanceMeters / 1000.0)));
                } else {
                    this.goToLabel.setText(getString(R.string.kafelek_idzdo_m));
                    this.goToValue.setText(String.format("%.0f", Double.valueOf(distanceMeters)));
                }
            } catch (Throwable th) {
            }
        } else if (OptionsManager.navState.routeMode) {
            // Statistics are rebuilt from the whole route only on the calls where the flag is
            // TRUE, halving that work.
            if (refreshTrackStats) {
                TrackStats trackStats = new TrackStats(getApplicationContext(), OptionsManager.navState.route);
                trackStats.updateStats();
                double d = trackStats.totalDistance / 1000.0;
                refreshTrackStats = Boolean.FALSE;
                // Below 99.999 km three decimals are kept (12.345), from there one (123.4),
                // keeping the text short.
                if (d < 99.999d) {
                    this.trackLengthText.setText(String.format("%.3f", Double.valueOf(d)));
                } else {
                    this.trackLengthText.setText(String.format("%.1f", Double.valueOf(d)));
                }
                // Average speed is km over hours, with the times treated as milliseconds: 6 km
                // over 5,400,000 ms is 1.5 h, giving 4.00. A duration of zero or less shows 0.00
                // instead of dividing by zero.
                double d2 = trackStats.endTime - trackStats.startTime;
                double d3 = !(d2 <= 0.0d) ? d / (d2 / 1000.0d / 3600.0d) : 0.0d;
                this.trackSpeedText.setText(String.format("%.2f", Double.valueOf(d3)));
                return;
            }
            refreshTrackStats = Boolean.TRUE;
        }
    }


    public void updateTileVisibility() {
        if (!OptionsManager.showInfoPanels) {
            speedTile.setVisibility(View.GONE);
            altitudeTile.setVisibility(View.GONE);
            positionTile.setVisibility(View.GONE);
        } else {
            if (!OptionsManager.showSpeedPanel) {
                speedTile.setVisibility(View.GONE);
            } else {
                speedTile.setVisibility(View.VISIBLE);
            }
            if (!OptionsManager.showAltitudePanel) {
                altitudeTile.setVisibility(View.GONE);
            } else {
                altitudeTile.setVisibility(View.VISIBLE);
            }

            if (!OptionsManager.showPositionPanel) {
                positionTile.setVisibility(View.GONE);
            } else {
                positionTile.setVisibility(View.VISIBLE);
            }
        }

        if (OptionsManager.guiding) {
            goToTile.setVisibility(View.VISIBLE);
        } else {
            goToTile.setVisibility(View.GONE);
        }

        // The track-length tile shows only when the go-to tile is hidden and a track is recorded,
        // so the two never appear together.
        if (goToTile.getVisibility() != View.GONE || !OptionsManager.navState.routeMode) {
            trackLengthTile.setVisibility(View.GONE);
        } else {
            trackLengthTile.setVisibility(View.VISIBLE);
        }
        updateTiles();
    }

    /**
     * Runs only when a map is both loaded and selected; otherwise only ad visibility is refreshed.
     * It reads the activation key, loads calibration, opens a fresh TileReader on directory +
     * mapFile and centres mapX/mapY on the stored latitude and longitude.
     */
    public void loadMap() {
        if (OptionsManager.mapLoaded && OptionsManager.mapSelected) {
            try {
                // Called for the side effect of storing currentMap.activationKey; the boolean
                // result is not used here.
                isMapActivated();
                isMapActivated();
                OptionsManager.loadCalibration();

                tileReader = new TileReader();
                tileReader.filePath = OptionsManager.currentMap.directory + OptionsManager.currentMap.mapFile;

                tileReader.open();
                this.baseTileSize = 80;


                OptionsManager.projection.interpolateLatLon(OptionsManager.centerLatitude, OptionsManager.centerLongitude, this.xBuffer, this.yBuffer);
                this.mapX = this.xBuffer[0];
                this.mapY = this.yBuffer[0];
                this.mapView.redrawMode = 0;
                mapNameButton.setText(OptionsManager.currentMap.name);

                // OptionsManager.separator holds the map file last processed; only when it differs
                // are routes, waypoints, trip info, the nearest trip and photos reprojected, so
                // reloading the same map skips that work.
                if (!OptionsManager.currentMap.mapFile.equals(OptionsManager.separator)) {
                    OptionsManager.separator = OptionsManager.currentMap.mapFile;
                    if (OptionsManager.navState.route != null) {
                        OptionsManager.navState.route.updateProjections();
                    }
                    if (OptionsManager.navState.activeRoute != null) {
                        OptionsManager.navState.activeRoute.updateProjections();
                    }
                    if (OptionsManager.navState.routeListener != null) {
                        OptionsManager.navState.routeListener.recomputeCoords();
                    }
                    AppState infoOverlay = OptionsManager.currentTrip;
                    if (infoOverlay != null) {
                        infoOverlay.refresh();
                        updateInfoButton();
                    }

                    TripManager tripManager = OptionsManager.tourManager;
                    if (tripManager != null) {
                        try {
                            Trip trip = tripManager.nearestTrip;
                            if (trip != null) {
                                trip.updateWaypointFlags();
                                if (trip.track != null) {
                                    trip.track.updateProjections();
                                }
                            }
                        } catch (Throwable thh3) {
                        }
                    }
                    PhotoLoader photoLoader = OptionsManager.routeHolder;
                    if (photoLoader != null) {
                        photoLoader.calculateLocations();
                        updatePhotosButton();
                    }

                    updateLegendButton();
                    button3dLayout.setVisibility(View.VISIBLE);

                    showCameraButtons();

                    // When the account is not yet activated, activationCheck is posted after
                    // activationDelay.
                    if (!((AppHelper) accountClient.fourth).checkActivation()) {
                        activationHandler.postDelayed(activationCheck, activationDelay);
                    }
                }

                this.mapLoadAttempts = 0;
                this.mapView.invalidate();
                this.overlayView.invalidate();
            } catch (Throwable loadThrowable) {
                Toast.makeText(this.getApplicationContext(), R.string.blad_otwarcia_mapy, Toast.LENGTH_LONG).show();
                OptionsManager.currentMap = OptionsManager.defaultMap;
                ++this.mapLoadAttempts;
                if (this.mapLoadAttempts == 1) {
                    OptionsManager.selectMapAt(0);
                    this.loadMap();
                }
            }
        }
        // Runs on every call, including when no map was loaded and after a failed load.
        updateAdsVisibility();
    }

    /**
     * Stops the current map download, replaces the in-memory route (only while recording),
     * activeRoute and waypoint store with new objects built on paths/sciezka1, road/baseRoad and
     * waypoints/, removes four handler tasks, saves preferences and finishes the activity.
     */
    public void exitApp() {
        OptionsManager.currentLoadedMap.stopDownload();
        if (OptionsManager.navState.routeMode) {
             Context context = getApplicationContext();
            OptionsManager.navState.route = new Track(context, "paths/", "sciezka1");

        }
        GpsTracker gpsTrackerService = OptionsManager.navState;
         Context context2 = getApplicationContext();
        gpsTrackerService.activeRoute = new Track(context2,"road/", "baseRoad");
        GpsTracker gpsTrackerService2 = OptionsManager.navState;
        gpsTrackerService2.routeListener = new WaypointStore("waypoints/");
        gpsHandler.removeCallbacks(gpsUpdate);
        activationHandler.removeCallbacks(activationCheck);
        updateHandler.removeCallbacks(updateTask);
        refreshHandler.removeCallbacks(refreshTask);
        paused = true;
        // Saved with true here, while onSaveInstanceState passes false.
        OptionsManager.savePreferences(true);
        OptionsManager.gpsPermission = Boolean.TRUE;
        finish();
    }

    /**
     * Sets exiting so result and permission handlers do not start the registration screen while
     * the exit question is open; onStart and onResume clear it again.
     */
    public void showExitDialog() {
        exiting = true;
        Dialog dialog = exitDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Any earlier exit dialog was dismissed above, so at most one is open and onDestroy can
        // dismiss it through this field.
        exitDialog = new Dialog(this, R.style.KZAlertDialogTheme);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_dialog_becgroud)));
        exitDialog.setContentView(R.layout.dialog_2b);
        // Not cancelable, so the dialog closes only through ActionClickListener 0 on the exit
        // button or 1 on the cancel button.
        exitDialog.setCancelable(false);
        View linearLayout = exitDialog.findViewById(R.id.LinearLayout_temat);
        ((TextView) exitDialog.findViewById(R.id.TextView_temat)).setText(R.string.text_wyjscie);
        ((TextView) exitDialog.findViewById(R.id.TextView_wiadomosc)).setText(R.string.text_wyjscie_pytanie);
        ImageView imageView = exitDialog.findViewById(R.id.ImageView_icon);
        Button button = exitDialog.findViewById(R.id.button_left);
        button.setText(R.string.text_wyjscie);
        button.setOnClickListener(new ActionClickListener(this,0));
        Button button2 = exitDialog.findViewById(R.id.button_right);
        button2.setText(R.string.text_anuluj);
        button2.setOnClickListener(new ActionClickListener(this,1));
        exitDialog.show();
        imageView.setVisibility(View.GONE);
    }

    /**
     * Without SD-card permission the later dialogs are skipped; below SDK 33 a non-cancelable
     * explanation is also shown, whose continue button goes to SetupDialogClickListener. With
     * permission and exactly one known map, the install-map dialog appears unless
     * showInstallDialog was cleared; otherwise the hint is shown once per activity instance.
     */
    public void checkStartupDialogs() {
        boolean z = true;
        BaseActivity activity = this.self;
        PermissionChecker uprawnieniaHelper = new PermissionChecker(activity);
        if (!uprawnieniaHelper.hasSdCardPermission()) {
            z = false;
            // From SDK 33 on no explanation is shown; z stays false, so neither later dialog
            // appears either.
            if (Build.VERSION.SDK_INT < 33) {
                try {
                    if (!uprawnieniaHelper.hasSdCardPermission()) {
                        Dialog dialog = new Dialog(activity, R.style.KZAlertDialogTheme);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.color_dialog_becgroud)));
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_2b);
                        dialog.setCancelable(false);
                        View linearLayout = dialog.findViewById(R.id.LinearLayout_temat);
                        ((TextView) dialog.findViewById(R.id.TextView_temat)).setText(R.string.uwaga);
                        ((TextView) dialog.findViewById(R.id.TextView_wiadomosc)).setText(R.string.uprawnienia_zapisu_karty);
                        ImageView imageView = dialog.findViewById(R.id.ImageView_icon);
                        Button button = dialog.findViewById(R.id.button_left);
                        button.setText(R.string.dalej);
                        button.setOnClickListener(new SetupDialogClickListener(uprawnieniaHelper, dialog, 0));
                        Button button2 = dialog.findViewById(R.id.button_right);
                        button2.setText(R.string.anuluj);
                        button2.setOnClickListener(new DialogButtonListener(dialog, 22));
                        dialog.show();
                        imageView.setVisibility(View.GONE);
                        // The cancel button is hidden, leaving continue as the only choice.
                        button2.setVisibility(View.GONE);
                    }
                } catch (Throwable th) {
                    Logger.logError(th, new StringBuilder("Error on asking about SD card permissions. Reason: "), "p");
                }
            }
        }
        // Exactly one map in the list triggers the offer to download another;
        // onRequestPermissionsResult calls this method again once storage permission is granted.
        if (OptionsManager.maps.size() == 1 && z && showInstallDialog) {
            Dialog dialog2 = new Dialog(this.self, R.style.KZAlertDialogTheme);
            dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);

            DialogUtils.prepareDialog(dialog2.getWindow(), new ColorDrawable(getResources().getColor(R.color.color_dialog_becgroud)), dialog2, R.layout.dialog_2b, true);
            View linearLayout2 = dialog2.findViewById(R.id.LinearLayout_temat);
            ((TextView) dialog2.findViewById(R.id.TextView_temat)).setText(R.string.dialog_install_map_title);
            ((TextView) dialog2.findViewById(R.id.TextView_wiadomosc)).setText(R.string.dialog_install_map_message);
            ImageView imageView2 = dialog2.findViewById(R.id.ImageView_icon);

            Button button3 = dialog2.findViewById(R.id.button_left);
            button3.setText(R.string.mapa_pobierz_mape);
            button3.setOnClickListener(new MapMenuClickListener(this, dialog2, 9));

            Button button4 = dialog2.findViewById(R.id.button_right);
            button4.setText(R.string.anuluj);
            button4.setOnClickListener(new DialogButtonListener(dialog2, 21));

            dialog2.show();
            imageView2.setVisibility(View.GONE);
         } else if (z && !hintShown) {
            hintShown = true;
              ConnectionChecker.showHint(this.self, getString(R.string.podpowiedz_tytul), getString(R.string.podpowiedz_info_podpowiedzi), "podpowiedz_info_podpowiedzi");
         }
    }

    /**
     * Multiplies d by the current level's width in pixels and truncates: 0.5 at width 4000 gives
     * 2000.
     */
    public int toPixelX(double d) {
        return (int) (d * ((double) tileReader.blocks[zoomLevel].widthPixels));
    }

    /**
     * Computes heightPixels - d * widthPixels, so values count up from the bottom edge: d 0.25,
     * width 4000, height 3000 gives 3000 - 1000 = 2000.
     */
    public int toPixelY(double d) {
        BlockInfo block = tileReader.blocks[zoomLevel];
        return (int) ((d * ((double) block.widthPixels) - ((double) block.heightPixels)) * -1.0d);
    }

    /**
     * Handles request codes in three separate try blocks. A throwable in the first two redraws the
     * map and returns early; the last block swallows its throwables, and the final redraw then
     * always runs.
     */
    @Override
    public void onActivityResult(int reqCode, int resCode, Intent intent) {
        super.onActivityResult(reqCode, resCode, intent);
        boolean accountFailed = true;
        // 133 is the code used when starting c_rejestracjaMap. If still not activated and no map
        // is registered, the current time and map key are recorded, the default map is made
        // current and loaded.
        if (reqCode == 133) {
            try {
                activationDelay = 20000L;
                if (!((AppHelper) accountClient.fourth).checkActivation()) {
                    if (OptionsManager.registeredMapCount <= 0) {
                        OptionsManager.lastUpdateTime = System.currentTimeMillis() / 1000L;
                        OptionsManager.cachedEmail = OptionsManager.currentMap.key;
                        OptionsManager.currentMap = OptionsManager.defaultMap;
                        OptionsManager.mapLoaded = true;
                        OptionsManager.mapSelected = true;
                        loadMap();
                    }
                }
            } catch (Throwable th) {
                this.mapView.redrawMode = 0;
                this.mapView.invalidate();
                return;
            }
        }
        try {
            // 1111 is the main menu, whose funkcja extra names the action. Unknown or missing
            // values do nothing; a null intent throws and is caught by the redraw-and-return path.
            if (reqCode == 1111) {
                String function = intent.getStringExtra("funkcja");
                if (function != null) {
                    if (function.compareTo("edycja_trasy") == 0) {
                        OptionsManager.routeEditRequested = true;
                        startRouteEditing();
                    } else if (function.compareTo("zaladuj_mape") == 0) {
                        if (!isMapActivated()) {
                            startActivityForResult(new Intent(getApplicationContext(), c_rejestracjaMap.class), 133);
                        }
                        loadMap();
                    } else if (function.compareTo("pokaz_punkt") == 0) {
                        OptionsManager.projection.interpolateLatLon(OptionsManager.centerLatitude, OptionsManager.centerLongitude, this.xBuffer, this.yBuffer);
                        this.mapX = this.xBuffer[0];
                        this.mapY = this.yBuffer[0];
                        this.mapView.redrawMode = 0;
                        this.mapView.invalidate();
                    } else if (function.compareTo("pokaz_punkt_mapa_polski") == 0) {
                        OptionsManager.currentMap = OptionsManager.defaultMap;
                        OptionsManager.mapLoaded = true;
                        OptionsManager.mapSelected = true;
                        loadMap();
                        OptionsManager.projection.interpolateLatLon(OptionsManager.centerLatitude, OptionsManager.centerLongitude, this.xBuffer, this.yBuffer);
                        this.mapX = this.xBuffer[0];
                        this.mapY = this.yBuffer[0];
                        this.mapView.redrawMode = 0;
                        this.mapView.invalidate();
                    } else if (function.compareTo("nowy_punkt") == 0) {
                        // Runs DeferredActionRunnable 1 after one second on a new Handler bound to
                        // this thread.
                        new Handler().postDelayed(new DeferredActionRunnable(this, 1), 1000L);
                    } else if (function.compareTo("zakoncz_program") == 0) {
                        showExitDialog();
                    } else if (function.compareTo("pokaz_menu") == 0) {
                        startActivityForResult(new Intent(getApplicationContext(), c_act_menuGlowne.class), 1111);
                    }
                }
            }
        } catch (Throwable th) {
            this.mapView.redrawMode = 0;
            this.mapView.invalidate();
            return;
        }
        try {
            // For these three codes the overlay bitmap is recreated and the map bitmap
            // reinitialised at the current view size; System.gc() only suggests a collection
            // before those allocations.
            if (reqCode == 3330 || reqCode == 3333 || reqCode == 3331) {
                System.gc();
                this.overlayView.createBitmap();
                this.overlayView.invalidate();
                this.mapView.initBitmap(this.mapView.viewWidth, this.mapView.viewHeight);
            }

            if (reqCode == 10) {
                this.photoHelper.l(resCode);
            }

            // 152 returns the chosen account in authAccount: it is saved, and the registration
            // screen opens when not activated and not exiting.
            if (reqCode == 152) {
                String email = "";
                try {
                    email = intent.getStringExtra("authAccount");
                    OptionsManager.saveEmail(email);
                    if (!((AppHelper) accountClient.fourth).checkActivation() && !exiting) {
                        startActivityForResult(new Intent(getApplicationContext(), c_rejestracjaMap.class), 133);
                    }
                    accountFailed = false;
                } catch (Throwable th2) {
                }

                // Covers the cases the block above misses: a throwable before accountFailed is
                // cleared, or a null or empty account name; activation and exiting are checked
                // again first.
                if ((email == null || email.isEmpty() || accountFailed) && !((AppHelper) accountClient.fourth).checkActivation() && !exiting) {
                    startActivityForResult(new Intent(getApplicationContext(), c_rejestracjaMap.class), 133);
                }
            }
        } catch (Throwable th3) {
        }
        this.mapView.redrawMode = 0;
        this.mapView.invalidate();
    }

    /**
     * Builds the screen and starts the services the map needs, then applies the launch intent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.main, null, false);
        // Every view of the main layout has to be present, otherwise the screen cannot be built.
        int[] requiredViewIds = {
                R.id.Layout2, R.id.Sterowanie, R.id.WidokMapa, R.id.adViewBottom, R.id.adViewTop,
                R.id.app_map_content, R.id.button_3d, R.id.button_aparat, R.id.button_aparat_wyswietlanie,
                R.id.button_aparat_wyswietlanie1, R.id.button_edycja_trasy, R.id.button_gps, R.id.button_gumka,
                R.id.button_info, R.id.button_info_koniec, R.id.button_komiec, R.id.button_legenda,
                R.id.button_mapa, R.id.button_mapa_napis, R.id.button_menu, R.id.button_minus,
                R.id.button_nowy_pukt, R.id.button_olowek, R.id.button_plus, R.id.button_pokaz_slider,
                R.id.button_register_map, R.id.button_sloneczko, R.id.button_zapis_sladu,
                R.id.button_zapis_sladu_bmenu, R.id.kafelek_predkosc_sladu, R.id.linearLayout2,
                R.id.linearLayout3, R.id.linearLayout4, R.id.linearLayout5, R.id.linearLayout_button_3d,
                R.id.linearLayout_button_aparat, R.id.linearLayout_button_aparat_wyswietlanie,
                R.id.linearLayout_button_aparat_wyswietlanie1, R.id.linearLayout_button_gumka,
                R.id.linearLayout_button_info, R.id.linearLayout_button_komiec, R.id.linearLayout_button_legenda,
                R.id.linearLayout_button_mapa, R.id.linearLayout_button_minus, R.id.linearLayout_button_olowek,
                R.id.linearLayout_button_plus, R.id.linearLayout_button_pokaz_slider,
                R.id.linearLayout_button_sloneczko, R.id.linearLayout_button_zapis_sladu,
                R.id.linearLayout_dlugoscSladu, R.id.linearLayout_idzdo, R.id.linearLayout_informacyjny,
                R.id.linearLayout_menu_podreczne_info_koniec, R.id.linearLayout_polozenie,
                R.id.linearLayout_prawy, R.id.linearLayout_prawy1, R.id.linearLayout_prawy2,
                R.id.linearLayout_predkosc, R.id.linearLayout_slide, R.id.linearLayout_slide_calosc,
                R.id.linearLayout_slideLewy, R.id.linearLayout_slidePrawy, R.id.linearLayout_wysokosc,
                R.id.relativeLayout1, R.id.relativeLayout3, R.id.text_dlugoscSladu,
                R.id.text_dlugoscSladu_wartosc, R.id.text_idzdo, R.id.text_idzdo_wartosc, R.id.text_polozenie,
                R.id.text_predkosc, R.id.text_predkoscSladu_wartosc, R.id.text_predkosc_wartosc,
                R.id.text_wysokosc, R.id.text_wysokosc_plozenie_dl, R.id.text_wysokosc_plozenie_szer,
                R.id.text_wysokosc_wartosc
        };
        // Checks every id before any field is set, so a missing view stops creation with its
        // resource name in the message instead of failing later in a cast.
        for (int requiredViewId : requiredViewIds) {
            if (ViewFinder.findChildViewById(view, requiredViewId) == null) {
                String resourceName = view.getResources().getResourceName(requiredViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        LinearLayout rootLayout = (LinearLayout) view;
        FrameLayout controlFrame = (FrameLayout) ViewFinder.findChildViewById(view, R.id.Sterowanie);
        FrameLayout mapFrame = (FrameLayout) ViewFinder.findChildViewById(view, R.id.WidokMapa);
        AdView adViewBottom = (AdView) ViewFinder.findChildViewById(view, R.id.adViewBottom);
        AdView adViewTop = (AdView) ViewFinder.findChildViewById(view, R.id.adViewTop);
        // fourth is the top banner and third the bottom one; other methods rely on this mapping.
        GoogleAccountClient viewHolder = new GoogleAccountClient();
        viewHolder.first = controlFrame;
        viewHolder.second = mapFrame;
        viewHolder.third = adViewBottom;
        viewHolder.fourth = adViewTop;
        binding = viewHolder;
        setContentView(rootLayout);
        exiting = false;
        this.self = this;
        instance = this;

        this.mapLoadAttempts = 0;
        Context context = getApplicationContext();
        AdsSettingManager settingManager = AdsSettingManager.getInstance();
        boolean startAds;
        // initializing is tested and set under initLock, so only one caller in the process starts
        // ad SDK initialization; calls made later, during or after it, skip the whole block.
        synchronized (settingManager.initLock) {
            startAds = !settingManager.initializing && !settingManager.initialized;
            if (startAds) {
                settingManager.initializing = true;
            }
        }
        if (startAds) {
            if (context == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }
            // Connection and listener setup run under settingLock; a RemoteException is only
            // logged, and initialization still goes ahead.
            synchronized (settingManager.settingLock) {
                try {
                    settingManager.connect(context);
                    settingManager.service.setInitListener(new InitStatusListener(0, settingManager));
                    settingManager.service.setAdapterCreator(new La());
                } catch (RemoteException e) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                E7_2.a(context);
                // Two flag pairs choose where initialization runs: the background executor, a
                // worker executor, or this thread when neither pair is set.
                if ((Boolean) b8_2.a.s() && (Boolean) FlagRegistry.INSTANCE.flags.get(E7_2.ya)) {
                    AdsLog.info("Initializing on bg thread");
                    AdsExecutors.background.execute(new InitRunnable(settingManager, context, 0));
                } else if ((Boolean) b8_2.b.s() && (Boolean) FlagRegistry.INSTANCE.flags.get(E7_2.ya)) {
                    AdsExecutors.worker.execute(new InitRunnable(settingManager, context, 1));
                } else {
                    AdsLog.info("Initializing on calling thread");
                    settingManager.startInitialization(context);
                }
            }
        }
        // Each banner gets its own request built from a new AdRequestOptions, passed to the
        // AdView's b method.
        AdRequestOptions obj = new AdRequestOptions(14);

        AdRequestData obj2 = new AdRequestData(obj);
        AdRequestOptions obj3 = new AdRequestOptions(14);
        AdRequestData obj4 = new AdRequestData(obj3);
        ((AdView) binding.fourth).b(obj2);
        ((AdView) binding.third).b(obj4);

        this.options = new OptionsManager(this.getApplicationContext());
        // A pending playback command sets playbackCounter to 2 and opens the playback screen;
        // onSaveInstanceState skips saving preferences while the counter is 2.
        if (OptionsManager.consumePlaybackCommand()) {
            OptionsManager.playbackCounter = 2;
            startActivity(new Intent(this.getApplicationContext(), c_act_odtwarzanie_widok.class));
        }
        this.permissionChecker = new PermissionChecker(this.self);
        // Static context read by sendRegistrationToken and requestInitialize; it holds this
        // activity, not the application context.
        OptionsManager.appContext = this.self;

        this.accountClient = new GoogleAccountClient(this.getApplicationContext());

        this.photoHelper = new iu(this, 18);

        // Reads back the zoom triple and editing flag written by onSaveInstanceState; the defaults
        // match the field initialisers.
        if (savedInstanceState != null) {
            this.zoomLevel = savedInstanceState.getInt("nr_zoom", 0);
            this.zoomPercent = savedInstanceState.getInt("powiekszenie", 100);
            this.zoomMultiplier = savedInstanceState.getDouble("mnoznik", 1.0d);
            OptionsManager.autoRecording = savedInstanceState.getBoolean("wlaczona_edycja_trasy", false);
            savedInstanceState.putBoolean("prawidlowo_wylaczony", false);
            this.photoHelper.m(savedInstanceState);
        }

        //OTO WIDOK MAPY
        this.overlayView = new MapOverlayView(this, this.getApplicationContext());
        ((FrameLayout) this.findViewById(R.id.Sterowanie)).addView(this.overlayView);
        this.mapView = new MapView(this, this.getApplicationContext());
        ((FrameLayout) this.findViewById(R.id.WidokMapa)).addView(this.mapView);

        this.sensorListener = new SensorListener(this);
        this.compassListener = new CompassListener(this);
        this.sensorManager = (SensorManager) this.getSystemService("sensor");

        // Receivers go through CompatHelper from SDK 33 and through registerReceiver before;
        // onDestroy unregisters both.
        IntentFilter v1_1 = new IntentFilter("com.toxy.Reload_MAP");
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 33) {
            CompatHelper.registerReceiverCompat(this, reloadReceiver, v1_1);
        } else {
            this.registerReceiver(reloadReceiver, v1_1);
        }

        mapNameButton = (Button)this.findViewById(R.id.button_mapa_napis);
        pencilButton = (Button)this.findViewById(R.id.button_olowek);
        eraserButton = (Button)this.findViewById(R.id.button_gumka);
        finishButton = (Button)this.findViewById(R.id.button_komiec);
        gpsButton = (Button)this.findViewById(R.id.button_gps);
        menuButton = (Button)this.findViewById(R.id.button_menu);
        this.registerMapButton = (Button)this.findViewById(R.id.button_register_map);
        this.infoButton = (Button)this.findViewById(R.id.button_info);
        this.sunButton = (Button)this.findViewById(R.id.button_sloneczko);
        this.button3d = (Button)this.findViewById(R.id.button_3d);
        mapButton = (Button)this.findViewById(R.id.button_mapa);
        this.sliderButton = (Button)this.findViewById(R.id.button_pokaz_slider);
        this.sliderButtonLayout = (LinearLayout)this.findViewById(R.id.linearLayout_button_pokaz_slider);
        slideLayout = (LinearLayout)this.findViewById(R.id.linearLayout_slide);
        this.pencilLayout = (LinearLayout)this.findViewById(R.id.linearLayout_button_olowek);
        this.eraserLayout = (LinearLayout)this.findViewById(R.id.linearLayout_button_gumka);
        this.finishLayout = (LinearLayout)this.findViewById(R.id.linearLayout_button_komiec);
        this.infoLayout = (LinearLayout)this.findViewById(R.id.linearLayout_button_info);
        LinearLayout infoEndLayout = (LinearLayout)this.findViewById(R.id.linearLayout_menu_podreczne_info_koniec);
        legendLayout = (LinearLayout)this.findViewById(R.id.linearLayout_button_legenda);
        this.photosLayout = (LinearLayout)this.findViewById(R.id.linearLayout_button_aparat_wyswietlanie);
        this.cameraLayout = (LinearLayout)this.findViewById(R.id.linearLayout_button_aparat);
        mapButtonLayout = (LinearLayout)this.findViewById(R.id.linearLayout_button_mapa);
        sunLayout = (LinearLayout)this.findViewById(R.id.linearLayout_button_sloneczko);
        this.button3dLayout = (LinearLayout)this.findViewById(R.id.linearLayout_button_3d);
        // Editing controls stay hidden until startRouteEditing shows them.
        this.pencilButton.setVisibility(View.GONE);
        this.eraserButton.setVisibility(View.GONE);
        this.finishButton.setVisibility(View.GONE);
        this.pencilLayout.setVisibility(View.GONE);
        this.eraserLayout.setVisibility(View.GONE);
        this.finishLayout.setVisibility(View.GONE);
        this.speedTile = (LinearLayout)this.findViewById(R.id.linearLayout_predkosc);
        this.altitudeTile = (LinearLayout)this.findViewById(R.id.linearLayout_wysokosc);
        this.positionTile = (LinearLayout)this.findViewById(R.id.linearLayout_polozenie);
        this.goToTile = (LinearLayout)this.findViewById(R.id.linearLayout_idzdo);
        this.trackLengthTile = (LinearLayout)this.findViewById(R.id.linearLayout_dlugoscSladu);
        this.speedText = (TextView)this.findViewById(R.id.text_predkosc_wartosc);

        this.altitudeText = (TextView)this.findViewById(R.id.text_wysokosc_wartosc);
        this.latitudeText = (TextView)this.findViewById(R.id.text_wysokosc_plozenie_szer);
        this.longitudeText = (TextView)this.findViewById(R.id.text_wysokosc_plozenie_dl);

        this.goToLabel = (TextView)this.findViewById(R.id.text_idzdo);

        this.goToValue = (TextView)this.findViewById(R.id.text_idzdo_wartosc);
        TextView trackLengthLabel = (TextView)this.findViewById(R.id.text_dlugoscSladu);
        this.trackLengthText = (TextView)this.findViewById(R.id.text_dlugoscSladu_wartosc);
        this.trackSpeedText = (TextView)this.findViewById(R.id.text_predkoscSladu_wartosc);
        this.startTime = System.currentTimeMillis();
        // Click and long-click helpers take this activity and a selector; the long-click numbering
        // is separate, e.g. minus is click 12 and long-click 15.
        Button minusButton = (Button)this.findViewById(R.id.button_minus);
        minusButton.setOnClickListener(new ActionClickListener(this,12));
        minusButton.setOnLongClickListener(new HintLongClickListener(this, 15));

        Button plusButton = (Button)this.findViewById(R.id.button_plus);
        plusButton.setOnClickListener(new ActionClickListener(this,19));
        plusButton.setOnLongClickListener(new HintLongClickListener(this, 17));
        menuButton.setOnClickListener(new ActionClickListener(this,20));
        menuButton.setOnLongClickListener(new HintLongClickListener(this, 18));
        // Runs before loadMap, so it checks whichever currentMap OptionsManager holds at this
        // point; loadMap refreshes it afterwards.
        updateAdsVisibility();
        registerMapButton.setOnClickListener(new ActionClickListener(this,21));
        gpsButton.setText("GPS START");
        gpsButton.setOnClickListener(new ActionClickListener(this,22));
        gpsButton.setOnLongClickListener(new HintLongClickListener(this, 0));
        this.pencilActive = false;
        pencilButton.setSelected(false);
        pencilButton.setOnClickListener(new ActionClickListener(this, 2));
        pencilButton.setOnLongClickListener(new HintLongClickListener(this, 1));
        eraserButton.setOnClickListener(new ActionClickListener(this, 3));
        eraserButton.setOnLongClickListener(new HintLongClickListener(this, 2));
        finishButton.setOnClickListener(new ActionClickListener(this, 4));
        finishButton.setOnLongClickListener(new HintLongClickListener(this,3));
        slideLayout.setVisibility(View.GONE);
        sliderButtonLayout.setVisibility(View.VISIBLE);
        sliderButton.setOnClickListener(new ActionClickListener(this, 5));
        sliderButton.setOnLongClickListener(new HintLongClickListener(this, 4));

        recordTrackButton = (Button)this.findViewById(R.id.button_zapis_sladu);
        recordTrackButton.setOnClickListener(new ActionClickListener(this, 6));
        recordTrackButton.setOnLongClickListener(new HintLongClickListener(this, 5));

        recordTrackMenuButton = (Button)this.findViewById(R.id.button_zapis_sladu_bmenu);
        recordTrackMenuButton.setOnClickListener(new ActionClickListener(this, 7));
        recordTrackMenuButton.setOnLongClickListener(new HintLongClickListener(this,6));

        // routeMode is static and can outlive the activity, so the record icons are set from it
        // rather than assumed off.
        int btnIcon = OptionsManager.navState.routeMode ? R.drawable.button_zapis_sladu_d : R.drawable.button_zapis_sladu;
        recordTrackButton.setBackgroundResource(btnIcon);
        recordTrackMenuButton.setBackgroundResource(btnIcon);


        Button newPointButton = (Button)this.findViewById(R.id.button_nowy_pukt);
        newPointButton.setOnClickListener(new ActionClickListener(this, 8));
        newPointButton.setOnLongClickListener(new HintLongClickListener(this, 7));

        Button routeEditButton = (Button)this.findViewById(R.id.button_edycja_trasy);
        routeEditButton.setOnClickListener(new ActionClickListener(this,9));
        routeEditButton.setOnLongClickListener(new HintLongClickListener(this, 8));

        this.infoButton.setOnClickListener(new ActionClickListener(this,10));
        this.infoButton.setOnLongClickListener(new HintLongClickListener(this, 9));
        this.sunActive = false;
        this.sunButton.setSelected(false);
        this.sunButton.setOnClickListener(new ActionClickListener(this, 11));
        this.sunButton.setOnLongClickListener(new HintLongClickListener(this, 10));
        updateSunButton();
        mapButton.setOnClickListener(new ActionClickListener(this, 13));

        Button infoEndButton = (Button)this.findViewById(R.id.button_info_koniec);
        infoEndButton.setOnClickListener(new ActionClickListener(this, 14));
        infoEndButton.setOnLongClickListener(new HintLongClickListener(this, 11));
        Button legendButton = (Button)this.findViewById(R.id.button_legenda);
        legendButton.setOnClickListener(new ActionClickListener(this, 15));
        legendButton.setOnLongClickListener(new HintLongClickListener(this, 12));
        button3d.setOnClickListener(new ActionClickListener(this, 16));
        button3d.setOnLongClickListener(new HintLongClickListener(this, 13));
        Button cameraButton = (Button)this.findViewById(R.id.button_aparat);
        cameraButton.setOnClickListener(new ActionClickListener(this, 17));
        cameraButton.setOnLongClickListener(new HintLongClickListener(this, 14));
        OptionsManager.drawPlaces = true;
        photosButton = (Button)this.findViewById(R.id.button_aparat_wyswietlanie);
        photosButton.setOnClickListener(new ActionClickListener(this, 18));
        photosButton.setOnLongClickListener(new HintLongClickListener(this, 16));

        this.loadUrlFilter = new IntentFilter("com.toxy.LOAD_URL");
        MapBroadcastReceiver receiver = new MapBroadcastReceiver(this, 1);
        this.loadUrlReceiver = receiver;

        if (sdkVersion >= 33) {
            CompatHelper.registerReceiverWithFlags(this, receiver, this.loadUrlFilter);
        } else {
            this.registerReceiver(receiver, this.loadUrlFilter);
        }


        // Loads the map before the editing check so startRouteEditing works on the loaded route
        // state.
        loadMap();

        if (OptionsManager.autoRecording) {
            startRouteEditing();
        }
        updateInfoButton();
        updateLegendButton();
        button3dLayout.setVisibility(View.VISIBLE);

        showCameraButtons();
        // Runs DeferredActionRunnable 0 after 1.5 s on a new Handler bound to this thread.
        new Handler().postDelayed(new DeferredActionRunnable(this, 0), 1500L);

        new MapLoadTask(this, 1).execute(new String[]{""});
        // The what's-new dialog appears until skipMessage_pokazInfoMenuMapa in MyPrefsFile2 equals
        // checked; its second button goes to MapMenuClickListener 6.
        if (!getSharedPreferences("MyPrefsFile2", 0).getString("skipMessage_pokazInfoMenuMapa", "NOT checked").equals("checked")) {
            Dialog dialog = new Dialog(this.self, R.style.KZAlertDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            DialogUtils.prepareDialog(dialog.getWindow(), new ColorDrawable(getResources().getColor(R.color.color_dialog_becgroud)), dialog, R.layout.dialog_2b, true);

            View linearLayout = dialog.findViewById(R.id.LinearLayout_temat);
            ((TextView) dialog.findViewById(R.id.TextView_temat)).setText(R.string.dialog_new_kamap_version_title);
            ((TextView) dialog.findViewById(R.id.TextView_wiadomosc)).setText(R.string.dialog_new_kamap_version_message);
            ImageView imageView = dialog.findViewById(R.id.ImageView_icon);

            Button button = dialog.findViewById(R.id.button_left);
            button.setText(R.string.dalej);
            button.setOnClickListener(new DialogButtonListener(dialog, 18));

            Button button2 = dialog.findViewById(R.id.button_right);
            button2.setText(R.string.d3_act_nie_pokazuj);
            button2.setOnClickListener(new MapMenuClickListener(this, dialog, 6));

            dialog.show();
            imageView.setVisibility(View.GONE);
        }

        // Asks for all four permissions under request code 0; onRequestPermissionsResult reacts
        // only when the first name is a storage permission or GET_ACCOUNTS.
        PermissionRequester.request(this, new String[]{"android.permission.POST_NOTIFICATIONS", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_MEDIA_IMAGES"}, 0);

        // Notification channels exist only from API 26, so the default channel is created only
        // there.
        if (sdkVersion >= 26) {

            String channelId = getString(R.string.default_notification_channel_id);
            String name = getString(R.string.default_notification_channel_name);

            NotificationManager notificationManager = (NotificationManager) GH.l(this);
            NotificationChannel notificationChannel = NotificationChannels.createChannel(channelId, name);
            CompatHelper.prepareChannel(notificationChannel);
            notificationManager.createNotificationChannel(notificationChannel);


        }
        // The messaging instance's executor f runs a MainThreadRunnable given the task source, and
        // CallbackAdapter 17 listens on that source's task.
        FirebaseMessaging instance = FirebaseMessaging.c();

        TaskSource taskCompletionSource = new TaskSource();
        MainThreadRunnable mainThreadRunnable = new MainThreadRunnable(instance, 28, taskCompletionSource);
        instance.f.execute(mainThreadRunnable);
        taskCompletionSource.task.addListener(new CallbackAdapter(17, this));

        Context context3 = getApplicationContext();
        // A device id is created only when none is found, so later launches keep the first one.
        if (DeviceIdHelper.find(context3) == null) {
            DeviceIdHelper.create(context3);
        }
        Intent intent = getIntent();
        String stringExtra = intent.getStringExtra("target_activity");
        if (stringExtra == null) {
            stringExtra = "";
        }
        Log.i("c_act_kamap", "DATA FROM INTENT: ".concat(stringExtra));
        // A target_activity of MessagesActivity opens the main menu with the messages screen above
        // it and suppresses the install-map dialog. Above SDK 29 this goes through an Ew object
        // and returns early; otherwise through startActivities.
        if (intent.hasExtra("target_activity")) {
            String stringExtra2 = intent.getStringExtra("target_activity");
            if ((stringExtra2 != null ? stringExtra2 : "").equals("MessagesActivity")) {
                Log.i("c_act_kamap", "OPENING ACTIVITES STACK");
                showInstallDialog = false;
                Intent intentMainMenuActivity = new Intent(getApplicationContext(), c_act_menuGlowne.class);
                Intent intentMessagesActivity = new Intent(getApplicationContext(), MessagesActivity.class);
                if (sdkVersion > 29) {
                    Context context4 = getApplicationContext();
                    Ew taskStack = new Ew(context4);
                    ComponentName component = intentMainMenuActivity.getComponent();
                    if (component == null) {
                        component = intentMainMenuActivity.resolveActivity(((Context) taskStack.y).getPackageManager());
                    }
                    if (component != null) {
                        taskStack.g(component);
                    }
                    ((ArrayList) taskStack.x).add(intentMainMenuActivity);
                    ((ArrayList) taskStack.x).add(intentMessagesActivity);
                    taskStack.m();
                    return;
                }
                startActivities(new Intent[]{intentMainMenuActivity, intentMessagesActivity});
            }
        }
    }

    /**
     * Unregisters both receivers, recycles the overlay bitmap, releases the map bitmap and
     * dismisses both dialogs in one try. An Exception there skips the remaining steps,
     * super.onDestroy included, and is only logged; the banners are destroyed after that block.
     */
    @Override
    public void onDestroy() {
        try {
            MapBroadcastReceiver broadcastReceiver = this.loadUrlReceiver;
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
            MapBroadcastReceiver broadcastReceiver2 = this.reloadReceiver;
            if (broadcastReceiver2 != null) {
                unregisterReceiver(broadcastReceiver2);
            }
            MapOverlayView overlay = this.overlayView;
            try {
                Bitmap bitmap = overlay.bitmap;
                if (bitmap != null) {
                    bitmap.recycle();
                }
            } catch (Throwable th) {
            }
            this.mapView.releaseBitmap();
            if (this.exitDialog != null) {
                this.exitDialog.dismiss();
            }
            if (this.extraDialog != null) {
                this.extraDialog.dismiss();
            }
            super.onDestroy();
        } catch (Exception e) {
            Logger.logWarning(e, new StringBuilder("Error on onDestroy. Reason: "), "UNREGISTERING ERROR");
        }
        ((AdView) binding.fourth).destroy();
        ((AdView) binding.third).destroy();
    }

    /**
     * Cancels the gps, update, refresh and periodic posts, stops GPS through navState, drops
     * sensors and the compass post when magnetic rotation is on, and pauses both banners;
     * activationCheck stays pending.
     */
    @Override
    public void onPause() {
        super.onPause();
        gpsHandler.removeCallbacks(gpsUpdate);
        updateHandler.removeCallbacks(updateTask);
        refreshHandler.removeCallbacks(refreshTask);
        periodicHandler.removeCallbacks(periodicTask);
        paused = true;
        OptionsManager.navState.stopGps();
        if (OptionsManager.rotateMagnetic) {
            sensorManager.unregisterListener(sensorListener);
            sensorManager.unregisterListener(compassListener);
            compassHandler.removeCallbacks(compassUpdate);
        }
        ((AdView) binding.fourth).pause();
        ((AdView) binding.third).pause();
        // Stored as float, so coordinates keep only about seven significant digits.
        OptionsManager.scaleX = (float) this.mapX;
        OptionsManager.scaleY = (float) this.mapY;
    }

    /**
     * Restarts GPS and matches the GPS button to navState, redraws, resumes compass tracking and
     * posts periodicTask after one second; onPause removes each of these again.
     */
    @Override
    public void onResume() {
        super.onResume();
        OptionsManager.navState.startGps();
        TextView var1_1;
        if (OptionsManager.navState.running) {
            this.gpsButton.setText("GPS STOP");
            var1_1 = this.gpsButton;
            var1_1.setTextColor(Color.parseColor("#fa5050"));
        } else {
            this.gpsButton.setText("GPS START");
            var1_1 = this.gpsButton;
            var1_1.setTextColor(Color.parseColor("#aa000000"));
        }

        this.overlayView.invalidate();
        this.mapView.redrawMode = 0;
        this.mapView.invalidate();
        this.exiting = false;
        if (OptionsManager.navState.running) {
            // gpsUpdate is posted two seconds later only while navigation runs.
            this.gpsHandler.postDelayed(gpsUpdate, 2000L);
        }
        this.updateCompassTracking();
        this.resumeTime = System.currentTimeMillis();

        // A playbackCounter of 3 is moved to 1 on each resume.
        if (OptionsManager.playbackCounter == 3) {
            OptionsManager.playbackCounter = 1;
        }

        periodicHandler.postDelayed(periodicTask, 1000L);

        this.updateSunButton();
        this.updatePhotosButton();
        // In the simple menu the record-track button replaces the slider button, and the full menu
        // swaps them back.
        if (OptionsManager.simpleMenu) {
            this.sliderButton.setVisibility(View.GONE);
            this.recordTrackMenuButton.setVisibility(View.VISIBLE);
        } else {
            this.sliderButton.setVisibility(View.VISIBLE);
            this.recordTrackMenuButton.setVisibility(View.GONE);
        }
        int var4_4 = OptionsManager.navState.routeMode ? R.drawable.button_zapis_sladu_d : R.drawable.button_zapis_sladu;
        this.recordTrackButton.setBackgroundResource(var4_4);
        this.recordTrackMenuButton.setBackgroundResource(var4_4);
        this.updateInfoButton();
        ((AdView) this.binding.fourth).resume();
        ((AdView) this.binding.third).resume();
        this.updateAdsVisibility();
    }

    /**
     * Writes the map centre back to OptionsManager, saves preferences unless playbackCounter is 2,
     * cancels four posts and stores zoom, editing and count values in the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        double[] pojedyncze1 = new double[1];
        double[] pojedyncze2 = new double[1];
        // Converts the map centre back to coordinates; the first buffer receives latitude and the
        // second longitude.
        OptionsManager.projection.interpolateXY(this.mapX, this.mapY, pojedyncze1, pojedyncze2);
        OptionsManager.centerLongitude = pojedyncze2[0];
        OptionsManager.centerLatitude = pojedyncze1[0];

        if (OptionsManager.playbackCounter != 2) {
            OptionsManager.savePreferences(false);
        }

        gpsHandler.removeCallbacks(gpsUpdate);
        activationHandler.removeCallbacks(activationCheck);
        updateHandler.removeCallbacks(updateTask);
        refreshHandler.removeCallbacks(refreshTask);
        paused = true;

        // A throwable while filling the bundle stops the remaining puts silently; values already
        // put stay, and super still saves the view state.
        if (bundle != null) {
            try {
                bundle.putInt("nr_zoom", zoomLevel);
                bundle.putInt("powiekszenie", zoomPercent);
                bundle.putDouble("mnoznik", zoomMultiplier);
                bundle.putBoolean("wlaczona_edycja_trasy", OptionsManager.autoRecording);
                bundle.putInt("liczba_punktow", ((ArrayList) OptionsManager.navState.routeListener.waypoints).size());
                if (OptionsManager.navState.route != null) {
                    bundle.putInt("liczba_sciezki", OptionsManager.navState.route.points.size());
                }
                bundle.putInt("liczba_trasy", OptionsManager.navState.activeRoute.points.size());
                bundle.putBoolean("wlaczony_gps", OptionsManager.navState.running);
                String filenamePhotoPath = photoHelper.w;
                if (filenamePhotoPath != null) {
                    bundle.putString("dalvenor.kamap.spolecznosciowe:PhotoPath", filenamePhotoPath);
                }
                bundle.putBoolean("adShowed", true);
            } catch (Throwable booleanPhotoPath2) {
            }

        }
        super.onSaveInstanceState(bundle);
    }

    public c_act_kamap() {
    }

    /**
     * Key code 4 (back) in route editing finishes editing and returns false; otherwise it asks
     * about exiting and consumes the key. Key code 82 (menu) opens the main menu unless editing,
     * and is then still passed to super.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i == 4) {
            if (OptionsManager.autoRecording) {
                finishRouteEditing();
                return false;
            }
            showExitDialog();
            return true;
        }
        if (i == 82 && !OptionsManager.autoRecording) {
            Context applicationContext = getApplicationContext();
            Intent intent = new Intent(applicationContext, c_act_menuGlowne.class);
            startActivityForResult(intent, 1111);
        }
        return super.onKeyDown(i, keyEvent);
    }


    /**
     * Looks only at strArr[0]; an empty array throws, and the throwable is swallowed.
     */
    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        try {
            // After a storage grant, directories and the map scan are retried, each failure
            // ignored, and the startup dialogs run once permission is really held.
            if (strArr[0].equals("android.permission.READ_EXTERNAL_STORAGE") || strArr[0].equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                c_act_kamap mapa = self;
                PermissionChecker checker = new PermissionChecker(mapa);
                try {
                    OptionsManager.createDirectories();
                } catch (Throwable unused) {
                }

                try {
                    options.scanMapFiles();
                } catch (Throwable unused) {
                }

                if (checker.hasSdCardPermission()) checkStartupDialogs();

            }
            // Cleared for every request that gets this far, storage or not.
            paused = false;
            if (strArr[0].equals("android.permission.GET_ACCOUNTS") && !((AppHelper) accountClient.fourth).checkActivation()) {
                if (!this.exiting) {
                    startActivityForResult(new Intent(getApplicationContext(), c_rejestracjaMap.class), 133);
                }
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Refreshes the tiles, may show the GPS-for-track dialog, and reposts activationCheck while
     * not activated.
     */
    @Override
    public void onStart() {
        super.onStart();
        this.exiting = false;
        updateTileVisibility();
        paused = false;
        askToEnableGpsForTrack();

        // removeCallbacks before postDelayed keeps a single pending activation check when onStart
        // runs repeatedly.
        if (!((AppHelper) accountClient.fourth).checkActivation()) {
            Handler handler = activationHandler;
            MapUpdateRunnable runnable = activationCheck;
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, activationDelay);
        }
    }

}
