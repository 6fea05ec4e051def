/*
 * Starts account deletion by choosing the next step from which contacts the current user has. A
 * non-empty e-mail or phone is first copied into the shared chat context data. Then one of four
 * branches builds an observable: both contacts lead to a state-machine request to choose one, a
 * single contact goes straight to contactChosen with its type, and neither leads to
 * checkProlongation. The result goes to presenter.fire with no extra state.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlin.Pair

import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.constants.ChangeAuthDataType
import ru.valvonex.tools.PhoneFormatter

class DeleteAccountContinueEventHandler(private val presenter: ChatPresenter, private val provider: ChatDeleteAccountScreenEventsProvider) : suspend (ChatEvents.DeleteAccountContinueEvent) -> Unit {
    override suspend fun invoke(event: ChatEvents.DeleteAccountContinueEvent) {
        val deleteAccountInteractor = provider.chatDeleteAccountInteractor
        val userController = deleteAccountInteractor.mUserController
        val isUserEmailNullOrEmpty: Boolean = userController.currentUser.email.isNullOrEmpty()
        val isUserMsisdnNullOrEmpty: Boolean = userController.currentUser.msisdn.isNullOrEmpty()
        val chatContextDataInteractor = deleteAccountInteractor.mChatContextDataInteractor

        // A contact is stored only when non-empty, so an empty one leaves any earlier stored value
        // in place.
        if (!isUserEmailNullOrEmpty) {
            chatContextDataInteractor.chatContextData.storedEmail = userController.currentUser.email
        }

        if (!isUserMsisdnNullOrEmpty) {
            chatContextDataInteractor.chatContextData.storedPhone = userController.currentUser.msisdn
        }

        // With both contacts known the user chooses where the confirmation code goes
        val observable =
            if (!isUserEmailNullOrEmpty && !isUserMsisdnNullOrEmpty) {
                // The payload pairs the raw e-mail with the phone number passed through
                // PhoneFormatter.
                deleteAccountInteractor.mRepository.request(
                    ChatStateMachineRepository.Parameters(
                        ChatStateMachineRepository.Event.DELETE_ACCOUNT_CHOOSE_CONTACT_VALIDATION,
                        payload = Pair(
                            userController.currentUser.email,
                            PhoneFormatter.getFormattedNumber(userController.currentUser.msisdn)
                        )
                    )
                )
            } else if (!isUserMsisdnNullOrEmpty) {
                // Only the phone is known here, so no choice is offered.
                deleteAccountInteractor.contactChosen(ChangeAuthDataType.DELETE_ACCOUNT_PHONE)
            } else if (!isUserEmailNullOrEmpty) {
                deleteAccountInteractor.contactChosen(ChangeAuthDataType.DELETE_ACCOUNT_EMAIL)
            } else {
                // With no contact known, checkProlongation is called with null and false.
                deleteAccountInteractor.checkProlongation(null, false)
            }

        presenter.fire(observable, ChatEvents.DeleteAccountContinueEvent::class.java, null)
    }
}
