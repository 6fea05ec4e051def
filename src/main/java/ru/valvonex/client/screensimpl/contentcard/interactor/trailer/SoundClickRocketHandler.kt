/*
 * Reports a background mute button click to the rocket interactor, passing the shared mute
 * subject's current value, with a missing value treated as false.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import ru.valvonex.client.screensimpl.contentcard.event.click.BackgroundMuteButtonClick

class SoundClickRocketHandler(
    private val interactor: TrailerBlockInteractor,
) {

    suspend operator fun invoke(newBlockState: BackgroundMuteButtonClick) {
        // The value is read at call time, so the result depends on whether the mute toggle for the
        // same click has already run.
        interactor.mRocketInteractor.fireUserChangeSoundTrailerMode(
            interactor.mContentCardMuteStateController.mMuteStateSubject.value == true
        )
    }
}
