/*
 * Copies trailer availability from a TrailerState into the background Rocket interactor. While
 * that interactor's send flag is still set, it also sends a section impression for the background
 * section, with event details and page for the presenter's content.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.models.screen.state.TrailerState
import ru.valvonex.rocket.RocketUIElement

internal class TrailerStateRocketConsumer(
    private val presenter: FadingContentScreenPresenter
) : Consumer<TrailerState> {
    override fun accept(trailerState: TrailerState) {
        val hasTrailer = trailerState.trailerUrl != null
        val backgroundRocketInteractor = presenter.mContentBackgroundRocketInteractor
        // -1 means no trailer; OpenTrailerRocketConsumer reads this id when it builds the click
        // element.
        backgroundRocketInteractor.mTrailerId = if (hasTrailer) trailerState.trailerId else -1
        backgroundRocketInteractor.mHasTrailer = hasTrailer
        // This is set just before the check below, so within this method the check depends only on
        // mIsNeedSendBackgroundSection.
        backgroundRocketInteractor.mTrailerIsLoaded = true
        val content = presenter.content
        // Секция фона отправляется один раз, после загрузки данных трейлера
        if (backgroundRocketInteractor.mTrailerIsLoaded && backgroundRocketInteractor.mIsNeedSendBackgroundSection) {
            // The flag is cleared before sending, so later trailer states do not send the
            // impression again.
            backgroundRocketInteractor.mIsNeedSendBackgroundSection = false
            backgroundRocketInteractor.mRocket.sectionImpression(
                backgroundRocketInteractor.getSection(),
                RocketUIElement.EMPTY_ARRAY,
                backgroundRocketInteractor.mRocketContentPage.getEventDetails(content),
                backgroundRocketInteractor.mRocketContentPage.getPage(content)
            )
        }
    }
}
