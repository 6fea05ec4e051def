/*
 * Uses the trailer duration as the progress view's maximum, the scale that progress is measured
 * against.
 */
package ru.valvonex.client.screensimpl.contentcard

import ru.valvonex.models.screen.state.contentcard.TrailerInfoState

internal fun TrailerViewController.applyDuration(trailerInfoState: TrailerInfoState) = with(mLayoutBinding.progress){
    setMax(trailerInfoState.duration)
}
