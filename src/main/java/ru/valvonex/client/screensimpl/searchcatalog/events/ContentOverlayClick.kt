/*
 * Screen event with no data, sent when the content overlay is clicked.
 */
package ru.valvonex.client.screensimpl.searchcatalog.events

import ru.valvonex.client.arch.event.ScreenEvent

internal class ContentOverlayClick : ScreenEvent()
