/*
 * Signs the user in with publish permission, shows their profile, and publishes either gallery
 * photos or a route or track file as an Open Graph fitness story. onCreate sets up the SDK, the
 * callback manager with its login and share handlers, and the share dialog. Button clicks go
 * through onItemClick, which checks connectivity and permission before opening a picker for a
 * result. onActivityResult first forwards every result to callbackManager, then turns a picked
 * photo list into a PhotoShareDialogFragment or a picked file into a publishRoute call.
 * publishRoute builds the course from the file's points and sends it through the share dialog when
 * one is available, otherwise directly through ProxyDispatcher.
 */
package dalvenor.kamap.spolecznosciowe

import app.callback.MultiTargetAdapter
import android.app.ActionBar
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.media.session.b_2
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import app.core.ActionBarHelper
import app.core.AppHelper
import app.core.BaseActivity
import callbacks.AppCall
import callbacks.CallbackManagerImpl
import callbacks.DialogHelper
import callbacks.RequestCodes
import callbacks.TokenChangeReceiver
import com.facebook.login.widget.ProfilePictureView
import com.twitter.sdk.android.core.identity.a_2
import connection.ConnectionChecker
import contracts.ResultContract
import dialogresult.DialogResultCallback
import dialogs.ShareDialog
import dialogs.ShareModeHandler
import events.AppEventsLogger
import kotlin.jvm.internal.Ref
import login.LoginCallbackHandler
import login.LoginManager
import login.PermissionChecker
import app.core2.OptionsManager
import resultapi.ResultLauncher
import resultapi.ResultRegistryOwner
import safety.SafeInvoker as CrashShield
import sdk.SdkException as AppException
import sdk.SdkBootstrap
import sharecallbacks.ShareResultCallback
import sharecallbacks.ShareStaticCallback
import sharemodel.ShareContent
import sharemodel.ShareOpenGraphAction
import sharemodel.ShareOpenGraphBuilder
import sharemodel.ShareOpenGraphContent
import sharemodel.ShareParams
import sharemodel.ShareValueBuilder
import app.social.share.ProxyDispatcher
import tracking.ProfileTokenTracker
import app.track.TrackPoint
import app.track.TrackStats
import app.track.Track
import views.ViewHelper
import dalvenor.kamap.R
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok
import dalvenor.kamap.spolecznosciowe.gallery.GalleryActivity
import java.io.File
import java.util.ArrayList
import java.util.Arrays

class FacebookActivity : BaseActivity(), OnSocialItemClickListener, ShareTarget
{
    // Set in onCreate from whether the share dialog can show ShareContent natively or on the web.
    // When true, publishRoute and the route result branch do not need publish permission.
    var shareDialogAvailable = false
    // These lateinit fields are assigned in onCreate, and reading any of them before that throws
    // UninitializedPropertyAccessException.
    lateinit var tokenTracker: ProfileTokenTracker
    lateinit var callbackManager: CallbackManagerImpl
    lateinit var shareDialog: ShareDialog
    lateinit var profilePictureView: ProfilePictureView
    lateinit var profileNameView: TextView

    // Passed to LoginCallbackHandler in onCreate, so login results forwarded through
    // callbackManager reach it.
    val loginCallback = a_2(28, this)
    // Receives share results from two places: the ShareResultCallback registered in onCreate and
    // the direct ProxyDispatcher share in publishRoute.
    val shareCallback = MultiTargetAdapter(23, this)

