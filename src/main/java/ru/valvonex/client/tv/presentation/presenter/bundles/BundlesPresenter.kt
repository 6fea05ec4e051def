/*
 * Declares the actions of the bundles screen: start, impression and action events for rows, item
 * clicks and HD or SD choices by id. Data is Void, so initialize(data) can only receive null.
 */
package ru.valvonex.client.tv.presentation.presenter.bundles

import ru.valvonex.client.arch.rocket.RowRocketEvent
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.BundlesView

abstract class BundlesPresenter : BasePresenter<BundlesView, Void>() {
    abstract fun onStart()
    abstract fun rocketImpression(forPath: String, parameters: String)
    abstract fun rocketAction(rocketEvent: RowRocketEvent)
    abstract fun onItemClick(payload: Any?)
    abstract fun onHdButtonClicked(id: String)
    abstract fun onSdButtonClicked(id: String)
}
