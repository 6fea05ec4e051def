/*
 * Declares the landing presenter's contract: onStart loads or closes the screen, and the view
 * forwards back presses and its action, has-subscription and certificate clicks.
 */
package ru.valvonex.client.tv.presentation.presenter.landing

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.landing.LandingTableView

abstract class LandingTablePresenter : BasePresenter<LandingTableView, Void?>() {
    abstract fun onActionButtonClick()
    abstract fun onActivateCertificateClick()
    abstract fun onBackPressed()
    abstract fun onHasSubscriptionClick()
    abstract fun onStart()
}
