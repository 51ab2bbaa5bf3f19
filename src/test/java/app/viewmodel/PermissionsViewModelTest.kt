/*
 * Sets each permission source directly in Robolectric: runtime grants, the usage-stats app-op and
 * the secure accessibility settings. It then compares the four entries the view model reports, in
 * order. The first read finds everything granted except the camera. refresh then reads the changed
 * sources again into the same state.
 */
package app.viewmodel

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionsViewModelTest {
    @Test
    fun checkPermissionsListsEachGrantedState() {
        val app = RuntimeEnvironment.getApplication()
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Sets the usage-stats app-op for this app's uid and package to the given mode.
        val usage = { mode: Int -> appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode) }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        usage(AppOpsManager.MODE_ALLOWED)
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
        // This services entry names this package and stays unchanged on refresh, so the later
        // false for Accessibility comes from the switch being off.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "${app.packageName}/.Guard")

        val viewModel = PermissionsViewModel()
        viewModel.checkPermissions(app)
        assertEquals(
            listOf("Location Access" to true, "Camera Access" to false, "Usage Stats" to true, "Accessibility" to true),
            viewModel.state.value.map { it.title to it.isGranted }
        )

        // On refresh, coarse location alone, the default usage mode and the accessibility switch off read as not granted.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)
        usage(AppOpsManager.MODE_DEFAULT)
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 0)
        viewModel.refresh(app)
        assertEquals(listOf(false, true, false, false), viewModel.state.value.map { it.isGranted })
    }
}
