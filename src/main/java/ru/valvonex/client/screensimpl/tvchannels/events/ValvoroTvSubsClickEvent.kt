/*
 * A screen event with no fields, so its type alone carries the meaning.
 */
package ru.valvonex.client.screensimpl.tvchannels.events

import ru.valvonex.client.arch.event.ScreenEvent

class ValvoroTvSubsClickEvent : ScreenEvent()
