package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

internal class MuteButtonClickEventSubscriber(
    private val interactor: LiveStreamPlayerInteractor
) : suspend (MuteButtonClickEvent) -> Unit {

    override suspend fun invoke(event: MuteButtonClickEvent) {
        val isMuted = event.isMuted
        // Muted playback is tried only when muting and the volume is zero.
        interactor.toggleMute(
            muted = isMuted,
            tryPlayMutedVideo = isMuted && interactor.volumeChangedObserver.currentVolumeLevel == 0,
            isAutoSet = true,
        )
    }
}
