/*
 * An Rx mapping step used after subscription options are reloaded. It looks for the option already
 * chosen in a PaymentSubscription scenario, then either reopens payment-method choice for it or
 * closes the chat. The payload combines the matched option, the server time, the finish time of
 * any active subscription with that object_id, and the scenario's title, prolongation and upsale
 * flags. The result also records a payment-selection impression and maps each state to the chat
 * screen state.
 */
package ru.valvonex.client.screensimpl.chat

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.billing.BillingUtils
import ru.valvonex.client.screensimpl.chat.extensions.handleState
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatSetupPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatScreenState
import ru.valvonex.models.billing.PurchaseOption

internal class PaymentSubscriptionOptionsHandler(
    private val scenario: ChatContextData.ScenarioType,
    private val presenter: ChatPresenter,
) : Function<List<PurchaseOption>?, Observable<ChatScreenState>> {

    override fun apply(
        purchaseOptions: List<PurchaseOption>?,
    ): Observable<ChatScreenState> {
        // The scenario must be PaymentSubscription, or this throws ClassCastException. A null
        // option list is passed on as a null array.
        val scenarioType = scenario as ChatContextData.ScenarioType.PaymentSubscription

        val sameOption = BillingUtils.findSamePurchaseOption(
            scenarioType.purchaseOption,
            purchaseOptions?.toTypedArray(),
        )

        return if (sameOption != null) {
            // currentSubscriptionFinishTime is null when the subscription controller has no active
            // subscription for the option's object_id.
            presenter.mChatEventInteractor.request(
                ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
                ChatSetupPaymentSubscriptionInteractor.PaymentPayload(
                    sameOption,
                    null,
                    psAccount = null,
                    serverTime = presenter.mTimeProvider.serverTime,
                    currentSubscriptionFinishTime = presenter.mSubscriptionController
                        .getActiveSubscriptionById(sameOption.object_id)?.finish_time,
                    currentSubscriptionTitle = scenarioType.currentSubscriptionTitle,
                    isProlongation = scenarioType.isProlongation,
                    showUpsaleWarning = scenarioType.isUpsale,
                )
            )
                .handleState(PaymentSelectionImpressionHandler(presenter, sameOption))
                .flatMap { state ->
                    // transformToScreenState emits the chat's ChatScreenState, typed as Observable<*>.
                    presenter.transformToScreenState(state).cast(ChatScreenState::class.java)
                }
        } else {
            // With no match, navigation runs at once, inside apply, and the returned stream
            // completes without emitting states.
            presenter.mChatNavigatorInteractor.doBusinessLogic(ChatPresenter.Tags.CloseChat)

            Observable.empty()
        }
    }
}
