/*
 * Exposes a read-only nullable user document snapshot, null at start; on clearing it removes the
 * Firestore listener registration if one is held, and the registration starts as null.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.screen.ReadOnlyFlow
import app.screen.StateFlows
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

class UserListenerViewModel : ViewModel() {

    private val firestore = FirebaseFirestore.getInstance()
    private var listener: ListenerRegistration? = null
    private val _user = StateFlows.create<DocumentSnapshot?>(null)
    val user = ReadOnlyFlow(_user)

    override fun onCleared() {
        listener?.remove()
    }
}
