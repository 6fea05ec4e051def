/*
 * Rx mapping function that wraps a position into a new TrailerProgressState, tagged with the hash
 * of the current content params.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.models.screen.state.contentcard.TrailerProgressState

internal class TrailerProgressMapper(private val interactor: TrailerBlockInteractor) : Function<Any?, Any?> {
    override fun apply(position: Any?): Any {
        val params = interactor.contentParamsHolder.contentParams
        val state = TrailerProgressState()
        state.uniqueId = params.hashCode()
        // The item must be a Long, or the cast throws. toInt keeps only its low 32 bits.
        state.progress = (position as Long).toInt()
        return state
    }
}
