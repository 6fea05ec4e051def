/*
 * Reacts to a player screen state by either starting or tearing down playback. When no landing is
 * to be shown, it passes the channel stream player flow, built with the stored subtitle
 * preference, to the presenter's tryFireUseCase. Otherwise it clears both cached player models,
 * stops the playback info timer and stops the player.
 */
package ru.valvonex.client.screensimpl.tvchannels

import kotlinx.coroutines.launch
import ru.valvonex.models.screen.state.TvChannelPlayerScreenState
import ru.valvonex.models.screen.state.TvChannelPlayerState
import ru.valvonex.tools.TvChannelsPrefs

internal class TvChannelPlayerFlowCollector(
    private val presenter: TvChannelScreenPresenter,
) {
    suspend operator fun invoke(state: TvChannelPlayerScreenState) {
        if (!state.hasToShowLanding) {
            presenter.tryFireUseCase(
                presenter.getChannelStreamPlayerFlow(
                    false,
                    TvChannelsPrefs.getPreferStreamsWithSubtitles(presenter.preferencesManager),
                ),
                TvChannelPlayerState::class.java,
            )
        } else {
            presenter.valvoroCachedPlayerModel = null
            presenter.matchedEmbeddedPlayerModel = null
            presenter.togglePlaybackInfoTimer(false)
            // launch returns at once, so invoke finishes before stopPlayer has run on the main
            // scope.
            presenter.mainScope.launch { presenter.stopPlayer() }
        }
    }
}
