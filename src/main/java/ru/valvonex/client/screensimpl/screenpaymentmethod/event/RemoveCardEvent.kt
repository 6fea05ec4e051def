/*
 * Screen event with no payload; its type alone carries the meaning.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethod.event

import ru.valvonex.client.arch.event.ScreenEvent

class RemoveCardEvent : ScreenEvent()
