package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

/**
 * Слушатель завершения анимации смещения: при смещении 0 трейлер считается
 * свёрнутым, при смещении на высоту экрана — развёрнутым.
 */
private class AnimateOffsetYStateUpdater(
    private val trailerCollapsed: MutableState<Boolean>,
    private val screenHeight: Float,
) : Function1<Dp, Unit> {
    override fun invoke(value: Dp) {
        // This is an exact float match. Any other end offset, even one close to screenHeight,
        // leaves trailerCollapsed unchanged.
        when (value.value) {
            0f -> trailerCollapsed.value = true
            screenHeight -> trailerCollapsed.value = false
        }
    }
}
