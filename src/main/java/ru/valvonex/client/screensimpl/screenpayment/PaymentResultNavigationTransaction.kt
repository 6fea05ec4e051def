/*
 * Builds navigation steps that close the payment screen and open a result screen. The class picks
 * one of five outcomes by classId, and each outcome reads the presenter's init data as
 * PaymentInitData. The top-level function builds the content success step from a completed
 * purchase. Content results take their preorder flag from the presenter's stored purchase option,
 * and use false when none is stored. Every branch closes the current fragment before showing its
 * result.
 */
package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.screen.initdata.ChangePaymentMethodResultInitData
import ru.valvonex.models.screen.initdata.PaymentContentResultInitData
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.models.screen.initdata.PaymentSubscriptionResultInitData

/**
 * Shows a payment result screen chosen by [classId]: payment method change failure (0) or success (1),
 * content already bought (2), content payment failure (3), nothing to buy (other).
 */
class PaymentResultNavigationTransaction(
    private val presenter: PaymentScreenPresenter,
    private val classId: Int,
) : NavigatorTransaction {
    override fun doAll(navigator: Navigator) {
        // Any classId above 3 or below 0 lands in the nothing-to-buy branch; for example, 7 shows
        // a subscription result of type NOTHING_TO_BUY.
        when (classId) {
            0 -> {
                navigator.closeCurrentFragment()

                // This result data is filled by assignment after construction. Only type,
                // navigation context, subscription id and bind flag are set; every other field
                // keeps its default.
                val data = ChangePaymentMethodResultInitData()
                data.type = ChangePaymentMethodResultInitData.Type.FAIL
                data.navigationContext = (presenter.initData as PaymentInitData).navigationContext
                data.subscriptionId = (presenter.initData as PaymentInitData).subscriptionId
                data.isBind = (presenter.initData as PaymentInitData).isBind
                navigator.showChangePaymentMethodResult(data)
            }

            1 -> {
                navigator.closeCurrentFragment()

                // Sets the same fields as the failure branch above and differs only in the SUCCESS
                // type.
                val data = ChangePaymentMethodResultInitData()
                data.type = ChangePaymentMethodResultInitData.Type.SUCCESS
                data.navigationContext = (presenter.initData as PaymentInitData).navigationContext
                data.subscriptionId = (presenter.initData as PaymentInitData).subscriptionId
                data.isBind = (presenter.initData as PaymentInitData).isBind
                navigator.showChangePaymentMethodResult(data)
            }

            2 -> {
                navigator.closeCurrentFragment()

                // Content fields are copied unchanged from the init data; only the type differs
                // from the failure branch below.
                val data = PaymentContentResultInitData(
                    type = PaymentContentResultInitData.Type.ALREADY_BOUGHT,
                    navigationContext = (presenter.initData as PaymentInitData).navigationContext,
                    objectType = (presenter.initData as PaymentInitData).contentType,
                    contentId = (presenter.initData as PaymentInitData).contentId,
                    quality = (presenter.initData as PaymentInitData).quality,
                    ownershipType = (presenter.initData as PaymentInitData).ownershipType,
                    duration = (presenter.initData as PaymentInitData).duration,
                    isPreorder = presenter.screenPurchaseOption?.preorder ?: false,
                )
                navigator.showPaymentContentResult(data)
            }

            3 -> {
                navigator.closeCurrentFragment()

                // Unlike the separate failure transaction, this takes preorder from the
                // presenter's stored option, and uses false when none is stored, instead of from a
                // passed option.
                val data = PaymentContentResultInitData(
                    type = PaymentContentResultInitData.Type.FAIL,
                    navigationContext = (presenter.initData as PaymentInitData).navigationContext,
                    objectType = (presenter.initData as PaymentInitData).contentType,
                    contentId = (presenter.initData as PaymentInitData).contentId,
                    quality = (presenter.initData as PaymentInitData).quality,
                    ownershipType = (presenter.initData as PaymentInitData).ownershipType,
                    duration = (presenter.initData as PaymentInitData).duration,
                    isPreorder = presenter.screenPurchaseOption?.preorder ?: false,
                )
                navigator.showPaymentContentResult(data)
            }

            else -> {
                navigator.closeCurrentFragment()

                // Only type and navigation context are given; the subscription fields keep their
                // constructor defaults.
                val data = PaymentSubscriptionResultInitData(
                    type = PaymentSubscriptionResultInitData.Type.NOTHING_TO_BUY,
                    navigationContext = (presenter.initData as PaymentInitData).navigationContext,
                )
                navigator.showPaymentSubscriptionResult(data)
            }
        }
    }
}

/**
 * Shows the content payment success result for [purchase], its credit id kept for the receipt.
 */
internal fun handleSuccessResultContentAction(presenter: PaymentScreenPresenter, purchase: BillingPurchase) =
    NavigatorTransaction { navigator ->
        navigator.closeCurrentFragment()

        // Init data is cast once here, so a value that is not PaymentInitData throws after the
        // fragment is closed and before any result is shown.
        val initData = presenter.initData as PaymentInitData
        // creditId comes from the purchase, so this success result is the only one here that
        // carries it.
        navigator.showPaymentContentResult(
            PaymentContentResultInitData(
                type = PaymentContentResultInitData.Type.SUCCESS,
                navigationContext = initData.navigationContext,
                objectType = initData.contentType,
                contentId = initData.contentId,
                quality = initData.quality,
                ownershipType = initData.ownershipType,
                duration = initData.duration,
                creditId = purchase.credit_id,
                isPreorder = presenter.screenPurchaseOption?.preorder ?: false,
            )
        )
    }
