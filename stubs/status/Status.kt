// Stands in for a library internal that no file names (SwitchRunnable case 23 reads it): a link's status.
package status

class LinkStatus(@JvmField var finished: Boolean, @JvmField var cancelled: Boolean)
