/*
 * Handles the user choosing a phone number as the contact for account deletion. It asks the
 * delete-account interactor for the outcome of that choice and hands the outcome to the presenter.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.constants.ChangeAuthDataType

internal class DeleteAccountPhoneChosenHandler(
    private val chatPresenter: ChatPresenter,
    private val provider: ChatDeleteAccountScreenEventsProvider,
) : suspend (ChatEvents.DeleteAccountPhoneChosenEvent) -> Unit {

    override suspend fun invoke(value: ChatEvents.DeleteAccountPhoneChosenEvent) {
        // This mirrors the email handler but passes DELETE_ACCOUNT_PHONE; the incoming event's
        // fields are never read.
        chatPresenter.fire(provider.chatDeleteAccountInteractor.contactChosen(ChangeAuthDataType.DELETE_ACCOUNT_PHONE), ChatEvents.DeleteAccountPhoneChosenEvent::class.java, null)
    }
}
