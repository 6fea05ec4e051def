/*
 * Click handler with the same behaviour as OtherButtonClick: it fires an OtherButtonActionEvent
 * with its control and index and nothing else.
 */
package ru.valvonex.client.screensimpl.supervpkquiz

import ru.valvonex.client.screensimpl.supervpkquiz.event.SuperVpkQuizEvents
import ru.valvonex.models.Control

private class OtherButtonClickSecond(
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
