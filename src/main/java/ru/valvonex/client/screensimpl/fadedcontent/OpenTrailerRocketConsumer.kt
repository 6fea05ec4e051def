/*
 * Reports a click on the trailer button through the background interactor's mRocket. The element
 * is built from that interactor's trailer id, and the event details, page and section come from
 * the same interactor.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.fadedcontent.event.OpenTrailerClickEvent
import ru.valvonex.rocket.RocketUiFactory

internal class OpenTrailerRocketConsumer(
    private val presenter: FadingContentScreenPresenter
) : Consumer<OpenTrailerClickEvent> {
    override fun accept(event: OpenTrailerClickEvent) {
        val backgroundRocketInteractor = presenter.mContentBackgroundRocketInteractor
        val content = presenter.content
        // TrailerStateRocketConsumer sets mTrailerId, and it is -1 when no trailer file was
        // chosen.
        val element = RocketUiFactory.primaryButtonWithTrailerId(backgroundRocketInteractor.mTrailerId)
        val eventDetails = backgroundRocketInteractor.mRocketContentPage.getEventDetails(content)
        backgroundRocketInteractor.mRocket.click(
            element,
            eventDetails,
            backgroundRocketInteractor.mRocketContentPage.getPage(content),
            backgroundRocketInteractor.getSection()
        )
    }
}
