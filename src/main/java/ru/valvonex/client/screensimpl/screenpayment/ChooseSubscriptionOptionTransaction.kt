/*
 * Navigation step that closes the current fragment and opens the subscription option chooser with
 * the presenter's navigation context and the given subscription id. classId only selects which
 * chooser Type is set.
 */
package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.models.screen.initdata.ChooseSubscriptionOptionInitData

internal class ChooseSubscriptionOptionTransaction(
    private val presenter: PaymentScreenPresenter,
    private val subscriptionId: Int,
    private val classId: Int
) : NavigatorTransaction {

    /**
     * Both branches close the current fragment before showing the chooser, inside the single
     * transaction the caller provides. The only difference between them is the Type value.
     */
    override fun doAll(navigator: Navigator) {
        // 0 opens the "trial not available" variant, any other value the default one
        when (classId) {
            0 -> {
                navigator.closeCurrentFragment()
                navigator.showChooseSubscriptionOption(ChooseSubscriptionOptionInitData().apply {
                    type = ChooseSubscriptionOptionInitData.Type.TRIAL_NOT_AVAILABLE
                    navigationContext = presenter.initData.navigationContext
                    // The qualified this is needed because inside apply a bare subscriptionId
                    // would refer to the init data's own property.
                    this.subscriptionId = this@ChooseSubscriptionOptionTransaction.subscriptionId
                })
            }
            else -> {
                navigator.closeCurrentFragment()
                navigator.showChooseSubscriptionOption(ChooseSubscriptionOptionInitData().apply {
                    type = ChooseSubscriptionOptionInitData.Type.DEFAULT
                    navigationContext = presenter.initData.navigationContext
                    this.subscriptionId = this@ChooseSubscriptionOptionTransaction.subscriptionId
                })
            }
        }
    }
}
