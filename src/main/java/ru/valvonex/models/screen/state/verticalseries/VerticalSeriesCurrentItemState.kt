/*
 * Holds four flags about the current item of the vertical series. Each defaults to false, so a
 * no-argument instance has every flag cleared.
 */
package ru.valvonex.models.screen.state.verticalseries

import androidx.compose.runtime.Stable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class VerticalSeriesCurrentItemState(
    @Value @JvmField var isTrailer: Boolean = false,
    @Value @JvmField var needShowOverlay: Boolean = false,
    @Value @JvmField var isFirstElement: Boolean = false,
    @Value @JvmField var isLastElement: Boolean = false,
) : ScreenState()
