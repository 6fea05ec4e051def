/*
 * Holds the array of per-item states for the player screen, together with the position to start
 * from.
 */
package ru.valvonex.models.screen.state.verticalseries

import androidx.compose.runtime.Immutable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class VerticalSeriesPlayerScreenState(
    @Value @JvmField var itemStates: Array<VerticalSeriesPlayerItemState>,
) : ScreenState() {

    /**
     * Starts at -1, which lies outside any array index. The no-argument constructor supplies an
     * empty array.
     */
    @Value @JvmField var initialItemPosition: Int = -1

    constructor() : this(arrayOf())
}
