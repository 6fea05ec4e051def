package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.state.ChatAskPhoneNumberButtonState

/**
 * Лямбда для обновления количества попыток в состоянии [ChatAskPhoneNumberButtonState].
 *
 * @property amount обновленные значения из arguments
 */
internal class ChatAuthTriesLeftUpdate(
    private val amount: Pair<Int, String>
) : (ChatAskPhoneNumberButtonState) -> Unit {
    override fun invoke(state: ChatAskPhoneNumberButtonState) {
        // Takes only the tries count, so the text half of the pair is ignored.
        state.triesLeft = amount.first
        // Both flags are always turned on when the count is updated.
        state.showSuccessIcon = true
        state.showSpamText = true
    }
}
