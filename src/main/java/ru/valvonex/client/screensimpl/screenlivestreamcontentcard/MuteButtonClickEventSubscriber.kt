package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

internal class MuteButtonClickEventSubscriber(
    private val interactor: LiveStreamPlayerInteractor
) : suspend (MuteButtonClickEvent) -> Unit {

    override suspend fun invoke(event: MuteButtonClickEvent) {
        val isMuted = event.isMuted
        // The button passes the current mute state, which toggleMute flips; leaving mute at zero
        // system volume also raises the volume.
        interactor.toggleMute(
            mute = isMuted,
            volumeIncreased = isMuted && interactor.volumeChangedObserver.currentVolumeLevel == 0,
            sendRocketEvent = true,
        )
    }
}
