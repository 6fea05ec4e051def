/*
 * Runs after a payment fails: it closes the current fragment and opens a failure result screen
 * filled from the presenter's init data and the purchase option. classId picks between the
 * subscription form and the content form. Both branches read the init data as PaymentInitData, so
 * init data of any other type makes the cast throw.
 */
package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.initdata.PaymentContentResultInitData
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.models.screen.initdata.PaymentSubscriptionResultInitData

/**
 * Shows the failed payment result: for a subscription when [classId] is 0, for content otherwise.
 */
class PaymentFailureNavigationTransaction(
    private val presenter: PaymentScreenPresenter,
    private val option: PurchaseOption,
    private val classId: Int,
) : NavigatorTransaction {
    override fun doAll(navigator: Navigator) {
        // Any classId other than 0 falls to the content branch, so 1 and -1 both show the content
        // failure.
        when (classId) {
            0 -> {
                navigator.closeCurrentFragment()

                // A null object_title is passed on as an empty subscription name rather than null.
                val data = PaymentSubscriptionResultInitData(
                    type = PaymentSubscriptionResultInitData.Type.FAIL,
                    navigationContext = (presenter.initData as PaymentInitData).navigationContext,
                    subscriptionName = option.object_title ?: "",
                    subscriptionId = (presenter.initData as PaymentInitData).subscriptionId,
                    isTrial = (presenter.initData as PaymentInitData).isTrial,
                    duration = (presenter.initData as PaymentInitData).duration,
                )
                navigator.showPaymentSubscriptionResult(data)
            }

            else -> {
                navigator.closeCurrentFragment()

                // The preorder flag comes from the option passed to this transaction, not from the
                // presenter's stored option, so it always matches the option the transaction was
                // built with.
                val data = PaymentContentResultInitData(
                    type = PaymentContentResultInitData.Type.FAIL,
                    navigationContext = (presenter.initData as PaymentInitData).navigationContext,
                    objectType = (presenter.initData as PaymentInitData).contentType,
                    contentId = (presenter.initData as PaymentInitData).contentId,
                    quality = (presenter.initData as PaymentInitData).quality,
                    ownershipType = (presenter.initData as PaymentInitData).ownershipType,
                    duration = (presenter.initData as PaymentInitData).duration,
                    isPreorder = option.preorder,
                )
                navigator.showPaymentContentResult(data)
            }
        }
    }

}
