package ru.welsavia.channelone.tv1player.api.model

import com.google.gson.annotations.SerializedName

/**
 * Nested under TimezoneApiResult.result; timezone stays null when its key is absent.
 */
data class Timezone(
    @SerializedName("timezone") val timezone: String?,
)
