/*
 * Screen event with no payload; only its type carries meaning.
 */
package ru.valvonex.client.screensimpl.tvchannels.events

import ru.valvonex.client.arch.event.ScreenEvent

class LoadChannelsEvent: ScreenEvent()
