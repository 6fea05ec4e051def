/*
 * On a trailer click, this creates a section and sends a click event with it as initiator. If
 * createSection returns null, nothing is sent.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import ru.valvonex.client.screensimpl.contentcard.event.click.BackgroundTrailerClickEvent

internal fun TrailerRocketClickHandler(interactor: TrailerBlockInteractor): suspend (event: BackgroundTrailerClickEvent) -> Unit = {
    with(interactor.mRocketInteractor) {
        val section = createSection() ?: return@with
        mContentCardRocketInteractor.sendClickEvent(initiator = section)
    }
}
