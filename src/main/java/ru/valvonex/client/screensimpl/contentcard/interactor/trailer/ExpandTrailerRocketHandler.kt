/*
 * For an expand-trailer click, this sends a click event whose initiator is a primary-button
 * element carrying the background's trailer id. The created section is its parent.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import ru.valvonex.client.screensimpl.contentcard.event.click.BackgroundExpandTrailerClickEvent
import ru.valvonex.rocket.RocketUiFactory

internal fun ExpandTrailerRocketHandler(interactor: TrailerBlockInteractor): suspend (event: BackgroundExpandTrailerClickEvent) -> Unit = {
    with(interactor.mRocketInteractor) {
        val contentParams = mContentParamsHolder.contentParams
        // If the background or the section is missing, no event is sent.
        val background = mDataInteractor.get(contentParams) ?: return@with
        val trailerId = background.additional_data_id
        val section = createSection() ?: return@with
        val element = RocketUiFactory.primaryButtonWithTrailerId(trailerId)
        mContentCardRocketInteractor.sendClickEvent(initiator = element, extendedParent1 = section)
    }
}
