/*
 * Defines a Gson-serialized cast request carrying an action and a receiver config URL, and keeps a
 * request id set and read through the Request interface.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName
import com.thirdegg.chromecast.api.v2.Request

class CastRequest : Request {

    @SerializedName("action")
    val action: String

    @SerializedName("receiver_config_url")
    val receiverConfigUrl: String

    /**
     * Stays null until setRequestId stores a value.
     */
    private var id: Long? = null

    constructor(action: String, receiverConfigUrl: String) {
        this.action = action
        this.receiverConfigUrl = receiverConfigUrl
    }

    override fun getRequestId(): Long? {
        return this.id
    }

    override fun setRequestId(requestId: Long) {
        this.id = requestId
    }

}
