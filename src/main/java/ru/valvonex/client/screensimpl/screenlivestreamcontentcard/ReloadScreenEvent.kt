/*
 * Screen event with no fields, so only its type carries meaning.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.client.arch.event.ScreenEvent

internal class ReloadScreenEvent : ScreenEvent()
