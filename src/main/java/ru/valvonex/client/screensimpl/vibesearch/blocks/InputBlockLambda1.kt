/*
 * A Function0 bound to ScreenLocals that posts a vibe search screen event each time it is invoked.
 * Because classId is fixed at construction, a given instance sends the same event on every call.
 */
package ru.valvonex.client.screensimpl.vibesearch.blocks

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents

/**
 * classId 0 sends GoToVibeSearch(fromInput = true). Every other value sends CloseSearch.
 */
class InputBlockLambda1(val locals: ScreenLocals, val classId: Int) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> locals.event(VibeSearchScreenEvents.GoToVibeSearch(fromInput = true))
            else -> locals.event(VibeSearchScreenEvents.CloseSearch())
        }
    }
}
