/*
 * Screen event carrying the selected category id, which may be null.
 */
package ru.valvonex.client.screensimpl.catalogfilter.events

import ru.valvonex.client.arch.event.ScreenEvent

class SelectCategoryEvent (
    val categoryId: Int?,
    siteSection: Int
): ScreenEvent()
