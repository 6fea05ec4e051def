/*
 * Marks a click on the other button of the something-went-wrong screen.
 */
package ru.valvonex.client.screensimpl.screensomethingwentwrong.event

import ru.valvonex.client.arch.event.ScreenEvent

class SomethingWentWrongOtherButtonClickEvent() : ScreenEvent()
