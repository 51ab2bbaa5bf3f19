/*
 * Watches a single Firestore document from construction until the view model is cleared. Each
 * snapshot is handed to _data wrapped in a list, which is empty when the snapshot is null; the
 * listener's error argument is ignored, and onCleared removes the listener.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.screen.ReadOnlyFlow
import app.screen.StateFlows
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

class FirestoreListenerViewModel : ViewModel() {

    val firestore = FirebaseFirestore.getInstance()
    private var listener: ListenerRegistration? = null

    private val _data = StateFlows.create<List<DocumentSnapshot>>(emptyList())
    val data = ReadOnlyFlow(_data)

    init {
        // Follows the app_management document that BlockListSyncJob kind 2 writes.
        listener = firestore.collection("app_management").document("demo_child_id")
            .addSnapshotListener { snapshot, _ -> _data.g(listOfNotNull(snapshot)) }
    }

    override fun onCleared() {
        listener?.remove()
    }
}
