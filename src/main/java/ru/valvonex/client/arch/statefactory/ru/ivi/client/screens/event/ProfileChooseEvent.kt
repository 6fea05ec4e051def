/*
 * Screen event with a chosen position and a motivation-origin flag that defaults to false.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

class ProfileChooseEvent(
    val position: Int,
    val isFromMotivation: Boolean = false
) : ScreenEvent()
