package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import io.reactivex.rxjava3.functions.Function

/**
 * Maps each tick to the current playback position of the embedded player.
 */
internal class TickerPositionFunction(
    private val interactor: TrailerBlockInteractor
) : Function<Any, Any> {

    override fun apply(it: Any): Any {
        // The tick value is ignored; each emission samples the player at that moment.
        return interactor.mEmbeddedPlayer.currentPlayingMs
    }
}
