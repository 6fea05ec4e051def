/*
 * Screen event with no payload; handlers react to its type alone.
 */
package ru.valvonex.client.screensimpl.reportplayerproblem.events

import ru.valvonex.client.arch.event.ScreenEvent

class EmptySpaceClickEvent : ScreenEvent()
