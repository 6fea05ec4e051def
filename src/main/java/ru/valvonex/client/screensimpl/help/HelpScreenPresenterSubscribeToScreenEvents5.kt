/*
 * Handles a chat click by running the open-chat step, either at once or after a pincode step when
 * the navigator asks for one. The step is built once and then used either way: called directly, or
 * handed over as the result callback.
 */
package ru.valvonex.client.screensimpl.help

import ru.valvonex.client.screensimpl.help.event.ChatClickEvent
import ru.valvonex.constants.ScreenResultKeys

internal class HelpScreenPresenterSubscribeToScreenEvents5(private val presenter1: HelpScreenPresenter) {
    fun invoke(it: ChatClickEvent) {
        val onFinishProtectionFlow =
            HelpScreenPresenterSubscribeToScreenEvents51(presenter1)
        // The PINCODE key ties the request to its answer: the Runnable shows the pincode screen
        // under that key, and the same key registers the open-chat callback.
        if (presenter1.mNavigator.needShowPincode()) {
            presenter1.startForResult(
                ScreenResultKeys.PINCODE,
                Runnable { presenter1.mNavigator.showPincodeScreen(ScreenResultKeys.PINCODE) },
                HelpScreenPresenterResultCallback(onFinishProtectionFlow::invoke)
            )
        } else {
            // No pincode is needed, so the chat opens now.
            onFinishProtectionFlow.invoke()
        }
    }
}
