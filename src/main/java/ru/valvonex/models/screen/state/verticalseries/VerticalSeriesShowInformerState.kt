/*
 * Tracks three informer flags and the index of the item they relate to.
 */
package ru.valvonex.models.screen.state.verticalseries

import androidx.compose.runtime.Stable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class VerticalSeriesShowInformerState : ScreenState() {
    @Value @JvmField var shouldShowStartInformer = false

    @Value @JvmField var shouldShowSpeedInformer = false

    @Value @JvmField var shouldShowPipInformer = false

    /**
     * Starts at -1, which lies outside any array index.
     */
    @Value @JvmField var itemIdx = -1

    /**
     * Recomputed on each read and never stored, so it is true whenever at least one of the three
     * flags is set.
     */
    val shouldShowAnyInformer: Boolean
        get() = shouldShowStartInformer || shouldShowSpeedInformer || shouldShowPipInformer

}
