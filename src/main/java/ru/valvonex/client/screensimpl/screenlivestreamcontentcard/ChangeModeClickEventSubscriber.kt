package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

internal class ChangeModeClickEventSubscriber(
    private val interactor: LiveStreamPlayerInteractor
) : suspend (ChangeModeClickEvent) -> Unit {

    override suspend fun invoke(event: ChangeModeClickEvent) {
        // Going fullscreen while muted unmutes (toggleMute takes the current mute state and flips
        // it); at zero system volume the volume is raised too.
        if (!event.isFullScreen && interactor.isMuted) {
            interactor.toggleMute(
                mute = true,
                volumeIncreased = interactor.volumeChangedObserver.currentVolumeLevel == 0
            )
        }
        // forcePortrait overrides landscape forcing from both the event and settings.
        // The event carries the current mode, which toggleFullScreenMode flips.
        interactor.toggleFullScreenMode(
            isFst = event.isFullScreen,
            isFsmh = (event.forceLandscape || interactor.isForceLandscapeFromSettings) && !event.forcePortrait,
            isFsmv = event.forcePortrait,
            fromButtonClick = true,
        )
    }
}
