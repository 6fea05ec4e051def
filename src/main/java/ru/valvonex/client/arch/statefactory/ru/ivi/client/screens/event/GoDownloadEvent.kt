/*
 * Screen event without fields; its class alone carries the meaning.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

class GoDownloadEvent : ScreenEvent()
