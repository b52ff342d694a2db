/*
 * Shows ComposableShare content and ties GPS to the activity's visibility. onResume starts GPS
 * through OptionsManager.navState and refreshes the view model's speeds. onPause stops GPS and
 * saves the speed mode and hints flag as booleans in the activity's private preferences.
 */
package dalvenor.kamap.routes.activity

import app.core.BaseActivity
import app.model.SpeedType
import android.os.Bundle
import android.util.Log
import app.viewmodel.SpeedViewModel
import app.core2.OptionsManager

class RouteComputerActivity : BaseActivity() {

    val viewModel: SpeedViewModel by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ComposableShare(this)
        }
    }

    public override fun onPause() {
        super.onPause()
        OptionsManager.navState.stopGps()
        val options: Map<String, Any?> = mapOf(
            "r1_checked" to (viewModel.speedMode.value == SpeedType.AVERAGED),
            "r2_checked" to (viewModel.speedMode.value == SpeedType.TARGET),
            "cb_checked" to viewModel.hintsShown.value
        )
        try {
                val opt =  getPreferences (MODE_PRIVATE).edit()
                for (opti in options) {
                    // r1_checked and r2_checked are both false when the mode is neither AVERAGED
                    // nor TARGET; a null hintsShown value fails this cast, and the catch then
                    // skips the commit.
                    opt.putBoolean(opti.key, opti.value as Boolean)
                }
                opt.commit()

        } catch (e: Exception) {

            e.localizedMessage?.let {
                Log.e("SharedPefsManager", it)
            }
        }


    }

    public override fun onResume() {
        super.onResume()
        OptionsManager.navState.startGps()
        viewModel.refreshSpeeds()
    }
}
