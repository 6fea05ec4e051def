/*
 * Gson wrapper whose JSON key result holds the nullable ProxyTypeResult.
 */
package ru.welsavia.channelone.tv1player.api.model

import com.google.gson.annotations.SerializedName

data class ProxyTypeItem(
    @SerializedName("result") val proxyTypeResult: ProxyTypeResult?
)
