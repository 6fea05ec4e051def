/*
 * A function object used as a drag-cancel callback. Each call launches a new coroutine in the
 * given scope, and that coroutine animates the slider width back to the minimum.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Обработчик отмены перетягивания слайдера. Плавно возвращает слайдер на минимальную ширину.
 */
internal class DragCancelHandler(
    private val sliderWidthPx: Animatable<Float, AnimationVector1D>,
    private val minSliderWidthPx: Float,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            sliderWidthPx.animateTo(minSliderWidthPx)
        }
    }
}
