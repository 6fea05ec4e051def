package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.MutableState

/**
 * Сбрасывает признак листания пользователем и отмечает, что анимация идет.
 */
internal fun hintAnimationStartCallback(
    scrollByUserState: MutableState<Boolean>,
    animationInProgressState: MutableState<Boolean>
) = {
    scrollByUserState.value = false
    animationInProgressState.value = true
}
