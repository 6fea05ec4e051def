/*
 * Passes the page it receives to the presenter's fireTabsScreenState, so tab screen state is built
 * from that page.
 */
package ru.valvonex.pages

import ru.valvonex.models.Page
import ru.valvonex.models.screen.initdata.ScreenInitData

internal class InitialPageFromServerTabs(
    private val presenter: BasePagesScreenPresenter<ScreenInitData>,
) : suspend (Page) -> Unit {

    override suspend fun invoke(page: Page) {
        presenter.fireTabsScreenState(page)
    }

}
