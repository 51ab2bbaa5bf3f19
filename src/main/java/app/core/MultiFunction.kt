package app.core

/** A callback of the app's listeners; ChangeListener's query mode is selected by one. */
interface MultiFunction
