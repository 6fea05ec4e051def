/*
 * Declares the user actions that a purchases catalogue screen forwards to its presenter. These
 * range from screen start and tab or item clicks to the statement dialogs, grid analytics events
 * and the motivation prompt, and concrete subclasses supply all of the behavior.
 */
package ru.valvonex.client.tv.presentation.presenter.profile.userlists

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.profile.userlists.PurchasesCatalogueView
import ru.valvonex.client.arch.rocket.GridRocketEvent

abstract class PurchasesCataloguePresenter : BasePresenter<PurchasesCatalogueView, Void>() {

    abstract fun onStart()

    abstract fun onTabClicked(position: Int)

    abstract fun onStatementEmailButtonClicked(email: String?)

    abstract fun onStatementSuccessButtonClicked()

    abstract fun onItemClicked(model: Any?)

    abstract fun rocketAction(rocketEvent: GridRocketEvent)

    abstract fun onMotivationClicked()
}
