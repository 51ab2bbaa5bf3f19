/*
 * Keeps a safe-search flag in step with one Firestore document in the safe_browser collection. The
 * snapshot listener set up at construction feeds _safeSearch, and toggleSafeSearch writes that
 * same document, so a toggle reaches the flag only through the listener's next snapshot.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.screen.ReadOnlyFlow
import app.screen.StateFlows
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class ChildSafetyViewModel : ViewModel() {

    val firestore = FirebaseFirestore.getInstance()
    private var listener: ListenerRegistration? = null

    private val _settings = StateFlows.create<List<Any?>>(emptyList())
    val settings = ReadOnlyFlow(_settings)

    private val _safeSearch = StateFlows.create(true)
    val safeSearch = ReadOnlyFlow(_safeSearch)

    init {
        // Follows safe_search of the document that toggleSafeSearch writes; on while it is absent.
        listener = firestore.collection("safe_browser").document("sample_child_id_placeholder")
            .addSnapshotListener { snapshot, _ -> _safeSearch.g(snapshot?.getBoolean("safe_search") ?: true) }
    }

    /**
     * Merges only the safe_search field, so the document's other fields stay; a failed write is
     * printed and otherwise ignored.
     */
    fun toggleSafeSearch(enabled: Boolean) {
        viewModelScope.launch {
            try {
                val childId = "sample_child_id_placeholder"

                firestore.collection("safe_browser")
                    .document(childId)
                    .set(mapOf("safe_search" to enabled), com.google.firebase.firestore.SetOptions.merge())
                    .await()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Detaches the listener so no snapshot arrives after clearing.
     */
    override fun onCleared() {
        listener?.remove()
    }
}
