/*
 * Fires a ProgramDescriptionIsVisibleEvent for the current channel cast name when run as a
 * suspending effect with a coroutine scope.
 */
package ru.valvonex.client.screensimpl.tvchannels

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.client.screensimpl.tvchannels.events.ProgramDescriptionIsVisibleEvent
import ru.valvonex.models.screen.state.TvChannelPlayerScreenState

internal class TvChannelScreenDescriptionEffect(
    private val playerScreenState: State<TvChannelPlayerScreenState>,
    private val screen: TvChannelScreen,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null cast name sends nothing; the state is read once per run and the scope goes
        // unused.
        playerScreenState.value.channelCastName?.let { channel ->
            screen.fireEvent(
                ProgramDescriptionIsVisibleEvent(channel),
            )
        }
    }
}
