package app.pairing

import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class FirebaseBootstrap {
    /**
     * getInstance throws IllegalStateException if the default Firebase app is not initialized.
     */
    private val firestore = FirebaseFirestore.getInstance()

    init {
        // Builds an IO coroutine scope that is not kept
        CoroutineScope(Dispatchers.IO + SupervisorJob())
    }
}
