/*
 * Handles the mute button by toggling mute from the event's flag, then reporting the click to the
 * rocket interactor with a sound button descriptor.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer

import ru.valvonex.client.screensimpl.screencontentcardnew.event.MuteButtonClickEvent
import ru.valvonex.rocket.RocketUiFactory

internal fun TrailerBlockInteractor.onMuteButtonClickEventAction(event: MuteButtonClickEvent) {
    with(receiver = this) {
        toggleMute(
            isMuted = event.isMuted,
            fromKeyVolume = event.isMuted && volumeChangedObserver.getCurrentVolumeLevel() == 0,
        )
        // A muted event reports sound_on, an unmuted one reports sound_off.
        val action: String = (
            if (event.isMuted) {
                "sound_on"
            } else {
                "sound_off"
            }
        )
        rocketInteractor.onMuteButtonClickEvent(
            buttonDetails = RocketUiFactory.soundButton(action),
        )
    }
}
