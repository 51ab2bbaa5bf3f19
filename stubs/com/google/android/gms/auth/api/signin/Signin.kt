// Stands in for Google sign-in (play-services-auth, a server-backed service: not served): the
// client's sign-in intent, which opens Google's account chooser on a device.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent

class GoogleSignInOptions private constructor(val requestEmail: Boolean) {
    class Builder(@Suppress("UNUSED_PARAMETER") base: GoogleSignInOptions) {
        private var email = false
        fun requestEmail() = apply { email = true }
        fun build() = GoogleSignInOptions(email)
    }

    companion object {
        @JvmField val DEFAULT_SIGN_IN = GoogleSignInOptions(false)
    }
}

class GoogleSignInClient internal constructor(val options: GoogleSignInOptions) {
    /** The intent of Google's sign-in screen, for startActivityForResult. */
    val signInIntent: Intent
        get() = Intent(ACTION).setPackage("com.google.android.gms").putExtra("request_email", options.requestEmail)

    companion object {
        const val ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
    }
}

object GoogleSignIn {
    @JvmStatic
    fun getClient(@Suppress("UNUSED_PARAMETER") context: Context, options: GoogleSignInOptions) = GoogleSignInClient(options)
}
