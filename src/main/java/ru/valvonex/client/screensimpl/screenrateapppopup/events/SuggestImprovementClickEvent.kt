/*
 * A screen event with no payload, so only its type carries meaning.
 */
package ru.valvonex.client.screensimpl.screenrateapppopup.events

import ru.valvonex.client.arch.event.ScreenEvent

internal class SuggestImprovementClickEvent : ScreenEvent()
