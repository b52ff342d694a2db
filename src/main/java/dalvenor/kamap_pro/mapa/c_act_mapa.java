/*
 * Drives a map screen: onCreate wires the map fragment and the buttons, then configureMap
 * registers listeners on the map delegate through binder transactions and draws the layers, camera
 * and overlays. The user's position is shown as a rotated marker rebuilt by updateCamera and
 * updateCurrentMarker. Waypoints appear as paired small and large markers whose visibility follows
 * the zoom, and two route lines take their colours from OptionsManager settings. State is shared
 * through OptionsManager statics: onPause saves the camera center and zoom there, and updateCamera
 * reads them back. Orientation sensors run between registerSensors and unregisterSensors, and
 * onRotationVector smooths the yaw and pitch they yield.
 */
package dalvenor.kamap_pro.mapa;

import android.view.Window;
import app.dialog.DialogUtils;

import mapsbinder.DraftPair;
import mapsbinder.MarkerDelegateImpl;
import mapsbinder.RouteLineDelegateProxy;
import mapsbinder.TileLayerDelegateProxy;

import binder.BaseBinderProxy;

import app.sensors.CompassListener;
import app.sensors.OrientationListener;
import app.sensors.SensorListener;

import mapsapi.MapFragmentDelegate;
import mapsapi.MapFragmentDelegateHelper;
import mapsapi.MapListenerStub;
import mapsapi.TrackItem;

import app.gps.GpsTracker;

import mapsmodel.MapMarker;
import mapsmodel.MapTileSource;
import mapsmodel.MarkerSettings;
import mapsmodel.RouteLine;
import mapsmodel.RouteLineOptions;
import mapsmodel.TileLayer;
import mapsmodel.TileOptions;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.fk;
import com.google.android.gms.internal.ads.pj;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.track.GeoPoint;

import app.core.ActionBarHelper;
import app.core.BaseActivity;

import app.core2.OptionsManager;

import app.heightmap.ActionClickListener;
import app.heightmap.DialogButtonListener;

import app.route.ui.DeviceIdHelper;

import errors.WrappedRemoteException;

import mapsdelegate.CameraUpdates;
import mapsdelegate.MapDelegateImpl;
import mapsdelegate.UiSettingsDelegateProxy;

import dynamic.MapLifecycleDelegate;
import dynamic.WrappedObject;
import dynamic.WrappedObjectStub;

import callbacks.MapEventCallback;

import handlers.MapCallbackAdapter;

import holders.DelegateHolder;

import app.permission.PermissionCompat;

import java.text.DecimalFormat;
import java.util.ArrayList;

import mapactions.ButtonClickListener;
import mapactions.ButtonLongClickListener;
import app.layers.MapLayerConfig;
import mapactions.DelayedAction;
import mapactions.DialogActionListener;
import mapactions.DialogDismissListener;
import mapactions.TileFetcher;

import checks.Checks;

import dalvenor.kamap.R;
import dalvenor.kamap.d3.rotationvectorcompass.Matrix4;

/**
 * Implements TrackItem, so onCreate can hand this object to getMapAsync or queue it, and
 * OrientationListener; onRotationVector and onCalibrationNeeded override interface methods.
 */
public class c_act_mapa extends BaseActivity implements TrackItem, OrientationListener
{
    public static final int DEFAULT_MODE = 0;

    static
    {
        new DecimalFormat("##0.00\u00b0");
    }

    public Button pencilButton;
    public Button eraserButton;
    public Button tipButton;
    public LinearLayout pencilLayout;
    public LinearLayout eraserLayout;
    public LinearLayout tipLayout;
    public Button sunButton;
    public Button panoramaButton;
    public Button centerButton;
    public LinearLayout newPointLayout;
    public LinearLayout routeEditLayout;
    public LinearLayout sunLayout;
    public LinearLayout panoramaLayout;
    public LinearLayout layersLayout;
    public LinearLayout centerLayout;

    /**
     * Null until configureMap stores it; updateCamera, updateCurrentMarker and updateLayers return
     * early while it is null.
     */
    public fk map = null;
    /**
     * Every updateMarkerVisibility call in this class passes maxZoom as its first argument, and
     * minZoom is compared against the second argument there.
     */
    public final float maxZoom = 15f;
    public final float minZoom = 9f;
    /**
     * Set to this in onCreate and used as the Context of the calibration and panorama dialogs.
     */
    public c_act_mapa activity;

    public final ArrayList extraItems = new ArrayList<>();
    /**
     * smallMarkers and largeMarkers are filled in step by addPointMarker, one entry each per
     * waypoint, so the same index refers to the same point; reloadMarkers empties both.
     */
    public final ArrayList<MapMarker> smallMarkers = new ArrayList<>();
    public final ArrayList<MapMarker> largeMarkers = new ArrayList<>();
    /**
     * mainHandler is only cleared of timeoutTask here; sensorHandler carries sensorTask, which
     * registerSensors posts and which unregisterSensors, onPause and onResume remove.
     */
    public final Handler mainHandler = new Handler();
    public final Handler sensorHandler = new Handler();
    /**
     * Screen density divided by 3, set in onCreate, so a 3.0 display gives 1.0 and every icon size
     * scales from that; the 1.0 here applies only until onCreate runs.
     */
    public double density = 1.0;
    /**
     * When true, onResume calls registerSensors.
     */
    public boolean sensorsEnabled = false;
    /**
     * rotationMatrix, displayRotation and orientationAngles are the input, the screen rotation and
     * the output buffer of the computation in onRotationVector; displayRotation is refreshed in
     * registerSensors.
     */
    public final Matrix4 rotationMatrix = new Matrix4();
    public int displayRotation = 0;
    /**
     * Delay in milliseconds before sensorTask runs after registerSensors.
     */
    public final int delayMillis = 100;
    public final pj orientationCalculator = new pj();
    public final float[] orientationAngles = {0f, 0f, 0f};
    /**
     * editMode and sunEnabled both start false and are set to false again in onCreate.
     */
    public boolean editMode = false;
    public boolean sunEnabled = false;

