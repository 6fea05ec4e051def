package ru.valvonex.client.player.selfpromo

import androidx.compose.runtime.Immutable

@Immutable
internal data class SelfPromoState(
    // название кнопки пропуска промо
    val skipButtonTitle: String,
    // название кнопки действия
    val actionButtonTitle: String,
    // оставшееся время показа рекламы
    val durationText: String? = null,
    // полоса в процентах отмечающая прогресс проигрывания
    val percentsFilled: Float = 0f,
    val isPlaying: Boolean = false,
    val isInFavorites: Boolean = false,
    val isPostroll: Boolean = false,
    val volumePercents: Int = 0,
    val controlsState: ControlsState? = null,
)
