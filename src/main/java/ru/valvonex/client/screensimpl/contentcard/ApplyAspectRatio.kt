/*
 * Sets the player frame's aspect ratio from a trailer aspect ratio state.
 */
package ru.valvonex.client.screensimpl.contentcard

import ru.valvonex.models.screen.state.contentcard.TrailerAspectRatioState

internal fun TrailerViewController.applyAspectRatio(aspectRatio: TrailerAspectRatioState){
    mLayoutBinding.playerFrame.setAspectRatio(aspectRatio.aspectRatio)
}
