/*
 * Screen state with a volume-changed flag and a level that starts at -1.
 */
package ru.valvonex.client.screens.state

import kotlin.jvm.JvmField
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class VolumeState : ScreenState() {

    @Value
    @JvmField
    var volumeChanged: Boolean = false

    @Value
    @JvmField
    var level: Int = -1
}
