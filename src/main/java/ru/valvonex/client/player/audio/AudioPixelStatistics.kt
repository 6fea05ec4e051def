package ru.valvonex.client.player.audio

import androidx.compose.runtime.Immutable
import ru.valvonex.client.live.LiveStatistics
import ru.valvonex.client.live.PixelStatistics

/**
 * Класс для хранения интерфейсов для пиксель-статистики для различных кейсов
 */
@Immutable
class AudioPixelStatistics internal constructor(
    val pixelStatistics: PixelStatistics,
    val liveStatistics: LiveStatistics
) {
    /**
     * Empty companion lets extensions be declared on AudioPixelStatistics.Companion, since the
     * constructor is internal.
     */
    companion object
}
