/*
 * Groups context menu screen events. SourceClick carries the interaction type of a menu source as
 * a ScreenEvent.
 */
package ru.valvonex.client.screensimpl.contextmenu

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.ContextMenuInteractionSourceState

public object ContextMenuScreenEvents {
    public class SourceClick(@JvmField public val type: ContextMenuInteractionSourceState.ContextMenuInteractionType) : ScreenEvent()
}
