package model

/** A settings row: title and subtitle beside a switch that shows enabled. */
data class SettingItem(val title: String, val subtitle: String, val enabled: Boolean = false)

/** A permission row: its text and whether it is granted. */
data class PermissionItem(val title: String, val description: String, val granted: Boolean)

/** A monitored app: its label, package name and whether it is blocked. */
data class MonitoredApp(val name: String, val packageName: String, val blocked: Boolean = false)
