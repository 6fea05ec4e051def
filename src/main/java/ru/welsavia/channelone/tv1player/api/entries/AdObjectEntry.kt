/*
 * Gson-mapped settings for one ad source: the engine name, an optional server URL, and an optional
 * Yandex ads network page id, category and string parameter map.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class AdObjectEntry(

    @SerializedName("ads_engine")
    val adsEngine: String,

    @SerializedName("ads_server_url")
    val adsServerUrl: String?,

    @SerializedName("yandex_ads_network_page_id")
    val yandexAdsNetworkPageId: String?,

    @SerializedName("yandex_ads_network_category")
    val yandexAdsNetworkCategory: String?,

    @SerializedName("yandex_ads_network_params")
    val yandexAdsNetworkParams: HashMap<String, String>?

) {
    /**
     * Known values of the ads_engine field.
     */
    companion object {
        const val MODERN_ENGINE_TYPE = "modern"
        const val YANDEX_ADS_SDK_ENGINE_TYPE = "yandex_ads_sdk"
    }
}
