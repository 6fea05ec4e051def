/*
 * Handles the similar-content poster row on a content page: it reports poster clicks and sends
 * section impressions only when they would differ. sectionImpressionSimilar stores the section
 * title that later clicks and section() reuse, so a click before the first impression carries an
 * empty title. A flag and the last range seen decide whether an impression is sent. Hiding the row
 * or calling resetNeedSendSection forces the next visible call to send.
 */
package ru.valvonex.client.screensimpl.content.interactor.rocket

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.content.RocketContentPage
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.IContent
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketElementsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class SeeAlsoRocketInteractor @Inject constructor(
        private val mRocket: Rocket,
        private val mRocketContentPage: RocketContentPage,
) {
    /**
     * Set when the row is hidden or reset, and cleared whenever an impression is sent.
     */
    private var mNeedSendSectionImpression = false
    private var mSectionTitle = ""
    /**
     * -1 means no range has been seen yet, so the first visible call with a non-negative
     * fromPosition sends.
     */
    private var mLastFromPosition = -1
    private var mLastToPosition = -1

    /**
     * Poster positions are reported 1-based, so position 0 is sent as 1. Without blockUiPosition
     * the initiator is the title-only similar element.
     */
    fun clickSimilarPoster(content: IContent, clickedContent: CardlistContent, position: Int, blockUiPosition: Int? = null) {
        mRocket.click(
                RocketElementsCreator.createContentPosterWithId(clickedContent, position + 1),
                mRocketContentPage.getEventDetails(content),
                mRocketContentPage.getPage(content),
                if (blockUiPosition == null) RocketUiFactory.similar(mSectionTitle) else RocketUiFactory.similar(blockUiPosition, mSectionTitle)
        )
    }

    fun resetNeedSendSection() {
        mNeedSendSectionImpression = true
    }

    fun section(): RocketUIElement = RocketUiFactory.similar(mSectionTitle)

    fun sectionImpressionSimilar(uiTitle: String, content: IContent, isVisible: Boolean, fromPosition: Int, toPosition: Int, items: Array<CardlistContent>, uiPosition: Int? = null) {
        mSectionTitle = uiTitle
        if (isVisible) {
            // Without a forced send, at least one range end must differ from the previous call. A scroll
            // that changes either end sends an impression.
            if (mNeedSendSectionImpression || fromPosition != mLastFromPosition || toPosition != mLastToPosition) {
                mNeedSendSectionImpression = false
                // Each poster gets fromPosition + index + 1, with items[0] treated as sitting at
                // fromPosition. For example, fromPosition 4 with three items gives 5, 6 and 7.
                mRocket.sectionImpression(
                        if (uiPosition == null) RocketUiFactory.similar(uiTitle) else RocketUiFactory.similar(uiPosition, uiTitle),
                        Array(items.size) { RocketElementsCreator.createContentPosterWithId(items[it], fromPosition + it + 1) },
                        mRocketContentPage.getEventDetails(content),
                        mRocketContentPage.getPage(content)
                )
            }
        } else {
            mNeedSendSectionImpression = true
        }
        // The range is stored even when nothing was sent or the row was hidden. A later visible
        // call with the same range therefore sends only if the flag was set.
        mLastFromPosition = fromPosition
        mLastToPosition = toPosition
    }
}
