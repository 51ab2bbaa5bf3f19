package app.viewmodel

/** How a permission is granted: at run time, or in the usage-access, accessibility or overlay settings. */
enum class PermissionType { RUNTIME, USAGE, ACCESSIBILITY, OVERLAY }
