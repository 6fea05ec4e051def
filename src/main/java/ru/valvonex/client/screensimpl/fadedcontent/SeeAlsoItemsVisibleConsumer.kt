/*
 * Sends impressions for the see-also recommendation strip as its visible range changes. The items
 * in the range come from the recommendation request interactor. The see-also rocket interactor
 * keeps state shared across events: the section title, a pending-impression flag and the last from
 * and to positions. An impression goes out only while the event reports visibility, and only if a
 * resend is pending or the range is new.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.fadedcontent.event.SeeAlsoItemsVisibleScreenEvent
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.rocket.RocketElementsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class SeeAlsoItemsVisibleConsumer(
    private val presenter: FadingContentScreenPresenter,
) : Consumer<Any> {

    override fun accept(eventAny: Any) {
        val event = eventAny as SeeAlsoItemsVisibleScreenEvent
        // A null range drops the event entirely, leaving the title, the pending flag and the last
        // positions untouched.
        val range = presenter.mRecommendationRequestInteractor.getRange(
            event.fromPosition,
            event.toPosition
        ) as Array<CardlistContent>?

        if (range != null) {
            val seeAlsoInteractor = presenter.mSeeAlsoRocketInteractor

            val uiTitle = event.uiTitle
            val content = presenter.content
            val load_more = event.isVisible
            val first = event.fromPosition
            val last = event.toPosition

            seeAlsoInteractor.mSectionTitle = uiTitle

            if (load_more) {
                // An impression is sent when the flag is set, or when either bound differs from
                // the previous event.
                if (seeAlsoInteractor.mNeedSendSectionImpression || first != seeAlsoInteractor.mLastFromPosition || last != seeAlsoInteractor.mLastToPosition) {
                    // The flag is cleared before sending, so a hide followed by a show with the
                    // same bounds, such as 2 to 5, sends exactly one impression.
                    seeAlsoInteractor.mNeedSendSectionImpression = false
                    seeAlsoInteractor.mRocket.sectionImpression(
                        RocketUiFactory.similar(uiTitle),
                        Array<RocketUIElement>(range.size) { RocketElementsCreator.createContentPosterWithId(range[it], first + it + 1) },
                        seeAlsoInteractor.mRocketContentPage.getEventDetails(content),
                        seeAlsoInteractor.mRocketContentPage.getPage(content)
                    )
                }
            } else {
                // While hidden nothing is sent, but this flag forces an impression on the next
                // visible event even if the bounds are unchanged.
                seeAlsoInteractor.mNeedSendSectionImpression = true
            }

            // Bounds are stored on every non-null event, visible or not, so the comparison above
            // always uses the previous event's range.
            seeAlsoInteractor.mLastFromPosition = first
            seeAlsoInteractor.mLastToPosition = last
        }
    }
}
