package ru.valvonex.client.player.audio

import androidx.compose.runtime.Stable
import ru.valvonex.client.player.EmbeddedPlayerError

/**
 * Ошибка плеера аудио
 */
@Stable
data class AudioError(
    val playerError: EmbeddedPlayerError? = null,
    val engineError: AudioEngineError? = null,
    val isRetriable: Boolean = false
)
