/*
 * Screen state wrapping a nullable Watermark. The no-argument constructor leaves it null, and the
 * other constructor stores the given one.
 */
package ru.valvonex.client.screens.state

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmField
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class WatermarkState : ScreenState {
    @Value
    @JvmField
    var watermark: Watermark? = null

    constructor() : super()

    constructor(watermark: Watermark?) : super() {
        this.watermark = watermark
    }
}
