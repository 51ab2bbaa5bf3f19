/*
 * Builds a status list of four permissions and publishes it through state. Each call to
 * checkPermissions queries the system afresh and replaces the whole list. Nothing updates the list
 * on its own, so refresh must be called again to see a change.
 */
package app.viewmodel

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import app.screen.ReadOnlyFlow
import app.screen.StateFlows

class PermissionsViewModel : ViewModel() {

    private val _state = StateFlows.create<List<PermissionState>>(emptyList())
    val state = ReadOnlyFlow(_state)

    fun checkPermissions(context: Context) {

        val locationGranted =
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

        // Only the two RUNTIME entries carry a manifest permission name; the usage and
        // accessibility entries carry null.
        val location = PermissionState(
            title = "Location Access",
            description = "Background location for safety",
            isGranted = locationGranted,
            permission = Manifest.permission.ACCESS_FINE_LOCATION,
            type = PermissionType.RUNTIME
        )

        val cameraGranted =
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED

        val camera = PermissionState(
            title = "Camera Access",
            description = "For remote live stream",
            isGranted = cameraGranted,
            permission = Manifest.permission.CAMERA,
            type = PermissionType.RUNTIME
        )

        val appOps =
            context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager

        // Only MODE_ALLOWED counts as granted, so any other mode, including the default one when
        // the op was never set, reads as not granted.
        val usageGranted =
            appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(),
                context.packageName
            ) == AppOpsManager.MODE_ALLOWED

        val usage = PermissionState(
            title = "Usage Stats",
            description = "To manage app time",
            isGranted = usageGranted,
            permission = null,
            type = PermissionType.USAGE
        )

        // The master accessibility switch must read 1; when it is off or the setting is absent
        // (default 0), the service list is not read at all.
        val accessibilityEnabled =
            if (Settings.Secure.getInt(
                    context.contentResolver,
                    Settings.Secure.ACCESSIBILITY_ENABLED, 0
                ) == 1
            ) {
                val services = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
                )
                // A plain substring test on the enabled-services string: any enabled service whose
                // name contains this package name counts, and a null string gives false.
                services?.contains(context.packageName) == true
            } else false

        val accessibility = PermissionState(
            title = "Accessibility",
            description = "For advanced protection",
            isGranted = accessibilityEnabled,
            permission = null,
            type = PermissionType.ACCESSIBILITY
        )

        // The list order is fixed: location, camera, usage, accessibility.
        _state.value = listOf(
            location,
            camera,
            usage,
            accessibility
        )
    }

    fun refresh(context: Context) = checkPermissions(context)
}
