/*
 * Events raised by quiz button presses: ButtonActionEvent carries the chosen option, all options,
 * typed text and indices, while OtherButtonActionEvent carries only the button and index.
 */
package ru.valvonex.client.screensimpl.supervpkquiz.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.Control
import ru.valvonex.models.popupnotification.VpkOptions

object SuperVpkQuizEvents {
    class ButtonActionEvent(
        val button: Control,
        val option: VpkOptions?,
        val optionIndex: Int,
        val positions: Array<VpkOptions>,
        val input: String,
        val globalIndex: Int,
    ) : ScreenEvent()

    class OtherButtonActionEvent(
        val button: Control,
        val globalIndex: Int,
    ) : ScreenEvent()
}
