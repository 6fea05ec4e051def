/*
 * A screen event carrying a category id and its tab position.
 */
package ru.valvonex.client.screensimpl.tvchannels.events

import ru.valvonex.client.arch.event.ScreenEvent

class ChangeCategoryTabEvent(
        val categoryId: Int,
        val position: Int
) : ScreenEvent()
