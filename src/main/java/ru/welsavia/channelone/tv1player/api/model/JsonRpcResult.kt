/*
 * Generic wrapper that reads the result member of a JSON-RPC response as type T.
 */
package ru.welsavia.channelone.tv1player.api.model

import com.google.gson.annotations.SerializedName

class JsonRpcResult<T> {
    /**
     * Stays null when the response has no result key, so callers must check it before use.
     */
    @SerializedName("result")
    var result: T? = null
}
