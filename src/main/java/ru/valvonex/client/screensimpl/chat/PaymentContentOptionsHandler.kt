/*
 * Turns freshly loaded product options into chat screen states for the payment-content scenario.
 * It finds the option that matches the one the scenario was opened with, sends a
 * CHOOSE_PAYMENT_METHOD event carrying it to the chat state machine repository, and maps each
 * resulting state through the presenter. When no option matches, it returns an empty stream and
 * closes the chat.
 */
package ru.valvonex.client.screensimpl.chat

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.ArrayList
import ru.valvonex.billing.BillingUtils
import ru.valvonex.client.screensimpl.chat.extensions.handleState
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatSetupPaymentContentInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatScreenState
import ru.valvonex.models.billing.ProductOptions

internal class PaymentContentOptionsHandler(
    private val scenario: ChatContextData.ScenarioType,
    private val presenter: ChatPresenter
) : Function<ProductOptions, Observable<ChatScreenState>> {

    override fun apply(productOptions: ProductOptions): Observable<ChatScreenState> {
        // The cast throws ClassCastException if the handler was built with any other scenario
        // type; after it, scenario is smart-cast, giving access to purchaseOption, content and
        // contentTitle.
        scenario as ChatContextData.ScenarioType.PaymentContent

        val purchaseOption = BillingUtils.findSamePurchaseOption(
            scenario.purchaseOption,
            productOptions.purchase_options
        )

        // The elvis operator binds to Observable.empty, so the also block runs only when no option
        // matched, and it closes the chat at once while apply runs, not when the returned stream
        // is subscribed.
        return purchaseOption?.let {
            // The sorted copy is built but not passed on
            val filteredPaymentOptions =
                ArrayList(BillingUtils.getSortedByPriorityPaymentOptions(it))
            val chatEventInteractor: ChatEventInteractor = presenter.mChatEventInteractor
            // The payload carries the matched option, not scenario.purchaseOption, with its payment
            // methods, as the content ChoosePayment handler builds it for the same step.
            val parameters = ChatStateMachineRepository.Parameters(
                ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
                payload = ChatSetupPaymentContentInteractor.PaymentPayload(
                    it,
                    presenter.mChatPaymentContentScreenEventsProvider.paymentMethodsInteractor.getPaymentMethods(it),
                    scenario.content,
                    scenario.contentTitle,
                    null,
                )
            )
            // The no-op EmptyStateHandler goes to handleState, and each state that reaches flatMap
            // becomes screen states through transformToScreenState; the cast throws at emission
            // time for any item that is not a ChatScreenState.
            chatEventInteractor.mRepository.request(parameters)
                .handleState(EmptyStateHandler)
                .flatMap { state ->
                    // transformToScreenState emits the chat's ChatScreenState, typed as Observable<*>.
                    presenter.transformToScreenState(state).cast(ChatScreenState::class.java)
                }
        } ?: Observable.empty<ChatScreenState>()
            .also { presenter.mChatNavigatorInteractor.doBusinessLogic(ChatPresenter.Tags.CloseChat) }
    }
}
