/*
 * Events for the tip guide screen: hiding, controls visibility, user close requests, termination
 * and seek start.
 */
package ru.valvonex.client.screensimpl.player.tipguide

import ru.valvonex.client.arch.event.ScreenEvent

sealed class TipGuideScreenEvent : ScreenEvent() {
    data object TipGuideHidden : TipGuideScreenEvent()
    data class ControlsVisibilityChangedEvent(val isVisible: Boolean) : TipGuideScreenEvent()
    data class TipGuideCloseRequestedByUserEvent(val type: PlayerTipGuideType, val closedBy: TipGuideClosedBy) : TipGuideScreenEvent()
    data object TerminateAll : TipGuideScreenEvent()
    data object TerminateCurrent : TipGuideScreenEvent()
    /**
     * A plain class, not data, so no two instances are ever equal.
     */
    class SeekStartEvent : TipGuideScreenEvent()
}
