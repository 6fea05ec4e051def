/*
 * Handles the user choosing email as the contact for account deletion. It asks the delete-account
 * interactor for the outcome of that choice and hands the outcome to the presenter.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.constants.ChangeAuthDataType

internal class DeleteAccountMailChosenHandler(
    private val chatPresenter: ChatPresenter,
    private val provider: ChatDeleteAccountScreenEventsProvider,
) : suspend (ChatEvents.DeleteAccountMailChosenEvent) -> Unit {

    override suspend fun invoke(value: ChatEvents.DeleteAccountMailChosenEvent) {
        // Only the event's class is passed to fire, together with null; none of the incoming
        // event's own fields are read.
        chatPresenter.fire(provider.chatDeleteAccountInteractor.contactChosen(ChangeAuthDataType.DELETE_ACCOUNT_EMAIL), ChatEvents.DeleteAccountMailChosenEvent::class.java, null)
    }
}
