/*
 * Shows a status popup describing a purchase result through the presenter's navigator, using the
 * result's exception message as its title.
 */
package ru.valvonex.client.screensimpl.screensubscription

import ru.valvonex.constants.PopupTypes
import ru.valvonex.modelrepository.PurchaseResult
import ru.valvonex.models.screen.initdata.PopupConstructorInitData

/**
 * classType only selects the popup type; the result supplies nothing but its exception message.
 */
internal class RenewSubscriptionPopupRunnable(private val presenter: SubscriptionScreenPresenter, private val result: PurchaseResult,
                                              private val classType: Int) : Runnable {
    override fun run() {
        // 0 shows the auto renewal status popup, anything else the Play subscription change status popup
        when (classType) {
            0 -> {
                val data = PopupConstructorInitData.create(PopupTypes.RENEW_AUTO_RENEWAL_STATUS_POPUP)
                // The title stays null when the result carries no exception.
                data.title = result.mException?.message
                presenter.navigator.showPopup(data)
            }
            else -> {
                val data = PopupConstructorInitData.create(PopupTypes.CHANGE_PLAY_SUBSCRIPTION_STATUS_POPUP)
                data.title = result.mException?.message
                presenter.navigator.showPopup(data)
            }
        }
    }
}
