// Stands in for a network link's status.
package status

class LinkStatus(@JvmField var finished: Boolean, @JvmField var cancelled: Boolean)
