/*
 * Runnable whose action code selects one of five jobs that the activity posts on its handlers.
 * These are: an activation check that may open the registration screen; a GPS tick that moves the
 * map to the latest fix; a six-step move of the map point towards savedX/savedY; a compass
 * refresh; and a rebuild of the map bitmap with a low-memory toast. The first four repost a
 * runnable held by the activity while their condition holds, so each loop ends simply by not
 * posting again.
 */
package app.core2;

import android.content.Intent;
import android.widget.Toast;

import app.core.AppHelper;
import util.Logger;

import dalvenor.kamap.rejestracja.c_rejestracjaMap;
import dalvenor.kamap_pro.c_act_kamap;

public final class MapUpdateRunnable implements Runnable {
    public final int action;

    public final c_act_kamap activity;

    public MapUpdateRunnable(c_act_kamap activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final void run() {
        c_act_kamap activity;
        switch (this.action) {
            case 0:
                activity = this.activity;
                // The registration screen opens with request code 133 only when activation fails,
                // the activity is not paused, loading is allowed and no repeat check is pending.
                if (!((AppHelper) activity.accountClient.fourth).checkActivation() && !activity.paused
                        && !activity.repeatRegistrationCheck && activity.allowLoad) {
                    activity.startActivityForResult(new Intent(activity.getApplicationContext(), c_rejestracjaMap.class), 133);
                }

                // While repeatRegistrationCheck is set, the check is posted again after
                // activationDelay ms.
                if (activity.repeatRegistrationCheck) {
                    activity.activationHandler.postDelayed(activity.activationCheck, activity.activationDelay);
                }
                break;
            case 1:
                boolean locationAvailable = OptionsManager.navState.hasRecentFix();
                activity = this.activity;
                if (locationAvailable && OptionsManager.navState.running) {
                    try {
                        // The position is used only once the GPS warm-up time has passed
                        if (!activity.gpsReady && System.currentTimeMillis() - activity.startTime > activity.interval) {
                            activity.gpsReady = true;
                        }

                        // Skipped while OptionsManager.autoRecording is set. The map then keeps
                        // its position, although the redraw below still happens.
                        if (OptionsManager.navState.lastLocation != null && activity.gpsReady && !OptionsManager.autoRecording) {
                            double latitude = OptionsManager.navState.lastLatitude;
                            double longitude = OptionsManager.navState.lastLongitude;
                            OptionsManager.centerLongitude = longitude;
                            OptionsManager.centerLatitude = latitude;
                            OptionsManager.projection.interpolateLatLon(latitude, longitude, activity.xBuffer, activity.yBuffer);
                            activity.mapX = activity.xBuffer[0];
                            activity.mapY = activity.yBuffer[0];
                            activity.targetAzimuth = OptionsManager.navState.speedMeter.bearing + OptionsManager.projection.baseValue;
                            activity.gpsActive = true;
                            // Map reselection runs at most once every 30 s, because findMap is
                            // asked only when 30000 ms have passed since lastAccurateCheck.
                            if (OptionsManager.selectMostAccurate && System.currentTimeMillis() - activity.lastAccurateCheck > 30000L) {
                                activity.lastAccurateCheck = System.currentTimeMillis();
                                if (OptionsManager.findMap(longitude, latitude)) {
                                    activity.loadMap();
                                }
                            }

                            activity.updateTiles();
                            MapView mapView = activity.mapView;
                            mapView.redrawMode = 0;
                            mapView.invalidate();
                        }
                    } catch (Throwable e) {
                        Logger.logError(e, new StringBuilder("Throwable: "), "GPS read error");
                    }

                    MapView mapView = activity.mapView;
                    mapView.redrawMode = 0;
                    mapView.invalidate();
                    activity.overlayView.invalidate();
                } else if (activity.gpsActive) {
                    activity.gpsActive = false;
                    MapView mapView = activity.mapView;
                    mapView.redrawMode = 0;
                    mapView.invalidate();
                    activity.overlayView.invalidate();
                }

                // The 2 s polling continues only while navigation runs, so stopping navigation
                // ends the cycle here.
                if (OptionsManager.navState.running) {
                    activity.gpsHandler.postDelayed(activity.gpsUpdate, 2000L);
                }
                break;
            case 2:
                double[] latOut = new double[1];
                double[] lonOut = new double[1];
                activity = this.activity;
                // A pollCount of 0 marks the first step and fixes the target at (0, 0).
                if (activity.pollCount == 0) {
                    activity.savedX = 0.0D;
                    activity.savedY = 0.0D;
                }

                // Moves the map towards the target in six steps
                if (activity.pollCount < 6) {
                    double remaining = 6 - activity.pollCount;
                    // Each step covers 1/remaining of the distance left, so the motion is even.
                    // For example, mapX going from 60 to 0 passes 50, 40, 30, 20, 10 and 0.
                    double stepX = (activity.mapX - activity.savedX) / remaining;
                    double stepY = (activity.mapY - activity.savedY) / remaining;
                    activity.mapX -= stepX;
                    activity.mapY -= stepY;
                    // Converts the point (0, 0) back to latitude and longitude, updating the
                    // stored centre on each step.
                    OptionsManager.projection.interpolateXY(0.0D, 0.0D, latOut, lonOut);
                    OptionsManager.centerLongitude = lonOut[0];
                    OptionsManager.centerLatitude = latOut[0];
                    ++activity.pollCount;
                    activity.updateHandler.postDelayed(activity.updateTask, 100L);
                    MapView view = activity.mapView;
                    view.redrawMode = 0;
                    view.invalidate();
                } else {
                    activity.updateTiles();
                    activity.finishCentering();
                }
                break;
            case 3:
                activity = this.activity;
                // A touch on the map skips the update, and nothing reposts the cycle here. The
                // compass therefore stays still until compassUpdate is posted again.
                if (!activity.mapView.isTouching) {
                    activity.updateCompass(activity.targetAzimuth);
                    activity.compassHandler.postDelayed(activity.compassUpdate, activity.compassDelay);
                }
                break;
            default:
                activity = this.activity;
                MapView mapView = activity.mapView;
                mapView.initBitmap(mapView.viewWidth, mapView.viewHeight);
                activity.mapView.invalidate();
                Toast.makeText(activity.getApplicationContext(), "W twoim urządzeniu jest za mało pamięci do wyświetlenia mapy", Toast.LENGTH_LONG).show();
        }
    }
}
