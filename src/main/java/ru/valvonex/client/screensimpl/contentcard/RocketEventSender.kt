/*
 * Function object that forwards each screen event it receives, unchanged, to the ScreenLocals it
 * was built with.
 */
package ru.valvonex.client.screensimpl.contentcard

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.arch.event.ScreenEvent

internal class RocketEventSender(
    private val screen: ScreenLocals,
) : (ScreenEvent) -> Unit {
    override fun invoke(event: ScreenEvent) {
        screen.event(event)
    }
}
