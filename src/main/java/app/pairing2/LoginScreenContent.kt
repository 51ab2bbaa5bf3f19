/*
 * Builds the login and registration form but owns none of its state: mode, field values and
 * visibility toggles all arrive as MutableState from the caller and are written back through
 * delegated properties. The observed AuthState decides the loading flag and whether an error line
 * appears. The main button sends the current field values to the view model as either a register
 * or a login call, depending on mode. The Google button launches the client's sign-in intent
 * through the supplied launcher. The footer link flips the mode and resets the view model state.
 */
package app.pairing2

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.viewmodel.AuthViewModel
import app.viewmodel.AuthState
import app.viewmodel.FilterBlockAll
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LoginScreenContent(
    accentColor: Color,
    authViewModel: AuthViewModel,
    signInLauncher: ActivityResultLauncher<Intent>,
    googleSignInClient: GoogleSignInClient,
    isSignUpMode: MutableState<Boolean>,
    fullNameState: MutableState<String>,
    emailState: MutableState<String>,
    passwordState: MutableState<String>,
    isPasswordVisible: MutableState<Boolean>,
    confirmPasswordState: MutableState<String>,
    isConfirmPasswordVisible: MutableState<Boolean>,
    authState: State<AuthState>
) {
    // These delegates read and write straight through to the caller's MutableState objects, so
    // assignments inside the lambdas below update the hoisted state and cause recomposition.
    var isSignUp by isSignUpMode
    var fullName by fullNameState
    var email by emailState
    var password by passwordState
    var passwordVisible by isPasswordVisible
    var confirmPassword by confirmPasswordState
    var confirmPasswordVisible by isConfirmPasswordVisible
    // The state is read once per composition, so the loading check and the error branch both see
    // the same value.
    val currentState = authState.value
    // Loading is true only when the state is a FilterBlockAll; every other state, Error included,
    // counts as not loading.
    val isLoading = currentState is FilterBlockAll
    val buttonText = if (isSignUp) "GET STARTED" else "SIGN IN"

    Column(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppLogo(accentColor)

        Spacer(Modifier.height(20.dp))

        // Cross-fades between the two header variants whenever isSignUp flips; the label only
        // names the animation for tooling.
        AnimatedContent(
            targetState = isSignUp,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "title"
        ) {
            AnimatedHeaderContent(it)
        }

        Spacer(Modifier.height(32.dp))

        // Fields are spaced 16dp apart, and the sign-up-only fields expand or shrink vertically as
        // the mode changes.
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // Extra fields shown only while registering
            AnimatedVisibility(
                visible = isSignUp,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically()
            ) {
                // The full name keeps its value while hidden because it lives in the caller's
                // state, so switching back to sign-up shows it again.
                TextInputField(fullName, { fullName = it }, "Full Name", Icons.Filled.Person, accentColor)
            }

            // The email keyboard type only changes the on-screen keyboard layout; the text is not
            // checked here.
            TextInputField(
                email,
                { email = it },
                "Email Address",
                Icons.Filled.Email,
                accentColor,
                keyboardType = KeyboardType.Email
            )
            // Visibility is owned by the caller: this field gets the current flag and a callback
            // that inverts it.
            TextInputField(
                password,
                { password = it },
                "Password",
                Icons.Filled.Lock,
                accentColor,
                isPassword = true,
                isVisible = passwordVisible,
                onToggleVisibility = { passwordVisible = !passwordVisible }
            )

            AnimatedVisibility(
                visible = isSignUp,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically()
            ) {
                // Register checks this value against the password; login does not use it.
                TextInputField(
                    confirmPassword,
                    { confirmPassword = it },
                    "Confirm Password",
                    Icons.Filled.Lock,
                    accentColor,
                    isPassword = true,
                    isVisible = confirmPasswordVisible,
                    onToggleVisibility = { confirmPasswordVisible = !confirmPasswordVisible }
                )
            }
        }

        // Only the Error state shows a message, and its text is shown as the view model supplied
        // it, in red and centered.
        if (currentState is AuthState.Error) {
            Text(
                currentState.message,
                modifier = Modifier.padding(top = 12.dp),
                color = Color(0xFFFF5252),
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        }

        Spacer(Modifier.height(32.dp))

        // Field values are read when the button is pressed. Sign-up passes email, password, full
        // name and confirmation in that order, while login passes only email and password, so a
        // name typed before switching to login is ignored.
        SignInButton(buttonText, isLoading, accentColor, {
            if (isSignUp) {
                authViewModel.register(email, password, fullName, confirmPassword)
            } else {
                authViewModel.login(email, password)
            }
        })

        Spacer(Modifier.height(24.dp))

        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The two weighted dividers split the leftover width equally on either side of the
            // "or" label.
            HorizontalDivider(Modifier.weight(1f), 0.dp, Color.DarkGray.copy(alpha = 0.5f))
            Text("  or  ", color = Color.Gray, fontSize = 12.sp)
            HorizontalDivider(Modifier.weight(1f), 0.dp, Color.DarkGray.copy(alpha = 0.5f))
        }

        Spacer(Modifier.height(24.dp))

        // Only the launch happens here; the sign-in result goes to whatever callback the launcher
        // was registered with.
        GoogleSignInButton {
            signInLauncher.launch(googleSignInClient.signInIntent)
        }

        Spacer(Modifier.height(24.dp))

        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The prompt and link text are both worded for the mode the user is not in.
            Text(
                if (isSignUp) "Already a member? " else "Not a member yet? ",
                color = Color.Gray,
                fontSize = 14.sp
            )
            Text(
                text = if (isSignUp) "Login" else "Register",
                modifier = Modifier.clickable {
                    // Flips the mode, then calls resetState on the view model; the typed field
                    // values are left unchanged.
                    isSignUp = !isSignUp
                    authViewModel.resetState()
                },
                color = accentColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
