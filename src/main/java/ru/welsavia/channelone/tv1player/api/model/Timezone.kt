package ru.welsavia.channelone.tv1player.api.model

import com.google.gson.annotations.SerializedName

/**
 * Nested under TimezoneApiResult.result; timezone stays null when its key is absent.
 */
data class Timezone(
    @SerializedName("timezone") val timezone: String?,
    @SerializedName("geo_name_id") val geoNameId: Int? = null,
    @SerializedName("region_iso_code") val regionIsoCode: String? = null,
) {
    /**
     * True when the answer carries at least one of the three keys OrbitInfoProvider matches orbits
     * by (geo name id, region ISO code, timezone).
     */
    fun hasData(): Boolean = geoNameId != null || !regionIsoCode.isNullOrEmpty() || !timezone.isNullOrEmpty()
}
