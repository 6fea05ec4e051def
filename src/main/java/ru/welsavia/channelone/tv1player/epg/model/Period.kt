/*
 * Time span with two Long bounds; emptyPeriod sets both to zero.
 */
package ru.welsavia.channelone.tv1player.epg.model

data class Period(val startTime: Long, val engTime: Long) {

    companion object {
        fun emptyPeriod(): Period = Period(0, 0)
    }
}
