/*
 * Screen state carrying an error flag, an index and a string resource id, all starting at false or
 * 0.
 */
package ru.valvonex.client.screens.state

import kotlin.jvm.JvmField
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class ErrorState : ScreenState() {
    @Value
    @JvmField
    var isError: Boolean = false

    @Value
    @JvmField
    var index: Int = 0

    @Value
    @JvmField
    var errorTextResId: Int = 0
}
