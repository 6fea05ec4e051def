package ru.valvonex.client.screensimpl.verticalseries.player

/**
 * Виды информеров плеера вертикальных сериалов
 */
enum class VerticalSeriesInformer(val informerName: String) {
    /** Не показывать */
    NONE("none"),

    START("start"),

    /** Настройка скорости */
    SPEED_SETTINGS("playback_speed"),

    /** ПиП режим */
    PIP("pip_mode");

    /**
     * True for NONE and START; SPEED_SETTINGS and PIP both return false.
     */
    fun isNoneOrStart(): Boolean = isNone() || isStart()

    fun isNone(): Boolean = this == NONE

    fun isStart(): Boolean = this == START
}
