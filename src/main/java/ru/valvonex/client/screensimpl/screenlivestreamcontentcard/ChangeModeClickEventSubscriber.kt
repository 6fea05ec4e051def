package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

internal class ChangeModeClickEventSubscriber(
    private val interactor: LiveStreamPlayerInteractor
) : suspend (ChangeModeClickEvent) -> Unit {

    override suspend fun invoke(event: ChangeModeClickEvent) {
        // Leaving fullscreen while muted re-applies mute; muted playback is tried only at zero
        // volume.
        if (!event.isFullScreen && interactor.isMuted) {
            interactor.toggleMute(
                muted = true,
                tryPlayMutedVideo = interactor.volumeChangedObserver.currentVolumeLevel == 0
            )
        }
        // forcePortrait overrides landscape forcing from both the event and settings.
        interactor.toggleFullScreenMode(
            isFullScreen = event.isFullScreen,
            forceLandscape = (event.forceLandscape || interactor.isForceLandscapeFromSettings) && !event.forcePortrait,
            forcePortrait = event.forcePortrait,
            isAllowPortrait = true,
        )
    }
}
