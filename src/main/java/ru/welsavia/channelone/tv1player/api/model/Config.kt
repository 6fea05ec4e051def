/*
 * Wraps the "sdk_config" JSON field as a value of type T, null when absent.
 */
package ru.welsavia.channelone.tv1player.api.model

import com.google.gson.annotations.SerializedName

class Config<T> {
    @SerializedName("sdk_config")
    var config: T? = null
}
