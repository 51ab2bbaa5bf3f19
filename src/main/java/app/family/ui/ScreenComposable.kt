/*
 * Renders one of several Compose fragments from a single captured value. The integer selector
 * picks the layout, and the value is cast to the type that layout needs: a click handler for an
 * icon button, a string state for a labelled safe-zone text field, a list of per-app usage bars,
 * or a snackbar host state. Any selector outside 0 to 3 takes the snackbar case. The cast happens
 * inside invoke, so a value of the wrong type only fails when the composable is rendered.
 */
package app.family.ui

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.pairing2.LambdaHolderF
import app.pairing2.StateSetterLambda
import app.pairing2.ThemeKeysB
import app.viewmodel.AppUsageStat

/**
 * Composable content chosen by [kind], rendered from the captured [state].
 */
class ScreenComposable(val state: Any?, val kind: Int) {

    @Composable
    operator fun invoke() {
        when (kind) {

            3 -> {
                val onClick = state as () -> Unit
                // The captured value is used directly as the click handler, and the button's
                // content comes from ThemeKeysB.
                IconButton(onClick = onClick, content = ThemeKeysB.icon)
            }
            2 -> {
                val mutableState = state as MutableState<String>
                Column(modifier = Modifier.padding(8.dp)) {
                    Text(
                        text = "CREATE NEW SAFE ZONE",
                        color = Color(0xFF0DCCF2),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // The field shows the state's current text, and reading the value here makes
                    // this block recompose when the state changes.
                    val value = mutableState.value
                    val colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = Color.White,
                        unfocusedTextColor = Color.White,
                        focusedBorderColor = Color(0xFF0DCCF2),
                        unfocusedBorderColor = Color.DarkGray
                    )
                    // remember has no keys, so the setter made on first composition keeps writing
                    // to that first state object even if a different state is passed later. It is
                    // cast to a string callback for the text field.
                    @Suppress("UNCHECKED_CAST")
                    val onValueChange = remember { StateSetterLambda(mutableState as MutableState<Any>, 6) } as (String) -> Unit
                    OutlinedTextField(
                        value = value,
                        onValueChange = onValueChange,
                        modifier = Modifier.fillMaxWidth(),
                        label = { n0.content(LambdaHolderF.secondLambda) },
                        colors = colors
                    )
                }
            }
            0 -> {
                throw NullPointerException()
            }

            1 -> {
                val usageStats = state as List<AppUsageStat>
                Column(modifier = Modifier.padding(24.dp)) {
                    Text(
                        text = "Top Used Categories",
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    usageStats.forEach { app ->
                        val progressPercent = (app.usage * 100).toInt()
                        val progressText = "$progressPercent%"
                        Column(modifier = Modifier.padding(bottom = 16.dp)) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                Text(text = app.name, color = Color.Gray, fontSize = 12.sp)
                                Text(text = progressText, color = Color.White, fontSize = 12.sp)
                            }
                            Spacer(modifier = Modifier.height(8.dp))
                            // parseColor throws IllegalArgumentException on a string it cannot
                            // parse, which stops rendering of the list at that entry.
                            val barColor = Color(AndroidColor.parseColor(app.color))
                            LinearProgressIndicator(
                                progress = app.usage,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(8.dp)
                                    .clip(RoundedCornerShape(4.dp)),
                                color = barColor,
                                trackColor = Color.DarkGray
                            )
                        }
                    }
                }
            }
            else -> {
                // Every selector not matched above arrives here, so the captured value must be a
                // SnackbarHostState.
                val hostState = state as SnackbarHostState
                SnackbarHost(hostState = hostState)
            }
        }
    }
}
