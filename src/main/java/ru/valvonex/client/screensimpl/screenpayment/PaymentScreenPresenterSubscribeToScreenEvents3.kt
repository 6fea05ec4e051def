/*
 * Handles a click on a saved payment method. It stops polling, finds the item by the event index
 * in the screen state, and reports the click to Rocket when a purchase option is known. It then
 * hands the item's psAccountId to the matching process function. Unlike the new-method click, it
 * leaves the payment error state as it is and builds the selection element with
 * RocketUiFactory.paymentSelection.
 */
package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.client.screensimpl.screenpayment.event.PaymentExistingPsMenuItemClickEvent
import ru.valvonex.client.screensimpl.screenpayment.interactor.PaymentRocketInteractor
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.state.payment.ExistingPsMenuItemState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.Assert

fun PaymentScreenPresenter.handleExistingPsMenuItemClickEvent(event: PaymentExistingPsMenuItemClickEvent) {
    stopPolling()
    val screenState = screenState ?: return
    // The event index must be within existingPsMenuItems, otherwise the list access throws.
    val existingPsMenuItem: ExistingPsMenuItemState = screenState.existingPsMenuItems[event.index]
    if (rocketInteractor.purchaseOption != null) {
        // Only the four known saved-item types map to a key. Any other type reports a null key
        // before the assertion below fails.
        val psKey = when (existingPsMenuItem.type) {
            ExistingPsMenuItemState.Type.IVI_ACCOUNT -> PsKey.IVI
            ExistingPsMenuItemState.Type.EXISTING_SBERPAY -> PsKey.SBERPAY
            ExistingPsMenuItemState.Type.EXISTING_SBP -> PsKey.SBP
            ExistingPsMenuItemState.Type.EXISTING_BANK_CARD -> PsKey.CARDS
            else -> null
        }
        rocketInteractor.rocket.click(
            RocketUiFactory.paymentMethodSection(
                PaymentRocketInteractor.getPaymentMethodSectionName(existingPsMenuItem)),
            RocketBaseEvent.Details.EMPTY,
            rocketInteractor.getRocketPurchase(psKey),
            rocketInteractor.provideRocketPage(),
            rocketInteractor.purchaseOption?.let {
                RocketUiFactory.paymentSelection(it.object_id, it.object_type)
            }
        )
    }
    when (existingPsMenuItem.type) {
        // The account item needs no id, while each saved SberPay, SBP or card item passes its own
        // psAccountId.
        ExistingPsMenuItemState.Type.IVI_ACCOUNT -> processIviAccount()
        ExistingPsMenuItemState.Type.EXISTING_SBERPAY -> processExistingSberPay(
            existingPsMenuItem.psAccountId
        )
        ExistingPsMenuItemState.Type.EXISTING_SBP -> processExistingSbp(
            existingPsMenuItem.psAccountId
        )
        ExistingPsMenuItemState.Type.EXISTING_BANK_CARD -> processExistingBankCard(
            existingPsMenuItem.psAccountId
        )
        else -> Assert.fail("Unknown existingPsMenuItem = " + existingPsMenuItem.type + "!")
    }
}
