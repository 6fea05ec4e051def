package ru.valvonex.uikit.compose.ds

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsButton

/**
 * Idle uses the out duration, and every other touch state uses the in duration.
 */
private inline fun DsKitButtonDurationSelector(

    common: DsButton.Narrow

): TouchState.() -> Int = { when(this) {

    //возвращаем фон в обычное состояние
    TouchState.Idle -> common.transitionDurationOut

    //переход в любое другое состояние
    else -> common.transitionDurationIn
}}
