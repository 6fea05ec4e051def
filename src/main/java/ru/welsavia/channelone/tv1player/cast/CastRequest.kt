/*
 * Carries an action and a receiver config URL that Gson writes under the given keys, plus a
 * request id that stays null until setRequestId stores one.
 */
package ru.welsavia.channelone.tv1player.cast

import com.google.gson.annotations.SerializedName
import com.thirdegg.chromecast.api.v2.Request

class CastRequest(
    @field:SerializedName("action") val action: String,
    @field:SerializedName("receiver_config_url") val receiverConfigUrl: String) : Request {

    private var id: Long? = null

    override fun setRequestId(requestId: Long) {
        this.id = requestId
    }

    override fun getRequestId(): Long? {
        return id
    }
}
