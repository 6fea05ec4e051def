package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

/**
 * The Mediahills answer MediahillsProvider stores: its status ("success" when the data is usable),
 * when the data expires, whether to check again on a channel change, and the household members'
 * ages and genders.
 */
data class MediahillsResult(
    @SerializedName("status") val status: String?,
    @SerializedName("expiry_date") val expiryDate: String?,
    @SerializedName("recheck_on_channel_change") val recheckOnChannelChange: Boolean?,
    @SerializedName("socio_demographics") val socioDemographics: List<SocioDemographic?>?,
) {
    /**
     * One household member.
     */
    data class SocioDemographic(
        @SerializedName("age") val age: String?,
        @SerializedName("gender") val gender: String?,
    )
}
