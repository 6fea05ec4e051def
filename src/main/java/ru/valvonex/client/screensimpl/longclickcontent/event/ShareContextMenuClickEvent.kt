/*
 * A screen event holding a mutable, nullable content reference that defaults to null; as a plain
 * class, it compares by identity.
 */
package ru.valvonex.client.screensimpl.longclickcontent.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.content.IContent

class ShareContextMenuClickEvent(var content: IContent? = null) : ScreenEvent()
