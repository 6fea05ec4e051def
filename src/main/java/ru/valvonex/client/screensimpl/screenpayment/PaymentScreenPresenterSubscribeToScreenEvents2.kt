/*
 * Handles a click on a payment system menu item: it stops polling, hides the payment error,
 * reports the click to Rocket analytics when a purchase option is known, and then starts the flow
 * for that item's type. The item is looked up by the event index in the current screen state, and
 * the click is ignored when there is no screen state. New SberPay, SBP and bank card items need
 * both the screen's purchase option and a matching new payment option. After a form impression,
 * their interactor's purchase flow runs through fireUseCase with its state class. Google Play only
 * reports the impression here, and MY_ACCOUNTS only reports a section impression of the saved
 * items.
 */
package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.client.screensimpl.screenpayment.event.PaymentPsMenuItemClickEvent
import ru.valvonex.client.screensimpl.screenpayment.interactor.PaymentRocketInteractor
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.screen.state.payment.PayByNewBankCardState
import ru.valvonex.models.screen.state.payment.PayByNewSberPayState
import ru.valvonex.models.screen.state.payment.PayByNewSbpState
import ru.valvonex.models.screen.state.payment.PaymentErrorState
import ru.valvonex.models.screen.state.payment.PsMenuItemState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.utils.Assert

fun PaymentScreenPresenter.handlePsMenuItemClickEvent(event: PaymentPsMenuItemClickEvent) {
    // Polling and the error state are reset even when the click is then ignored for lack of screen
    // state.
    stopPolling()
    fireState(PaymentErrorState(isVisible = false))
    val screenState = screenState ?: return
    // The event index must be within psMenuItems, otherwise the list access throws.
    val psMenuItem: PsMenuItemState = screenState.psMenuItems[event.index]
    if (rocketInteractor.purchaseOption != null) {
        // Both the new bank card and the saved accounts items report as CARDS. Any other type
        // yields a null key, which is still passed to getRocketPurchase.
        val psKey = when (psMenuItem.type) {
            PsMenuItemState.Type.NEW_SBERPAY -> PsKey.SBERPAY
            PsMenuItemState.Type.NEW_SBP -> PsKey.SBP
            PsMenuItemState.Type.NEW_BANK_CARD,
            PsMenuItemState.Type.MY_ACCOUNTS -> PsKey.CARDS
            PsMenuItemState.Type.GOOGLE_PLAY -> PsKey.ANDROID
            else -> null
        }
        // The click carries the section named after the item, empty details, the Rocket purchase
        // for the key, the current page and a payment_selection element built from the purchase
        // option.
        rocketInteractor.rocket.click(
            RocketUiFactory.paymentMethodSection(
                PaymentRocketInteractor.getPaymentMethodSectionName(psMenuItem)),
            RocketBaseEvent.Details.EMPTY,
            rocketInteractor.getRocketPurchase(psKey),
            rocketInteractor.provideRocketPage(),
            rocketInteractor.purchaseOption?.let {
                RocketUiFactory.createElementByObjectType(UIType.payment_selection, it.object_id, it.object_type)
            }
        )
    }
    when (psMenuItem.type) {
        PsMenuItemState.Type.GOOGLE_PLAY -> {
            // This branch reads screenPurchaseOption, not the Rocket interactor's option. If it or
            // the ANDROID payment option is missing, the click does nothing further.
            val purchaseOption = screenPurchaseOption ?: return
            val newPaymentOption = purchaseOption.getNewPaymentOption(PsMethod.ANDROID) ?: return
            rocketInteractor.handlePaymentFormImpression(newPaymentOption)
        }
        PsMenuItemState.Type.NEW_SBERPAY -> {
            val purchaseOption = screenPurchaseOption ?: return
            val newPaymentOption = purchaseOption.getNewPaymentOption(PsMethod.SBERPAY) ?: return
            rocketInteractor.handlePaymentFormImpression(newPaymentOption)
            // Both failure callbacks show the same payment error for this payment option. Success
            // and option results go to the dedicated SberPay handler objects.
            fireUseCase(
                paymentByNewSberPayInteractor.purchase(
                    purchaseOption, newPaymentOption, NewSberPaySuccessHandler(this),
                    NewSberPayOptionHandler(this), { showPaymentError(newPaymentOption) },
                    { showPaymentError(newPaymentOption) }),
                PayByNewSberPayState::class.java
            )
        }
        PsMenuItemState.Type.NEW_SBP -> {
            val purchaseOption = screenPurchaseOption ?: return
            val newPaymentOption = purchaseOption.getNewPaymentOption(PsMethod.SBP) ?: return
            rocketInteractor.handlePaymentFormImpression(newPaymentOption)
            // Unlike SberPay, a successful SBP purchase goes straight to handleSuccessResult
            // through a lambda.
            fireUseCase(
                paymentByNewSbpInteractor.purchase(
                    purchaseOption, newPaymentOption, { purchase: BillingPurchase ->
                        handleSuccessResult(
                            purchase
                        )
                    }, { showPaymentError(newPaymentOption) }, { showPaymentError(newPaymentOption) }),
                PayByNewSbpState::class.java
            )
        }
        PsMenuItemState.Type.NEW_BANK_CARD -> {
            val purchaseOption = screenPurchaseOption ?: return
            val newPaymentOption = purchaseOption.getNewPaymentOption(PsMethod.CARD) ?: return
            rocketInteractor.handlePaymentFormImpression(newPaymentOption)
            // The bank card flow takes five handlers in a fixed order: loader show, loader hide,
            // credit check, result and fail. The last three keep the purchase option or the
            // payment option they need.
            fireUseCase(
                paymentByNewBankCardInteractor.purchase(
                    purchaseOption, newPaymentOption, NewBankCardLoaderShowHandler(this),
                    NewBankCardLoaderHideHandler(this), NewBankCardCreditCheckHandler(this, purchaseOption, newPaymentOption),
                    NewBankCardResultHandler(this, purchaseOption, newPaymentOption), NewBankCardFailHandler(this, newPaymentOption)),
                PayByNewBankCardState::class.java
            )
        }
        PsMenuItemState.Type.MY_ACCOUNTS -> {
            // Report an impression of the saved payment methods section, numbered from 1
            val existingPsMenuItems = screenState.existingPsMenuItems
            val purchaseOption = rocketInteractor.purchaseOption
            // The impression depends on the Rocket interactor's purchase option and is skipped
            // when it is null.
            if (purchaseOption != null) {
                // With three saved items, the sections get positions 1, 2 and 3 in list order.
                // With none, an empty array is sent.
                val sections = existingPsMenuItems.mapIndexed { index, existingPsMenuItem ->
                    RocketUiFactory.paymentMethodSection(
                        index + 1, PaymentRocketInteractor.getPaymentMethodSectionName(existingPsMenuItem))
                }.toTypedArray<RocketUIElement>()
                rocketInteractor.rocket.sectionImpression(
                    RocketUiFactory.createElementByObjectType(UIType.payment_selection, purchaseOption.object_id, purchaseOption.object_type),
                    sections,
                    RocketBaseEvent.Details.EMPTY,
                    rocketInteractor.provideRocketPage()
                )
            }
        }
        else -> Assert.fail("Unknown psMenuItem = " + psMenuItem.type + "!")
    }
}
