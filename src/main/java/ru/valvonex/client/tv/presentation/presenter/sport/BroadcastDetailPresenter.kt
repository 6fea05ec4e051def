/*
 * Declares what a presenter for BroadcastDetailView must handle: the screen starting, broadcast
 * selection, broadcast action clicks, item clicks and Rocket row events.
 */
package ru.valvonex.client.tv.presentation.presenter.sport

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.client.arch.rocket.RowRocketEvent
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.broadcast.BroadcastDetailView

@StabilityInferred(parameters = 0)
abstract class BroadcastDetailPresenter : BasePresenter<BroadcastDetailView, Void?>() {
    abstract fun onStart()
    abstract fun onBroadcastSelected()
    abstract fun onRocketAction(rowRocketEvent: RowRocketEvent)
    abstract fun onItemClicked(item: Any?)
    abstract fun onBroadcastActionClicked()
}
