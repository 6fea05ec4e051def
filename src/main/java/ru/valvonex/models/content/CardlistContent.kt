/*
 * Adds a watch time field to downloadable content and exposes it, together with the title, through
 * the search result item interface.
 */
package ru.valvonex.models.content

import ru.valvonex.mapping.CustomAfterRead
import ru.valvonex.processor.Value

class CardlistContent : DownloadableContent(), ISearchResultItem, CustomAfterRead {

    @Value(jsonKey = "watch_time")
    var mWatchTime = 0

    override fun getWatchTime(): Int = mWatchTime

    override fun setWatchTime(value: Int) {
        mWatchTime = value
    }

    /** A content hit shows its title. */
    override fun getTitleText(): String? = title

    override fun afterRead() {
    }
}
