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
        val resolver = app.contentResolver
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        Settings.Secure.putInt(resolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "${app.packageName}/.Guard")

        val viewModel = PermissionsViewModel()
        viewModel.checkPermissions(app)
        val states = viewModel.state.value
        assertEquals(listOf("Location Access", "Camera Access", "Usage Stats", "Accessibility"), states.map { it.title })
        assertEquals(listOf(true, false, true, true), states.map { it.isGranted })
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, null, null), states.map { it.permission })
        assertEquals(
            listOf(PermissionType.RUNTIME, PermissionType.RUNTIME, PermissionType.USAGE, PermissionType.ACCESSIBILITY),
            states.map { it.type }
        )

        // A refresh reads again: coarse location alone, the default usage mode, and an enabled
        // service list with the global switch off all count as not granted.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_DEFAULT)
        Settings.Secure.putInt(resolver, Settings.Secure.ACCESSIBILITY_ENABLED, 0)
        viewModel.refresh(app)
        assertEquals(listOf(false, true, false, false), viewModel.state.value.map { it.isGranted })
    }
}
