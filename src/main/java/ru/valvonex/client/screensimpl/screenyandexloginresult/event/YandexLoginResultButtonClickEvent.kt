/*
 * Payload-free ScreenEvent subclass; its type alone identifies the button click.
 */
package ru.valvonex.client.screensimpl.screenyandexloginresult.event

import ru.valvonex.client.arch.event.ScreenEvent

class YandexLoginResultButtonClickEvent: ScreenEvent() {

}
