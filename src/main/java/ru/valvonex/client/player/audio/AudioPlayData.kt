package ru.valvonex.client.player.audio

import androidx.compose.runtime.Stable

/**
 * Структура, содержащая состояние проигрывания
 */
@Stable
data class AudioPlayData(
    val contentId: Int,
    val isPlaying: Boolean,
    val isBuffering: Boolean,
    val isLoading: Boolean,
    val isEnded: Boolean
)
