package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

/**
 * One ad of an ad position: its engine ("vast_creative" with a server URL, "yandex_sdk_creative"
 * with a partner id and network settings) and the program id (upid) it is bound to.
 */
data class AdEntry(
    @SerializedName("ads_engine")
    val adsEngine: String?,
    @SerializedName("ads_server_url")
    val adsServerUrl: String?,
    @SerializedName("upid")
    val upid: Int?,
    @SerializedName("yandex_partner_id")
    val yandexPartnerId: String?,
    @SerializedName("yandex_ads_network_category")
    val yandexAdsNetworkCategory: String?,
    @SerializedName("yandex_ads_network_params")
    val yandexAdsNetworkParams: HashMap<String, String?>?,
)
