/*
 * Handles a subtitles click on the stream player by saving a subtitles preference and then firing
 * the channel player use case. Both steps run in one coroutine on the presenter's main scope, so
 * the non-suspend invoke returns at once.
 */
package ru.valvonex.client.screensimpl.tvchannels

import kotlinx.coroutines.launch
import ru.valvonex.client.screensimpl.tvchannels.events.IviStreamSubsClickEvent
import ru.valvonex.models.screen.state.TvChannelPlayerState

internal class IviStreamSubsClickHandler(private val presenter: TvChannelScreenPresenter) {

    operator fun invoke(event: IviStreamSubsClickEvent) {
        presenter.mainScope.launch {
            // Runs first in the coroutine, ahead of building and firing the player flow.
            presenter.preferencesManager.put("key.prefer.tv.with.subtitles", true)
            presenter.tryFireUseCase(
                presenter.getChannelStreamPlayerFlow(false, true),
                TvChannelPlayerState::class.java,
                null
            )
        }
    }
}
