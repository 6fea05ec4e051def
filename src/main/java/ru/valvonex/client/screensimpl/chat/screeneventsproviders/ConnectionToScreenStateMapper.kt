/*
 * Maps any connection value, including null, to a newly built ScreenState, ignoring its content.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.models.screen.state.ScreenState

internal object ConnectionToScreenStateMapper : Function<Any?, Any?> {
    override fun apply(t: Any?): Any {
        return ScreenState()
    }
}
