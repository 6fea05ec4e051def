/*
 * Groups the restriction endpoint URLs with a replacement URL and a refresh period.
 */
package ru.welsavia.channelone.tv1player.api.model

class RestrictionsApiInfo(
    val restrictionsApiUrl: String,
    val restrictionsApiUrls: List<String>,
    val restrictionsReplacementUrl: String,
    val restrictionsRefreshPeriod: Long
) {

    /**
     * True if the single URL is non-empty or the list has at least one entry; list entries
     * themselves are not checked.
     */
    val isValid: Boolean
        get() = restrictionsApiUrl.isNotEmpty() || !restrictionsApiUrls.isEmpty()
}
