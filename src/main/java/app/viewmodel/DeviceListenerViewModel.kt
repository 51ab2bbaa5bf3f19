/*
 * Exposes a read-only list of DeviceInfo, empty at start, and when cleared removes the Firestore
 * listener registration if one is held; the registration starts as null.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.screen.ReadOnlyFlow
import app.screen.StateFlows
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

class DeviceListenerViewModel : ViewModel() {

    private val firestore = FirebaseFirestore.getInstance()
    private var listener: ListenerRegistration? = null

    private val _devices = StateFlows.create<List<DeviceInfo>>(emptyList())
    val devices = ReadOnlyFlow(_devices)

    override fun onCleared() {
        listener?.remove()
    }
}
