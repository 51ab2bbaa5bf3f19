/*
 * Named usage figure for one app, with a color string for display.
 */
package app.viewmodel

data class AppUsageStat(val name: String, val usage: Float, val color: String)
