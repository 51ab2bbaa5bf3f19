/*
 * Starts MainActivity with a freshly created, signed-in account so the parent's screens show. The
 * tests then drive those screens only through the Compose semantics tree, using clicks, toggles,
 * text input and slider progress. Helpers find the Compose root view, walk its unmerged semantics
 * nodes, collect their texts and run the main looper in bounded steps. Each test checks both what
 * the screen shows and what was written to Firestore, whose local data is cleared before each
 * test. The overflow menu's actions are called directly as lambdas on separate state objects.
 */
package app.pairing2

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import app.ui.MainActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The parent's screens as MainActivity shows them after sign-in, driven through their semantics. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1000dp")
class ParentScreensTest {
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter, so every use calls FirebaseFirestore.getInstance again instead of keeping a field.
     */
    private val firestore get() = FirebaseFirestore.getInstance()

    @Before
    fun start() {
        // Clears local data before sign-in and setup, so documents written by earlier tests don't
        // show on screen.
        firestore.clearPersistence()
        // A signed-in parent: MainActivity goes past the login screen to the parent's screens.
        runBlocking { FirebaseAuth.getInstance().createUserWithEmailAndPassword("parent${System.nanoTime()}@family.test", "secret1").await() }
        // setup moves the activity through create, start and resume, and idle then lets its first
        // frames and data reads run.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    private fun root(): ViewRootForTest {
        // Depth-first search of the view tree that returns the first view that is a
        // ViewRootForTest.
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Throws if the window holds no Compose root.
        return find(controller.get().window.decorView)!!
    }

    // Runs the main looper's tasks due within [millis], at most 400 of them: an open DropdownMenu
    // keeps posting frames, so idleFor would never return. Lazy lists compose their items when laid
    // out, so a layout pass follows.
    private fun idle(millis: Long = 600) {
        val looper = shadowOf(Looper.getMainLooper())
        // Deadline in uptime milliseconds; tasks scheduled after it stay queued.
        val end = SystemClock.uptimeMillis() + millis
        var count = 0
        while (count++ < 400) {
            // A value of 0 means nothing is queued, which ends the loop just like a task past the
            // deadline.
            val next = looper.nextScheduledTaskTime.toMillis()
            if (next == 0L || next > end) break
            looper.runOneTask()
            // A layout pass every 20 tasks lets lazy lists compose newly visible items before more
            // tasks run.
            if (count % 20 == 0) root().measureAndLayoutForTest()
        }
        // A last layout pass, then idle runs whatever is due now.
        root().measureAndLayoutForTest()
        looper.idle()
    }

