/*
 * Routes view-visibility callbacks for the broadcast screen. When the broadcast button becomes
 * visible, a visible event is fired on the screen. When either list becomes visible, it is told to
 * report its shown items again.
 */
package ru.valvonex.client.screensimpl.broadcast

import android.view.View

import ru.valvonex.client.screensimpl.broadcast.events.BroadcastButtonVisibleEvent
import ru.valvonex.screenbroadcast.databinding.BroadcastScreenLayoutBinding
import ru.valvonex.tools.view.ViewsVisibility

class BroadcastScreenVisibleViews(
        private val mLayoutBinding: BroadcastScreenLayoutBinding,
        private val mBroadcastScreen: BroadcastScreen) : ViewsVisibility.OnViewVisibleListener {

    override fun onViewVisible(view: View) {
        // Views are matched against the binding's views, and any other view is ignored.
        when (view) {
            mLayoutBinding.broadcastButton -> {
                mBroadcastScreen.fireEvent(BroadcastButtonVisibleEvent())
            }
            mLayoutBinding.materialsBlock.materialsRecycler -> {
                mLayoutBinding.materialsBlock.materialsRecycler.notifyShowedAgain()
            }
            mLayoutBinding.elseBlock.broadcastElseList -> {
                mLayoutBinding.elseBlock.broadcastElseList.notifyShowedAgain()
            }
        }
    }
}
