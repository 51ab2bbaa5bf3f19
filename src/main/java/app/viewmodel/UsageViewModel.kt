package app.viewmodel

import androidx.lifecycle.ViewModel
import app.screen.ReadOnlyFlow
import app.screen.StateFlows
import com.google.firebase.firestore.FirebaseFirestore

class UsageViewModel : ViewModel() {

    private val firestore = FirebaseFirestore.getInstance()
    private val _users = StateFlows.create<List<DeviceProfile>>(emptyList())
    val users = ReadOnlyFlow(_users)

    /**
     * Holds preformatted text and starts at zero time.
     */
    private val _usageTime = StateFlows.create("0h 0m")
    val usageTime = ReadOnlyFlow(_usageTime)
}
