/*
 * Screen event carrying the clicked collection's list position and its identifier.
 */
package ru.valvonex.client.screensimpl.contentcard.event.click

import ru.valvonex.client.arch.event.ScreenEvent

class CollectionsItemClickEvent(
    val position: Int,
    val collectionId: Int,
) : ScreenEvent()
