/*
 * Handles a send-log click in the same way as the chat click, with one difference: the step that
 * runs directly, or after the PINCODE result, starts the log upload. When no pincode is needed,
 * the step runs at once.
 */
package ru.valvonex.client.screensimpl.help

import ru.valvonex.client.screensimpl.help.event.SendLogClickEvent
import ru.valvonex.constants.ScreenResultKeys

internal class HelpScreenPresenterSubscribeToScreenEvents7(private val presenter1: HelpScreenPresenter) {
    fun invoke(it: SendLogClickEvent) {
        val onFinishProtectionFlow =
            HelpScreenPresenterSubscribeToScreenEvents71(presenter1)
        if (presenter1.mNavigator.needShowPincode()) {
            presenter1.startForResult(
                ScreenResultKeys.PINCODE,
                Runnable { presenter1.mNavigator.showPincodeScreen(ScreenResultKeys.PINCODE) },
                HelpScreenPresenterResultCallback(onFinishProtectionFlow::invoke)
            )
        } else {
            onFinishProtectionFlow.invoke()
        }
    }
}
