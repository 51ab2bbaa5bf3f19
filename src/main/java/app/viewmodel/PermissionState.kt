/*
 * One permission row: labels, grant flag, optional manifest permission, and kind.
 */
package app.viewmodel

data class PermissionState(
    val title: String,
    val description: String,
    val isGranted: Boolean,
    val permission: String?,
    val type: PermissionType
)
