/*
 * Turns taps in the watch-also block into navigation: a tap by position opens that item's content
 * card, and a long-click shows the long-click content popup. Items are looked up by position in
 * WatchAlsoRepository's loaded array, so positions must follow that array's order. Unloaded data
 * or an out-of-range position does nothing. The handler registered in init for
 * LongClickContentScreenInitData opens the card for that init data's content through the same
 * toDetails path.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.watchalso

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ContentCardInfo
import ru.valvonex.client.screensimpl.screencontentcardnew.repository.WatchAlsoRepository
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData

@BasePresenterScope
class NewWatchAlsoNavigationInteractor @Inject constructor(
    private val navigator: Navigator,
    private val watchAlsoRepository: WatchAlsoRepository,
    private val rocketInteractor: NewWatchAlsoRocketInteractor
) : BaseNavigationInteractor(navigator) {

    init {
        registerInputHandler(LongClickContentScreenInitData::class.java) { initData ->
            toDetails(initData.content)
        }

    }

    fun openContentCardById(position: Int) {
        // getOrNull turns an out-of-range position or missing data into null, which toDetails
        // ignores instead of throwing.
        toDetails(watchAlsoRepository.data?.getOrNull(position))
    }

    /**
     * The long-click menu opens at the item's place on screen, with the card page and this block
     * as its rocket parents, as the old card's watch-also block opens it.
     */
    fun showContextMenu(event: CollectionItemLongClickEvent, @Suppress("UNUSED_PARAMETER") info: ContentCardInfo?) {
        // The popup gets the item's view properties and the rocket parents built at this moment,
        // so they match the current card page.
        val content = watchAlsoRepository.data?.getOrNull(event.position) ?: return
        navigator.showLongClickContent(
            LongClickContentScreenInitData(
                content,
                LongClickContentScreenInitData.PosterType.CONTENT_CARD,
                event.viewProperties,
                rocketInteractor.createLongClickParents(),
            )
        )
    }

    /**
     * Opens the content's card, with the loaded list as its swipe context.
     */
    private fun toDetails(content: LightContent?) {
        content ?: return
        // When the repository holds no data, the opened card still gets a list: a one-element
        // array with just this content.
        val items = watchAlsoRepository.data ?: arrayOf(content)
        navigator.showContentScreen(ContentCardScreenInitDataFactory.create(content, items))
    }
}

