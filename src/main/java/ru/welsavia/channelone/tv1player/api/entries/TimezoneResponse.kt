package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

/**
 * Where the timezone API places the viewer: geo name id, region ISO code and timezone, the three
 * keys OrbitInfoProvider matches orbits by, in that order.
 */
data class TimezoneResponse(
    @SerializedName("geo_name_id") val geoNameId: Int?,
    @SerializedName("region_iso_code") val regionIsoCode: String?,
    @SerializedName("timezone") val timezone: String?,
) {
    /**
     * True when the answer carries at least one of the three keys.
     */
    fun hasData(): Boolean = geoNameId != null || !regionIsoCode.isNullOrEmpty() || !timezone.isNullOrEmpty()
}
