/*
 * Declares what a WatchHistoryView presenter must offer: a configuration check, paged loading with
 * a refresh flag, item and registration-motivation clicks, handling of GridRocketEvent actions,
 * and reporting of elements at given positions.
 */
package ru.valvonex.client.tv.presentation.presenter.profile.userlists

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.rocket.GridRocketEvent
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.profile.userlists.WatchHistoryView
import ru.valvonex.rocket.RocketUIElement

@StabilityInferred(parameters = 0)
abstract class WatchHistoryPresenter : BasePresenter<WatchHistoryView, Void?>() {
    abstract fun onMotivationRegisterClick()

    abstract fun onItemClicked(item: Any?)

    abstract fun checkConfiguration()

    abstract fun onRocketAction(event: GridRocketEvent)

    abstract fun loadWatchHistoryData(refresh: Boolean)

    /** Reports the element as shown at the given 0-based place on the page. */
    abstract fun requestComponentPosition(element: RocketUIElement, position: Int)
}