    private fun nodes(): List<SemanticsNode> {
        // Pre-order walk, so each parent comes before its children in the list.
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
        return walk(root().semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * Joins a node's own Text, EditableText and ContentDescription values; a node with none of
     * them gives an empty list.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun texts() = nodes().flatMap { it.texts() }

    /**
     * Looks in the node and all its descendants, so an outer clickable container also matches text
     * held by its children.
     */
    private fun SemanticsNode.has(text: String): Boolean = text in texts() || children.any { it.has(text) }

    /** Clicks the innermost clickable node holding [text]. */
    private fun click(text: String) {
        // Thanks to pre-order and descendant matching, the last match is the deepest clickable
        // node holding the text; last throws if nothing matches.
        val node = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.has(text) }.last()
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * Nodes with a ToggleableState, in tree order, so the indexes the tests use follow the order
     * on screen.
     */
    private fun switches() = nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }

    private fun toggle(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * Text fields, found by their SetText action, in tree order.
     */
    private fun fields() = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }

    private fun type(field: SemanticsNode, text: String) {
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    /**
     * Task.result throws if the read has not finished, so callers run idle before reading.
     */
    private fun doc(path: String) = firestore.document(path).get().result

    @Test
    fun pairingColumnLinkAndMenuActions() {
        // The pairing screen is the first one shown after sign-in.
        assertTrue(texts().any { it.startsWith("Please use your child's device to scan the QR code") })
        // The link goes to the clipboard and the snackbar says so.
        click("Copy Link")
        val clipboard = controller.get().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is read from the first item of the primary clip.
        assertEquals("https://web-app.example/", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue("Link copied to clipboard" in texts())


        // The menu's actions (an open DropdownMenu never settles under Robolectric, so they run
        // directly): "Troubleshoot" closes the menu and shows the camera hint; "Pair with Code"
        // closes it, asks for the code and shows the listening message.
        val scope = kotlinx.coroutines.MainScope()
        // Separate state objects, so the menu lambdas can be checked without opening the dropdown.
        val snackbar = androidx.compose.material3.SnackbarHostState()
        val menu = androidx.compose.runtime.mutableStateOf<Any>(false)
        val showCode = androidx.compose.runtime.mutableStateOf<Any>(false)
        // StateActionLambda kind 7 sets the menu flag to true.
        StateActionLambda(menu, 7)()
        assertEquals(true, menu.value)
        // ActionTask kind 2 launches on the scope, so the menu flag and the snackbar change only
        // after idle.
        app.family.ui.ActionTask(scope, menu, snackbar, 2)()
        idle()
        assertEquals(false, menu.value)
        assertEquals("Ensure Child app has camera permissions", snackbar.currentSnackbarData!!.visuals.message)
        // Dismissing frees the host, so the next message becomes the current snackbar.
        snackbar.currentSnackbarData!!.dismiss()
        // Closes the menu, sets showCode and shows the listening message, all of which are checked
        // after idle.
        MenuItemClickAction(menu, scope, snackbar, showCode)()
        idle()
        assertEquals(true, showCode.value)
        assertEquals("Listening for connection... Ensure child has entered code.", snackbar.currentSnackbarData!!.visuals.message)
    }

    @Test
    fun permissionRowsAndRequests() {
        val app = RuntimeEnvironment.getApplication()
        // Only camera is granted up front; location is granted later to check the refresh on
        // resume.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        click("Permissions")
        assertTrue(texts().containsAll(listOf("Location Access", "Camera Access", "Usage Stats", "Accessibility")))
        // Camera and (on this host) usage access are granted: two rows keep the ALLOW button.
        assertEquals(2, texts().count { it == "ALLOW" })

        // The first ALLOW is location's: a runtime request.
        val allows = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.has("ALLOW") }
        allows[0].config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        // The last permission request must name ACCESS_FINE_LOCATION first.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(controller.get()).lastRequestedPermission.requestedPermissions[0])

        // Accessibility opens the accessibility settings.
        allows[1].config[SemanticsActions.OnClick].action!!.invoke()
        // nextStartedActivity returns the intent the accessibility row started.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).nextStartedActivity.action)

        // Granted later: the next resume refreshes the rows.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Pausing and resuming makes the screen recheck permissions, so only one row still shows
        // ALLOW.
        controller.pause().resume()
        idle()
        assertEquals(1, texts().count { it == "ALLOW" })
    }

    @Test
    fun usageFromLocationHistory() {
        // Thirteen documents share one child_id and one has another; the screen's expected 1h 5m
        // is 65 minutes.
        repeat(13) { firestore.collection("location_history").add(mapOf("child_id" to "sample_child_id_placeholder")) }
        firestore.collection("location_history").add(mapOf("child_id" to "another_child"))
        click("Usage")
        val shown = texts()
        assertTrue(shown.containsAll(listOf("Total Screen Time", "1h 5m", "Top Used Categories", "Social Media", "65%", "Education", "10%")))
        assertTrue("Overall Safety Score" in shown)
    }

    @Test
    fun safeSearchAndBlockedCategories() {
        // The seeded child_id field must survive the SafeSearch write, which shows the write
        // merges.
        firestore.document("safe_browser/sample_child_id_placeholder").set(mapOf("child_id" to "kid"))
        click("Safe Browsing")
        assertTrue("Enforce SafeSearch" in texts())
        // The switch follows what is stored; the write merges into the child's document.
        for (on in listOf(false, true)) {
            // No safe_search is stored at first and the first tap writes false, so the switch
            // starts on and each tap flips the stored value.
            toggle(switches()[0])
            assertEquals(mapOf("child_id" to "kid", "safe_search" to on), doc("safe_browser/sample_child_id_placeholder").data)
            assertEquals(ToggleableState(on), switches()[0].config[SemanticsProperties.ToggleableState])
        }

        // Rows: Adult Content, Gambling, Violence.
        toggle(switches()[2])
        toggle(switches()[1])
        assertEquals(listOf("Gambling", "Adult Content"), doc("safe_browser/demo_child_id").get("blocked_categories"))
        toggle(switches()[2])
        assertEquals(listOf("Adult Content"), doc("safe_browser/demo_child_id").get("blocked_categories"))
    }

    @Test
    fun appRowBlocksAndUnblocks() {
        // The seeded time_limit must still be there after the block write.
        firestore.document("app_management/demo_child_id").set(mapOf("time_limit" to 60))
        click("Apps")
        assertTrue(texts().containsAll(listOf("YouTube", "TikTok", "Instagram")))
        toggle(switches()[1])
        val stored = doc("app_management/demo_child_id")
        // Tapping the second app row stores that app's package name as the only blocked entry.
        assertEquals(listOf("com.zhiliaoapp.musically"), stored.get("blocked_apps"))
        assertEquals(60L, stored.getLong("time_limit"))
        // The row's switch shows what is stored, so the next tap unblocks.
        assertEquals(ToggleableState.On, switches()[1].config[SemanticsProperties.ToggleableState])
        toggle(switches()[1])
        assertEquals(emptyList<String>(), doc("app_management/demo_child_id").get("blocked_apps"))
        assertEquals(ToggleableState.Off, switches()[1].config[SemanticsProperties.ToggleableState])
    }

    @Test
    fun safeZoneNameRadiusAndSave() {
        click("Safe Zones")
        assertTrue(texts().containsAll(listOf("CREATE NEW SAFE ZONE", "Zone Name", "RADIUS: 200 m", "Enter Alert", "Exit Alert")))
        type(fields().single(), "School")
        // The single node with SetProgress is the radius slider, and its range is 50 to 1000.
        val slider = nodes().single { it.config.getOrNull(SemanticsActions.SetProgress) != null }
        val range = slider.config[SemanticsProperties.ProgressBarRangeInfo].range
        assertEquals(50f, range.start)
        assertEquals(1000f, range.endInclusive)
        slider.config[SemanticsActions.SetProgress].action!!.invoke(437.6f)
        idle()
        // The label shows 437 for 437.6 while the saved radius keeps the fraction, so the label
        // drops the decimal part.
        assertTrue("RADIUS: 437 m" in texts())
        click("SAVE SAFE ZONE")
        // Saving is checked through Firestore, which must hold exactly one zone with the typed
        // name and radius.
        val zones = firestore.collection("safe_zones").get().result.documents
        assertEquals("School", zones.single().getString("name"))
        assertEquals(437.6, zones.single().getDouble("radius")!!, 0.01)
    }

    @Test
    fun profileFieldLimitsAndSettingsRows() {
        click("Profile")
        // The first two fields in tree order, name then age.
        val (name, age) = fields()
        type(name, "Maya")
        type(age, "12")
        // Typing 123 into age leaves 12 on screen, so the longer input is not accepted.
        type(fields()[1], "123")
        assertTrue(texts().containsAll(listOf("Child's Name", "Maya", "Age", "12")))
        assertFalse("123" in texts())

        click("Settings")
        assertTrue(texts().containsAll(listOf("Instant Alerts", "Notify me about risky activity", "Location Sharing")))
        // Two switches, alerts first. Toggling the first turns it on while Location Sharing stays
        // off.
        assertEquals(2, switches().size)
        toggle(switches()[0])
        assertEquals(listOf(ToggleableState.On, ToggleableState.Off), switches().map { it.config[SemanticsProperties.ToggleableState] })
    }
}
