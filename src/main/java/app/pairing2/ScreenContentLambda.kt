/*
 * Renders one fixed piece of screen content chosen by an integer kind. Kinds 0 to 5 draw a
 * Material icon, and kinds 10 to 18 draw a text label looked up in LABELS. Callers use the
 * companion's ready-made instances, so each instance is built once and shared. When invoked, the
 * composer argument is cast and given a block that runs Content, which branches on the kind; the
 * changed argument is never read and the result is always Unit.
 */
package app.pairing2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The small fixed contents (icons and field labels) that the lambda holders wrap, one per kind.
 * Called with the composer as q0.r, like the other content lambdas.
 */
class ScreenContentLambda(val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Throws ClassCastException if the first argument is not a q0.r; the second argument exists
     * only to fit the two-argument function shape.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as q0.r).c { Content() }
        return Unit
    }

    @Composable
    private fun Content() {
        // Any kind outside 0..5 falls to the label lookup, so a kind missing from LABELS, such as
        // 6 or 9, makes getValue throw NoSuchElementException during composition.
        when (kind) {
            BACK -> Icon(Icons.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
            SEARCH_ICON -> Icon(Icons.Filled.Search, contentDescription = "Search")
            MORE -> Icon(Icons.Filled.MoreVert, contentDescription = "More", tint = Color.White)
            VOLUME -> Icon(Icons.Filled.Notifications, contentDescription = "Sound")
            RECORD -> Icon(Icons.Filled.PlayArrow, contentDescription = "Record")
            SCHEDULE -> Icon(Icons.Filled.DateRange, contentDescription = "Schedule")
            else -> Text(LABELS.getValue(kind))
        }
    }

    companion object {
        private const val BACK = 0
        private const val SEARCH_ICON = 1
        private const val MORE = 2
        private const val VOLUME = 3
        private const val RECORD = 4
        private const val SCHEDULE = 5
        private val LABELS = mapOf(
            10 to "Search", 11 to "Pairing steps", 12 to "Child's Name", 13 to "Age", 14 to "Binding Code",
            15 to "Zone Name", 16 to "Pair with Code", 17 to "Troubleshoot", 18 to "Copy Link"
        )

        /**
         * The four back-icon instances share kind 0 and so draw the same white arrow, but they are
         * distinct objects rather than one shared value.
         */
        @JvmField val backIconDark = ScreenContentLambda(BACK)
        @JvmField val backIconAlt = ScreenContentLambda(BACK)
        @JvmField val backIconTop = ScreenContentLambda(BACK)
        @JvmField val backIconZone = ScreenContentLambda(BACK)
        @JvmField val searchIcon = ScreenContentLambda(SEARCH_ICON)
        @JvmField val moreIcon = ScreenContentLambda(MORE)
        @JvmField val volumeIcon = ScreenContentLambda(VOLUME)
        @JvmField val recordIcon = ScreenContentLambda(RECORD)
        @JvmField val scheduleCard = ScreenContentLambda(SCHEDULE)
        @JvmField val searchField = ScreenContentLambda(10)
        @JvmField val pairingStepsPanel = ScreenContentLambda(11)
        @JvmField val nameField = ScreenContentLambda(12)
        @JvmField val ageField = ScreenContentLambda(13)
        @JvmField val bindingCodeField = ScreenContentLambda(14)
        @JvmField val zoneNameField = ScreenContentLambda(15)
        @JvmField val pairWithCodeItem = ScreenContentLambda(16)
        @JvmField val troubleshootItem = ScreenContentLambda(17)
        @JvmField val copyLinkButton = ScreenContentLambda(18)
    }
}
