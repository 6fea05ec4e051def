package ru.valvonex.client.player.audio

import androidx.compose.runtime.Stable

/**
 * Структура, содержащая состояние проигрывания
 */
@Stable
internal data class AudioPlayData(
    val contentId: Int,
    val isPlaying: Boolean,
    val isBuffering: Boolean,
    val isLoading: Boolean,
    val isEnded: Boolean
)
