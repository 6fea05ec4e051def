/*
 * Pays through an already linked SberPay option in the change-payment-method scenario. It needs
 * both the purchase option and the currently selected payment option from the scenario data. With
 * both present, it logs the buy-button click and fires the change-to-existing use case through the
 * presenter; otherwise it reports through Assert.fail.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.PaymentFromExistingSberPayButtonClick
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.utils.Assert

/**
 * Обработчик PaymentFromExistingSberPayButtonClick в [ChatChangePaymentMethodScreenEventsProvider]
 */
internal class ExistingSberPayButtonClickHandler(
    private val currentData: ChatContextData.ScenarioType.ChangePaymentMethod,
    private val provider: ChatChangePaymentMethodScreenEventsProvider,
    private val presenter: ChatPresenter,
) {
    suspend operator fun invoke(click: PaymentFromExistingSberPayButtonClick) {
        with(provider) {
            val purchaseOption = currentData.purchaseOption
            val currentPaymentOption = currentData.currentPaymentOption

            // Both values are read once into locals, so the null checks smart-cast them for the
            // calls below.
            if (purchaseOption != null && currentPaymentOption != null) {
                rocketInteractor.paymentBuyButtonClick(
                    purchaseOption = purchaseOption,
                    paymentOption = currentPaymentOption,
                    isForceRenew = currentData.isRenew,
                )
                // The interim state is the current screen state after setItemLoadingState for the
                // tapped row's adapterPos. If mChatScreenState is null, null is passed instead.
                presenter.fire(
                    useCase = changePaymentMethodToSberPayInteractor.changeToExisting(
                        purchaseOption = purchaseOption,
                        paymentOption = currentPaymentOption,
                    ),
                    useCaseKey = PaymentFromExistingSberPayButtonClick::class.java,
                    beforeDoingScreenState = presenter.mChatScreenState?.setItemLoadingState(click.adapterPos),
                )
            } else {
                // A missing value of either kind ends up here, and no analytics or request is
                // sent.
                Assert.fail("Null purchaseOption in PaymentFromExistingSberPayButtonClick")
            }
        }
    }
}
