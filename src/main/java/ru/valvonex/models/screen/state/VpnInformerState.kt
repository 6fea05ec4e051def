/*
 * Holds whether the VPN informer is visible plus its title and subtitle; visibility starts false
 * and the texts start empty.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

/**
 * Визуальное состояние информационного экрана использования VPN
 */
@Immutable
class VpnInformerState: ScreenState() {
    @Value
    var isVisible: Boolean = false

    @Value
    var title: String = ""

    @Value
    var subtitle: String = ""
}
