/*
 * Turns onMuteClick into a no-argument click that passes the isMuted value read when the click
 * happens.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import ru.valvonex.models.screen.state.livestream.StreamMuteState

internal class StreamBlockKtPlayerControlsMuteLambda(
    val onMuteClick: (Boolean) -> Unit,
    val streamMuteState: StreamMuteState,
) : Function0<Unit> {

    override operator fun invoke() {
        val isMuted = streamMuteState.isMuted
        onMuteClick.invoke(isMuted)
    }

}
