/*
 * Adapts one stored target into a no-argument click callback that either posts an event to the
 * screen or calls a handler.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.RepeatVideoEvent
import ru.valvonex.client.screensimpl.infinity.FlowVolumeClickEvent

// classId selects which click handler this instance stands for
class MiniDramaClickLambda(private val target: Any, private val classId: Int) : Function0<Unit> {
    override fun invoke() {
        // Id 0 posts RepeatVideoEvent and id 1 posts FlowVolumeClickEvent through ScreenLocals;
        // any other id invokes target as a function with FlowVolumeClickEvent, and a target of the
        // wrong type throws ClassCastException.
        when (classId) {
            0 -> {
                target as ScreenLocals
                target.event(RepeatVideoEvent())
            }
            1 -> {
                target as ScreenLocals
                target.event(FlowVolumeClickEvent)
            }
            else -> (target as Function1<FlowVolumeClickEvent, Unit>)(FlowVolumeClickEvent)
        }
    }
}
