/*
 * Draws a centered two-line header whose title and subtitle both switch on one flag: true gives
 * the registration wording, false the returning-user wording.
 */
package app.pairing2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun AnimatedHeaderContent(isSignUp: Boolean) {

    Column(horizontalAlignment = Alignment.CenterHorizontally) {

        // Title line, white, bold and larger than the subtitle so it reads as the heading.
        Text(
            text = if (isSignUp) "Create Account" else "Welcome Back",
            color = Color.White,
            fontSize = 30.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.5.sp
        )
        // Gray subtitle with 4dp top padding so it sits just under the title.
        Text(
            text = if (isSignUp)
                "Join the safety network"
            else
                "Sign in to keep monitoring",
            color = Color.Gray,
            fontSize = 14.sp,
            modifier = Modifier.padding(top = 4.dp)
        )
    }
}
