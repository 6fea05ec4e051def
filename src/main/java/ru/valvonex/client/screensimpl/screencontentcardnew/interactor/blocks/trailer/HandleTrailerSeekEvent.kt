/*
 * Passes the position from the trailer seek event directly to the embedded player's seekTo.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer

import ru.valvonex.client.screensimpl.contentcard.event.TrailerSeekEvent

internal fun TrailerBlockInteractor.onTrailerSeekEventAction(event: TrailerSeekEvent) {
    with(receiver = this) {
        embeddedPlayer.seekTo(event.seekTo)
    }
}
