/*
 * Sends Rocket analytics for the content card screen and builds each event's page element and
 * details from contentCardModel. Callers assign the model, and for a non-popup
 * clearDataForNonPopup drops it again. With a null model, page and details fall back to EMPTY and
 * the send methods send nothing. In each such case an assert exception is created and, if
 * Buglytics validates it, recorded and shown as a report.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.extensions.content.isFutureFake
import ru.valvonex.client.extensions.content.isVideo
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.logging.Buglytics
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.screen.initdata.ContentCardScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class NewContentCardRocketInteractor @Inject constructor(
    private val rocket: Rocket,
) : BaseScreenRocketInteractor<ContentCardScreenInitData>(rocket) {

    /**
     * Each method below reads this once into a local, so its null check and its use see the same
     * value.
     */
    var contentCardModel: ContentCardModel? = null

    /**
     * On leave a page drops its content model, which the next enter loads again; a popup keeps it.
     */
    fun clearDataForNonPopup() {
        if (!mIsPopup) {
            contentCardModel = null
        }
    }

    override fun shouldWaitForDataBeforeImpression(): Boolean = true

    /**
     * With no model this returns EMPTY details after the assert rather than throwing.
     */
    override fun provideRocketDetails(): RocketBaseEvent.Details {
        val contentCardModel = contentCardModel
        return if (contentCardModel == null) {
            val exception = Buglytics.createAssertException("ContentCardModel - null. Page должна " +
                "вызываться после notifyDataLoaded")
            if (Buglytics.validateException(exception)) {
                Buglytics.recordException(exception, 6)
                Buglytics.showAssertReport(exception)
            }

            RocketBaseEvent.Details.EMPTY
        } else {
            contentCardModel.buildDetails(details = null)
        }
    }

    override fun provideRocketPage(): RocketUIElement {
        val contentCardModel = contentCardModel
        return if (contentCardModel == null) {
            val exception = Buglytics.createAssertException("ContentCardModel - null. Page должна " +
                "вызываться после notifyDataLoaded")
            if (Buglytics.validateException(exception)) {
                Buglytics.recordException(exception, 6)
                Buglytics.showAssertReport(exception)
            }
            RocketUIElement.EMPTY
        } else {
            contentCardModel.buildPage()
        }
    }

    /**
     * Caller details are added on top of the monetization details. Without a model no click is
     * sent.
     */
    fun sendClickEvent(
        element: RocketUIElement,
        details: Map<String, Any>? = null,
        destination: RocketUIElement? = null,
    ) {
        val contentCardModel = contentCardModel
        if (contentCardModel != null) {
            rocket.click(
                element,
                contentCardModel.buildDetails(details),
                contentCardModel.buildPage(),
                destination,
                null
            )
        } else {
            val exception = Buglytics.createAssertException("ContentDataInteractor не содержит данных.")
            if (Buglytics.validateException(exception)) {
                Buglytics.recordException(exception, 5)
                Buglytics.showAssertReport(exception)
            }
        }
    }

    fun sendSectionImpression(
        element: RocketUIElement,
        items: Array<RocketUIElement> = RocketUIElement.EMPTY_ARRAY,
        details: Map<String, Any>? = null,
        destination: RocketUIElement? = null,
    ) {
        val contentCardModel = contentCardModel
        if (contentCardModel != null) {
            rocket.sectionImpression(
                element,
                items,
                contentCardModel.buildDetails(details),
                contentCardModel.buildPage(),
                destination,
                null
            )
        } else {
            val exception = Buglytics.createAssertException("ContentDataInteractor не содержит данных.")
            if (Buglytics.validateException(exception)) {
                Buglytics.recordException(exception, 5)
                Buglytics.showAssertReport(exception)
            }
        }
    }

    /**
     * A cancel carries only the page element, with no details.
     */
    fun sendCancelEvent(element: RocketUIElement) {
        contentCardModel?.let {
            rocket.cancel(
                element,
                it.buildPage()
            )
        } ?: run {
            val exception = Buglytics.createAssertException("ContentDataInteractor не содержит данных.")
            if (Buglytics.validateException(exception)) {
                Buglytics.recordException(exception, 5)
                Buglytics.showAssertReport(exception)
            }
        }
    }

    /**
     * Starts from the monetization details for content_paid_types and adds synopsis_id when it is
     * set. Then it writes each caller entry with putOrSet, so a null map adds nothing. put and
     * putOrSet take the value first and the key second.
     */
    private fun ContentCardModel.buildDetails(details: Map<String, Any>? = null): RocketBaseEvent.Details {
        val paidTypes = content_paid_types
        return RocketDetailsCreator.createMonetization(paidTypes).apply {
            synopsis_id?.let { put(it, "synopsis_id") }

            details?.forEach { (key, value) ->
                putOrSet(value, key)
            }
        }
    }

    /**
     * The audio flag comes from the init data cast to ContentCardScreenInitData, and any other
     * type throws ClassCastException. For audio the id goes in the first slot when the content is
     * video and in the second otherwise, with -1 in the other slot. A video with id 42 gives
     * audioPage(42, -1, ...).
     */
    private fun ContentCardModel.buildPage(): RocketUIElement =
        if ((initData as ContentCardScreenInitData).contentParams.isAudio) {
            RocketUiFactory.audioPage(
                if (isVideo) id else -1,
                if (!isVideo) id else -1,
                title,
                buildPageUiId()
            )
        } else if (isVideo) {
            RocketUiFactory.contentPage(id, title, buildPageUiId())
        } else {
            RocketUiFactory.compilationPage(id, title, buildPageUiId())
        }

    /**
     * The checks run in order, so content that is both a future fake and preorderable is reported
     * as upcoming_card.
     */
    private fun ContentCardModel.buildPageUiId() =
        when {
            isFutureFake() -> "upcoming_card"
            preorderable -> "preorder_card"
            fake -> "fake_card"
            else -> "card"
    }

    class UiPosition(val position: Int)
}
