/*
 * Handles a purchase option click by first reporting a price selection click against the
 * certificate activation page, then passing the clicked purchase option to the chat navigator.
 */
package ru.valvonex.client.screensimpl.chat

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PurchaseOptionClickEvent

internal class PurchaseOptionClickHandler(private val presenter: ChatPresenter) {

    suspend operator fun invoke(event: PurchaseOptionClickEvent) {
        presenter.mRocketPaymentSubscriptionInteractor.priceSelectionClick(
            event.purchaseOptionState,
            presenter.mRocketActivateCertificateInteractor.getCertificateActivationPage(false)
        )

        // With a null purchaseOptionState, the safe call passes null on to doBusinessLogic.
        presenter.mChatNavigatorInteractor.doBusinessLogic(event.purchaseOptionState?.purchaseOption)
    }
}
