/*
 * Stateless singleton screen event; being a data object, it gets a readable toString.
 */
package ru.valvonex.client.screensimpl.audioplayer

import ru.valvonex.client.arch.event.ScreenEvent

data object BackToContentCardEvent : ScreenEvent()
