package ru.valvonex.client.screensimpl.chat

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import java.util.ArrayList
import ru.valvonex.billing.utils.BillingUtils
import ru.valvonex.client.screensimpl.chat.extensions.handleState
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatSetupPaymentContentInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.models.billing.ProductOptions

internal class PaymentContentOptionsHandler(
    private val scenario: ChatContextData.ScenarioType,
    private val presenter: ChatPresenter
) : Function<ProductOptions, Observable<*>> {

    override fun apply(productOptions: ProductOptions): Observable<*> {
        // Precondition: scenario must be PaymentContent, otherwise ClassCastException is thrown.
        scenario as ChatContextData.ScenarioType.PaymentContent

        // Matches the scenario's option against the loaded options; null when none matches.
        val purchaseOption = BillingUtils.findSamePurchaseOption(
            scenario.purchaseOption,
            productOptions.purchase_options
        )

        // On a match the state machine moves to payment choice; otherwise the chat closes
        // immediately and an empty observable is returned.
        return purchaseOption?.let {
            // The sorted copy is built but not passed on
            val filteredPaymentOptions =
                ArrayList(ru.valvonex.billing.BillingUtils.getSortedByPriorityPaymentOptions(it))
            val chatEventInteractor: ChatEventInteractor = presenter.mChatEventInteractor
            // The payload carries the matched option, not scenario.purchaseOption, plus server
            // time and SberPay install state read now.
            val parameters = ChatStateMachineRepository.Parameters(
                ChatStateMachineRepository.Event.PURCHASE_CHOOSE_PAYMENT,
                payload = ChatSetupPaymentContentInteractor.PaymentPayload(
                    it,
                    scenario.content,
                    scenario.contentTitle,
                    null,
                    presenter.mTimeProvider.serverTime,
                    presenter.mSberPayController.isSberInstalled
                )
            )
            chatEventInteractor.mRepository.request(parameters)
                .handleState(EmptyStateHandler)
                .flatMap { state: Any? ->
                    presenter.transformToScreenState(state)
                }
        } ?: ObservableEmpty.INSTANCE
            .also { presenter.mChatNavigatorInteractor.doBusinessLogic(ChatPresenter.Tags.CloseChat) }
    }
}
