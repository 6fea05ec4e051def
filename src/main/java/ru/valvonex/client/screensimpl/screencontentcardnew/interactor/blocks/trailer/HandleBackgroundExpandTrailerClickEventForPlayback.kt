/*
 * Starts full trailer playback for the content on the card, passing the navigator the content, the
 * trailer id from the trailer data for the current params, and the embedded player's current
 * position.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer

import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.screen.ContentParams

internal fun TrailerBlockInteractor.onBackgroundExpandTrailerClickEventForPlayback() {
    with(receiver = this) {
        // Throws IllegalStateException when no content info is loaded; the trailer lookup below
        // throws the same way when it finds no data.
        val model: ContentCardModel = contentInfo?.model
            ?: error(
                "ContentCardInfoInteractor cannot be empty"
            )

        val contentParams: ContentParams = contentParamsHolder.contentParams

        val trailerId = trailerDataInteractor.get(contentParams)?.additional_data_id
            ?: error(
                "TrailerDataInteractor cannot be empty for $contentParams",
            )

        navigator.playTrailer(
            model.toContent(),
            trailerId,
            (embeddedPlayer.currentPlayingMs / 1000).toInt(),
        )
    }
}
