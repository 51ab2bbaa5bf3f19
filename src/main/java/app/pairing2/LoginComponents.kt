/*
 * Builds the sign-in screen's pieces: an outlined input field, a round lock badge, the main button
 * and a second outlined sign-in button. TextInputField keeps its own focus flag in remembered
 * state, written by onFocusChanged. It hands that flag, with the accent colour packed into a Long,
 * to the content objects of its label, leading icon and trailing slots, so those slots can follow
 * focus. The content objects are wrapped in y0.d_2 with the keys 0 to 3. SignInButton stays the
 * accent colour while disabled, so loading only swaps its content.
 */
package app.pairing2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * An outlined field with a leading icon. Label and icon take the accent while the field has focus
 * (TextOrIconContent); a password field hides its text unless isVisible and has the eye button
 * (SurfaceContent, PasswordVisibilityIcon).
 */
@Composable
fun TextInputField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    icon: ImageVector,
    accentColor: Color,
    keyboardType: KeyboardType = KeyboardType.Text,
    isPassword: Boolean = false,
    isVisible: Boolean = false,
    onToggleVisibility: () -> Unit = {}
) {
    // The state is owned here. Only the modifier below writes it, and the slot contents read it,
    // so focus changes recompose just those readers.
    val focused = remember { mutableStateOf(false) }
    // The Color's packed bits, converted to Long so the content classes can carry the accent as a
    // plain number.
    val accent = accentColor.value.toLong()
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().onFocusChanged { focused.value = it.isFocused },
        label = y0.d_2(0, TextOrIconContent(label, accent, focused, 0), true).fn(),
        leadingIcon = y0.d_2(1, TextOrIconContent(icon, accent, focused, 1), true).fn(),
        trailingIcon = if (isPassword) {
            // A non-password field gets no trailing slot. A password field gets the eye button,
            // which reads isVisible and calls onToggleVisibility.
            y0.d_2(2, SurfaceContent(onToggleVisibility, isVisible, accent, focused), true).fn()
        } else null,
        visualTransformation = if (isPassword && !isVisible) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = if (isPassword) KeyboardType.Password else keyboardType),
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = accentColor,
            unfocusedBorderColor = Color.DarkGray,
            focusedTextColor = Color.White,
            unfocusedTextColor = Color.White,
            cursorColor = accentColor
        )
    )
}

/** The round badge with the lock mark above the title. */
@Composable
fun AppLogo(accentColor: Color) {
    // An 80 dp box clipped to a circle, with the lock centred in it.
    Box(
        Modifier.size(80.dp).clip(CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // The lock is 48 dp, which leaves a 16 dp margin on each side inside the 80 dp badge.
        Icon(Icons.Filled.Lock, contentDescription = "Family", tint = accentColor, modifier = Modifier.size(48.dp))
    }
}

/** The main button: its label, or a spinner while loading (LoadingButtonContent). */
@Composable
fun SignInButton(text: String, isLoading: Boolean, accentColor: Color, onClick: () -> Unit) {
    // Clicks are blocked while isLoading. disabledContainerColor equals the accent, so the button
    // keeps its colour instead of dimming during loading.
    Button(
        onClick = onClick,
        enabled = !isLoading,
        modifier = Modifier.fillMaxWidth().height(56.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(containerColor = accentColor, disabledContainerColor = accentColor)
    ) {
        // LoadingButtonContent decides between the label text and the spinner.
        LoadingButtonContent(isLoading, text)
    }
}

/** "Continue with Google" (OnboardingButtons.GOOGLE_BUTTON). */
@Composable
fun GoogleSignInButton(onClick: () -> Unit) {
    // The content is the prebuilt lambda wrapped with key 3, so this button has no per-call
    // content to rebuild.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(56.dp),
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(1.dp, Color.DarkGray),
        content = y0.d_2(3, OnboardingButtons.GOOGLE_BUTTON, true).fn()
    )
}
