/*
 * Rx mapping function that ignores the incoming item and returns the embedded player's
 * currentPlayingMs, so each tick becomes a fresh position sample.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer

import io.reactivex.rxjava3.functions.Function

internal class PlayingMsMapper(private val interactor: TrailerBlockInteractor) : Function<Any?, Any?> {
    override fun apply(tick: Any?): Any {
        return interactor.embeddedPlayer.currentPlayingMs
    }
}
