/*
 * Declares a module-internal ScreenEvent for the go-to-catalog click, carrying no data.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

internal class GoToCatalogClickEvent : ScreenEvent()
