/*
 * A drag-end callback that decides whether to finish the swipe. It compares the slider width with
 * the measured button width, then hands that choice to animateSliderFill in a new coroutine, which
 * either fills and locks or shrinks back.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Обработчик завершения перетягивания слайдера.
 * Автоматически заполняет кнопку, если слайдер прошёл 85% ширины, иначе возвращает на минимум.
 */
internal class DragEndHandler(
    private val buttonWidthPx: MutableState<Float>,
    private val sliderWidthPx: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope,
    private val isLocked: MutableState<Boolean>,
    private val minSliderWidthPx: Float,
) : () -> Unit {
    override fun invoke() {
        // Width 0 means the button is not measured yet, and returning here also avoids dividing by
        // zero.
        if (buttonWidthPx.value == 0f) return
        // The ratio is taken at release, before the launch. For example, a slider of 170 in a
        // button of 200 gives 0.85 and fills, while 169 gives 0.845 and shrinks back.
        val shouldFill = sliderWidthPx.value / buttonWidthPx.value >= 0.85f
        scope.launch {
            animateSliderFill(
                shouldFill = shouldFill,
                sliderWidthPx = sliderWidthPx,
                buttonWidthPx = buttonWidthPx,
                isLocked = isLocked,
                minSliderWidthPx = minSliderWidthPx,
            )
        }
    }
}
