// Stands in for Compose UI's platform text input method request (PlatformTextInputMethodRequest).
package editing

/** What a text input session is started for (no member of it is called). */
interface EditRequest
