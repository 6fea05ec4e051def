package ru.welsavia.channelone.tv1player.tracker.internal.model

/**
 * Флаг, который определяет с каким контентом работаем.
 */
enum class StreamType(val value: String) {
    /**
     * основной контент
     */
    MAIN_VIDEO("0"),

    /**
     * заглушка блэкаута
     */
    BLACKOUT("1")
}