    /**
     * Recreated by updateCurrentMarker and updateCamera; each removes the previous marker first,
     * so only one stays on the map.
     */
    public MapMarker currentMarker;
    /**
     * locationCircle holds the line coloured by pathColor and secondaryCircle the one coloured by
     * routeColor; their update methods replace them rather than edit them.
     */
    public RouteLine locationCircle;
    public RouteLine secondaryCircle;
    /**
     * Created in onCreate together with the sensor service; registerSensors registers
     * orientationListener for two sensors, while accelerometerListener is only unregistered
     * alongside it.
     */
    public SensorListener orientationListener;
    public SensorManager sensorManager;
    public CompassListener accelerometerListener;
    /**
     * Tile overlay added for map choices 2 and 3 in updateLayers; the next updateLayers call sends
     * the previous overlay transaction 1 before it makes a new one.
     */
    public TileLayer tileOverlay;

    public c_act_mapa() { }


    /**
     * Sends one-way transaction 11 to the marker's delegate, using a parcel from obtainData; any
     * failure, including a null marker, is swallowed, so callers never see an exception.
     */
    public static void hideMarker(MapMarker marker)
    {
        try
        {
            try
            {
                BaseBinderProxy proxy = marker.delegate;
                proxy.transactOneWay(proxy.obtainData(), 11);
            }
            catch (RemoteException e)
            {
                throw new WrappedRemoteException(e);
            }
        }
        catch (Throwable ignored)
        {
        }
    }


