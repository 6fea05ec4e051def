/*
 * Groups the activation and warning sub-states; either one may stay null.
 */
package ru.valvonex.models.screen.state.downsale

import kotlin.jvm.JvmField
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class DownsaleState : ScreenState() {

    @Value @JvmField
    var activateState: DownsaleActivateState? = null

    @Value @JvmField
    var warningState: DownsaleWarningState? = null
}
