/*
 * Pairs the reply's current timestamp with its list of restriction entries, which is null when
 * absent.
 */
package ru.welsavia.channelone.tv1player.api.model

import com.google.gson.annotations.SerializedName

data class RestrictionsResult(
    @SerializedName("current_ts") val currentTs: Float = 0f,
    @SerializedName("restrictions") val restrictionApiModels: List<RestrictionApiModel>?,
)
