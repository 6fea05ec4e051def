/*
 * When invoked like a function, hands the received page to the presenter's fireTabsScreenState.
 */
package ru.valvonex.pages

import ru.valvonex.models.Page
import ru.valvonex.models.screen.initdata.ScreenInitData

internal class InitialPageRequestFromCacheFireTabs(
    private val presenter: BasePagesScreenPresenter<ScreenInitData>,
) {
    suspend operator fun invoke(page: Page) {
        presenter.fireTabsScreenState(page)
    }
}
