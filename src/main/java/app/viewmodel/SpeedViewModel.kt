package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.core2.OptionsManager
import app.model.SpeedType
import app.runtime.Cell
import app.runtime.Params
import app.runtime.Policy
import app.track.Track
import app.track.TrackStats
import java.text.DecimalFormat

// SpeedViewModel: Holds the speed-type selection and the distances, ratios and target speed
// derived from the road points of the current draft.
class SpeedViewModel(application: Application) : AndroidViewModel(application) {

    // Application context
    @JvmField val context = application.applicationContext

    // Route info of the current draft
    @JvmField val settings = OptionsManager.navState.activeRoute.info

    // Backing store for the road points of the current route
    val roadStore = Track(context, "road/","eee")

    // Whether GPS is enabled; the AVERAGED speed type depends on it
    val gpsEnabled = Params.stateOf(false, Policy.STRUCTURAL)

    // Distance statistics of the road points
    val tracker = TrackStats(context, roadStore).apply { updateStats() }

    /**
     * Distances divided by 1000, so 2500 becomes 2.5.
     */
    @JvmField val averageSpeed = Cell(tracker.totalDistance / 1000.0)
    @JvmField val maxSpeed = Cell(tracker.lapDistance / 1000.0)

    /**
     * In AVERAGED mode OptionsManager.zoomFactor is replaced before the ratios below divide by it. A
     * zero speed gives Infinity, or NaN when the distance is also zero.
     */
    fun refreshSpeeds() {
        if (speedMode.value == SpeedType.AVERAGED) {
            OptionsManager.zoomFactor = OptionsManager.navState.speedMeter.averageSpeed()
        }
        tracker.updateStats()
        averageSpeed.value = tracker.totalDistance / 1000.0
        maxSpeed.value = tracker.lapDistance / 1000.0
        averageRatio.value = averageSpeed.value / OptionsManager.zoomFactor
        maxRatio.value = maxSpeed.value / OptionsManager.zoomFactor
    }

    // Truncates to one decimal place, clamping negative values to zero
    companion object {
        @JvmStatic fun roundSpeed(value: Double): Double {
            // The 0.001 lifts values like 0.2999999 to 3 tenths before truncation. 2.349 gives 23,
            // which is 2.3, and -0.5 gives -4, which is clamped to 0.
            val scaled = ((value + 0.001) * 10).toInt()
            val rounded = when {
                scaled <= 0 -> 0
                scaled <= 100 -> scaled * 10 / 10
                scaled > 10 && scaled <= 50 -> (scaled).toInt()
                else -> scaled.toInt()
            }
            return rounded / 10.0
        }

        // Format fractional hours as H:MM
        @JvmStatic fun formatHours(hours: Double): String {
            // Leftover seconds are dropped, so 1.75 gives 6300 s, which reads 1:45.
            val totalSeconds: Int = (hours * 3600).toInt()
            val h = totalSeconds / 3600
            val m = (totalSeconds % 3600) / 60
            val mm = DecimalFormat("00").format(m)
            return "$h:$mm"
        }
    }

    @JvmField val averageRatio = Cell(averageSpeed.value / OptionsManager.zoomFactor)
    @JvmField val maxRatio = Cell(maxSpeed.value / OptionsManager.zoomFactor)
    /**
     * This is read once, and refreshSpeeds never updates it.
     */
    @JvmField val targetSpeed = Cell(OptionsManager.zoomFactor)
    @JvmField val hintsShown = Params.stateOf(OptionsManager.navState.reverseRoute, Policy.STRUCTURAL)
    @JvmField val speedMode = Params.stateOf(SpeedType.TARGET, Policy.STRUCTURAL)


    /**
     * This runs after every property above is set. refreshSpeeds reads speedMode and the ratio
     * cells, so moving this block higher would reach them uninitialized.
     */
    init {
        // Seed the road store with the draft's points
        OptionsManager.navState.activeRoute.points.forEach { roadStore.points.add(it) }
        // reversePoints runs once when hintsShown is false and twice when it is true.
        roadStore.reversePoints()
        if (OptionsManager.navState.reverseRoute) roadStore.reversePoints()
        // Choose the speed type from the GPS setting
        val gpsOn = OptionsManager.navState.averageSpeedAvailable
        // gpsEnabled and speedMode are set together, so AVERAGED is chosen only while
        // isSpeedTypeEnabled allows it.
        if (gpsOn) {
            gpsEnabled.value = true
            speedMode.value = SpeedType.AVERAGED
        } else {
            gpsEnabled.value = false
            speedMode.value = SpeedType.TARGET
        }
        refreshSpeeds()
    }

    fun isSpeedTypeEnabled(speedType: SpeedType): Boolean {
        return when (speedType) {
            SpeedType.AVERAGED -> gpsEnabled.value
            else -> true
        }
    }
}
