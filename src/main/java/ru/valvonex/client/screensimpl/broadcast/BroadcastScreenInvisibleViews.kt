/*
 * Maps a view that has become invisible to a screen event: the materials recycler and the else
 * list each fire their own event on the broadcast screen.
 */
package ru.valvonex.client.screensimpl.broadcast

import android.view.View

import ru.valvonex.client.screensimpl.broadcast.events.AdditionalMaterialsItemsInvisibleScreenEvent
import ru.valvonex.client.screensimpl.broadcast.events.ElseItemsInvisibleScreenEvent
import ru.valvonex.screenbroadcast.databinding.BroadcastScreenLayoutBinding
import ru.valvonex.tools.view.ViewsVisibility

/**
 * Fires screen events when the additional materials list or the "else" list becomes invisible.
 */
internal class BroadcastScreenInvisibleViews(private val mLayoutBinding: BroadcastScreenLayoutBinding,
                                             private val mBroadcastScreen: BroadcastScreen)
    : ViewsVisibility.OnViewInvisibleListener {
    /**
     * Views are compared by equality with views taken from the current binding, so any other view
     * fires nothing.
     */
    override fun onViewInvisible(view: View) {
        val materialsRecycler = mLayoutBinding.materialsBlock.materialsRecycler
        if (view == materialsRecycler) {
            mBroadcastScreen.fireEvent(AdditionalMaterialsItemsInvisibleScreenEvent())
        } else if (view == mLayoutBinding.elseBlock.broadcastElseList) {
            mBroadcastScreen.fireEvent(ElseItemsInvisibleScreenEvent())
        }
    }
}
