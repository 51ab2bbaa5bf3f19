package app.lazylist.scroll

/** The item interval laid out beyond the visible bounds, first to last index. */
class LayoutInfo(val start: Int, val end: Int)
