/*
 * Click callback for a purchase option tile that fires a purchase-option click event carrying the
 * tile's purchaseOption.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult

import ru.valvonex.client.screensimpl.screencertificateactivationresult.event.CertificateActivationResultPurchaseOptionClickEvent
import ru.valvonex.models.screen.state.binding.PurchaseOptionState

private class PackageTileClickAction(
    private val subscriptionOption: PurchaseOptionState,
    private val screen: CertificateActivationResultScreen,
) : () -> Unit {
    override fun invoke() {
        // When purchaseOption is null, the click does nothing and no event is fired.
        subscriptionOption.purchaseOption?.let { purchaseOption ->
            screen.fireEvent(CertificateActivationResultPurchaseOptionClickEvent(purchaseOption))
        }
    }
}
