/*
 * Listener contract through which the pager reports selected pages, scroll progress within a page,
 * and ScrollState changes.
 */
package ru.valvonex.client.screensimpl.contentcard.view

public interface OnPageChangeCallback {
    public fun onPageSelected(position: Int)

    public fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    )

    public fun onPageScrollStateChanged(scrollState: ScrollState)
}
