package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.export.TrackExporter
import app.model.AgeCategory
import app.model.Difficulty
import app.model.FileType
import app.route.RouteInfo
import app.track.Track
import dalvenor.kamap.R

// RoutesViewModel: Holds the road store, exporters and route info of the routes screen,
// and provides its labels and route names.
class RoutesViewModel(application: Application) : AndroidViewModel(application) {

    // Application context
    @JvmField val context = application.applicationContext

    // Backing store for the road routes
    val roadStore = Track(context, "road/","baseRoad")

    val ageFilter = TrackExporter()

    val difficultyFilter = TrackExporter()
    @JvmField var sorter = RouteInfo(0)

    // Label shown for an age category
    fun ageLabel(ageCategory: AgeCategory): String {
        val s = when (ageCategory) {
            AgeCategory.LESS_7 -> "0+"
            AgeCategory.LESS_12 -> "7+"
            AgeCategory.LESS_18 -> "12+"
            AgeCategory.ADULT -> "18+"
        }
        return s
    }

    // Label shown for a difficulty
    fun difficultyLabel(difficulty: Difficulty): String {
        // Strings are looked up on every call, so they follow the current resources.
        val str = when (difficulty) {
            Difficulty.EASY -> context.getString(R.string.routes_difficulty_beginner)
            Difficulty.MEDIUM -> context.getString(R.string.routes_difficulty_intermediate)
            Difficulty.HARD -> context.getString(R.string.routes_difficulty_advanced)
        }
        return str
    }

    // Names of the routes found in the folder of the given type, after a blank entry
    fun routeNamesFor(type: FileType): ArrayList<String> {
        // The folder is the enum constant's name in lower case.
        val folder = type
            .name
            .lowercase()
        // The leading blank entry comes first. Each name is the text between the first "/" and the
        // first ".", so "x/alps.gpx" gives "alps". A path with no "." throws
        // StringIndexOutOfBoundsException.
        val routes = listOf("") + (roadStore
            .findFiles(folder)
            .map { s ->
                (s.substring((s.indexOf("/") + 1), s.indexOf(".")))
            })
        return ArrayList(routes)
    }
}
