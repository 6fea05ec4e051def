package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.RetryOnVideoErrorEvent

internal class RetryOnVideoErrorEventSubscriber(
    private val interactor: LiveStreamPlayerInteractor
) : suspend (RetryOnVideoErrorEvent) -> Unit {

    override suspend fun invoke(event: RetryOnVideoErrorEvent) {
        // Counted as a try-again click because this retry comes from a user event.
        interactor.retryLoadingVideo(fromTryAgainClick = true)
    }
}
