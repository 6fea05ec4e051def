/*
 * Update callback that turns off the back button of a right-side message.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.state.ChatRightMessageState

internal object ChatAuthScenarioSetup5_2_1 : (ChatRightMessageState) -> Unit {

    override fun invoke(state: ChatRightMessageState) {
        state.withBackBtn = false
    }
}
