/*
 * Focus callback for one field that fires an InputClickEvent with the field's name and placeholder
 * only when the field gains focus.
 */
package ru.valvonex.client.screensimpl.svpkinputs

import ru.valvonex.client.screensimpl.svpkinputs.event.SvpkInputsEvents
import ru.valvonex.models.SuperVpkField

internal class InputClickListener(
    private val screen: SvpkInputsScreen,
    private val field: SuperVpkField,
) : (Boolean) -> Unit {

    override fun invoke(focused: Boolean) {
        if (focused) {
            screen.fireEvent(SvpkInputsEvents.InputClickEvent(field.name, field.placeholder))
        }
    }
}
