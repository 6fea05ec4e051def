/*
 * Fills the chat with the subscription option picker when its state is entered, unless the entry
 * is a restore. It casts the payload to the options payload and the current scenario to
 * PaymentSubscription. It clears earlier option bubbles and the collapsed method choice, then
 * picks extra bubbles and a header text pair from the payload's error type. The picker message,
 * the options built from the payload state and, for most error types, a not-interested button are
 * then appended to the same chatItems list that SubscriptionOptionsExitAction later edits.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import kotlin.Unit

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatSetupPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatSetupPaymentSubscriptionInteractor.SubscriptionErrorTypes
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider.PaymentSubscription
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider.PaymentSubscription.NOT_INTERESTED_BUTTON
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider.PaymentSubscription.SELECTED_OPTION
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider.PaymentSubscription.SELECT_SUBSCRIPTION_OPTION_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider.PaymentSubscription.SELECT_SUBSCRIPTION_OPTION_OPTIONS
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class SubscriptionOptionsEnterAction(
    private val chatItems: ArrayList<ChatItemState>,
    private val contextData: ChatContextData,
    private val resources: ResourcesWrapper,
) : Function3<ChatStateMachineRepository.Event?, Any?, Boolean, Unit> {
    override fun invoke(p1: ChatStateMachineRepository.Event?, from: Any?, isRestore: Boolean) {
        // A restore leaves both chatItems and contextData untouched.
        if (!isRestore) {
            // The state machine hands the payload as Any?.
            val p2 = from as ChatSetupPaymentSubscriptionInteractor.SubscriptionOptionsPayload
            // These two are the bubbles SubscriptionOptionsExitAction appends, so entering this
            // state again swaps that summary back for a fresh picker.
            val removed = arrayOf(
                PaymentSubscription.SELECT_SUBSCRIPTION_OPTION_MESSAGE,
                SELECTED_OPTION
            )
            chatItems.removeBubbles(*removed)
            chatItems.removeBubbles(CHOOSE_METHOD_MESSAGE_COLLAPSED)
            contextData.mAbTestAndWatchStatus["no_payment_bubble_esttvod_android"] = false

            // Throws ClassCastException when the current scenario is not PaymentSubscription.
            val sub = contextData.currentScenario as ChatContextData.ScenarioType.PaymentSubscription
            val error = p2.subscriptionErrorType
            // The first string of the pair is formatted with the offered title, or with an empty
            // string when that title is null. The two trial cases leave the second string empty,
            // and the other cases fill it.
            val message = when (error) {
                SubscriptionErrorTypes.OFFER_SEPARATED_SUBSCRIPTION -> {
                    chatItems.add(PaymentSubscription.SUBSCRIPTION_SEPARATED_OFFER_MESSAGE
                        .create(resources, sub.desiredSubscriptionTitle to sub.offeredSubscriptionTitle))
                    resources.getString(2131952361, sub.offeredSubscriptionTitle ?: "") to resources.getString(2131952359)
                }

                SubscriptionErrorTypes.OFFER_SUBSCRIPTION_UPSALE -> {
                    chatItems.add(PaymentSubscription.SUBSCRIPTION_UPSALE_OFFER_MESSAGE
                        .create(resources, sub.currentSubscriptionTitle to sub.offeredSubscriptionTitle))
                    resources.getString(2131952361, sub.offeredSubscriptionTitle ?: "") to resources.getString(2131952359)
                }

                SubscriptionErrorTypes.TRIAL_NOT_AVAILABLE -> {
                    chatItems.add(PaymentSubscription.TRIAL_NOT_AVAILABLE_MESSAGE
                        .create(resources, null))
                    resources.getString(2131952362, sub.offeredSubscriptionTitle ?: "") to ""
                }

                SubscriptionErrorTypes.CARD_USED_FOR_TRIAL -> {
                    chatItems.add(PaymentSubscription.CARD_USED_FOR_TRIAL_MESSAGE
                        .create(resources, null))
                    resources.getString(2131952362, sub.offeredSubscriptionTitle ?: "") to ""
                }

                else -> {
                    //Штатное предложение
                    resources.getString(2131952361, sub.offeredSubscriptionTitle ?: "") to resources.getString(2131952359)
                }
            }
            // The header pair built above is passed in here, after any error-specific bubble, so
            // that bubble sits above the picker.
            chatItems.add(SELECT_SUBSCRIPTION_OPTION_MESSAGE.create(resources, message))
            chatItems.add(SELECT_SUBSCRIPTION_OPTION_OPTIONS.create(resources, p2.state))
            // NONE and CARD_USED_FOR_TRIAL get no button, and every other error type does. For
            // example, TRIAL_NOT_AVAILABLE appends four bubbles: its notice, the picker message,
            // the options and the button. NONE appends only the picker message and the options.
            val showUpsaleButton = error != SubscriptionErrorTypes.NONE && error != SubscriptionErrorTypes.CARD_USED_FOR_TRIAL
            if (showUpsaleButton) {
                // This action sets the flag to true and has no path that sets it back to false.
                contextData.isUpsaleError = true
                chatItems.add(NOT_INTERESTED_BUTTON.create(resources, null))
            }
        }
    }
}
