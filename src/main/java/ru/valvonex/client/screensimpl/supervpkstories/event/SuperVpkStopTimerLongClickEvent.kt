/*
 * Data-less screen event fired by TouchableEdgesStopTimerLongClick on long press.
 */
package ru.valvonex.client.screensimpl.supervpkstories.event

import ru.valvonex.client.arch.event.ScreenEvent

class SuperVpkStopTimerLongClickEvent : ScreenEvent()
