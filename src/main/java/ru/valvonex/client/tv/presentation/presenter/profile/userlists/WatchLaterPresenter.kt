/*
 * Declares the watch-later presenter contract: loading and refreshing the list, item clicks,
 * Rocket grid events, the registration prompt and the configuration check that selects it.
 */
package ru.valvonex.client.tv.presentation.presenter.profile.userlists

import ru.valvonex.client.arch.rocket.GridRocketEvent
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.profile.userlists.WatchLaterView

abstract class WatchLaterPresenter : BasePresenter<WatchLaterView, Void>() {
    abstract fun loadWatchLaterData(updateLastParams: Boolean)

    abstract fun updateWatchLaterData()

    abstract fun onItemClicked(item: Any?)

    abstract fun onRocketAction(event: GridRocketEvent)

    abstract fun onMotivationRegisterClick()

    abstract fun checkConfiguration()
}
