package ru.valvonex.client.screensimpl.contentcard.view

/**
 * Hands every page event of ContentCardViewPager on to each callback in [mCallbacks], in the order
 * they were added.
 */
class CompositeOnPageChangeCallback(initialCapacity: Int) : OnPageChangeCallback {
    @JvmField
    val mCallbacks: MutableList<OnPageChangeCallback> = ArrayList(initialCapacity)

    override fun onPageSelected(position: Int) {
        for (callback in mCallbacks.toList()) {
            callback.onPageSelected(position)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        for (callback in mCallbacks.toList()) {
            callback.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    }

    override fun onPageScrollStateChanged(scrollState: ScrollState) {
        for (callback in mCallbacks.toList()) {
            callback.onPageScrollStateChanged(scrollState)
        }
    }
}
