/*
 * Models an ad source as one of two kinds: a VAST server URL with an optional upid, or a Yandex
 * instream page ID with an optional category and string params. `toAdObject` picks the kind from
 * the entry's `adsEngine` string. It returns null for an unknown engine or when that kind's
 * required field is missing. `filterByUpid` then narrows a list of the results to one upid.
 */
package ru.welsavia.channelone.tv1player.api.model

import ru.welsavia.channelone.tv1player.api.entries.AdEntry

sealed class AdObject {

    data class Modern(
        val adServerUrl: String,
        val upid: Int?
    ) : AdObject()

    data class YandexInstream(
        val yandexAdsNetworkPageId: String,
        val yandexAdsNetworkCategory: String?,
        val yandexAdsNetworkParams: HashMap<String, String>
    ) : AdObject()

    companion object {

        // Without an upid the list is returned as is; otherwise only Modern ads with a matching or missing upid remain
        fun List<AdObject>.filterByUpid(upid: Int?): List<AdObject> {
            if (upid == null) {
                return this
            }
            // `YandexInstream` items never pass this check, so any non-null upid drops them; e.g.
            // upid 5 removes a Yandex ad along with `Modern(upid=7)`.
            return filter { it is Modern && (it.upid == null || it.upid == upid) }
        }

        fun AdEntry.toAdObject(): AdObject? {
            return when (adsEngine) {
                "vast_creative" -> {
                    // A `vast_creative` entry without a server URL yields null rather than an ad.
                    adsServerUrl?.let {
                        Modern(it, upid)
                    }
                }
                "yandex_sdk_creative" -> {
                    yandexPartnerId?.let {
                        // Entries with null values are skipped so the map stays non-nullable, and
                        // an absent params map leaves it empty.
                        val filteredYandexAdNetworkParams: HashMap<String, String> = HashMap()
                        yandexAdsNetworkParams?.let { params ->
                            for (entry in params) {
                                val value = entry.value
                                if (value != null) {
                                    filteredYandexAdNetworkParams[entry.key] = value
                                }
                            }
                        }
                        YandexInstream(
                            it,
                            yandexAdsNetworkCategory,
                            filteredYandexAdNetworkParams
                        )
                    }
                }
                else -> null
            }
        }
    }
}
