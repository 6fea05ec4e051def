/*
 * Handles block focus by forwarding the event's block position and column to the presenter's
 * onItemFocused.
 */
package ru.valvonex.pages

import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.pages.event.BlockFocusEvent

internal suspend operator fun BasePagesScreenPresenter<ScreenInitData>.invoke(event: BlockFocusEvent) {
    onItemFocused(event.blockPosition, event.column)
}
