/*
 * Update callback that disables a phone-number button state by setting its isDisabled flag to
 * true.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.state.ChatAskPhoneNumberButtonState

internal object ChatAuthScenarioSetup6_1_1_1 : (ChatAskPhoneNumberButtonState) -> Unit {

    override fun invoke(state: ChatAskPhoneNumberButtonState) {
        state.isDisabled = true
    }
}
