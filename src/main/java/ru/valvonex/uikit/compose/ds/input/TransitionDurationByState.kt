package ru.valvonex.uikit.compose.ds.input

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsInput

/**
 * Утилитный класс для преобразования [TouchState] подчинённой компоненты и длительности
 * анимации.
 *
 * @property common Общие для всех реализаций данные конкретного набора стилей компоненты.
 */
internal class TransitionDurationByState(private val common: DsInput.Narrow) :
    (TouchState) -> Int {
    override fun invoke(state: TouchState): Int {
        // Focused and Touched animate with the in duration; Idle and every other state use the out
        // duration.
        return when (state) {
            TouchState.Focused, TouchState.Touched ->
                common.transitionDurationIn

            else -> common.transitionDurationOut
        }
    }
}
