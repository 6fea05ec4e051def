/*
 * Builds the state of the content card's actions block and handles its share, download and
 * watch-later clicks. The block's state comes from the favourites check in ActionsRepository,
 * which NewActionsStateInteractor turns into a visible state. Clicks arrive through the screen's
 * shared flows. Share and download pass the current content info to the navigation interactor,
 * then send an event through the rocket interactor. Watch-later toggles the favourite, rebuilds
 * the cached state with the new checkbox, stores it back in the state interactor and pushes it to
 * the view.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.actions

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.PermissionManager
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.event.click.ShareClickEvent
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.screencontentcardnew.event.NewDownloadClickEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.event.NewWatchLaterClickEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.ContentCardBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ContentCardInfo
import ru.valvonex.client.screensimpl.screencontentcardnew.repository.ActionsRepository
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.contentcard.WatchLaterActionItemState
import ru.valvonex.models.screen.state.newcontentcard.actions.NewActionsBlockState

@BasePresenterScope
class NewActionsBlockInteractor @Inject constructor(
    private val stateInteractor: NewActionsStateInteractor,
    private val actionsRepository: ActionsRepository,
    private val rocketInteractor: NewActionsRocketInteractor,
    private val contentParamsHolder: ContentParamsHolder,
    private val permissionManager: PermissionManager,
    private val navigationInteractor: NewActionsNavigationInteractor,
    private val dialogsController: DialogsController
) : ContentCardBlockInteractor<NewActionsBlockState>() {

    /**
     * Every value the favourites check emits is mapped to a new visible state, so the block
     * follows that flow for as long as it emits.
     */
    override fun loadDataInternal(info: ContentCardInfo): Flow<NewActionsBlockState> =
        actionsRepository.checkFavourites(contentParamsHolder.contentParams)
            .map { isFavourite ->
                stateInteractor.createVisibleState(info, isFavourite)
            }

    override fun prefetchImages(state: NewActionsBlockState) = Unit

    override fun subscribeScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> {
        // Navigation runs before the rocket event, so the event is sent only if share returns
        // without throwing.
        val shareFlow = collector.ofType<ShareClickEvent>()
            .onEach { _ ->
                navigationInteractor.share(contentInfo)

                rocketInteractor.sendShareClickEvent()
            }

        val downloadFlow = collector.ofType<NewDownloadClickEvent>()
            .onEach { _ ->
                // The permission state is queried but does not gate the download
                permissionManager.isWriteExternalStoragePermissionGranted()

                navigationInteractor.download(contentInfo)

                rocketInteractor.sendDownloadClickEvent()
            }

        val watchLaterFlow = collector.ofType<NewWatchLaterClickEvent>()
            .onEach { clickEvent ->
                fireUseCase(
                    actionsRepository.toggleFavorite(clickEvent.isFavorite, contentParamsHolder.contentParams)
                        .map { isChecked: Boolean ->
                            val cachedState = stateInteractor.getCacheState()
                            // The copy is cast back to NewActionsBlockState. index, isLoading and
                            // isVisible are then set from the cached state, so the new state keeps
                            // them whatever copy() carries over.
                            val newState = (cachedState.copy() as NewActionsBlockState).apply {
                                index = cachedState.index
                                isLoading = cachedState.isLoading
                                isVisible = cachedState.isVisible
                                watchLaterState = WatchLaterActionItemState().apply {
                                    this.isChecked = isChecked
                                    // When isChecked is true the icon is favoriteRemove_20, and
                                    // when it is false the icon is favorite_20.
                                    icon = if (isChecked) {
                                        SoleaTypedItem.favoriteRemove_20
                                    } else {
                                        SoleaTypedItem.favorite_20
                                    }
                                    text = stateInteractor.strings.getString(2131952113)
                                }
                            }

                            // The rebuilt state is cached before it is emitted, so the next toggle
                            // copies from it rather than from the state before this click.
                            stateInteractor.setCacheState(newState)

                            newState
                        }.onEach { updateState(it) },
                    "toggleFavorite"
                )

                // The flag is the inverse of the flag before the click, so it is worked out from
                // the click and not from the value toggleFavorite returns.
                rocketInteractor.sendWatchLaterClickEvent(!clickEvent.isFavorite)
            }

        // The three handlers are returned together, and each one filters the shared events by its
        // own type.
        return arrayOf(shareFlow, downloadFlow, watchLaterFlow)
    }

    companion object
}
