package ru.valvonex.client.screensimpl.contentcard.view

/**
 * Hands each page change event of ContentCardViewPager on to every callback in [mCallbacks], in the
 * order they were added.
 */
internal class CompositeOnPageChangeCallback(initialCapacity: Int) : OnPageChangeCallback {

    val mCallbacks: MutableList<OnPageChangeCallback> = ArrayList(initialCapacity)

    override fun onPageSelected(position: Int) {
        for (callback in mCallbacks) {
            callback.onPageSelected(position)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        for (callback in mCallbacks) {
            callback.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    }

    override fun onPageScrollStateChanged(scrollState: ScrollState) {
        for (callback in mCallbacks) {
            callback.onPageScrollStateChanged(scrollState)
        }
    }
}
