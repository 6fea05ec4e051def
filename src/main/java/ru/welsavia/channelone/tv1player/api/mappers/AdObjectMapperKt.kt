/*
 * Maps an ad entry to a supported ad object variant by its adsEngine string, returning null for
 * other engines.
 */
package ru.welsavia.channelone.tv1player.api.mappers

import ru.welsavia.channelone.tv1player.api.entries.AdEntry
import ru.welsavia.channelone.tv1player.api.model.AdObject

/**
 * Returns null if not supported
 */
internal fun AdEntry.toAdObject(): AdObject? =
    when (adsEngine) {
        "vast_creative" -> {
            // Missing server URL makes this engine unusable.
            if (adsServerUrl == null) null
            else AdObject.Modern(adServerUrl = adsServerUrl, upid = upid)
        }

        "yandex_sdk_creative" -> {
            // Partner id is required; it becomes the page id.
            if (yandexPartnerId == null) null
            else AdObject.YandexInstream(
                yandexAdsNetworkPageId = yandexPartnerId,
                yandexAdsNetworkCategory = yandexAdsNetworkCategory,
                yandexAdsNetworkParams = HashMap<String, String>().apply {
                    // Drops null values, e.g. {a=1, b=null} gives {a=1}; a null map gives an empty
                    // one.
                    yandexAdsNetworkParams?.forEach { (key, value) ->
                        if (value != null) {
                            put(key, value)
                        }
                    }
                }
            )
        }

        else -> null
    }
