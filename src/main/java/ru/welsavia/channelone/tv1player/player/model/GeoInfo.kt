/*
 * Holds a geo value and a country, with a placeholder instance for when neither is known.
 */
package ru.welsavia.channelone.tv1player.player.model

data class GeoInfo(
    val geo: String,
    val country: String
) {
    companion object {
        const val NO_DATA = "no_data"

        /**
         * Fills both fields with NO_DATA.
         */
        fun createEmptyGeoInfo(): GeoInfo {
            return GeoInfo(NO_DATA, NO_DATA)
        }
    }
}
