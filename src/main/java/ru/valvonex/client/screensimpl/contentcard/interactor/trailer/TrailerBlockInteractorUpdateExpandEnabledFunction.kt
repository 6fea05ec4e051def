/*
 * Maps a full-screen flag to the expand-trailer enabled state: expanding is enabled only while the
 * trailer is not full screen. Non-Boolean input fails the cast.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.models.screen.state.contentcard.TrailerExpandTrailerEnabledState

internal class UpdateExpandEnabledFunction(
    private val interactor: TrailerBlockInteractor
) : Function<Any, Any> {

    override fun apply(fullScreen: Any): Any {
        val state = TrailerExpandTrailerEnabledState()
        state.isEnabled = !(fullScreen as Boolean)
        return state
    }
}
