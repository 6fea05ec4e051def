package ru.welsavia.channelone.tv1player.api.model

import com.google.gson.annotations.SerializedName
import ru.welsavia.channelone.tv1player.api.entries.TimezoneResponse

/**
 * Wraps the response's "result" object, which is null if that key is missing.
 */
data class TimezoneApiResult(
    @SerializedName("result") val result: TimezoneResponse?,
)
