/*
 * Handles a tap on the live-stream remind button. It first logs a notify-button click that carries
 * the current subscription flag, with a null flag reported as false, and then calls subscribe for
 * the current content params. The Rx result is converted to a Flow, and its boolean is mapped to
 * the next button state. That flow is handed to presenter.tryFireUseCase together with the
 * RemindButtonState class.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.models.screen.state.livestream.RemindButtonState
import ru.valvonex.rocket.RocketUiFactory

internal class SubscribeEpisodeTranslationHandler(
    private val presenter: LiveStreamContentCardScreenPresenter,
) : suspend (SubscribeEpisodeTranslationEvent) -> Unit {
    override suspend fun invoke(event: SubscribeEpisodeTranslationEvent) {
        val rocketInteractor = presenter.rocketInteractor
        val subscribeDataInteractor = presenter.subscribeDataInteractor
        val remindButtonStateInteractor = presenter.remindButtonStateInteractor
        // The click is logged before subscribe is called, so the flag it sends is the value of
        // data from before this tap's subscribe request.
        rocketInteractor.rocket.click(
            RocketUiFactory.notifyButton(
                event.title,
                subscribeDataInteractor.data ?: false
            ),
            rocketInteractor.provideRocketPage(),
        )
        presenter.tryFireUseCase(
            subscribeDataInteractor.subscribe(presenter.contentParamsHolder.contentParams).asFlow()
                .map { isSubscribed ->
                    if (isSubscribed) {
                        remindButtonStateInteractor.createUnsubscribeButtonItemState()
                    } else {
                        remindButtonStateInteractor.createSubscribeButtonItemState()
                    }
                },
            RemindButtonState::class.java,
            null
        )
    }
}
