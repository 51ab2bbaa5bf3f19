package model

/** A settings row: title and subtitle beside a switch. */
data class SettingItem(val title: String, val subtitle: String)

/** A permission row: its text and whether it is granted. */
data class PermissionItem(val title: String, val description: String, val granted: Boolean)

/** A monitored app: its label and package name. */
data class MonitoredApp(val name: String, val packageName: String)
