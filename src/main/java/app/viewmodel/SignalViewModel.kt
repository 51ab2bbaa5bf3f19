/*
 * Holds a private streaming flag, false at start, and a nullable device uid, both unexposed;
 * deviceRepository is a plain constructor parameter, not a property.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.screen.StateFlows
import app.pairing.FirebaseBootstrap
import repository.DeviceRepository

class SignalViewModel(
    private val signalingManager: FirebaseBootstrap = FirebaseBootstrap(),
    deviceRepository: DeviceRepository? = null
) : ViewModel() {

    private val _isStreaming = StateFlows.create(false)

    private val _deviceUid = StateFlows.create<String?>(null)
}
