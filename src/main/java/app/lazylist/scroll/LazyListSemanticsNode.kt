/*
 * Publishes semantics for a scrollable list. s fills the configuration with an index-for-key
 * lookup, a scroll-axis range under one of two keys chosen by orientation, an optional
 * ScrollToIndex action, a viewport-length action and collection info. The helper lambdas hold this
 * node and read scrollState and scrollByIndexAction each time they are called, not when they are
 * created.
 */
package app.lazylist.scroll

import z1.x1_2

class LazyListSemanticsNode(
    var scrollState: Function0<Any?>,
    var scrollByIndexAction: b0.d_2,
    var orientation: androidx.compose.foundation.gestures.Orientation,
    var reverseLayout: Boolean
) : c1.q(), x1_2 {

    lateinit var scrollAxisRange: h2.i
    var indexOfAction: ScrollIndexFunction? = null
    val indexForKey = ScrollIndexFunction(this, 0)

    init {
        initScrollAxis()
    }

    /**
     * initScrollAxis reads reverseLayout only when it runs. Changing that var later leaves
     * indexOfAction as it was until initScrollAxis is called again.
     */
    fun initScrollAxis() {
        // The range's two ends come from ScrollOffsetProvider kinds 1 and 2, the current and the
        // upper position.
        scrollAxisRange = h2.i(ScrollOffsetProvider(this, 1), ScrollOffsetProvider(this, 2))
        // ScrollToIndex exists only when reverseLayout is true; otherwise s leaves the action out
        // entirely.
        indexOfAction = if (reverseLayout) {
            ScrollIndexFunction(this, 1)
        } else {
            null
        }
    }

    override fun s(config: h2.k_2) {
        val descendantOrSelfMarker = h2.t_2.m
        descendantOrSelfMarker.a(config, true)

        config.f(androidx.compose.ui.semantics.SemanticsProperties.IndexForKey, indexForKey)

        if (orientation == androidx.compose.foundation.gestures.Orientation.Vertical) {
            h2.t_2.u.a(config, scrollAxisRange)
        } else {
            h2.t_2.t.a(config, scrollAxisRange)
        }

        val indexAction = indexOfAction
        if (indexAction != null) {
            config.f(androidx.compose.ui.semantics.SemanticsActions.ScrollToIndex, h2.a_2(null, indexAction))
        }

        val idProvider = ScrollOffsetProvider(this, 0)
        val sort = a2.n0_2(idProvider, 20)
        config.f(androidx.compose.ui.semantics.SemanticsActions.GetScrollViewportLength, h2.a_2(null, sort))

        // The collection info is fixed at rowCount -1 (unknown) and columnCount 1.
        val collectionInfo = h2.b_2(-1, 1)
        h2.t_2.f.a(config, collectionInfo)
    }

    override fun x0(): Boolean = false
}
