/*
 * Once a page arrives, asks the presenter to request blocks with a server-only load type; the page
 * value itself goes unused.
 */
package ru.valvonex.pages

import ru.valvonex.mapi.LoadType
import ru.valvonex.models.Page
import ru.valvonex.models.screen.initdata.ScreenInitData

internal class InitialPageFromServerRequest(
    private val presenter: BasePagesScreenPresenter<ScreenInitData>,
) : suspend (Page) -> Unit {

    override suspend fun invoke(page: Page) {
        presenter.requestBlocks(LoadType.ONLY_FROM_SERVER)
    }

}
