/*
 * Composes the parent's screen after sign-in: a scrollable tab row over PARENT_SECTIONS, with a
 * saved index that picks the section body drawn below it. Sections read their data from view
 * models (permissions, usage, safe browsing, apps) or from locally remembered state. They hand
 * their rows to content objects such as ScreenContent, ComposeScreenLambda and BackGestureAction,
 * which RunContentLambda runs against the current composer. Toggles go through BlockListSyncJob in
 * a view model's scope, while pairing codes and safe zones go straight to PairingRepository or
 * Firestore. A snackbar host drawn over the bottom edge is shared with the pairing section.
 */
package app.pairing2

import android.Manifest
import android.graphics.Bitmap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.blocklist.BlockListSyncJob
import app.family.ui.ActionTask
import app.family.ui.ScreenComposable
import app.gesture.handlers.BackGestureAction
import app.pairing.PairingRepository
import app.screen.yieldUsage
import app.viewmodel.ChildSafetyViewModel
import app.viewmodel.ErrorState
import app.viewmodel.FilterCategory
import app.viewmodel.FirestoreListenerViewModel
import app.viewmodel.PermissionsViewModel
import app.viewmodel.UsageViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.MonitoredApp
import model.PermissionItem
import model.SettingItem

/** The web app link that the pairing column shows as a QR code and copies (ActionTask kind 3). */
const val WEB_APP_LINK = "https://web-app.example/"

/**
 * Tab order must match the when in ParentScreens. Indices 0 to 7 are matched explicitly, and index
 * 8, "Child Pairing", falls to else.
 */
val PARENT_SECTIONS = listOf("Pairing", "Permissions", "Usage", "Safe Browsing", "Apps", "Safe Zones", "Profile", "Settings", "Child Pairing")

/**
 * The fixed category list seeds the safe browsing section's remembered state.
 */
private val CATEGORIES = listOf(FilterCategory("Adult Content"), FilterCategory("Gambling"), FilterCategory("Violence"))
private val APPS = listOf(
    MonitoredApp("YouTube", "com.google.android.youtube"),
    MonitoredApp("TikTok", "com.zhiliaoapp.musically"),
    MonitoredApp("Instagram", "com.instagram.android")
)
/**
 * Each setting's enabled value is only the initial value of its row's saveable flag.
 */
private val SETTINGS = listOf(
    SettingItem("Instant Alerts", "Notify me about risky activity"),
    SettingItem("Location Sharing", "Share the child's live location")
)

/** The parent's screens after sign-in: one tab per section. */
@Composable
fun ParentScreens() {
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    // rememberSaveable keeps the chosen tab across activity recreation; it starts at 0, the
    // pairing tab.
    var section by rememberSaveable { mutableIntStateOf(0) }
    // Box stacks its children, so the snackbar host below is drawn over the column.
    Box(Modifier.fillMaxSize().background(Color(0xFF101922))) {
        Column(Modifier.fillMaxSize()) {
            ScrollableTabRow(selectedTabIndex = section, edgePadding = 0.dp) {
                PARENT_SECTIONS.forEachIndexed { index, title ->
                    Tab(selected = section == index, onClick = { section = index }, text = { Text(title) })
                }
            }
            when (section) {
                0 -> PairingSection(scope, snackbar)
                1 -> PermissionsSection()
                2 -> UsageSection()
                3 -> SafeBrowsingSection()
                4 -> AppsSection()
                5 -> SafeZoneSection()
                // Profile takes two string states that start empty and are remembered for as long
                // as this branch stays composed.
                6 -> RunContentLambda(ScreenContent(1, remember { mutableStateOf<Any>("") }, remember { mutableStateOf<Any>("") }))
                7 -> LazyColumn {
                    items(SETTINGS) { item ->
                        var enabled by rememberSaveable { mutableStateOf(item.enabled) }
                        // The row gets a copy of the item that carries the current flag, and its
                        // callback writes the flag back, so the switch follows the saved value.
                        RunContentLambda(ScreenContent(0, item.copy(enabled = enabled), { on: Boolean -> enabled = on }))
                    }
                }
                else -> ChildPairingSection(scope)
            }
        }
        // The snackbar composable of kind 4 is pinned bottom-centre and is fed by the same host
        // that PairingSection uses.
        Box(Modifier.align(Alignment.BottomCenter)) { ScreenComposable(snackbar, 4)() }
    }
}

