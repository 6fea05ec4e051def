/*
 * Maps each ContextMenuParams from the source flow to a context menu screen state built by
 * ContextMenuScreenStateFactory. The presenter's initData and strings are read on every emission,
 * so each state uses their values at that moment, while the three button flags come from the
 * params.
 */
package ru.valvonex.client.screensimpl.contextmenu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.contextmenu.factory.ContextMenuScreenStateFactory
import ru.valvonex.client.screensimpl.contextmenu.interactor.ContextMenuInteractor
import ru.valvonex.models.screen.initdata.ContextMenuInitData
import ru.valvonex.models.screen.state.ContextMenuScreenState

internal class OnInitedStateFlow(
    private val source: Flow<ContextMenuInteractor.ContextMenuParams>,
    private val presenter_: ru.valvonex.client.screensimpl.contextmenu.ContextMenuScreenPresenter,
) :
    Flow<ContextMenuScreenState> {
    override suspend fun collect(collector: FlowCollector<ContextMenuScreenState>) {
        // One state is emitted per params value, in source order; casting initData throws
        // ClassCastException if it is not a ContextMenuInitData.
        source.collect { it: ContextMenuInteractor.ContextMenuParams ->
            collector.emit(
                ContextMenuScreenStateFactory.createContextMenuState(
                    presenter_.initData as ContextMenuInitData,
                    presenter_.strings,
                    it.isShowLater,//ShowLaterButton
                    it.isStarred,//StarButton
                    it.isDisliked,//DislikeButton
                ) as ContextMenuScreenState,
            )
        }
    }
}
