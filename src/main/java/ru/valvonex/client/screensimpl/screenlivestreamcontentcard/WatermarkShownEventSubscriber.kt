/*
 * Turns a watermark countdown event into a shown flag, stores both on the interactor and pushes
 * them to the stream controls.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

internal class WatermarkShownEventSubscriber(
    private val interactor: LiveStreamPlayerInteractor
) : suspend (WatermarkShownEvent) -> Unit {

    override suspend fun invoke(event: WatermarkShownEvent) {
        val remainingSeconds = event.remainingSecondsToShow
        // The watermark counts as shown only once the countdown reaches zero, so 3 means not yet
        // shown.
        val isWatermarkShown = remainingSeconds == 0
        interactor.isWatermarkShown = isWatermarkShown
        interactor.remainingSecondsToShowWatermark = remainingSeconds
        interactor.fireStreamControls(
            watermarkRemainSecondsToShow = remainingSeconds,
            isWatermarkShown = isWatermarkShown,
        )
    }
}
