/*
 * A single Function3 class serves seven content blocks, picked by index: a safety-score row for a
 * lazy list and six button labels for row scopes. The companion creates one shared instance per
 * index, so callers reuse these objects rather than building new lambdas. Each branch casts the
 * untyped item to the scope its content expects, then applies the same skip check before emitting
 * anything.
 */
package app.pairing2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.MainActivity
import app.ui.compose.LabelValueRow

/**
 * index is fixed at construction. Values 0 to 5 map to their own branches, and every other value,
 * including 6, falls to the "I AGREE" label.
 */
class OnboardingButtons(private val index: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(
        item: Any?,
        loading: Composer,
        flags: Int
    ) = q0.r(loading).c {
        when (index) {
            0 -> {
                // The cast throws ClassCastException if this instance is used where the item is
                // not a LazyItemScope. The other branches need a RowScope instead.
                item as LazyItemScope
                // Flags 16 passes the mask and may skip when the composer is skipping. Flags 17 or
                // 0 fail it, and the content is emitted.
                if ((flags and 17) == 16 && loading.skipping) {
                    loading.skipToGroupEnd()
                } else {
                    // The fraction 0.92f is given beside its text form "92%". Both values are
                    // fixed here and are not computed.
                    LabelValueRow("Overall Safety Score", "92%", 0.92f, Color(0xFF00C853))
                }
            }

            1 -> {
                item as RowScope
                if ((flags and 17) == 16 && loading.skipping) {
                    loading.skipToGroupEnd()
                } else {
                    Text(
                        text = "SAVE SAFE ZONE",
                        color = Color.Black,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            2 -> {
                item as RowScope
                if ((flags and 17) == 16 && loading.skipping) {
                    loading.skipToGroupEnd()
                } else {
                    // Centres the "G" letter and the label on one line, and the 12dp end padding
                    // separates them.
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "G",
                            modifier = Modifier.padding(end = 12.dp),
                            color = Color.White,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Black
                        )
                        Text(
                            text = "Continue with Google",
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                            letterSpacing = 0.5.sp
                        )
                    }
                }
            }

            3 -> {
                item as RowScope
                if ((flags and 17) == 16 && loading.skipping) {
                    loading.skipToGroupEnd()
                } else {
                    Text(
                        text = "Waiting for connection...",
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            4 -> {
                item as RowScope
                if ((flags and 17) == 16 && loading.skipping) {
                    loading.skipToGroupEnd()
                } else {
                    // Only this label takes the shared MainActivity.ACCENT color. The other labels
                    // use fixed black or white.
                    Text(
                        text = "ALLOW",
                        color = MainActivity.ACCENT,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            5 -> {
                item as RowScope
                if ((flags and 17) == 16 && loading.skipping) {
                    loading.skipToGroupEnd()
                } else {
                    Text(
                        text = "END SESSION",
                        color = Color.White,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            else -> {
                item as RowScope
                if ((flags and 17) == 16 && loading.skipping) {
                    loading.skipToGroupEnd()
                } else {
                    Text(
                        text = "I AGREE",
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }

    /**
     * Seven instances for indexes 0 to 6. AGREE_BUTTON reaches its label through the else branch.
     */
    companion object {
        val SCORE_ITEM = OnboardingButtons(0)
        val SAVE_BUTTON = OnboardingButtons(1)
        val GOOGLE_BUTTON = OnboardingButtons(2)
        val WAITING_BUTTON = OnboardingButtons(3)
        val ALLOW_BUTTON = OnboardingButtons(4)
        val END_SESSION_BUTTON = OnboardingButtons(5)
        val AGREE_BUTTON = OnboardingButtons(6)
    }
}
