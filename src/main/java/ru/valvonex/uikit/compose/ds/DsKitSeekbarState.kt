package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Состояние сикбара: содержит только интерактивные параметры воспроизведения.
 *
 * Визуальные параметры (цвета, размеры) определены в [DsKitSeekbarStyle].
 */
@Stable
class DsKitSeekbarState(
    initialProgressInSeconds: Int,
    initialBufferedInSeconds: Int,
    val initialDurationInSeconds: Int,
    initialAdMarkersInSeconds: List<Int>,
    initialProgressLabel: String? = null,
    durationText: String? = null,
) {
    /** Текст длительности для правой метки времени */
    var durationText: String? = durationText

    /** Текущая позиция воспроизведения в секундах */
    var progressInSeconds by mutableIntStateOf(initialProgressInSeconds)

    /** Буферизованная позиция в секундах */
    var bufferedInSeconds by mutableIntStateOf(initialBufferedInSeconds)

    /** Позиции рекламных вставок в секундах */
    var adMarkersInSeconds by mutableStateOf(initialAdMarkersInSeconds)

    /** Текст текущей позиции для левой метки времени */
    var progressText by mutableStateOf(initialProgressLabel)

    /** Moves the current position, in seconds (a fraction of a second is dropped). */
    fun setPosition(position: Float) {
        progressInSeconds = position.toInt()
    }
}
