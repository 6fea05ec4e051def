/*
 * Layout report for one video item: its visible share in percent, its visible area in pixels, and
 * its top and left bounds. Because equals, hashCode and toString are written out, Kotlin does not
 * generate them for this data class. Copy and the componentN functions still come from the five
 * constructor fields.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

data class VideoItemLayoutEvent(
    val itemId: ItemId,
    val percentsVisible: Int,
    val areaVisiblePx: Int,
    val topBoundPx: Int,
    val leftBoundPx: Int,
) : ScreenEvent() {

    /**
     * These flags are derived once at construction and are not compared in equals. For example,
     * percentsVisible 40 gives isVisible true and isFullyVisible false, while 0 makes both false.
     */
    val isVisible = percentsVisible > 0
    val isFullyVisible = percentsVisible == 100

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoItemLayoutEvent) return false

        if (itemId != other.itemId) return false
        if (percentsVisible != other.percentsVisible) return false
        if (areaVisiblePx != other.areaVisiblePx) return false
        if (topBoundPx != other.topBoundPx) return false
        if (leftBoundPx != other.leftBoundPx) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from the numeric id of itemId rather than from itemId's own hashCode.
        var result = itemId.id
        result = 31 * result + percentsVisible
        result = 31 * result + areaVisiblePx
        result = 31 * result + topBoundPx
        result = 31 * result + leftBoundPx
        return result
    }

    override fun toString(): String {
        return "VideoItemLayoutEvent(itemId=$itemId, percentsVisible=$percentsVisible, areaVisiblePx=$areaVisiblePx, topBoundPx=$topBoundPx, leftBoundPx=$leftBoundPx)"
    }
}
