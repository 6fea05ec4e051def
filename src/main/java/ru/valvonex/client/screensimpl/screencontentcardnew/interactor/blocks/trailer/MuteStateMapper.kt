/*
 * Turns a mute value, delivered as Any and cast to Boolean, into a new TrailerMuteState whose
 * isMuted holds it; a non-Boolean value makes the cast throw.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.models.screen.state.contentcard.TrailerMuteState

class MuteStateMapper(private val interactor: TrailerBlockInteractor): Function<Any, TrailerMuteState> {
    override fun apply(value: Any): TrailerMuteState {
        val value = value as Boolean
        return TrailerMuteState().apply {
            isMuted = value
        }
    }
}
