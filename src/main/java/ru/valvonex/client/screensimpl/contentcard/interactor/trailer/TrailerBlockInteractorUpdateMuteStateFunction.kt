/*
 * Wraps each emitted mute flag in a new TrailerMuteState. The input must be a Boolean, or the cast
 * throws.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.models.screen.state.contentcard.TrailerMuteState

internal class UpdateMuteStateFunction(
    private val interactor: TrailerBlockInteractor
) : Function<Any, Any> {

    override fun apply(isMuted: Any): Any {
        val state = TrailerMuteState()
        state.isMuted = isMuted as Boolean
        return state
    }
}
