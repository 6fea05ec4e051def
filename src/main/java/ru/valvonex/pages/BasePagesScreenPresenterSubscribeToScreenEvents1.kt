/*
 * Handles a tab change by dropping the presenter's focused block, so no block counts as focused
 * afterwards.
 */
package ru.valvonex.pages

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.TabChangedEvent
import ru.valvonex.models.screen.initdata.ScreenInitData

internal suspend operator fun BasePagesScreenPresenter<ScreenInitData>.invoke(event: TabChangedEvent) {
    mFocusedBlock = null
}
