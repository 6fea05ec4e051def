/*
 * Holds overlay texts and an optional subscription id, assigned after construction because the
 * class has only a no-argument constructor.
 */
package ru.valvonex.models.screen.state.verticalseries

import androidx.compose.runtime.Stable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class VerticalSeriesOverlayState : ScreenState() {

    /**
     * subscriptionId starts null, while each text starts as an empty string but may still be set
     * to null.
     */
    @Value @JvmField var subscriptionId: Int? = null
    @Value @JvmField var title: String? = ""
    @Value @JvmField var subtitle: String? = ""
    @Value @JvmField var homerButtonTitle: String? = ""
    @Value @JvmField var bottomButtonTitle: String? = ""

}
