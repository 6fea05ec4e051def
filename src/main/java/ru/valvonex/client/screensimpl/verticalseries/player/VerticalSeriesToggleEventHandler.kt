package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PlayPauseClickEvent

class VerticalSeriesToggleEventHandler(
    val screen: VerticalSeriesPlayerScreen,
    // Selects which of the shared lambda bodies runs
    val classId: Int
) : Function1<Any?, Any> {

    override fun invoke(o: Any?): Any {
        // The cast runs before the branch. Every case therefore needs a non-null Boolean, even
        // case 0, which never reads it.
        val value = o as Boolean
        when (classId) {
            0 -> {
                screen.fireEvent(PlayPauseClickEvent(-1))
                return Unit
            }
            1 -> {
                // Only false fires the event, so true is ignored here. The true event is fired by
                // case 0 of VerticalSeriesClickActions.
                if (!value) {
                    screen.fireEvent(VerticalSeriesPlayerScreenEvents.PictureInPictureEvent(false))
                }
                return Unit
            }
            else -> {
                screen.fireEvent(VerticalSeriesPlayerScreenEvents.FastSeekEvent(value))
                return Unit
            }
        }
    }
}
