/*
 * Maps each numeric tick value to a TrailerProgressState whose unique id is the current content
 * params' hash. The value is narrowed to Long and then to Int, so values above Int.MAX_VALUE wrap.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.models.screen.state.contentcard.TrailerProgressState

internal class TickerProgressFunction(
    private val interactor: TrailerBlockInteractor
) : Function<Any, Any> {

    @Throws(Exception::class)
    override fun apply(any: Any): Any {
        val position = (any as Number).toLong()
        val contentParams = interactor.mContentParamsHolder.contentParams
        val state = TrailerProgressState()
        state.uniqueId = contentParams.hashCode()
        state.progress = position.toInt()
        return state
    }

}
