/*
 * Holds three untyped captured values and an integer selector, and when invoked casts the values
 * to the types that selector expects before running one action. The actions are: temporarily
 * swapping a composer's change list and reference, collecting entries from a group writer and
 * merging them with lookup options, clearing a flag and showing a message, copying a link to the
 * clipboard, or asking for a permission. The two secondary constructors fix the selector for their
 * own case. With the primary constructor the caller must pair the right values with the selector,
 * because a mismatch only fails as a cast error at invocation.
 */
package app.family.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.pairing2.ShowMessageCoroutine
import app.pairing2.WEB_APP_LINK
import app.viewmodel.PermissionState
import app.viewmodel.PermissionType
import app.viewmodel.PermissionsViewModel
import changes.ChangeList
import changes.EntryLookup
import helpers.ResultHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nodes.NodeEntry

/**
 * Runs one of several actions, chosen by [kind], on the captured values.
 */
class ActionTask(
    val owner: Any?,
    val state: Any?,
    val extra: Any?,
    val kind: Int
) : () -> Any? {

    /**
     * Fixes the selector at 0 and places the composer, change list and reference in the owner,
     * state and extra slots.
     */
    constructor(
        composer: ComposerHost,
        changeList: ChangeList,
        reference: ContentReference,
        parentContext: ParentContext
    ) : this(composer, changeList, reference, 0)

    /**
     * Places the permission, launcher and context in slot order with selector 4, which invoke
     * handles in its else branch.
     */
    constructor(
        permission: PermissionState,
        launcher: ActivityResultLauncher<String>,
        viewModel: PermissionsViewModel,
        context: Context
    ) : this(permission, launcher, context, 4)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val composer = owner as ComposerHost
                val changeList = state as ChangeList
                val reference = extra as ContentReference

                // Swap in the given change list and reference, restoring the previous ones afterwards.
                val recorder = composer.recorder
                val previousChangeList = recorder.changeList
                // Each saved value is restored in its own finally, innermost first, so the
                // composer and recorder are put back even when an inner step throws.
                try {
                    recorder.changeList = changeList
                    val previousReference = composer.reference
                    val previousGroups = composer.savedGroups
                    val previousInvalidations = composer.invalidations
                    // Saved groups and invalidations stay null while the swapped reference is
                    // active and are reassigned from the saved copies afterwards.
                    composer.savedGroups = null
                    composer.invalidations = null
                    try {
                        composer.reference = reference
                        val previousImplicitRoot = recorder.implicitRoot
                        try {
                            recorder.implicitRoot = false
                            throw NullPointerException()
                        } finally {
                            recorder.implicitRoot = previousImplicitRoot
                        }
                    } finally {
                        composer.reference = previousReference
                        composer.savedGroups = previousGroups
                        composer.invalidations = previousInvalidations
                    }
                } finally {
                    recorder.changeList = previousChangeList
                }
            }
            1 -> {
                val anchor = owner as Anchor?
                val writer = state as GroupWriter
                val lookup = extra as EntryLookup

                // With an anchor, the writer is moved by the signed distance from its current
                // group to the anchor's index, e.g. current group 4 and anchor index 10 give a
                // delta of 6; a null anchor leaves the position unchanged.
                if (anchor != null) {
                    val baseDelta = writer.indexOf(anchor) - writer.currentGroup
                    writer.advanceBy(baseDelta)
                }
                val group = writer.currentGroup
                val composed: List<NodeEntry> = ResultHelper.collectEntries(
                    writer,
                    null,
                    group,
                    null
                )
                // Only the first collected entry's index is used; an empty collection gives null,
                // which is still passed to the lookup.
                val index = composed.firstOrNull()?.index
                var options: List<NodeEntry> = lookup.entriesFor(index)
                // When there is both an index and at least one option, the first option is
                // replaced by a new entry carrying that index: collected [e at 5] and options [a,
                // b, c] give [e, NodeEntry(null, 5), b, c].
                if (index != null && options.isNotEmpty()) {
                    options = listOf(NodeEntry(null, index)) + options.drop(1)
                }
                // The result lists the collected entries first and the options after them.
                composed + options
            }
            2 -> {
                val scope = owner as CoroutineScope
                val state = state as MutableState<Boolean>
                val snackbarHostState = extra as SnackbarHostState

                // The flag is cleared before the message coroutine is launched, and launch returns
                // without waiting for that coroutine.
                state.value = false
                scope.launch(block = ShowMessageCoroutine(snackbarHostState, 0))
                Unit
            }

            3 -> {
                val clipboard = owner as ClipboardManager
                val scope = state as CoroutineScope
                val snackbarHostState = extra as SnackbarHostState

                val link = AnnotatedString(
                    WEB_APP_LINK
                )
                // The copy happens before the launch, so it does not depend on the message
                // coroutine running.
                clipboard.setText(link)
                scope.launch(block = ShowMessageCoroutine(snackbarHostState, 1))
                Unit
            }

            else -> {
                val permissionState = owner as PermissionState
                val launcher = state as ActivityResultLauncher<String>
                val context = extra as Context

                val permission = permissionState.permission
                // A RUNTIME entry with no permission name falls through to the empty RUNTIME
                // case and does nothing.
                if (permissionState.type == PermissionType.RUNTIME && permission != null) {
                    launcher.launch(permission)
                } else {
                    // Every other type opens a system settings screen from the given context, and
                    // each intent sets FLAG_ACTIVITY_NEW_TASK because startActivity from a
                    // non-Activity context requires it.
                    when (permissionState.type) {
                        PermissionType.RUNTIME -> { }
                        PermissionType.ACCESSIBILITY -> {
                            val intent =
                                Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                            intent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            context.startActivity(intent)
                        }

                        PermissionType.OVERLAY -> {
                            val intent =
                                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                            // The package URI opens the overlay screen on this app's own entry
                            // instead of the full list.
                            intent.data = Uri.fromParts(
                                "package",
                                context.packageName,
                                null
                            )
                            intent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            context.startActivity(intent)
                        }

                        PermissionType.USAGE -> {
                            val intent1 =
                                Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                                    .apply {
                                        data = Uri.fromParts(
                                            "package",
                                            context.packageName,
                                            null
                                        )
                                        flags =
                                            Intent.FLAG_ACTIVITY_NEW_TASK
                                    }

                            // Some devices reject the package-specific screen; fall back to the general one.
                            try {
                                context.startActivity(intent1)
                            } catch (e: Exception) {
                                // The retry drops the package data and has no guard, so a failure
                                // here propagates to the caller.
                                val intent2 =
                                    Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).apply {
                                        flags =
                                            Intent.FLAG_ACTIVITY_NEW_TASK
                                    }
                                context.startActivity(intent2)
                            }
                        }
                    }
                }
                Unit
            }
        }
    }

}
