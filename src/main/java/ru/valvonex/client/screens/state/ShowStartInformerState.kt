/*
 * Screen state holding a single flag for whether the start informer should be shown.
 */
package ru.valvonex.client.screens.state

import kotlin.jvm.JvmField
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class ShowStartInformerState : ScreenState() {

    @Value
    @JvmField
    var shouldShowStartInformer: Boolean = false
}