    /**
     * Shows the panorama dialog unless the SharedPreferences file MyPrefsFile1 holds skipMessage
     * equal to checked, and returns whether it was shown. A missing key reads as NOT checked, so
     * the dialog appears. The left and right buttons get DialogActionListener codes 2 and 3.
     */
    public final boolean showPanoramaDialog()
    {
        boolean showed = false;
        if (!getSharedPreferences("MyPrefsFile1", 0).getString("skipMessage", "NOT checked").equals("checked"))
        {
            Dialog dialog = new Dialog(activity, R.style.KZAlertDialogTheme);
            showed = true;
            // The custom layout supplies its own title.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The lookups below search the dialog for views of the dialog_2b layout passed here.
            DialogUtils.prepareDialog(dialog.getWindow(),
                    new ColorDrawable(getResources().getColor(R.color.color_dialog_becgroud)), dialog,
                    R.layout.dialog_2b, true);
            LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.LinearLayout_temat);
            TextView titleText = (TextView) dialog.findViewById(R.id.TextView_temat);
            titleText.setText("Panorama");
            TextView messageText = (TextView) dialog.findViewById(R.id.TextView_wiadomosc);
            messageText.setText(R.string.mapa_panorama);
            ImageView icon = (ImageView) dialog.findViewById(R.id.ImageView_icon);
            icon.setImageDrawable(getResources().getDrawable(R.drawable.panorama));
            Button buttonLeft = (Button) dialog.findViewById(R.id.button_left);
            buttonLeft.setText(R.string.dalej);
            buttonLeft.setOnClickListener(new DialogActionListener(this, dialog, 2));
            Button buttonRight = (Button) dialog.findViewById(R.id.button_right);
            buttonRight.setText(R.string.nie_pokazuj_ponownie);
            buttonRight.setOnClickListener(new DialogActionListener(this, dialog, 3));
            dialog.show();
        }
        return showed;
    }


    /**
     * Rebuilds the position marker at the last GPS fix, rotated to speedMeter.bearing. When
     * navState.soundEnabled is set, it also sends the camera there, and in route mode it refreshes
     * locationCircle's points. Every failure is swallowed, so a failing step after the removal
     * leaves the old marker gone and nothing new drawn.
     */
    public final void updateCurrentMarker()
    {
        try
        {
            MapMarker marker = this.currentMarker;
            if (marker != null)
            {
                marker.remove();
            }
            if (map == null)
            {
                return;
            }

            // At density 1.0, which a 3.0 screen gives, the icon is 120 px square; a 2.0 screen
            // gives density 0.667 and an 80 px icon.
            int sizePx = (int) (density * 120.0);
            Drawable arrowDrawable;
            // A last accuracy above 20 selects strzalka_alert; exactly 20 still selects strzalka.
            if (OptionsManager.navState.lastAccuracy > 20.0)
            {
                arrowDrawable = getResources().getDrawable(R.drawable.strzalka_alert);
            }
            else
            {
                arrowDrawable = getResources().getDrawable(R.drawable.strzalka);
            }

            // The cast expects a BitmapDrawable; any other drawable throws ClassCastException into
            // the catch, and no marker is added.
            Bitmap bitmap = Bitmap.createScaledBitmap(
                    ((BitmapDrawable) arrowDrawable).getBitmap(),
                    sizePx, sizePx, false);

            GpsTracker navState = OptionsManager.navState;
            LatLng location = new LatLng(
                    navState.lastLatitude,
                    navState.lastLongitude);
            double rotation = OptionsManager.navState.speedMeter.bearing;

            fk mapForMarker = map;
            MarkerSettings markerOptions = new MarkerSettings();
            markerOptions.position = location;
            markerOptions.flat = true;
            // An anchor of 0.5 on both axes places the middle of the image on the location.
            markerOptions.anchorU = 0.5f;
            markerOptions.anchorV = 0.5f;
            markerOptions.icon = DeviceIdHelper.fromBitmap(bitmap);
            currentMarker = mapForMarker.r(markerOptions);
            currentMarker.setRotation((float) rotation);

            if (OptionsManager.navState.soundEnabled)
            {
                // Move the camera to the current location
                fk mapForCamera = map;
                WrappedObject cameraUpdate;
                try
                {
                    // Transaction 8 on CameraUpdates.factoryDelegate turns the written location
                    // into a camera update; its strong binder is read and wrapped before the reply
                    // is recycled.
                    BaseBinderProxy factory = CameraUpdates.factoryDelegate;
                    Checks.checkNotNull(factory, "CameraUpdateFactory is not initialized");
                    Parcel parcel = factory.obtainData();
                    DraftPair.writeParcelable(parcel, location);
                    Parcel reply = factory.transactForReply(parcel, 8);
                    cameraUpdate = WrappedObjectStub.asInterface(reply.readStrongBinder());
                    reply.recycle();
                    Checks.requireNotNull(cameraUpdate);
                }
                catch (RemoteException e)
                {
                    throw new WrappedRemoteException(e);
                }
                try
                {
                    // The wrapped update is written as an interface into one-way transaction 4 on
                    // the map delegate.
                    BaseBinderProxy mapDelegate = (MapDelegateImpl) mapForCamera.x;
                    Parcel parcel = mapDelegate.obtainData();
                    DraftPair.writeInterface(parcel, cameraUpdate);
                    mapDelegate.transactOneWay(parcel, 4);
                }
                catch (RemoteException e)
                {
                    throw new WrappedRemoteException(e);
                }
            }

            GpsTracker state = OptionsManager.navState;
            // Here locationCircle gets navState.route.points only in route mode, whereas
            // refreshMap assigns the same points unconditionally.
            if (state.routeMode)
            {
                RouteLine circle = this.locationCircle;
                if (circle != null)
                {
                    circle.setPoints(state.route.points);
                }
            }
        }
        catch (Throwable ignored)
        {
        }
    }


    /**
     * Stores the map and registers five listeners on its delegate with one-way transactions 27,
     * 30, 31, 29 and 28. Four are MapListenerStub wrappers around MapEventCallback(18, this), with
     * variants 2, 0, 1 and 3, and one wraps MapCallbackAdapter(0). It then caches the UI settings
     * delegate, sends it transaction 1 with an int 0, and ends with updateLayers, updateCamera and
     * refreshMap. Unlike most methods here, a RemoteException escapes as WrappedRemoteException.
     */
    public final void configureMap(fk mapWrapper)
    {
        map = mapWrapper;
        MapEventCallback callback = new MapEventCallback(18, this);
        BaseBinderProxy proxy = (MapDelegateImpl) mapWrapper.x;
        try
        {
            MapListenerStub listener = new MapListenerStub(callback, 2);
            Parcel parcel = proxy.obtainData();
            DraftPair.writeInterface(parcel, listener);
            proxy.transactOneWay(parcel, 27);
        }
        catch (RemoteException e)
        {
            throw new WrappedRemoteException(e);
        }
        MapEventCallback callback1 = new MapEventCallback(18, this);
        BaseBinderProxy mapDelegate = (MapDelegateImpl) map.x;
        try
        {
            MapListenerStub marker = new MapListenerStub(callback1, 0);
            Parcel parcel = mapDelegate.obtainData();
            DraftPair.writeInterface(parcel, marker);
            mapDelegate.transactOneWay(parcel, 30);
        }
        catch (RemoteException e)
        {
            throw new WrappedRemoteException(e);
        }
        MapCallbackAdapter adapter = new MapCallbackAdapter(0);
        BaseBinderProxy mapDelegate1 = (MapDelegateImpl) map.x;
        try
        {
            MapListenerStub adapterListener = new MapListenerStub(adapter);
            Parcel parcel = mapDelegate1.obtainData();
            DraftPair.writeInterface(parcel, adapterListener);
            mapDelegate1.transactOneWay(parcel, 31);
        }
        catch (RemoteException e)
        {
            throw new WrappedRemoteException(e);
        }
        MapEventCallback callback2 = new MapEventCallback(18, this);
        BaseBinderProxy proxy1 = (MapDelegateImpl) map.x;
        try
        {
            MapListenerStub delegate = new MapListenerStub(callback2, 1);
            Parcel parcel = proxy1.obtainData();
            DraftPair.writeInterface(parcel, delegate);
            proxy1.transactOneWay(parcel, 29);
        }
        catch (RemoteException e)
        {
            throw new WrappedRemoteException(e);
        }
        MapEventCallback callback3 = new MapEventCallback(18, this);
        BaseBinderProxy mapDelegate2 = (MapDelegateImpl) map.x;
        try
        {
            MapListenerStub listener2 = new MapListenerStub(callback3, 3);
            Parcel parcel = mapDelegate2.obtainData();
            DraftPair.writeInterface(parcel, listener2);
            mapDelegate2.transactOneWay(parcel, 28);
        }
        catch (RemoteException e)
        {
            throw new WrappedRemoteException(e);
        }

        // Lazily obtain the UI settings delegate of the map
        fk uiMap = map;
        DelegateHolder uiSettings;
        try
        {
            // The settings delegate is fetched with transaction 25 only while uiMap.y is null;
            // later calls reuse the DelegateHolder stored there.
            if ((DelegateHolder) uiMap.y == null)
            {
                BaseBinderProxy uiMapDelegate = (MapDelegateImpl) uiMap.x;
                Parcel reply = uiMapDelegate.transactForReply(uiMapDelegate.obtainData(), 25);
                IBinder binder = reply.readStrongBinder();
                UiSettingsDelegateProxy settingsDelegate;
                if (binder == null)
                {
                    settingsDelegate = null;
                }
                else
                {
                    // queryLocalInterface returns an in-process implementation when one exists;
                    // only otherwise is a new proxy built around the binder.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                    settingsDelegate = localInterface instanceof UiSettingsDelegateProxy
                            ? (UiSettingsDelegateProxy) localInterface
                            : new UiSettingsDelegateProxy(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 3);
                }
                reply.recycle();
                uiMap.y = new DelegateHolder(22, settingsDelegate);
            }
            uiSettings = (DelegateHolder) uiMap.y;
        }
        catch (RemoteException e)
        {
            throw new WrappedRemoteException(e);
        }
        try
        {
            BaseBinderProxy settingsProxy = (UiSettingsDelegateProxy) uiSettings.delegate;
            Parcel parcel = settingsProxy.obtainData();
            parcel.writeInt(0);
            settingsProxy.transactOneWay(parcel, 1);
        }
        catch (RemoteException e)
        {
            throw new WrappedRemoteException(e);
        }

        updateLayers();
        updateCamera();
        refreshMap();
    }


    /**
     * Shows one of the two marker sets, or neither: large markers when currentZoom <= threshold,
     * small ones when currentZoom is above threshold and threshold is above minZoom, none
     * otherwise. Callers pass maxZoom (15) first and the map zoom second, so zoom 16 shows large
     * markers, zoom 12 shows small ones, and zoom 9 or below hides both.
     */
    public final void updateMarkerVisibility(float currentZoom, float threshold)
    {
        if (currentZoom <= threshold)
        {
            for (MapMarker m : largeMarkers)
            {
                m.setVisible(true);
            }
            for (MapMarker m : smallMarkers)
            {
                m.setVisible(false);
            }
        }
        else if (currentZoom > threshold && minZoom < threshold)
        {
            for (MapMarker m : largeMarkers)
            {
                m.setVisible(false);
            }
            for (MapMarker m : smallMarkers)
            {
                m.setVisible(true);
            }
        }
        else
        {
            for (MapMarker m : largeMarkers)
            {
                m.setVisible(false);
            }
            for (MapMarker m : smallMarkers)
            {
                m.setVisible(false);
            }
        }
    }


    /**
     * Adds two markers titled with the waypoint's name at its position: a full-size icon to
     * largeMarkers and a 40 percent copy to smallMarkers, then reapplies zoom-based visibility.
     * Failures inside the try are only logged, but the zoom read comes after the try, so a null
     * map throws to the caller.
     */
    public final void addPointMarker(GeoPoint geoPoint)
    {
        try
        {
            // At density 1.0 this gives 130 px high and 111 px wide (111.8 truncated); the small
            // copy becomes 44 by 52 px.
            int iconHeight = (int) (100.0 * density * 1.3);
            int iconWidth = (int) (density * 86.0 * 1.3);

            Bitmap original = ((BitmapDrawable) getResources()
                    .getDrawable(R.drawable.punkt_miejsce)).getBitmap();

            Bitmap bitmap = Bitmap.createScaledBitmap(original, iconWidth, iconHeight, false);
            double lat = geoPoint.latitude;
            String title = geoPoint.name;
            double lng = geoPoint.longitude;
            LatLng position = new LatLng(lat, lng);
            Bitmap smallBitmap = Bitmap.createScaledBitmap(
                    original, (int) (iconWidth * 0.4), (int) (iconHeight * 0.4), false);

            MarkerSettings smallMarker = new MarkerSettings();
            smallMarker.position = position;
            smallMarker.title = title;
            smallMarker.icon = DeviceIdHelper.fromBitmap(smallBitmap);
            MarkerSettings largeMarker = new MarkerSettings();
            largeMarker.position = position;
            largeMarker.title = title;
            largeMarker.icon = DeviceIdHelper.fromBitmap(bitmap);
            // Both adds happen only after both icons are built, so the two lists keep equal length
            // and paired indexes.
            smallMarkers.add(map.r(smallMarker));
            largeMarkers.add(map.r(largeMarker));
        }
        catch (Throwable e)
        {
            Log.e("ERROR Load bitmap", e.getMessage());
        }
        float currentZoom = map.y().zoom;
        // Runs once per added point, so reloading n waypoints reapplies visibility n times.
        updateMarkerVisibility(maxZoom, currentZoom);
    }


    /**
     * Removes every waypoint marker from the map and empties both lists, then re-adds one pair per
     * entry of navState.routeListener.waypoints; without the clear, addPointMarker would append
     * duplicates. An empty waypoint list leaves no markers, and an exception stops the rebuild at
     * that point.
     */
    public final void reloadMarkers()
    {
        try
        {
            for (MapMarker m : smallMarkers)
            {
                m.remove();
            }
            for (MapMarker m : largeMarkers)
            {
                m.remove();
            }
            smallMarkers.clear();
            largeMarkers.clear();
            for (GeoPoint geoPoint : OptionsManager.navState.routeListener.waypoints) {
                addPointMarker(geoPoint);
            }
        }
        catch (Throwable ignored)
        {
        }
    }


    /**
     * Redraws everything derived from navigation state: waypoint markers, their visibility at the
     * current zoom, and both lines. Each line is first created from OptionsManager.drawPath or
     * drawRoute, then its points are replaced with navState.route.points or activeRoute.points.
     * One failure silently skips the remaining steps.
     */
    public final void refreshMap()
    {
        try
        {
            reloadMarkers();
            updateMarkerVisibility(maxZoom, map.y().zoom);
            updateLocationCircle();
            RouteLine circle = this.locationCircle;
            if (circle != null)
            {
                circle.setPoints(OptionsManager.navState.route.points);
            }
            updateSecondaryCircle();
            RouteLine secCircle = this.secondaryCircle;
            if (secCircle != null)
            {
                secCircle.setPoints(OptionsManager.navState.activeRoute.points);
            }
        }
        catch (Throwable ignored)
        {
        }
    }


    /**
     * Unregisters both listeners first, so every call starts from no registrations. It then reads
     * the display rotation used by onRotationVector, registers orientationListener for the
     * accelerometer and the magnetic field at SENSOR_DELAY_GAME, and posts sensorTask after
     * delayMillis (100 ms).
     */
    public final void registerSensors()
    {
        sensorsActive = true;
        sensorManager.unregisterListener(orientationListener);
        sensorManager.unregisterListener(accelerometerListener);
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        displayRotation = wm.getDefaultDisplay().getRotation();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        sensorManager.registerListener(orientationListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(orientationListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_GAME);
        sensorHandler.postDelayed(sensorTask, delayMillis);
    }


    /**
     * Clears sensorsActive, unregisters both listeners and drops any pending sensorTask before
     * touching the map. The whole body is in one catch, so a null map or target skips only the
     * camera step that follows.
     */
    public final void unregisterSensors()
    {
        try
        {
            sensorsActive = false;
            sensorManager.unregisterListener(orientationListener);
            sensorManager.unregisterListener(accelerometerListener);
            sensorHandler.removeCallbacks(sensorTask);
            LatLng target = map.y().target;
            Checks.checkNotNull(target, "location must not be null.");
            float zoom = map.y().zoom;
            // CameraPosition takes target, zoom, tilt and bearing, so target and zoom are kept
            // while tilt and bearing become 0; map.v receives the update with 2000.
            CameraPosition position = new CameraPosition(target, zoom, 0.0f, 0.0f);
            map.v(CameraUpdates.newCameraPosition(position), 2000);
        }
        catch (Throwable ignored)
        {
        }
    }


    /**
     * Places the camera at the last GPS fix while navState.running is true, otherwise at the
     * center saved by onPause, with the zoom and tilt kept in OptionsManager.mapTypes and bearing
     * 0. It then rebuilds the position marker at that point. Unlike updateCurrentMarker, the icon
     * here depends on whether navigation is running, not on accuracy.
     */
    public final void updateCamera()
    {
        if (map == null)
        {
            return;
        }

        double lat;
        double lng;
        if (OptionsManager.navState.running)
        {
            lat = OptionsManager.navState.lastLatitude;
            lng = OptionsManager.navState.lastLongitude;
        }
        else
        {
            lng = OptionsManager.centerLongitude;
            lat = OptionsManager.centerLatitude;
        }

        LatLng center = new LatLng(lat, lng);
        MapLayerConfig settings = OptionsManager.mapTypes;
        float tilt = settings.tilt;
        float zoom = settings.zoom;
        CameraPosition cameraPosition = new CameraPosition(center, zoom, tilt, 0.0f);

        map.u(
                CameraUpdates.newCameraPosition(cameraPosition)
        );

        try
        {
            MapMarker marker = currentMarker;
            if (marker != null)
            {
                marker.remove();
            }
            if (map != null)
            {
                int iconSize = (int) (density * 120.0);
                double lat2;
                double lng2;
                if (OptionsManager.navState.running)
                {
                    lat2 = OptionsManager.navState.lastLatitude;
                    lng2 = OptionsManager.navState.lastLongitude;
                }
                else
                {
                    lng2 = OptionsManager.centerLongitude;
                    lat2 = OptionsManager.centerLatitude;
                }
                LatLng markerPosition = new LatLng(lat2, lng2);
                Drawable arrowDrawable;
                if (!OptionsManager.navState.running.booleanValue())
                {
                    arrowDrawable = getResources().getDrawable(R.drawable.strzalka_alert);
                }
                else
                {
                    arrowDrawable = getResources().getDrawable(R.drawable.strzalka);
                }
                Bitmap bitmap = Bitmap.createScaledBitmap(
                        ((BitmapDrawable) arrowDrawable).getBitmap(), iconSize, iconSize, false);
                // The same bearing source as updateCurrentMarker, so both methods leave the marker
                // turned the same way.
                double rotation = OptionsManager.navState.speedMeter.bearing;
                fk mapForMarker = map;
                MarkerSettings markerOptions = new MarkerSettings();
                markerOptions.position = markerPosition;
                markerOptions.flat = true;
                markerOptions.anchorU = 0.5f;
                markerOptions.anchorV = 0.5f;
                markerOptions.icon = DeviceIdHelper.fromBitmap(bitmap);
                this.currentMarker = mapForMarker.r(markerOptions);
                this.currentMarker.setRotation((float) rotation);
            }
        }
        catch (Throwable ignored)
        {
        }
    }


    /**
     * Picks the line colour from OptionsManager.pathColor: 0 black, 1 the #00FF00 string, 2 and 4
     * blue, 3 green, 5 red; any other value keeps the colour RouteLineOptions starts with. It
     * sends transaction 1 to the previous line, then stores a new 10-wide line built from
     * OptionsManager.drawPath. The final map call is outside the catch, so a null map throws to
     * the caller.
     */
    public final void updateLocationCircle()
    {
        RouteLineOptions circleOptions = new RouteLineOptions();
        if (OptionsManager.pathColor == 0)
        {
            circleOptions.color = Color.BLACK;
        }
        else if (OptionsManager.pathColor == 1)
        {
            circleOptions.color = Color.parseColor("#00FF00");
        }
        else if (OptionsManager.pathColor == 2)
        {
            circleOptions.color = Color.BLUE;
        }
        if (OptionsManager.pathColor == 3)
        {
            circleOptions.color = Color.GREEN;
        }
        else if (OptionsManager.pathColor == 4)
        {
            circleOptions.color = Color.BLUE;
        }
        else if (OptionsManager.pathColor == 5)
        {
            circleOptions.color = Color.RED;
        }
        try
        {
            RouteLine circle = this.locationCircle;
            try
            {
                // Remove the previous line; a missing line ends up in the outer catch
                BaseBinderProxy lineDelegate = circle.delegate;
                lineDelegate.transactOneWay(lineDelegate.obtainData(), 1);
            }
            catch (RemoteException e)
            {
                throw new WrappedRemoteException(e);
            }
        }
        catch (Throwable ignored)
        {
        }
        circleOptions.width = 10f;
        circleOptions.points = OptionsManager.drawPath;
        locationCircle = map.s(circleOptions);
    }


    /**
     * Same sequence as updateLocationCircle, driven by OptionsManager.routeColor: 0 and 1 use the
     * two eight-digit #AARRGGBB strings, which carry an alpha value, 2 and 4 blue, 3 green, 5 red.
     * The new line is 8 wide, takes OptionsManager.drawRoute as its points and replaces
     * secondaryCircle.
     */
    public final void updateSecondaryCircle()
    {
        RouteLineOptions circleOptions = new RouteLineOptions();
        if (OptionsManager.routeColor == 0)
        {
            circleOptions.color = Color.parseColor("#a000B0FF");
        }
        else if (OptionsManager.routeColor == 1)
        {
            circleOptions.color = Color.parseColor("#a000FF00");
        }
        else if (OptionsManager.routeColor == 2)
        {
            circleOptions.color = Color.BLUE;
        }
        if (OptionsManager.routeColor == 3)
        {
            circleOptions.color = Color.GREEN;
        }
        else if (OptionsManager.routeColor == 4)
        {
            circleOptions.color = Color.BLUE;
        }
        else if (OptionsManager.routeColor == 5)
        {
            circleOptions.color = Color.RED;
        }
        try
        {
            RouteLine circle = this.secondaryCircle;
            try
            {
                // Remove the previous line; a missing line ends up in the outer catch
                BaseBinderProxy lineDelegate = circle.delegate;
                lineDelegate.transactOneWay(lineDelegate.obtainData(), 1);
            }
            catch (RemoteException e)
            {
                throw new WrappedRemoteException(e);
            }
        }
        catch (Throwable ignored)
        {
        }
        circleOptions.width = 8f;
        circleOptions.points = OptionsManager.drawRoute;
        secondaryCircle = map.s(circleOptions);
    }


    /**
     * Clears navState.soundEnabled and unselects centerButton together, keeping the two in step;
     * nothing changes when the flag is already off. The same flag decides in updateCurrentMarker
     * whether the camera follows the fix.
     */
    public final void resetCenterButton()
    {
        if (OptionsManager.navState.soundEnabled)
        {
            OptionsManager.navState.soundEnabled = Boolean.FALSE;
            centerButton.setSelected(false);
        }
    }

    /**
     * Drops the pending timeoutTask, then finishes with result code 1 and the extras wyjdz=nie and
     * funkcja=nic. The home item and the back key both come here.
     */
    public final void finishWithCancel()
    {
        mainHandler.removeCallbacks(timeoutTask);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("wyjdz", "nie");
        resultIntent.putExtra("funkcja", "nic");
        setResult(1, resultIntent);
        finish();
    }

    /**
     * DialogDismissListener bound to this with code 0; finishWithCancel and onPause remove it from
     * mainHandler.
     */
    public final DialogDismissListener timeoutTask = new DialogDismissListener(this, 0);
    /**
     * Written by onRotationVector: the yaw filtered into 0 to 360, and 90 minus the filtered
     * pitch.
     */
    public double smoothedYaw = 0.0f;
    public double smoothedPitch = 0.0f;

    /**
     * Applies OptionsManager.selectedMapIndex, read before saveSelectedMap runs, after sending any
     * previous tile overlay transaction 1. Index 0 passes 4 to map.A, and 1 or a negative index
     * passes 1; both then read the zoom limit with transaction 2. Indexes 2 and 3 pass 0, add a
     * tile overlay at zIndex -1 fed by TileFetcher variant 0 or 1, and use a limit of 18. Then a
     * zoom of 19 with limit 18 becomes 18, and a zoom of 12 stays 12.
     */
    public final void updateLayers()
    {
        if (map == null)
        {
            return;
        }
        int selectedMapIndex = OptionsManager.selectedMapIndex;

        OptionsManager.saveSelectedMap();

        TileLayer overlay = tileOverlay;
        int mapType = 1;
        if (overlay != null)
        {
            try
            {
                BaseBinderProxy overlayDelegate = overlay.delegate;
                overlayDelegate.transactOneWay(overlayDelegate.obtainData(), 1);
            }
            catch (RemoteException e)
            {
                throw new WrappedRemoteException(e);
            }
        }

        float maxZoomLevel;
        if (selectedMapIndex < 2)
        {
            if (selectedMapIndex == 0)
            {
                mapType = 4;
            }
            else if (selectedMapIndex != 1)
            {
                if (selectedMapIndex == 2)
                {
                    tileOverlay = null;
                    mapType = 2;
                }
                else if (selectedMapIndex == 3)
                {
                    mapType = 3;
                }
            }
            map.A(mapType);
            fk mapForZoom = map;
            try
            {
                // Ask the map for its highest zoom level
                BaseBinderProxy mapDelegate = (MapDelegateImpl) mapForZoom.x;
                // Transaction 2 replies with a float, read as the zoom limit before the reply is
                // recycled.
                Parcel reply = mapDelegate.transactForReply(mapDelegate.obtainData(), 2);
                maxZoomLevel = reply.readFloat();
                reply.recycle();
            }
            catch (RemoteException e)
            {
                throw new WrappedRemoteException(e);
            }
        }
        else if (selectedMapIndex < 4)
        {
            if (selectedMapIndex == 2)
            {
                map.A(0);
                TileFetcher fetcher = new TileFetcher(this, 0);
                fk mapForTiles = map;
                TileOptions tileOptions = new TileOptions();
                tileOptions.tileSource = new MapTileSource(fetcher);
                tileOptions.zIndex = -1.0f;
                // Kept in tileOverlay so the next updateLayers call can send it transaction 1.
                tileOverlay = mapForTiles.t(tileOptions);
                maxZoomLevel = 18.0f;
            }
            else if (selectedMapIndex != 3)
            {
                maxZoomLevel = 0.0f;
            }
            else
            {
                map.A(0);
                TileFetcher fetcher = new TileFetcher(this, 1);
                fk mapForTiles = map;
                TileOptions tileOptions = new TileOptions();
                tileOptions.tileSource = new MapTileSource(fetcher);
                tileOptions.zIndex = -1.0f;
                tileOverlay = mapForTiles.t(tileOptions);
                maxZoomLevel = 18.0f;
            }
        }
        else
        {
            map.A(1);
            maxZoomLevel = 0.0f;
        }

        // Keep the current zoom unless it exceeds the limit
        fk mapForCamera;
        if (map.y().zoom > maxZoomLevel)
        {
            mapForCamera = map;
        }
        else
        {
            mapForCamera = map;
            maxZoomLevel = mapForCamera.y().zoom;
        }
        mapForCamera.z(CameraUpdates.zoomTo(maxZoomLevel));
    }

    /**
     * Inflates mapa_activity, requests the map, wires each button to a ButtonClickListener or
     * ButtonLongClickListener code and hides the route-edit tools. sunLayout is visible only in
     * OptionsManager.sleepMode. It also creates the sensor listeners and manager, which must exist
     * before onResume can call registerSensors.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mapa_activity);

        SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // getMapAsync is called directly when the fragment's lifecycle delegate already exists;
        // otherwise this is added to pendingCallbacks.
        Checks.checkMainThread("getMapAsync must be called on the main thread.");
        MapFragmentDelegateHelper fragmentDelegate = fragment.t0;
        MapLifecycleDelegate lifecycleDelegate = fragmentDelegate.delegate;
        if (lifecycleDelegate != null)
        {
            ((MapFragmentDelegate) lifecycleDelegate).getMapAsync(this);
        }
        else
        {
            fragmentDelegate.pendingCallbacks.add(this);
        }
        ActionBarHelper actionBar = this.getActionBarHelper();
        actionBar.setHomeAsUpEnabled(true);
        actionBar.setOptions(2, 2);
        this.activity = this;
        // A 3.0 density screen yields 1.0; the icon sizes in updateCurrentMarker, updateCamera and
        // addPointMarker all multiply by this value.
        density = getResources().getDisplayMetrics().density / 3.0;
        Button layersButton = (Button) findViewById(R.id.Button_warstwy);
        layersButton.setOnClickListener(new ButtonClickListener(this, 7));
        layersButton.setOnLongClickListener(new ButtonLongClickListener(this, 2));
        Button plusButton = (Button) findViewById(R.id.button_plus);
        plusButton.setOnClickListener(new ButtonClickListener(this, 2));
        Button minusButton = (Button) findViewById(R.id.button_minus);
        minusButton.setOnClickListener(new ButtonClickListener(this, 3));
        centerButton = (Button) findViewById(R.id.button_srodek);
        centerButton.setSelected(false);
        centerButton.setOnClickListener(new ButtonClickListener(this, 4));
        centerButton.setOnLongClickListener(new ButtonLongClickListener(this, 3));
        // The flag is read before resetCenterButton clears it and is restored, with centerButton
        // selected, only while navigation is running, so the mode survives recreation only during
        // a run.
        boolean soundEnabled = OptionsManager.navState.soundEnabled;
        resetCenterButton();
        if (soundEnabled && OptionsManager.navState.running)
        {
            OptionsManager.navState.soundEnabled = Boolean.TRUE;
            centerButton.setSelected(true);
            updateCurrentMarker();
        }
        Button addPointButton = (Button) findViewById(R.id.button_nowy_pukt);
        addPointButton.setOnClickListener(new ButtonClickListener(this, 5));
        addPointButton.setOnLongClickListener(new ButtonLongClickListener(this, 4));
        newPointLayout = (LinearLayout) findViewById(R.id.linearLayout_nowy_pukt);
        panoramaButton = (Button) findViewById(R.id.buttonPanaorama);
        panoramaLayout = (LinearLayout) findViewById(R.id.linearLayout_button_d3_panaorama);
        panoramaButton.setSelected(false);
        panoramaButton.setOnClickListener(new ButtonClickListener(this, 6));
        panoramaButton.setOnLongClickListener(new ButtonLongClickListener(this, 5));
        sunLayout = (LinearLayout) findViewById(R.id.linearLayout_button_sloneczko);
        newPointLayout = (LinearLayout) findViewById(R.id.linearLayout_nowy_pukt);
        panoramaLayout = (LinearLayout) findViewById(R.id.linearLayout_button_d3_panaorama);
        layersLayout = (LinearLayout) findViewById(R.id.linearLayout_button_warstwy);
        centerLayout = (LinearLayout) findViewById(R.id.linearLayout_button_srodek);
        pencilButton = (Button) findViewById(R.id.button_olowek);
        eraserButton = (Button) findViewById(R.id.button_gumka);
        tipButton = (Button) findViewById(R.id.button_komiec);
        pencilLayout = (LinearLayout) findViewById(R.id.linearLayout_button_olowek);
        eraserLayout = (LinearLayout) findViewById(R.id.linearLayout_button_gumka);
        tipLayout = (LinearLayout) findViewById(R.id.linearLayout_button_komiec);
        routeEditLayout = (LinearLayout) findViewById(R.id.linearLayout_button_edycja_trasy);
        // The pencil, eraser and tip buttons and their layouts start hidden, with editMode false.
        pencilButton.setVisibility(View.GONE);
        eraserButton.setVisibility(View.GONE);
        tipButton.setVisibility(View.GONE);
        pencilLayout.setVisibility(View.GONE);
        eraserLayout.setVisibility(View.GONE);
        tipLayout.setVisibility(View.GONE);
        Button editTrackButton = (Button) findViewById(R.id.button_edycja_trasy);
        editTrackButton.setOnClickListener(new ButtonClickListener(this, 8));
        editTrackButton.setOnLongClickListener(new ButtonLongClickListener(this, 6));
        eraserButton.setOnClickListener(new ButtonClickListener(this, 9));
        eraserButton.setOnLongClickListener(new ButtonLongClickListener(this, 7));
        editMode = false;
        pencilButton.setSelected(false);
        pencilButton.setOnClickListener(new ButtonClickListener(this, 10));
        pencilButton.setOnLongClickListener(new ButtonLongClickListener(this, 8));
        tipButton.setOnClickListener(new ButtonClickListener(this, 0));
        tipButton.setOnLongClickListener(new ButtonLongClickListener(this, 0));
        sunButton = (Button) findViewById(R.id.button_sloneczko);
        sunEnabled = false;
        sunButton.setSelected(false);
        sunButton.setOnClickListener(new ButtonClickListener(this, 1));
        sunButton.setOnLongClickListener(new ButtonLongClickListener(this, 1));
        if (OptionsManager.sleepMode)
        {
            sunLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            sunLayout.setVisibility(View.GONE);
        }
        orientationListener = new SensorListener(this);
        accelerometerListener = new CompassListener(this);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Posted on a fresh Handler, not mainHandler or sensorHandler, so the removeCallbacks
        // calls in onPause do not cancel it.
        new Handler().postDelayed(
                new DelayedAction(this, 1),
                2000L);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        // Returning true lets the inflated menu_c_act_wymiana menu be shown.
        getMenuInflater().inflate(R.menu.menu_c_act_wymiana, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // Only the action-bar home item is handled here, cancelling the same way as the back key.
        if (id != android.R.id.home)
        {
            return super.onOptionsItemSelected(item);
        }
        finishWithCancel();
        return true;
    }


    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back finishes with the cancel result, and the event still goes on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            finishWithCancel();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public final void onLowMemory()
    {
        super.onLowMemory();
        // Only a request to the runtime; this class releases none of its own objects here.
        System.gc();
    }


    /**
     * For request 112 it rebuilds the waypoint markers and, when the funkcja extra equals
     * nowy_punkt, runs DelayedAction code 2 one second later. Result code 110 redraws layers,
     * camera and overlays in the same order as configureMap. Every failure is swallowed.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        try
        {
            String funkcja = "";
            if (requestCode == 112)
            {
                try
                {
                    // A null data intent throws here and is caught, leaving funkcja as the empty
                    // string.
                    funkcja = data.getStringExtra("funkcja");
                }
                catch (Throwable ignored)
                {
                }
                reloadMarkers();
                updateMarkerVisibility(maxZoom, map.y().zoom);
                if (funkcja.compareTo("nowy_punkt") == 0)
                {
                    new Handler().postDelayed(
                            new DelayedAction(this, 2),
                            1000L);
                }
            }
            // Checked whatever the request code, so any returning activity with result 110
            // triggers the redraw.
            if (resultCode == 110)
            {
                updateLayers();
                updateCamera();
                refreshMap();
            }
        }
        catch (Throwable ignored)
        {
        }
    }


    /**
     * Stops the sensors, then copies the camera target and zoom into OptionsManager, so
     * updateCamera can restore them the next time navigation is not running; tilt ends up stored
     * as 0. Both pending tasks are then cleared from their handlers.
     */
    @Override
    public final void onPause()
    {
        super.onPause();
        unregisterSensors();
        fk currentMap = map;
        if (currentMap != null)
        {
            double longitude = currentMap.y().target.longitude;
            double latitude = map.y().target.latitude;
            OptionsManager.centerLongitude = longitude;
            OptionsManager.centerLatitude = latitude;
            OptionsManager.mapTypes.zoom = map.y().zoom;
            OptionsManager.mapTypes.tilt = map.y().z;
            OptionsManager.mapTypes.tilt = 0.0f;
        }
        mainHandler.removeCallbacks(timeoutTask);
        sensorHandler.removeCallbacks(sensorTask);
    }

    @Override
    public final void onResume()
    {
        // Re-centres the camera and schedules DelayedAction code 0 one second later, on its own
        // Handler.
        super.onResume();
        updateCamera();
        new Handler().postDelayed(
                new DelayedAction(this, 0),
                1000L);
        // Removed first, so the post in registerSensors leaves at most one pending sensorTask.
        sensorHandler.removeCallbacks(sensorTask);
        if (sensorsEnabled)
        {
            registerSensors();
        }
    }

    /**
     * Set by registerSensors and cleared by unregisterSensors; sensorTask is a
     * DialogDismissListener bound to this with code 1.
     */
    public boolean sensorsActive = false;
    public final DialogDismissListener sensorTask = new DialogDismissListener(this, 1);

    public double unusedValueA = 0.0, unusedValueB = 0.0, unusedValueC = 0.0, unusedValueD = 0.0;
    public float lastBearing = 0.0f;
    /**
     * Previous filtered pitch, kept apart from smoothedPitch because the stored pitch is offset
     * from 90.
     */
    private double filteredPitch = 0.0;

    /**
     * Copies the rotation values into rotationMatrix, lets orientationCalculator fill
     * orientationAngles for the current displayRotation, then smooths the yaw with factor 0.5 and
     * the pitch with 0.7. values must hold at least as many entries as rotationMatrix.values, or
     * arraycopy throws.
     */
    @Override
    public final void onRotationVector(float[] values)
    {
        System.arraycopy(values, 0, this.rotationMatrix.values, 0,
                this.rotationMatrix.values.length);
        this.orientationCalculator.a(this.rotationMatrix,
                this.displayRotation, this.orientationAngles);

        // Low-pass filter the yaw and pitch readings
        double alpha = 0.5;
        // Wrap example: a previous yaw of 350 and a reading of 10 give (10 - 350 + 540) % 360 -
        // 180 = 20, half of that is 10, and (10 + 350 + 360) % 360 = 0, so the value crosses 0
        // instead of swinging back through 180.
        double newYaw = this.orientationAngles[0];
        // Exponential smoothing: prev + alpha * (new - prev), the change taken the short way round
        // and the result kept in 0 to 360. With alpha 0.5, a previous yaw of 10 and a new reading
        // of 20 give 15, so half of each change is applied per sample.
        this.smoothedYaw = (((newYaw - this.smoothedYaw + 540.0) % 360.0 - 180.0) * alpha + this.smoothedYaw + 360.0) % 360.0;

        // A factor of 0.7 follows new pitch readings faster than the 0.5 used for yaw.
        double beta = 0.7;
        double newPitch = this.orientationAngles[1];
        // smoothedPitch stores 90 minus the filtered value of the negated pitch; filteredPitch
        // keeps the filtered value and is used as the previous value on the next call. For example,
        // with a previous value of 0 and a reading of -30: (30 - 0) * 0.7 + 0 = 21, and 90 - 21 = 69
        // is stored.
        this.filteredPitch = (- newPitch - this.filteredPitch) * beta + this.filteredPitch;
        this.smoothedPitch = 90.0 - this.filteredPitch;
    }

    /**
     * Shows the compass calibration dialog at most once per 1,200,000 ms (20 minutes), using
     * OptionsManager.lastSaveTime as the last-shown time; calls inside that window do nothing. The
     * time is stored before the dialog is built, so a failure while building it still counts as
     * shown. The right button is hidden after show, leaving the left one with DialogButtonListener
     * code 23.
     */
    @Override
    public final void onCalibrationNeeded()
    {
        long now = System.currentTimeMillis();
        if (now - OptionsManager.lastSaveTime >= 1200000L)
        {
            OptionsManager.lastSaveTime = now;
            Dialog dialog = new Dialog(this.activity,
                    R.style.KZAlertDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            DialogUtils.prepareDialog(dialog.getWindow(),
                    new ColorDrawable(getResources().getColor(R.color.color_dialog_becgroud)), dialog,
                    R.layout.dialog_2b, true);
            LinearLayout linearLayout = (LinearLayout) dialog
                    .findViewById(R.id.LinearLayout_temat);
            TextView textView_temat = (TextView) dialog
                    .findViewById(R.id.TextView_temat);
            textView_temat
                    .setText(R.string.kompas_kalibracja_tytul);
            TextView textView_wiadomosc = (TextView) dialog
                    .findViewById(R.id.TextView_wiadomosc);
            textView_wiadomosc.setText(R.string.kompas_kalibracja);
            ImageView imageView_icon = (ImageView) dialog
                    .findViewById(R.id.ImageView_icon);
            imageView_icon.setImageDrawable(getResources()
                    .getDrawable(R.drawable.calibrate_compass));
            Button button_left = (Button) dialog
                    .findViewById(R.id.button_left);
            button_left.setText(R.string.dalej);
            button_left.setOnClickListener(new DialogButtonListener(dialog, 23));
            Button button_right = (Button) dialog
                    .findViewById(R.id.button_right);
            button_right
                    .setText(R.string.nie_pokazuj_ponownie);
            button_right.setOnClickListener(new ActionClickListener(4));
            dialog.show();
            button_right.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the mapa_uprawnienia dialog only when ACCESS_COARSE_LOCATION is not granted, 0 being
     * PackageManager.PERMISSION_GRANTED. After show, the icon and the right button are hidden, so
     * only the left button, a DialogActionListener with code 0, remains.
     */
    public final void showLocationPermissionDialog()
    {
        if (PermissionCompat.checkSelfPermission(OptionsManager.appContext, Manifest.permission.ACCESS_COARSE_LOCATION) != 0)
        {
            Dialog dialog = new Dialog(this, R.style.KZAlertDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            DialogUtils.prepareDialog(dialog.getWindow(),
                    new ColorDrawable(getResources().getColor(R.color.color_dialog_becgroud)), dialog,
                    R.layout.dialog_2b, false);
            LinearLayout linearLayout = (LinearLayout) dialog
                    .findViewById(R.id.LinearLayout_temat);
            TextView textView_temat = (TextView) dialog
                    .findViewById(R.id.TextView_temat);
            textView_temat.setText(R.string.uwaga);
            TextView textView_wiadomosc = (TextView) dialog
                    .findViewById(R.id.TextView_wiadomosc);
            textView_wiadomosc.setText(R.string.mapa_uprawnienia);
            ImageView imageView_icon = (ImageView) dialog
                    .findViewById(R.id.ImageView_icon);
            Button button_left = (Button) dialog
                    .findViewById(R.id.button_left);
            button_left.setText(R.string.dalej);
            button_left.setOnClickListener(new DialogActionListener(this, dialog, 0));
            Button button_right = (Button) dialog
                    .findViewById(R.id.button_right);
            button_right.setText(R.string.anuluj);
            button_right.setOnClickListener(new DialogButtonListener(dialog, 24));
            dialog.show();
            imageView_icon.setVisibility(View.GONE);
            button_right.setVisibility(View.GONE);
        }
    }
}
