/*
 * Turns each step of rating a content from the long-click popup into a Rocket event: section
 * impressions for the rating block, its success state and the error popup, and clicks for a sent
 * mark and a retry. Every call ends with the popup's path elements spread as varargs, and the
 * class keeps no state or call order of its own.
 */
package ru.valvonex.client.screensimpl.longclickcontent.interactor.rocket

import javax.inject.Inject

import ru.valvonex.client.R
import ru.valvonex.models.content.LightContent
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**
 * Same dependencies as the dropdown clicks interactor, but constructor parameters come in a
 * different order. Reports the rating block of the long-click popup: opened, rate sent, its
 * outcome and a retry after a failure.
 */
class LongClickContentRateInteractor
@Inject constructor(
    @JvmField val mRocket: Rocket,
    @JvmField val mStringResourceWrapper: StringResourceWrapper,
    @JvmField val mLongClickContentRocketSectionInteractor: LongClickContentRocketSectionInteractor,
) {

    // Looked up again on each access rather than stored; the block, its button and the success
    // section share this title.
    private val rateTitle: String
        get() = mStringResourceWrapper.getString(R.string.context_menu_rate)

    fun onRateOpened(content: LightContent, popupRocketElements: Array<RocketUIElement>) {
        // The block is shown with one child, the evaluate button, and the content choice popup
        // sits before the screen's elements in the path.
        mRocket.sectionImpression(
            RocketUiFactory.contentEvaluate(rateTitle),
            arrayOf(RocketUiFactory.evaluateButton(rateTitle)),
            RocketBaseEvent.Details.EMPTY,
            mLongClickContentRocketSectionInteractor.getMainRocketSection(content),
            *popupRocketElements
        )
    }

    fun onRateSent(rate: Int, content: LightContent, popupRocketElements: Array<RocketUIElement>) {
        // The pressed button's text is the mark itself: rate 7 gives evaluateButton("7"), nested
        // in the rating block.
        mRocket.click(
            RocketUiFactory.evaluateButton(rate.toString()),
            RocketUiFactory.contentEvaluate(rateTitle),
            mLongClickContentRocketSectionInteractor.getMainRocketSection(content),
            *popupRocketElements
        )
    }

    fun onRateSuccess(content: LightContent, popupRocketElements: Array<RocketUIElement>) {
        mRocket.sectionImpression(
            RocketUiFactory.contentEvaluateSuccess(rateTitle),
            emptyArray(),
            RocketBaseEvent.Details.EMPTY,
            mLongClickContentRocketSectionInteractor.getMainRocketSection(content),
            *popupRocketElements
        )
    }

    fun onRateFail(popupRocketElements: Array<RocketUIElement>) {
        // Unlike the others, no content popup element is in this path; retry clicks use the same
        // error popup as parent.
        mRocket.sectionImpression(
            RocketUiFactory.errorPopup(),
            emptyArray(),
            RocketBaseEvent.Details.EMPTY,
            *popupRocketElements
        )
    }

    fun onRateRetryClicked(popupRocketElements: Array<RocketUIElement>) {
        mRocket.click(RocketUiFactory.otherButton("retry"), RocketUiFactory.errorPopup(), *popupRocketElements)
    }
}
