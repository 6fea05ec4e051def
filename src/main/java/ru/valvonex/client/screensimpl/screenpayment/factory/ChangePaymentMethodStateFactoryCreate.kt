package ru.valvonex.client.screensimpl.screenpayment.factory

import ru.valvonex.client.R

import ru.valvonex.billing.payment.ExistingPsMenuFactory
import ru.valvonex.billing.payment.PsMenuFactory
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.models.screen.state.payment.PaymentState
import ru.valvonex.tools.StringResourceWrapper

/**
 * Builds the payment screen for changing a subscription's payment method: the change-card title
 * over the subscription's name and the new and saved payment methods the option offers.
 */
fun ChangePaymentMethodStateFactory.create(strings: StringResourceWrapper, initData: PaymentInitData, purchaseOption: PurchaseOption): PaymentState =
    PaymentState().apply {
        type = initData.type
        title = strings.getString(R.string.change_card)
        subtitle = PaymentSubscriptionStateFactory.getSubscriptionName(strings, purchaseOption)
        psMenuItems = PsMenuFactory.create(strings, null, purchaseOption)
        existingPsMenuItems = ExistingPsMenuFactory.create(strings, purchaseOption)
    }
