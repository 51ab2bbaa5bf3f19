package app.gesture.handlers

import androidx.activity.OnBackPressedCallback

/** A back handler's callback as registered with a dispatcher, and the handle list used without one. */
class BackHandlerCallbacks(val backCallback: OnBackPressedCallback, val onBackPressedCallback: b.CallbackList = b.CallbackList())