    /** Wywołuje okno logowania przypisując odpowiednie uprawnienia publikacji  */
    fun requestPublishPermissions()
    {
        val loginManager = LoginManager.getInstance()
        // This is the only permission requested. The loop below throws AppException for any entry
        // that PermissionChecker does not count as a publish permission, before any login starts.
        val list: MutableCollection<String>? = Arrays.asList<String>(*arrayOf("publish_actions"))


        if (list != null) {
            for (permission: String? in list) {
                if (!PermissionChecker.isPublishPermission(permission)) {
                    throw AppException("Cannot pass a read permission ($permission) to a request for publish authorization")
                }
            }

        }

        // AppHelper wraps the permission list into the config that the login request is built
        // from.
        val loginConfig = AppHelper(list)
        Log.w(LoginManager.TAG, "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().")

        val loginRequest = loginManager.createLoginRequest(loginConfig)
        // The login result comes back through onActivityResult, which hands it to callbackManager
        // and on to the login handler registered in onCreate.
        loginManager.startLogin(MultiTargetAdapter(this), loginRequest)
    }

    // Publishes the file at filePath. routeType 2 is read as a route, 1 as a track with distance,
    // duration and speed added, and any other value as a track with only sampled coordinates.
    // Nothing is shared when the file yields no points.
    fun publishRoute(routeType: Int, filePath: String) {

        val selectedFile: File = File(filePath)
        val absolutePath = selectedFile.getAbsolutePath()
        // The extension is everything after the last dot. With no dot, lastIndexOf gives -1 and
        // the whole path is used, which matches neither kml nor gpx, so no loader runs and the
        // empty-points check below decides what happens.
        val lastDot = absolutePath.lastIndexOf('.')
        val fileExtension = absolutePath.substring(lastDot + 1)

        // courseBundle collects the course object's properties. It is wrapped in
        // ShareOpenGraphContent only after all points and stats have been added.
        val courseBuilder: ShareValueBuilder = ShareParams(0)
        val courseBundle = courseBuilder.bundle
        courseBundle.putBoolean("fbsdk:create_object", true)
        courseBundle.putString("og:url", "https://www.trackshare.example")
        courseBundle.putString("og:site_name", "TrackShare")
        courseBundle.putString("og:type", "fitness.course")
        // This is the default title; the routeType 1 branch replaces it with a title that includes
        // the distance.
        courseBundle.putString("og:title", getString(R.string.kamap_route))

        // routeType 2 reads a planned route as a Track. Every other value is read as a
        // recorded track.
        if(routeType == 2) { // Route

            val parent = selectedFile.parent
            selectedFile.name
            val activeRoute = Track(this, parent, selectedFile.name)
            // A load failure only shows a toast. Execution continues to the point count, which
            // ends the method if nothing was read.
            try {
                if (fileExtension.equals("kml", ignoreCase = true)) {
                    activeRoute.loadKml(filePath)
                } else if (fileExtension.equals("gpx", ignoreCase = true)) {
                    activeRoute.loadGpx(filePath)
                }
            } catch (e: Throwable) {
                Toast.makeText(this, R.string.wrong_file_extension, Toast.LENGTH_LONG).show()
            }

            val pointsNumber = (activeRoute.points as ArrayList<*>).size // Przekopiuj wszystkie koordynaty.

            if (pointsNumber <= 0) {
                Toast.makeText(this, R.string.empty_file, Toast.LENGTH_LONG).show()
                return
            }

            val maxNoOfPoints = 200
            // Sampling thins long files. 150 points give step 150 / 150 = 1, so every point is
            // kept. 450 points give step 450 / 200 = 2, so indices 0, 2, …, 448 (225 points) are
            // written. The metrics keys use the original index i, so they are not consecutive when
            // step is above 1.
            val step = pointsNumber / Math.min(pointsNumber, maxNoOfPoints)

            for (i in 0 until pointsNumber step step) {
                val currentPoint = (activeRoute.points as ArrayList<*>).get(i) as TrackPoint
                courseBundle.putDouble(String.format("fitness:metrics[%s]:location:latitude", i), currentPoint.latitude)
                courseBundle.putDouble(String.format("fitness:metrics[%s]:location:longitude", i), currentPoint.longitude)
            }
        }
        else { // Track

            val activeTrack = Track(this, selectedFile.parent, selectedFile.name)

            try {
                if (fileExtension.equals("kml", ignoreCase = true)) {
                    activeTrack.loadKml(filePath)
                } else if (fileExtension.equals("gpx", ignoreCase = true)) {
                    activeTrack.loadGpx(filePath)
                }
            } catch (e: Throwable) {
                Toast.makeText(this, R.string.wrong_file_extension, Toast.LENGTH_LONG).show()
            }

            val pointsNumber = activeTrack.points!!.size // Przekopiuj wszystkie koordynaty.

            if (pointsNumber <= 0) {
                Toast.makeText(this, R.string.empty_file, Toast.LENGTH_LONG).show()
                return
            }

            // Projections are updated before TrackStats reads the track.
            activeTrack.updateProjections()

            when(routeType)
            {
                1 -> { // Gotowe slady

                    // draft holds the distance and duration so that UnitValue can convert them for
                    // the bundle.
                    val draft = UnitValue()
                    val param = TrackStats(this, activeTrack)
                    param.updateStats()
                    draft.distanceMeters = param.totalDistance
                    // The end-minus-start difference is made positive and divided by 1000 to give
                    // whole seconds.
                    draft.durationSeconds = Math.abs((param.endTime - param.startTime).toInt()) / 1000
                    val distance_km = draft.convertDistance("km")
                    val duration_sec = draft.convertTime()
                    val durationForSpeed = draft.convertTime()
                    // Speed falls back to 0 when the converted duration is zero or negative, so
                    // there is no division by zero.
                    val speed_m_per_sec = (if(durationForSpeed <= 0.0) 0.0 else draft.convertDistance("m") / durationForSpeed)
                    // Splits durationSeconds into hours, minutes and seconds. For 3725, hour is 1,
                    // min is (3725 − 3600) / 60 = 2 and sec is 3725 − 3600 − 120 = 5, shown as "1
                    // h 2 min 5 s". Under an hour, hourStr stays empty.
                    val hour = draft.durationSeconds / 3600
                    val min = (draft.durationSeconds - draft.durationSeconds / 3600 * 3600) / 60
                    val sec = draft.durationSeconds - draft.durationSeconds / 3600 * 3600 - (draft.durationSeconds - draft.durationSeconds / 3600 * 3600) / 60 * 60

                    var hourStr = ""

                    if (hour > 0) {
                        hourStr = "$hour h "
                    }

                    val minStr = "$min min "
                    val secStr = "$sec s"

                    val ogTitleStr = String.format("Trasa %.2f %s", distance_km, "km")
                    val distanceStr = String.format("%.2f", distance_km)
                    // The description fills the route_extended_description format with, in order,
                    // the current profile's first name, the distance, the unit and the three time
                    // parts.
                    val ogDescStr = String.format(getString(R.string.route_extended_description), ConnectionChecker.getCurrentProfile()!!.firstName, distanceStr, "km", hourStr, minStr, secStr)

                    courseBundle.putDouble("fitness:distance:value", distance_km)
                    courseBundle.putString("fitness:distance:units", "km")
                    courseBundle.putDouble("fitness:duration:value", duration_sec)
                    courseBundle.putString("fitness:duration:units", "s")
                    courseBundle.putDouble("fitness:speed:value", speed_m_per_sec)
                    courseBundle.putString("fitness:speed:units", "m/s")
                    courseBundle.putString("og:title", ogTitleStr) // Nadpisanie
                    courseBundle.putString("og:description", ogDescStr)
                }
            }

            // Uses the same sampling as the route branch.
            val maxNoOfPoints = 200
            val step = pointsNumber / Math.min(pointsNumber, maxNoOfPoints)

            for (i in 0 until pointsNumber step step) {
                val activePointTrack = activeTrack.points!!.get(i) as TrackPoint
                courseBundle.putDouble(String.format("fitness:metrics[%s]:location:latitude", i), activePointTrack.latitude)
                courseBundle.putDouble(String.format("fitness:metrics[%s]:location:longitude", i), activePointTrack.longitude)
            }
        }


        // The action object is typed "fitness.walk" and carries the finished course under
        // "fitness:course", which is also set as the preview property name.
        val bundle2 = Bundle()
        bundle2.putString("og:type", "fitness.walk")
        bundle2.putParcelable("fitness:course", ShareOpenGraphContent(courseBuilder))

        val object_type = "fitness:course"
        val actionSource = bundle2.clone() as Bundle

        val contentBuilder = ShareOpenGraphBuilder()
        contentBuilder.previewPropertyName = object_type
        val actionBuilder: ShareValueBuilder = ShareParams(0)
        val actionBundle = actionBuilder.bundle
        // The action bundle receives a copy of every action property, and then og:type is put
        // again explicitly.
        actionBundle.putAll(actionSource.clone() as Bundle)
        actionBundle.putString("og:type", actionSource.getString("og:type"))
        val behaviour = ShareOpenGraphAction(actionBuilder)
        contentBuilder.action = behaviour

        val shareContent = ShareContent(contentBuilder)

        // There are three outcomes: the share dialog; a direct share when a profile exists and
        // publish permission is granted; otherwise a cannot-continue toast.
        if (shareDialogAvailable) {
            // Pokaż treść pierwszym trybem dialogu, który potrafi ją obsłużyć
            val dialog = shareDialog
            // Mode handlers are built once per dialog, in the order 2, 1, 4, 0, 3. That order
            // decides which mode is tried first.
            if (dialog.modeHandlers == null) {
                val handlerList = ArrayList<ShareModeHandler>()
                handlerList.add(ShareModeHandler(dialog, 2))
                handlerList.add(ShareModeHandler(dialog, 1))
                handlerList.add(ShareModeHandler(dialog, 4))
                handlerList.add(ShareModeHandler(dialog, 0))
                handlerList.add(ShareModeHandler(dialog, 3))
                dialog.modeHandlers = handlerList
            }
            val handlers = dialog.modeHandlers
                ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<com.facebook.internal.FacebookDialogBase.ModeHandler<CONTENT of com.facebook.internal.FacebookDialogBase, RESULT of com.facebook.internal.FacebookDialogBase>>")

            var appCall: AppCall? = null
            // The first handler whose canShow accepts the content creates the call, and no later
            // handler is tried. If createAppCall throws AppException, an error call carrying that
            // exception is used instead.
            for (item in handlers) {
                val handler = item as ShareModeHandler
                if (!handler.canShow(shareContent)) {
                    continue
                }
                try {
                    appCall = handler.createAppCall(shareContent)
                } catch (e: AppException) {
                    appCall = dialog.createBaseAppCall()
                    DialogHelper.setupErrorCall(appCall, e)
                }
                break
            }
            // No handler could show the content, so an error call with an explanatory AppException
            // takes its place.
            if (appCall == null) {
                appCall = dialog.createBaseAppCall()
                DialogHelper.setupErrorCall(appCall, AppException("Unable to show the provided content via the web or the installed version of the Facebook app. Some dialogs are only supported starting API 14."))
            }

            val activity = dialog.activity
            // When the activity has a result registry, the intent is launched through a launcher
            // registered under a key built from the request code. Results go to
            // DialogResultCallback together with the dialog's callback manager.
            if (activity is ResultRegistryOwner) {
                val registry = activity.activityResultRegistry
                val dialogCallbackManager = dialog.callbackManager
                var intent: Intent? = null
                // CrashShield skips the read while appCall is flagged as crashing and absorbs any
                // throwable. Either way intent stays null and nothing is launched.
                if (!CrashShield.isObjectCrashing(appCall)) {
                    try {
                        intent = appCall.intent
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(appCall, e)
                    }
                }
                if (intent != null) {
                    var requestCode = 0
                    if (!CrashShield.isObjectCrashing(appCall)) {
                        try {
                            requestCode = appCall.requestCode
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(appCall, e)
                        }
                    }
                    // The ref is handed to DialogResultCallback before the launcher exists, and it
                    // is filled right after register returns.
                    val launcherRef = Ref.ObjectRef<ResultLauncher>()
                    val key = "facebook-dialog-request-$requestCode"
                    val contract = ResultContract(4)
                    val manager = dialogCallbackManager as CallbackManagerImpl?
                    val launcher = registry.register(key, contract, DialogResultCallback(manager, requestCode, launcherRef))
                    launcherRef.element = launcher
                    launcher.launch(intent)
                    appCall.setPending()
                }
                appCall.setPending()
                return
            }
            // Without a registry, the call falls back to startActivityForResult. The result then
            // arrives in onActivityResult and goes through callbackManager.
            if (activity != null) {
                var intent: Intent? = null
                if (!CrashShield.isObjectCrashing(appCall)) {
                    try {
                        intent = appCall.intent
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(appCall, e)
                    }
                }
                // requestCode stays 0 if reading it is skipped or throws.
                var requestCode = 0
                if (!CrashShield.isObjectCrashing(appCall)) {
                    try {
                        requestCode = appCall.requestCode
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(appCall, e)
                    }
                }
                activity.startActivityForResult(intent, requestCode)
                appCall.setPending()
            }
        } else if (ConnectionChecker.getCurrentProfile() != null && hasPublishPermission()) {
            // Shares directly, without a dialog, and results go to shareCallback. The call is
            // skipped while ProxyDispatcher is flagged as crashing, and any throwable is absorbed
            // by CrashShield.
            val callback = this.shareCallback
            if (!CrashShield.isObjectCrashing(ProxyDispatcher::class.java)) {
                try {
                    ProxyDispatcher(0, shareContent).shareContent(callback)
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(ProxyDispatcher::class.java, e)
                }
            }
        } else {

            Toast.makeText(this, R.string.cannot_continue, Toast.LENGTH_LONG).show()
        }
    }

