/*
 * Routes BroadcastScreen toolbar callbacks. The View-taking onClick fires ToolBarBackClickEvent,
 * and the no-argument onClick fires ShareClickEvent. Toolbar state changes start or stop the
 * screen's shared mToolbarBlurer.
 */
package ru.valvonex.client.screensimpl.broadcast

import android.view.View
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screens.ContentToolbarBehavior
import ru.valvonex.client.screens.event.ShareClickEvent
import ru.valvonex.uikit.toolbar.UiKitToolbar

class BroadcastScreenToolbarListener(private val screen: BroadcastScreen) :
    ContentToolbarBehavior.StateChangeListener, UiKitToolbar.Event.OnLeftBtnClick,
    UiKitToolbar.Event.OnRightBtnClick {

    override fun onClick(view: View) {
        val event = ToolBarBackClickEvent()
        screen.fireEvent(event)
    }

    /**
     * COMPACT stops before starting, so a repeated COMPACT report restarts the blur instead of
     * starting it over a running one. Null and any other state are ignored.
     */
    override fun onStateChanged(state: UiKitToolbar.State?) {
        when (state) {
            UiKitToolbar.State.DEFAULT -> {
                screen.mToolbarBlurer.stop()
            }

            UiKitToolbar.State.COMPACT -> {
                screen.mToolbarBlurer.stop()
                screen.mLayoutBinding!!.let {
                    screen.mToolbarBlurer.start(it.container, it.toolbar)
                }
            }

            else -> {}
        }
    }

    override fun onClick() {
        screen.fireEvent(ShareClickEvent())
    }
}
