/*
 * Handles a background mute button click in three steps: it flips the shared mute subject, reports
 * the new sound state as a screen result, and adjusts the stream volume when unmuting.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.client.screensimpl.contentcard.event.click.BackgroundMuteButtonClick

class MuteToggleHandler(
    private val interactor: TrailerBlockInteractor,
) {

    suspend operator fun invoke(newBlockState: BackgroundMuteButtonClick) {
        val controller = interactor.mContentCardMuteStateController
        // A subject with no value yet counts as unmuted, so the first click pushes true and mutes.
        val isMuted = controller.mMuteStateSubject.value == true
        controller.mMuteStateSubject.onNext(!isMuted)
        // isMuted still holds the old state, so VOLUME_ON is true exactly when this click unmutes.
        controller.mScreenResultProvider.setScreenResult(ScreenResultKeys.VOLUME_ON, isMuted)
        if (isMuted) {
            // music stream, keep the level, show the system volume UI
            controller.mMediaManager.adjustStreamVolume(3, 0, 1)
        }
    }
}
