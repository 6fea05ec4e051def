package ru.welsavia.channelone.tv1player.tracker.internal

import ru.welsavia.channelone.tv1player.player.model.AdType

/**
 * As a data class, equality and copy cover every field, including the failed count, so entries
 * differing only in count are unequal.
 */
data class AdTrackingData(
    val adType: AdType,
    val vastUrl: String? = null,
    val contentUrl: String? = null,
    val contentType: String? = null,
    val bannerId: String? = null,
    val adTrackingUrl: String? = null,
    val adTrackingFailedHttpStatus: Int? = null,
    val adTrackingFailedErrorCount: Int? = null
) {
    // Copy with the failed error count raised by one (missing count counts as zero).
    fun inc() = copy(
        adTrackingFailedErrorCount = (this.adTrackingFailedErrorCount ?: 0) + 1
    )
}
