/*
 * Runs a foreground service that feeds device locations into OptionsManager.navState. On
 * ACTION_START it does four things. It registers a GNSS status callback if fine location is
 * granted. It builds an ongoing notification that reopens c_act_kamap. It starts collecting
 * locations from the LocationClient. It then enters the foreground. ACTION_STOP leaves the
 * foreground and stops the service. onCreate prepares the client and callback first. onDestroy
 * cancels the shared coroutine scope, which ends collection.
 */
package dalvenor.kamap.gps

import M.LocationClient
import P4.a_2
import app.text.NotificationHelper
import W8.ShowAgainListener
import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.location.GnssStatus
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.IBinder
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import q1.r_2
import r1.f_2
import t4.b_2
import t4.g_2
import dalvenor.kamap.R
import dalvenor.kamap_pro.c_act_kamap
import app.core2.OptionsManager

class LocationService : Service() {
    companion object { private val LOG_TAG = LocationService::class.simpleName }

    /**
     * Set in onCreate, which the system calls before onStartCommand.
     */
    private lateinit var locationClient: LocationClient

    var gnssStatus: GnssStatus? = null
    private var gnssCallback: GnssStatus.Callback? = null
    private var trackingJob: Job? = null

    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope, which lives until
     * onDestroy cancels it.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onCreate() {
        super.onCreate()
        locationClient = LocationClient(
            applicationContext,
            11,
            a_2(applicationContext, a_2.G, b_2.a, g_2.c)
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.noOp()
            val channel = NotificationHelper.createLocationChannel()
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Built only on API 24 and up; a null callback makes both registration and
            // unregistration skip.
            gnssCallback = ShowAgainListener(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling the scope cancels the tracking job, whose awaitClose block then removes the
        // location updates.
        serviceScope.cancel()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
            gnssCallback?.let { locationManager.unregisterGnssStatusCallback(it) }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.i(LOG_TAG, "Location Service onStartCommand with action: ${intent?.action}")

        // START_STICKY lets the system restart the service with a null intent, which matches
        // neither branch, so a restart starts no tracking.
        when (intent?.action) {

            "ACTION_START" -> {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager

                    if (gnssCallback != null) {
                        // GNSS status is registered only with fine location permission; without
                        // it, locations are still collected.
                        val hasFinePermission = f_2.b(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                        // === بررسی مجوز برای GNSS ===
                        if (hasFinePermission) {

                            gnssCallback?.let {
                                locationManager.registerGnssStatusCallback(it)
                            }

                        }
                    }

                }

                val builder = r_2(this, "LocationServiceChannelID")
                builder.e = r_2.b("Kamap")
                builder.f = r_2.b(getString(R.string.gps_tracking_active))
                builder.t.icon = R.drawable.icon_36
                builder.g_3 = PendingIntent.getActivity(
                    this,
                    0,
                    Intent(this, c_act_kamap::class.java).apply {
                        addFlags(
                            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                    },
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    else PendingIntent.FLAG_UPDATE_CURRENT
                )
                builder.f(getString(R.string.gps_tracking_active))
                builder.c(2, true)
                builder.c(16, false)
                builder.j = 1
                // Assigning flags replaces whatever flags the builder set, leaving the
                // notification ongoing and not clearable.
                val notification = builder.a().apply {
                    this.flags = Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR or
                        Notification.FLAG_FOREGROUND_SERVICE
                }

                // Location updates are collected until the service scope is cancelled
                val client = locationClient
                // The guard stops a repeated ACTION_START from launching a second collection while
                // one is active, though the notification is still rebuilt.
                if (trackingJob?.isActive != true) trackingJob = callbackFlow<Location> {
                    // The client receives the flow's producer scope, through which locations reach
                    // the onEach steps below.
                    client.requestLocationUpdates(this)
                    // awaitClose suspends until collection is cancelled; the catch below handles
                    // only upstream failures, not ones thrown in the onEach steps.
                    awaitClose { client.removeLocationUpdates() }
                }
                    .catch { e -> e.printStackTrace() }
                    .onEach { location -> Log.d(LOG_TAG, "Location update, accuracy: ${location.accuracy}") }
                    .onEach { location -> OptionsManager.navState.updateLocation(location) }
                    .launchIn(serviceScope)

                // API 34 and up pass the location type explicitly; both branches use id 112, so
                // repeated starts update one notification.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    startForeground(112, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
                } else {

                    startForeground(112, notification)
                }
            }
            "ACTION_STOP" -> {

                // Passing true also removes the notification; stopSelf ends the service, and
                // onDestroy then cancels collection.
                stopForeground(true)
                stopSelf()
            }
        }
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
