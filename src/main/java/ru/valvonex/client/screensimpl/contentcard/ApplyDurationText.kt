/*
 * Copies the state's duration text into the trailer duration view of the controller's layout.
 */
package ru.valvonex.client.screensimpl.contentcard

import ru.valvonex.models.screen.state.contentcard.TrailerInfoState

internal fun TrailerViewController.applyDurationText(state: TrailerInfoState) = with(mLayoutBinding.trailerDuration){
    text = state.durationText
}
