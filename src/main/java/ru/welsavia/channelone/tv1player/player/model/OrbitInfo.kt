/*
 * Holds an orbit's time zones, region codes, geo ids and EPG id, and builds an instance from a
 * single time zone.
 */
package ru.welsavia.channelone.tv1player.player.model

data class OrbitInfo(
    val timezones: List<String>,
    val regionIsoCode: List<String>,
    val geoNameIds: List<Int>,
    val epgId: Int
) {
    companion object {

        /**
         * A null time zone gives an empty timezones list; the other lists are empty and epgId is
         * -1.
         */
        fun createOrbitInfoFromTimeZone(timeZone: String?): OrbitInfo {
            return OrbitInfo(
                timezones = if(timeZone != null) listOf(timeZone) else emptyList(),
                regionIsoCode = emptyList(),
                geoNameIds = emptyList(),
                epgId = -1
            )
        }

    }
}
