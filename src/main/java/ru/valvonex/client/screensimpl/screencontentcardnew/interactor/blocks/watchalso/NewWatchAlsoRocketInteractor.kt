/*
 * Builds the rocket elements for the watch-also block and sends its click and impression events
 * through NewContentCardRocketInteractor. Every event carries the same section element, labelled
 * music or videos by the current content params. Items are looked up by position in
 * WatchAlsoRepository's array, and createItemInitiator turns each into a poster element.
 * createLongClickParents supplies the parents that the navigation interactor passes to the
 * long-click popup.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.watchalso

import javax.inject.Inject

import ru.valvonex.client.R
import ru.valvonex.client.arch.screen.popupparents.PopupRocketParents
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.repository.WatchAlsoRepository
import ru.valvonex.models.RocketParent
import ru.valvonex.models.content.LightContent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class NewWatchAlsoRocketInteractor @Inject constructor(
    private val contentCardRocketInteractor: NewContentCardRocketInteractor,
    private val contentParamsHolder: ContentParamsHolder,
    private val watchAlsoRepository: WatchAlsoRepository,
    private val strings: StringResourceWrapper
) {

    fun createSectionInitiator(): RocketUIElement {
        // contentParams must be set before any event or parent list is built; the !! below throws
        // if it is null.
        val contentParams = contentParamsHolder.contentParams
        return RocketUiFactory.similar(
            strings.getString(
                if (contentParams!!.isAudio) R.string.rocket_similar_music else R.string.rocket_similar_videos
            )
        )
    }

    fun sendItemClick(position: Int) {
        val content = watchAlsoRepository.data?.getOrNull(position) ?: return
        // An unloaded or out-of-range position sends nothing; otherwise the block's section is
        // passed as the click's destination.
        contentCardRocketInteractor.sendClickEvent(
            element = createItemInitiator(content, position),
            destination = createSectionInitiator(),
        )
    }

    /**
     * The shown items that are loaded, each at its list position; nothing is sent for none.
     */
    fun sendItemsVisible(range: IntRange) {
        val items = watchAlsoRepository.data ?: return
        // Example: for range 3..6 over a 5-item array, indices 3 and 4 give elements and 5 and 6
        // are dropped. A range wholly past the end, or no data, sends no impression.
        val elements = range.mapNotNull { i -> items.getOrNull(i)?.let { createItemInitiator(it, i) } }
        if (elements.isNotEmpty()) {
            contentCardRocketInteractor.sendSectionImpression(createSectionInitiator(), elements.toTypedArray())
        }
    }

    /**
     * Rocket parents for the long-click popup of an item: the content card page first, then this
     * block's section.
     */
    fun createLongClickParents(): Array<RocketParent> {
        val popupParents = PopupRocketParents()
        // When the card has no page element, the parents hold only this section.
        contentCardRocketInteractor.getPage()?.let { popupParents.add(it) }
        popupParents.add(createSectionInitiator())
        return popupParents.buildRocketParents()
    }

    companion object {
        fun createItemInitiator(content: LightContent, position: Int): RocketUIElement {
            // kind 2 is reported as a compilation poster
            return if (content.kind == 2) {
                RocketUiFactory.posterCompilation(
                    content.id,
                    NewContentCardRocketInteractor.UiPosition(position).position + 1,
                    content.title
                )
            } else {
                // posterContent takes the position before the id, the reverse of
                // posterCompilation's argument order, so keep each call's order when editing.
                RocketUiFactory.posterContent(
                    NewContentCardRocketInteractor.UiPosition(position).position + 1,
                    content.id,
                    content.title
                )
            }
        }
    }
}