/** Runs a content lambda (it takes the composer as q0.r) at this point of the composition. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun RunContentLambda(lambda: Any, scope: Any? = null) {
    val composer = q0.r(currentComposer)
    // A ComposeScreenLambda also receives the layout scope it was called in; every other lambda
    // gets just the composer and 0.
    if (lambda is ComposeScreenLambda) lambda.invoke(scope, composer, 0)
    else (lambda as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}

/**
 * Pairing tab: a menu row aligned to the end, the QR card below it, and a pairing code once the
 * menu has asked for one.
 */
@Composable
private fun PairingSection(scope: CoroutineScope, snackbar: SnackbarHostState) {
    val clipboard = LocalClipboardManager.current
    // Both flags are typed Any because the action lambdas take MutableState<Any>.
    // MenuItemClickAction closes the menu and sets showCode to true.
    val menuState = remember { mutableStateOf<Any>(false) }
    val showCode = remember { mutableStateOf<Any>(false) }
    // The bitmap is encoded once and kept for as long as the section stays composed.
    val qr = remember { qrBitmap(WEB_APP_LINK) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            RunContentLambda(ComposeScreenLambda(menuState, scope, snackbar, showCode), this)
        }
        RunContentLambda(ComposeScreenLambda(clipboard, scope, qr, snackbar), this)
        // The comparison is == true because the state is typed Any; a value that is not a Boolean
        // hides the code.
        if (showCode.value == true) PairingCodeText()
    }
}

/** Creates a pairing code for the signed-in parent and shows it. */
@Composable
private fun PairingCodeText() {
    var code by remember { mutableStateOf<String?>(null) }
    // Keyed on Unit, so a new code is requested each time this text enters the composition, for
    // example when the tab is revisited.
    LaunchedEffect(Unit) {
        code = PairingRepository().createPairingCode(FirebaseAuth.getInstance().currentUser?.uid ?: "")
    }
    // Nothing is drawn while the code is still null.
    code?.let { Text("Pairing code: $it", Modifier.padding(16.dp), color = Color.White) }
}

/** The child's side: a typed pairing code is bound to the parent through AuthResultHandler. */
@Composable
private fun ChildPairingSection(scope: CoroutineScope) {
    var code by remember { mutableStateOf("") }
    var paired by remember { mutableStateOf(false) }
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<ErrorState?>(null) }
    // Remembered so that every click uses the same handler and states. On success its callback
    // sets paired.
    val bind = remember { AuthResultHandler(busy, FirebaseAuth.getInstance(), scope, error, PairingRepository()) { paired = true } }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        OutlinedTextField(code, { code = it }, Modifier.fillMaxWidth(), label = { Text("Pairing Code") })
        // The click passes the code as typed at that moment.
        Button({ bind(code) }, Modifier.fillMaxWidth()) { n0.content(this, BindDeviceButton(busy, 0)) }
        error.value?.let { Text(it.message, color = Color(0xFFFF5252)) }
        if (paired) Text("Device paired", color = Color.White)
    }
}

/**
 * Lists the permissions from PermissionsViewModel and rechecks them after each request result and
 * on each resume.
 */
