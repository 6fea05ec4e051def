package ru.valvonex.uikit.compose

import androidx.compose.runtime.MutableState
import ru.valvonex.dskt.TouchState

/**
 * Обновляет внешнюю переменную состояния
 *
 * @param outTouchState Переменная состояния
 * @param isTouched Текущее состояние тача
 * @param isFocused Текущее состояние фокуса
 *
 */
internal class WriteStateAction(
    private val outTouchState: MutableState<TouchState>?,
    private val isTouched: MutableState<Boolean>,
    private val isFocused: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // Touch takes priority over focus; focus alone yields Idle, and a null outTouchState means
        // nothing is written.
        outTouchState?.value = when {
            isTouched.value -> {
                TouchState.Touched
            }
            isFocused.value -> {
                TouchState.Idle
            }
            else -> {
                TouchState.Idle
            }
        }
    }
}
