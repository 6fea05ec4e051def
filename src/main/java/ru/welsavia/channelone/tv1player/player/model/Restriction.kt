/*
 * Describes one restriction: a begin/end timestamp pair, allowed and forbidden country and geo
 * lists, and a broadcasting flag. The companion builds a blank instance.
 */
package ru.welsavia.channelone.tv1player.player.model

data class Restriction(
    val beginTs: Long = 0,
    val endTs: Long = 0,
    val allowedCountries: List<String>,
    val allowedGeo: List<String>,
    val forbiddenCountries: List<String>,
    val forbiddenGeo: List<String>,
    val broadcastingAllowed: Boolean = false
) {
    companion object {
        /**
         * JvmStatic lets Java call this on the class itself; the timestamps stay 0 and
         * broadcastingAllowed stays false.
         */
        @JvmStatic
        fun createEmptyRestrictionList() = Restriction(
            allowedCountries = mutableListOf(),
            allowedGeo = mutableListOf(),
            forbiddenCountries = mutableListOf(),
            forbiddenGeo = mutableListOf()
        )
    }
}
