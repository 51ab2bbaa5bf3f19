/*
 * Publishes per-category usage stats, empty at start, and screen-time text starting at "0h 0m";
 * the backing mutable flows are public too.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.screen.ReadOnlyFlow
import app.screen.StateFlows
import com.google.firebase.firestore.FirebaseFirestore

class UsageViewModel : ViewModel() {

    val db = FirebaseFirestore.getInstance()
    val categoryUsage = StateFlows.create<List<AppUsageStat>>(emptyList())
    val categories = ReadOnlyFlow(categoryUsage)

    val screenTimeText = StateFlows.create("0h 0m")
    val usageTime = ReadOnlyFlow(screenTimeText)
}
