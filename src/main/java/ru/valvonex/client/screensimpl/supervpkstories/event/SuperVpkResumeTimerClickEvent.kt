/*
 * Data-less screen event fired by both TouchableEdgesResumeTimerClick handlers.
 */
package ru.valvonex.client.screensimpl.supervpkstories.event

import ru.valvonex.client.arch.event.ScreenEvent

class SuperVpkResumeTimerClickEvent : ScreenEvent()
