/*
 * Click handler that forwards its control and index to the screen as an OtherButtonActionEvent,
 * without touching the pager or selection state.
 */
package ru.valvonex.client.screensimpl.supervpkquiz

import ru.valvonex.client.screensimpl.supervpkquiz.event.SuperVpkQuizEvents
import ru.valvonex.models.Control

private class OtherButtonClick(
    private val screen: SuperVpkQuizScreen,
    private val control: Control,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        screen.fireEvent(
            SuperVpkQuizEvents.OtherButtonActionEvent(control, index),
        )
    }
}