@Composable
private fun PermissionsSection() {
    val viewModel: PermissionsViewModel = viewModel()
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Each permission dialog result makes the view model refresh against the context.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        viewModel.refresh(context)
    }
    // BackGestureAction kind 5 rechecks the permissions each time the screen resumes.
    DisposableEffect(lifecycle) {
        val refresh = BackGestureAction(5, viewModel, context)
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) refresh(event) }
        lifecycle.addObserver(observer)
        // The observer is removed when the lifecycle key changes or the section leaves, so no
        // stale observer stays on an old lifecycle.
        onDispose { lifecycle.removeObserver(observer) }
    }
    val permissions by viewModel.state.collectAsState()
    LazyColumn {
        items(permissions) { permission ->
            val item = PermissionItem(permission.title, permission.description, permission.isGranted)
            // ActionTask gets the launcher, so the row can request its permission.
            RunContentLambda(ScreenContent(3, item, ActionTask(permission, launcher, viewModel, context)))
        }
    }
}

@Composable
private fun UsageSection() {
    val viewModel: UsageViewModel = viewModel()
    // Keyed on the view model, so yieldUsage starts once per instance, not on every recomposition.
    LaunchedEffect(viewModel) { yieldUsage(viewModel) }
    val screenTime = viewModel.usageTime.collectAsState()
    val categories = viewModel.categories.collectAsState()
    // BackGestureAction kind 4 adds the usage items to this LazyListScope from the two collected
    // states.
    LazyColumn { BackGestureAction(4, screenTime, categories)(b0.i(this)) }
}

@Composable
private fun SafeBrowsingSection() {
    val viewModel: ChildSafetyViewModel = viewModel()
    val safeSearch = viewModel.safeSearch.collectAsState()
    val categories = remember { mutableStateOf(CATEGORIES) }
    LazyColumn {
        // The safe search row comes first, followed by one row per category added by kind 6.
        item { RunContentLambda(ScreenContent(5, viewModel, safeSearch)) }
        BackGestureAction(6, categories, viewModel)(b0.i(this))
    }
}

@Composable
private fun AppsSection() {
    val viewModel: FirestoreListenerViewModel = viewModel()
    val stored by viewModel.data.collectAsState()
    // Blocked packages come from the first stored document's "blocked_apps" list. A missing
    // document or a field that isn't a list gives an empty list, so every app then shows as
    // unblocked.
    val blocked = stored.firstOrNull()?.get("blocked_apps") as? List<*> ?: emptyList<Any?>()
    LazyColumn {
        items(APPS) { app ->
            val onToggle = remember(app) {
                { checked: Boolean ->
                    viewModel.viewModelScope.launch { BlockListSyncJob(viewModel, checked, app.packageName, 2)(this) }
                    Unit
                }
            }
            // The blocked flag is recomputed from the stored list on each recomposition, for
            // example true for an app whose packageName appears in blocked_apps.
            RunContentLambda(ScreenContent(4, app.copy(blocked = app.packageName in blocked), onToggle))
        }
    }
}

@Composable
private fun SafeZoneSection() {
    val zoneName = remember { mutableStateOf("") }
    // The radius slider starts at 200.
    val radius = remember { mutableFloatStateOf(200f) }
    // The lambda is remembered once but reads both states when it is called, so it always saves
    // the latest name and radius.
    val onSave = remember {
        {
            FirebaseFirestore.getInstance().collection("safe_zones")
                .add(mapOf("child_id" to "demo_child_id", "name" to zoneName.value, "radius" to radius.floatValue))
            Unit
        }
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        ScreenComposable(zoneName, 2)()
        RunContentLambda(ScreenContent(2, onSave, radius))
    }
}

/** The QR code of [text] as a black on white bitmap. */
fun qrBitmap(text: String, size: Int = 256): Bitmap {
    // The bit matrix is size by size, 256 by 256 by default.
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
    // Pixels are laid out row by row: index i maps to column i % size and row i / size. With size
    // 256, i = 300 is column 44, row 1.
    val pixels = IntArray(size * size) { i -> if (matrix[i % size, i / size]) android.graphics.Color.BLACK else android.graphics.Color.WHITE }
    // The ARGB_8888 bitmap is built from the pixel array in row-major order.
    return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
}
