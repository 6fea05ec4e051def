/*
 * Click event for a search preset, holding its item position and block position.
 */
package ru.valvonex.pages.event.old

import ru.valvonex.client.screens.event.ScreenEvent

class SearchPresetClickEventEvent(val position: Int, val blockPosition: Int) : ScreenEvent()
