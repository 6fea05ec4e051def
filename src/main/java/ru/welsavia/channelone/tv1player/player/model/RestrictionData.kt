/*
 * Pairs restrictions with a current timestamp; the empty form uses ILLEGAL_TIMESTAMP.
 */
package ru.welsavia.channelone.tv1player.player.model

data class RestrictionData(val restrictions: List<Restriction>, val currentTimestamp: Long) {
    /**
     * Both must hold, so an empty list with timestamp 1000 is not empty.
     */
    fun isEmptyRestriction() = (restrictions.isEmpty() && currentTimestamp == -1L)

    companion object {
        const val ILLEGAL_TIMESTAMP: Long = -1

        fun createEmptyRestrictionData() = RestrictionData(emptyList(), ILLEGAL_TIMESTAMP)
    }
}
