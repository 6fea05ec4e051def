/*
 * Stores the smoke warning's visibility and countdown on the interactor, then pushes the same two
 * values to the stream controls.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

internal class SmokeWarningShownEventSubscriber(
    private val interactor: LiveStreamPlayerInteractor
) : suspend (SmokeWarningShownEvent) -> Unit {

    override suspend fun invoke(event: SmokeWarningShownEvent) {
        // Only a fully shown warning counts as shown, and a partly shown one counts as hidden.
        val isFullyShown = event.isFullyShown
        interactor.isSmokeWarningShown = isFullyShown
        interactor.remainingSecondsToShowSmokeWarning = event.remainingSecondsToShow
        interactor.fireStreamControls(
            smokeWarningRemainSecondsToShow = event.remainingSecondsToShow,
            isSmokeWarningShown = isFullyShown,
        )
    }
}
