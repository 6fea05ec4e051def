/*
 * Two-argument callback that turns a pair of values into a screen event and sends it through
 * locals.event. Variant picks the event type, each branch casts both arguments to the types that
 * event needs, and the call always returns Unit. Any variant above 3 falls through to
 * ItemsVisibleScreenEvent, so unknown variants still emit a visibility event.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.screensimpl.player.tipguide.PlayerTipGuideType
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideClosedBy
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideScreenEvent
import ru.valvonex.client.screensimpl.screenlivesearch.events.LiveSearchEvents

class PlayerScreenLambda32(
    val locals: ScreenLocals,
    val variant: Int,
) : Function2<Any?, Any?, Any> {

    override fun invoke(first: Any?, second: Any?): Any {
        when (variant) {
            0 -> {
                val closedBy = first as TipGuideClosedBy
                // The arguments arrive as closedBy then type, but the event is built with type
                // first.
                val type = second as PlayerTipGuideType
                locals.event(TipGuideScreenEvent.TipGuideCloseRequestedByUserEvent(type, closedBy))
            }
            1 -> {
                val isTvActionKeyPressed = first as Boolean
                val isSsaiPlayback = second as Boolean
                locals.event(ChangeModeClickEvent(isTvActionKeyPressed, isSsaiPlayback))
            }
            2 -> {
                val itemsToHide = first as Int
                val isLastItem = second as Boolean
                locals.event(SmokeWarningShownEvent(itemsToHide, isLastItem))
            }
            3 -> {
                val firstVisible = first as Int
                val lastVisible = second as Int
                locals.event(LiveSearchEvents.CarouselVisibleEvent(firstVisible, lastVisible))
            }
            else -> {
                val firstVisible = first as Int
                val lastVisible = second as Int
                locals.event(ItemsVisibleScreenEvent(firstVisible, lastVisible))
            }
        }
        return Unit
    }
}