    /** Uaktualnia profil  */
    fun updateProfileView() {
        // Name and picture are shown only when both b_2.q() and the current profile are non-null.
        // Otherwise both views are hidden and cleared, so no earlier user stays on screen.
        val currentProfile = ConnectionChecker.getCurrentProfile()
        val accessToken = b_2.q()

        if (accessToken != null && currentProfile != null) {
            profileNameView.text = currentProfile.name // nazwa użytkownika
            profileNameView.setVisibility(View.VISIBLE)
            profilePictureView.setProfileId(currentProfile.id) // pobierz jego ID
            profilePictureView.visibility = View.VISIBLE
        } else { // brak zalogowanego użytkownika: w takim wypadku wyczyść profil.
            profileNameView.visibility = View.GONE
            profileNameView.text = null
            profilePictureView.visibility = View.GONE
            profilePictureView.setProfileId(null)
        }
    }

    // Every result is first passed to callbackManager, so the login and share handlers registered
    // in onCreate receive theirs. Only the two picker codes are then handled here.
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        callbackManager.onActivityResult(requestCode, resultCode, intent)

        when (requestCode) {
            // 20 and 50 are the request codes used in onItemClick for the photo and route
            // pickers.
            20 -> { // Pobierz zaznaczone zdjęcia z galerii.
                if (resultCode == Activity.RESULT_OK) {
                    // The selected photos reach PhotoShareDialogFragment as arguments. The
                    // listener is set directly here and set again in onCreate after recreation.
                    val pL = intent!!.getParcelableArrayListExtra<Parcelable>("SelectedPhotos")
                    val builder = PhotoShareDialogFragment()
                    val b = Bundle()
                    b.putParcelableArrayList("dalvenor.kamap.spolecznosciowe:PhotoList", pL)
                    builder.setArguments(b)
                    builder.listener = this
                    builder.show(supportFragmentManager, "dalvenor.kamap.spolecznosciowe:PhotoShare")
                }
            }
            50 -> { // Pobierz zaznaczoń trase
                if (resultCode == Activity.RESULT_OK) {
                    val selFilePath = intent!!.getStringExtra("SelectedRoute")
                    // A missing type falls back to defaultType 0, which publishRoute treats as a
                    // track without stats.
                    val selectedType = intent.getIntExtra("SelectedType", defaultType)

                    // Publishing needs either publish permission or an available share dialog.
                    // Otherwise only the permission request is started.
                    if(hasPublishPermission() || shareDialogAvailable)
                        publishRoute(selectedType, selFilePath!!)
                    else {
                        requestPublishPermissions()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The SDK is initialized before any of its managers, dialogs or callbacks are created
        // below.
        SdkBootstrap.initialize(getApplicationContext())//Aktywuj SDK
        callbackManager = CallbackManagerImpl()
        val loginManager = LoginManager.getInstance()
        val manager = callbackManager
        if (manager !is CallbackManagerImpl) {
            throw AppException("Unexpected CallbackManager, please use the provided Factory.")
        }
        val loginRequestCode = RequestCodes.Login.toRequestCode()
        val loginHandler = LoginCallbackHandler(loginManager, loginCallback)
        // callbackManager routes results carrying the Login request code to loginHandler, and from
        // there to loginCallback.
        manager.callbacks.put(loginRequestCode, loginHandler)

        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.facebook_activity)

        OptionsManager(applicationContext)
        // When OptionsManager reports a pending playback command, the playback screen is opened on
        // top of this one.
        if (OptionsManager.consumePlaybackCommand()) startActivity(Intent(applicationContext, c_act_odtwarzanie_widok::class.java))

        val actionBar: ActionBarHelper? = supportActionBar
        // Each call passes 0 under its mask, which clears the home-as-up flag and the show-home
        // flag.
        actionBar!!.setDisplayOptions(0, ActionBar.DISPLAY_HOME_AS_UP)
        actionBar.setDisplayOptions(0, ActionBar.DISPLAY_SHOW_HOME)

        val btn_select_photos_gal_txt = getString(R.string.select_photos_menu)
        val btn_select_photos_gal_hint = getString(R.string.select_photos_hint)
        val btn_select_route_txt = getString(R.string.select_route_menu)
        val btn_select_route_hint = getString(R.string.select_route_hint)

        ViewHelper()

        profilePictureView = findViewById<View>(R.id.profileImage) as ProfilePictureView
        profileNameView = findViewById<View>(R.id.profileName) as TextView

        val shareRequestCode = ShareDialog.defaultRequestCode
        val dialog = ShareDialog(this, shareRequestCode)
        dialog.automaticMode = true
        // The share dialog's request code gets a static callback in the global registry. Below, it
        // also gets a ShareResultCallback in callbackManager.
        CallbackManagerImpl.staticRegistry.registerStaticCallback(shareRequestCode, ShareStaticCallback(shareRequestCode))
        shareDialog = dialog

        // Rejestracja wywołania zwrotnego publikacji w menedżerze wywołań
        val dialogManager = callbackManager
        val callback = shareCallback
        val existingManager = dialog.callbackManager
        // The dialog keeps the first callback manager it is given. A different manager supplied
        // later is only logged.
        if (existingManager == null) {
            dialog.callbackManager = dialogManager
        } else if (existingManager !== dialogManager) {
            Log.w("FacebookDialog", "You're registering a callback on a Facebook dialog with two different callback managers. It's almost wrong and may cause unexpected results. Only the first callback manager will be used for handling activity result with androidx.")
        }
        val shareResultCallback = ShareResultCallback(shareRequestCode, callback)
        dialogManager.callbacks.put(shareRequestCode, shareResultCallback)

        // A PhotoShareDialogFragment restored by the fragment manager is reconnected to this
        // activity as its listener.
        if (savedInstanceState != null) { // Podłącz ponownie słuchacza do przywróconego fragmentu
            val fragment = supportFragmentManager.findFragmentByTag("dalvenor.kamap.spolecznosciowe:PhotoShare") as PhotoShareDialogFragment?
            fragment?.listener = this
        }

        // Tracking is stopped in onDestroy.
        tokenTracker = ProfileTokenTracker(this, 1)

        // Computed once per creation. publishRoute and the route result branch read it.
        shareDialogAvailable = ShareDialog.canShowNative(ShareContent::class.java) || ShareDialog.canShowWeb(ShareContent::class.java)

        // Uaktywnienie przycisków
        (findViewById<Button>(R.id.button_publikuj_zdjecia)).setOnClickListener(ShareClickListener(this, 0))
        (findViewById<Button>(R.id.button_publikuj_slady)).setOnClickListener(ShareClickListener(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()

        // Przestań śledzić zmiany tokena
        val tracker = tokenTracker
        // Unregisters the receiver only while tracking, and clears the flag so it is not
        // unregistered twice.
        if (tracker.isTracking) {
            val receiver = tracker.receiver as TokenChangeReceiver
            tracker.broadcastManager.unregisterReceiver(receiver)
            tracker.isTracking = false
        }
    }

    override fun onResume() {
        super.onResume()

        var application: Application = application
        AppEventsLogger.activateApp(application, null)
        // GPS starts here and stops in onPause, so it runs only while the screen is in the
        // foreground.
        OptionsManager.navState!!.startGps()

        // Refreshing here picks up login changes made while the activity was paused.
        updateProfileView() // Uaktualnij profil na wypadek gdyby został przerwany
    }

    override fun onPause() {
        super.onPause()
        OptionsManager.navState!!.stopGps()
    }

    // Checks run in order: connection, a non-null b_2.q(), publish permission, then expiry of that
    // same value. Only when all pass is the matching picker opened, with request code 20 for
    // photos or 50 for routes; these are the codes onActivityResult handles. Missing permission
    // starts requestPublishPermissions instead, and other photo_mode values do nothing.
    override fun onItemClick(photo_mode: Int) { // Obsługa wybranego rodzaju publikacji: 0 - zdjęcia, 1 - ślady
        if (!app.connection.ConnectionChecker.isConnected(this)) {
            app.connection.ConnectionChecker.showNoConnection(this)
        } else {
            if (b_2.q() == null) // Użytkownik zalogował się?
            {
                Toast.makeText(this, R.string.please_log_in, Toast.LENGTH_LONG).show()
            } else {
                if (hasPublishPermission()) {
                    if (!b_2.q()!!.isExpired()) {
                        when (photo_mode) {
                            0 -> { // Uruchom aktywność galerii obrazów - Zdjęcia (ogólne)

                                val intentImgAct = Intent(this, GalleryActivity::class.java)
                                startActivityForResult(intentImgAct, 20)
                            }
                            1 -> { // Uruchom aktywność galerii tras - Ślady

                                val intentImgAct = Intent(this, RouteActivity::class.java)
                                startActivityForResult(intentImgAct, 50)
                            }
                        }

                    } else {
                        Toast.makeText(this, R.string.expired_token, Toast.LENGTH_LONG).show()
                    }
                }
                else { // Reautoryzuj nowymi uprawnieniami
                    requestPublishPermissions()
                }
            }
        }
    }

    companion object {
        /**
         * Used as the fallback when the route result has no "SelectedType" extra.
         */
        @JvmField
        val defaultType = 0
        private val PERMISSIONS_PUBLISH = "publish_actions"

        @JvmStatic
        fun hasPublishPermission(): Boolean {
            val accessToken = b_2.q()
            return accessToken != null && accessToken.permissions.contains(PERMISSIONS_PUBLISH)
        }
    }
}
