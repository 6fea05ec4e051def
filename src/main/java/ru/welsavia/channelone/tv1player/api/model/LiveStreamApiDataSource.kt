/*
 * Groups live stream endpoint URLs: API and HLS in single and list forms, plus EPG, ad and proxy
 * addresses.
 */
package ru.welsavia.channelone.tv1player.api.model

data class LiveStreamApiDataSource(
    val apiUrl: String,
    val apiUrls: List<String>,
    val apiHlsUrl: String,
    val apiHlsUrls: List<String>,
    val proxyTypeUrls: List<String>?,
    val epgUrl: String,
    val adInjectionsScheduleUrl: String?,
    val adRestrictionsApiUrl: String
)
