/*
 * Names three ad quartiles and maps an integer to one of them.
 */
package ru.welsavia.channelone.tv1player.player.model

enum class AdQuartile {
    FIRST,
    SECOND,
    THIRD;

    companion object {
        /**
         * Maps 1 to FIRST and 2 to SECOND; any other number, including 0, a negative or 4, gives
         * THIRD.
         */
        fun getQuartileByNumber(number: Int): AdQuartile {
            return when (number) {
                1 -> FIRST
                2 -> SECOND
                else -> THIRD
            }
        }
    }
}
