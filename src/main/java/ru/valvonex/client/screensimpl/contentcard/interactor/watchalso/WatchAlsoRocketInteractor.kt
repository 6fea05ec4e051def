/*
 * Builds Rocket UI elements for the watch-also list. Item lookups read the data interactor's
 * current data, and each item becomes a compilation or a content poster element with a 1-based
 * position. The section element takes its label from a string resource. The content card rocket
 * interactor goes to the base class and also supplies the page that is the first parent of
 * long-click popups.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.watchalso

import javax.inject.Inject
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseListRocketInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor
import ru.valvonex.models.content.LightContent
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.client.arch.screen.popupparents.PopupRocketParents
import ru.valvonex.models.RocketParent
import ru.valvonex.tools.StringResourceWrapper

class WatchAlsoRocketInteractor @Inject constructor(
    rocket: Rocket,
    private val mContentCardRocketInteractor: ContentCardRocketInteractor,
    private val mDataInteractor: WatchAlsoDataInteractor,
    private val mStrings: StringResourceWrapper,
) : BaseListRocketInteractor<LightContent>(
    rocket,
    mContentCardRocketInteractor,
) {
    /**
     * Null or stale whenever the data interactor has not stored data yet.
     */
    override fun getAllData(): List<LightContent>? {
        return mDataInteractor.data
    }

    override fun getDataAtPosition(position: Int): LightContent? {
        return mDataInteractor.getData(position)
    }

    /**
     * Positions are shifted to be 1-based, so the first item (position 0) is reported as 1. The
     * two factory calls take id and position in opposite order.
     */
    override fun createItemInitiator(sourceData: LightContent, position: UiPosition): RocketUIElement {
        // kind 2 is a compilation
        return if (sourceData.kind == 2) {
            RocketUiFactory.posterCompilation(
                sourceData.id,
                position.position + 1,
                sourceData.title,
            )
        } else {
            RocketUiFactory.posterContent(
                position.position + 1,
                sourceData.id,
                sourceData.title,
            )
        }
    }

    /**
     * Rocket parents for the long-click popup of a watch-also item: the content card page first,
     * then this block's section.
     */
    fun createLongClickParents(): Array<RocketParent> {
        val popupParents = PopupRocketParents()
        popupParents.add(mContentCardRocketInteractor.getPage())
        popupParents.add(createSectionInitiator())
        return popupParents.buildRocketParents()
    }

    override fun createSectionInitiator(): RocketUIElement {
        // The same element is added as the second parent in createLongClickParents, so both places
        // share this label.
        return RocketUiFactory.similar(mStrings.getString(2131952589))
    }
}
