/*
 * Starts the app by building the sign-in pieces once, then setting a Compose tree that reads the
 * auth view model's state and shows either the parent screens or the login form. The view model,
 * the Google client and the result launcher are made in onCreate and passed down to the login
 * content, which drives sign-in through them. The screen switches only because authState changes.
 */
package app.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider
import app.pairing2.LoginScreenContent
import app.pairing2.ParentScreens
import app.viewmodel.AuthState
import app.viewmodel.AuthViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/** The app's start: the login screen until a user is signed in, then the parent's screens. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this activity through ViewModelProvider, so the same instance, with its auth
        // state, is returned again after a configuration change.
        val authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]
        val googleSignInClient = GoogleSignIn.getClient(
            this, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        )
        // Google's account chooser answers here; the stand-in has no accounts to return.
        val signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
        setContent {
            MaterialTheme(colorScheme = darkColorScheme(primary = ACCENT)) {
                Surface(Modifier.fillMaxSize(), color = Color(0xFF0B1418)) {
                    val authState = authViewModel.authState.collectAsState()
                    if (authState.value == AuthState.AUTHENTICATED) {
                        ParentScreens()
                    } else {
                        // The four text fields and three flags are remembered only while the login
                        // branch is in composition. Once the state reaches AUTHENTICATED they are
                        // dropped, and a later return to login starts them empty and false again.
                        val fields = remember { List(4) { mutableStateOf("") } }
                        val flags = remember { List(3) { mutableStateOf(false) } }
                        Surface(Modifier.verticalScroll(rememberScrollState()), color = Color.Transparent) {
                            LoginScreenContent(
                                ACCENT, authViewModel, signInLauncher, googleSignInClient,
                                flags[0], fields[0], fields[1], fields[2], flags[1], fields[3], flags[2], authState
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The accent colour feeds both the theme's primary colour and the login content.
         */
        val ACCENT = Color(0xFF0DCCF2)
    }
}
