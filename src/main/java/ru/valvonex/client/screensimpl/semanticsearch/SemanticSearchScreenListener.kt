/*
 * Passes a SemanticSearchScreen's toolbar left-button clicks on as ToolBarBackClickEvent and
 * end-of-list notifications on as LoadNewDataEvent with the given page number, both through the
 * screen's fireEvent.
 */
package ru.valvonex.client.screensimpl.semanticsearch

import android.view.View
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.material.viewmodel.EndlessRecyclerScrollListener
import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.uikit.toolbar.UiKitToolbar

class SemanticSearchScreenListener(private val screen: SemanticSearchScreen) : UiKitToolbar.Event.OnLeftBtnClick,
    EndlessRecyclerScrollListener.EndReachedListener {
    override fun onClick(view: View) {
        screen.fireEvent(ToolBarBackClickEvent())
    }

    override fun onEndReached(pageNumber: Int) {
        screen.fireEvent(LoadNewDataEvent(pageNumber))
    }
}
