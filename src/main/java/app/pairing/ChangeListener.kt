package app.pairing

import app.core.MultiFunction
import app.viewmodel.FlowOwner
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot

class ChangeListener : EventListener<Any> {
    // 0 listens to a query, 1 to a single document
    private val kind: Int

    constructor() {
        kind = 1
    }

    /**
     * The owner is not kept and only selects query mode.
     */
    constructor(owner: MultiFunction) {
        kind = 0
    }

    override fun onEvent(value: Any?, error: FirebaseFirestoreException?) {
        when (kind) {
            0 -> {
                // The value must match the mode, since a DocumentSnapshot here throws
                // ClassCastException.
                val snapshot = value as QuerySnapshot?
                if (error != null) {
                    // Errors are printed and not rethrown, so the listener keeps receiving events.
                    error.printStackTrace()
                } else if (snapshot != null && !snapshot.isEmpty) {
                    // Only ADDED changes are considered. The first one throws, so later changes in
                    // the same snapshot are never reached.
                    for (dc in snapshot.documentChanges) {
                        if (dc.type == DocumentChange.Type.ADDED) {
                            val record: ChangeRecord = dc.document.toObject(ChangeRecord::class.java)
                            // An added record cannot be handed on; delivering it fails with a cast error
                            throw ClassCastException()
                        }
                    }
                }
            }
            else -> {
                // An empty or missing document is ignored without throwing.
                val snapshot = value as DocumentSnapshot?
                if (error != null) {
                    error.printStackTrace()
                } else if (snapshot != null && snapshot.exists() && snapshot.toObject(FlowOwner::class.java) != null) {
                    // A read object cannot be handed on; delivering it fails with a cast error
                    throw ClassCastException()
                }
            }
        }
    }
}
