/*
 * Turns a classId into one click action on the player screen. invoke casts captured to the type
 * that id needs, fires exactly one event and returns Unit. Ids 0 and 1 expect the
 * VerticalSeriesPlayerScreen, and every other id expects ScreenLocals.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.arch.event.BackEvent

class VerticalSeriesClickActions(
    val captured: Any,
    // Selects which of the shared lambda bodies runs
    val classId: Int
) : Function0<Any> {

    override fun invoke(): Any {
        // If captured has the wrong type for the id, the cast throws ClassCastException when
        // invoke runs, not when the object is built.
        when (classId) {
            0 -> {
                val screen = captured as VerticalSeriesPlayerScreen
                screen.fireEvent(VerticalSeriesPlayerScreenEvents.PictureInPictureEvent(true))
                return Unit
            }
            1 -> {
                val screen = captured as VerticalSeriesPlayerScreen
                val event = BackEvent()
                screen.fireEvent(event)
                return Unit
            }
            else -> {
                val locals = captured as ScreenLocals
                locals.event(VerticalSeriesPlayerScreenEvents.SettingsSpeedInformerOpenClickEvent)
                return Unit
            }
        }
    }
}
