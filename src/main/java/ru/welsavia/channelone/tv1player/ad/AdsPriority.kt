/*
 * Turns an ad priority setting string into one of two singleton values.
 */
package ru.welsavia.channelone.tv1player.ad

sealed class AdsPriority {

    object EPG : AdsPriority()

    object MAIN : AdsPriority()


    companion object {
        /**
         * Возвращает приоритет получения рекламы
         */
        fun getAdsPriority(value: String): AdsPriority {
            // Case is ignored, so "MAIN" gives MAIN; any other string, including an empty one,
            // falls back to EPG.
            return when (value.lowercase()) {
                "epg" -> EPG
                "main" -> MAIN
                else -> EPG
            }
        }
    }
}
