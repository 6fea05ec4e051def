/*
 * Suspending callback that passes the page it receives to the presenter's onPagesLoaded handler,
 * with no logic of its own.
 */
package ru.valvonex.pages

import ru.valvonex.models.Page
import ru.valvonex.models.screen.initdata.ScreenInitData

internal class InitialPageFromCachePagesLoaded(
    private val presenter: BasePagesScreenPresenter<ScreenInitData>,
) : suspend (Page) -> Unit {

    override suspend fun invoke(page: Page) {

        presenter.onPagesLoaded(page)

    }


}
