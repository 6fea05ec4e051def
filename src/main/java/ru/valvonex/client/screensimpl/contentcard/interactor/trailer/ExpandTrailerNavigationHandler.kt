/*
 * When an expand-trailer click arrives, this runs on the UI thread. It reads the content params
 * and the player position, then looks up the card model and the background. It then asks the
 * navigator to play that trailer from the current second.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import ru.valvonex.client.screensimpl.contentcard.event.click.BackgroundExpandTrailerClickEvent
import ru.valvonex.utils.Assert

internal fun ExpandTrailerNavigationHandler(interactor: TrailerBlockInteractor): suspend (event: BackgroundExpandTrailerClickEvent) -> Unit = {
    interactor.runOnUiThread {
        with(interactor.mNavigationInteractor) {
            val contentParams = interactor.mContentParamsHolder.contentParams
            // The position is read before the lookups, so the trailer resumes where the embedded
            // player was.
            val currentPlayingMs = interactor.mEmbeddedPlayer.currentPlayingMs
            Assert.assertTrue(mContentCardInfoInteractor.hasData())
            Assert.assertTrue(mDataInteractor.get(contentParams) != null)
            // The asserts flag missing data, but if either lookup is null the handler returns
            // without navigating.
            val contentCardModel = mContentCardInfoInteractor.data ?: return@runOnUiThread
            val background = mDataInteractor.get(contentParams) ?: return@runOnUiThread
            // Integer division truncates, so 12,999 ms becomes 12 seconds.
            val seconds = (currentPlayingMs / 1000L).toInt()
            val content = contentCardModel.toContent()
            val trailerId = background.additional_data_id
            mNavigator.playTrailer(content, trailerId, seconds)
        }
    }
}
