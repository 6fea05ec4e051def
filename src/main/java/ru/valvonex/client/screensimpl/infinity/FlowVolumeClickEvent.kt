/*
 * Stateless volume tap event; every dispatch uses the same single instance.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

object FlowVolumeClickEvent : ScreenEvent()
