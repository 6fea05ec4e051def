/*
 * Wraps an advert response; isValid is false when its "result" object is absent.
 */
package ru.welsavia.channelone.tv1player.api.model

import com.google.gson.annotations.SerializedName

data class AdvertStream(
    @SerializedName("result")
    val adList: AdList?
) {
    fun isValid() = adList != null
}
