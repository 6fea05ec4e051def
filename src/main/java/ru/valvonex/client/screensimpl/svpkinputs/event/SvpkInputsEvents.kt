/*
 * Screen events for the inputs screen: a button press carries the control, its index and the
 * entered input values, while an input tap carries the field's name and placeholder.
 */
package ru.valvonex.client.screensimpl.svpkinputs.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.Control
import ru.valvonex.uikit.compose.ds.input.ValidationType

object SvpkInputsEvents {

    class ButtonClickEvent(
        val control: Control,
        val index: Int,
        val inputs: List<InputData>
    ) : ScreenEvent()

    class InputClickEvent(
        val name: String?,
        val placeholder: String?
    ) : ScreenEvent()

    data class InputData(
        var text: String,
        val prefix: String,
        val validationType: ValidationType?,
        val required: Boolean
    )
}
