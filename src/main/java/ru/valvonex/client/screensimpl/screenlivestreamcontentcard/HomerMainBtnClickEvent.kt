/*
 * Data-less screen event; as a plain class, instances compare by identity.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.client.arch.event.ScreenEvent

class HomerMainBtnClickEvent : ScreenEvent()
