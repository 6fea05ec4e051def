package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.MutableState

/**
 * Отмечает, что анимация завершена.
 */
internal fun hintAnimationEndCallback(animationInProgressState: MutableState<Boolean>) = {
    animationInProgressState.value = false
}
