/*
 * A screen event built from a title, an id and a checked flag.
 */
package ru.valvonex.client.screensimpl.chat.events

import ru.valvonex.client.arch.event.ScreenEvent

class CollectionClickEvent(title: String, id: Int, checked: Boolean) : ScreenEvent()
