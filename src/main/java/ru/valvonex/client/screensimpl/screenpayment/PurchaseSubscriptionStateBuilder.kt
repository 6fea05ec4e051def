/*
 * Builds the payment screen state for a subscription purchase from the loaded purchase option. It
 * derives trial, upsale and discount flags, plus first and renewal prices, from the cheapest
 * payment option. Those flags select the title, subtitle and description texts. The result is
 * stored in the shared reference before presenter.handleActions receives it, and
 * PurchaseSubscriptionStateMapper reads that reference afterwards.
 */
package ru.valvonex.client.screensimpl.screenpayment

import kotlin.jvm.internal.Ref
import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.payment.ExistingPsMenuFactory
import ru.valvonex.billing.payment.PsMenuFactory
import ru.valvonex.billing.utils.CurrencyUtils
import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.screenpayment.factory.PaymentSubscriptionStateFactory
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.UpsalePurchase
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.models.screen.state.billing.payment.GooglePlayMenuItemState
import ru.valvonex.models.screen.state.payment.PaymentState
import ru.valvonex.utils.ParseUtils

internal class PurchaseSubscriptionStateBuilder(private val presenter: PaymentScreenPresenter, private val stateRef: Ref.ObjectRef<PaymentState>) : Function1<PurchaseOption?, Unit> {

    override fun invoke(purchaseOption: PurchaseOption?) {
        // A null option leaves the presenter and the reference unchanged.
        if (purchaseOption != null) {
            presenter.screenPurchaseOption = purchaseOption
            stateRef.element = PaymentState().apply {
                val strings = presenter.strings
                val subscriptionController = presenter.subscriptionController
                val initData = presenter.initData as PaymentInitData
                @Suppress("SpellCheckingInspection")
                type = initData.type
                val trial: Boolean = purchaseOption.trial
                val upsalePurchases: Array<UpsalePurchase> = purchaseOption.upsale_purchases
                // Any upsale purchase marks the state as upsale. Only the first one supplies
                // objectTitle, and a null entry or title gives an empty string.
                val isUpsale: Boolean = !upsalePurchases.isEmpty()
                val objectTitle = if (isUpsale) {
                    upsalePurchases[0]?.objectTitle ?: ""
                } else ""
                val cheapestPaymentOption = purchaseOption.getCheapestPaymentOption()
                // Without a cheapest option both prices are 0f, so they compare equal and the plan
                // counts as full price.
                val userPrice = if (cheapestPaymentOption != null) ParseUtils.tryParseFloat_2(cheapestPaymentOption.user_price) else 0f
                val userRenewalPrice = if (cheapestPaymentOption != null) ParseUtils.tryParseFloat_2(cheapestPaymentOption.user_renewal_price) else 0f
                // This is an exact float comparison. A user price of 199 with a renewal price of
                // 399 is a discounted first period, while 399 and 399 is full price.
                val isFullPricePaymentOption = userPrice == userRenewalPrice
                val price = CurrencyUtils.getRoundedPriceWithCurrency(userPrice, purchaseOption.currency_symbol)
                val fullPrice = CurrencyUtils.getRoundedPriceWithCurrency(userRenewalPrice, purchaseOption.currency_symbol)
                // True when there is no discount program text, which includes the case where no
                // cheapest option exists.
                val isZKDiscount = cheapestPaymentOption?.discount_program_description.isNullOrBlank()
                this.isTrial = trial
                this.isUpsale = isUpsale
                // Throws if the presenter has no subscription controller. Prolongation means an
                // active own subscription for the init data's id that is not overdue.
                isProlongation = subscriptionController!!.hasActiveOwnSubscriptionByIdWithoutOverdue(initData.subscriptionId)
                // A trial title shows the name and trial period. A full-price title shows the
                // name, renewal price and duration in months. A discounted title shows the name,
                // the renewal initial period and the lower first price.
                title = if (trial) {
                    strings.getString(R.string.string_7f1409e9, PaymentSubscriptionStateFactory.getSubscriptionName(strings, purchaseOption), BillingUtils.getTrialInitialPeriod(strings, purchaseOption))
                } else {
                    if (isFullPricePaymentOption) {
                        strings.getString(R.string.string_7f1409e7, PaymentSubscriptionStateFactory.getSubscriptionName(strings, purchaseOption), fullPrice, PaymentSubscriptionStateFactory.getDurationInMonth(strings, purchaseOption))
                    } else {
                        strings.getString(R.string.string_7f1409e8, PaymentSubscriptionStateFactory.getSubscriptionName(strings, purchaseOption), BillingUtils.getPeriod(purchaseOption.renewalInitialPeriodInDay, purchaseOption.renewalInitialPeriodInMonth, strings), price)
                    }
                }
                // In the 199/399 example, the subtitle shows the 399 full price and the duration,
                // prefixed by the discount program text when one exists. Full-price plans get no
                // subtitle.
                subtitle = if (trial) {
                    strings.getString(R.string.string_7f1409e6, fullPrice, PaymentSubscriptionStateFactory.getDurationInMonth(strings, purchaseOption))
                } else {
                    if (isFullPricePaymentOption) {
                        ""
                    } else {
                        if (isZKDiscount) {
                            strings.getString(R.string.string_7f1409e4, fullPrice, PaymentSubscriptionStateFactory.getDurationInMonth(strings, purchaseOption))
                        } else {
                            // The !! cannot fail here, because reaching this branch needs a
                            // non-blank description, which needs a non-null cheapest option.
                            strings.getString(R.string.string_7f1409e5, cheapestPaymentOption!!.discount_program_description, fullPrice, PaymentSubscriptionStateFactory.getDurationInMonth(strings, purchaseOption))
                        }
                    }
                }
                // The trial text takes precedence over upsale, and a plan that is neither trial
                // nor upsale gets an empty description.
                description = if (trial) {
                    strings.getString(R.string.string_7f1409cc)
                } else {
                    if (isUpsale) strings.getString(R.string.string_7f1409cd, objectTitle) else ""
                }
                // Only trial plans use a different link title, and the terms text is the same in
                // every case.
                linkTitle = strings.getString(if (trial) R.string.string_7f1409d1 else R.string.string_7f1409d0)
                termOfUse = strings.getString(R.string.string_7f1409eb)
                psMenuItems = PsMenuFactory.create(strings, null, purchaseOption)
                @Suppress("SpellCheckingInspection")
                existingPsMenuItems = ExistingPsMenuFactory.create(strings, purchaseOption)
                googlePlayMenuItem = GooglePlayMenuItemState().apply {
                    caption = strings.getString(R.string.string_7f1409ae)
                }
            }
            presenter.handleActions(stateRef.element!!)
        }
    }
}
