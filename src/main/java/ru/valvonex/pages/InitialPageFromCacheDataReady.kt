/*
 * Suspending callback that hands the page it receives straight to the presenter's onDataReady
 * handler, adding no logic of its own.
 */
package ru.valvonex.pages

import ru.valvonex.models.Page
import ru.valvonex.models.screen.initdata.ScreenInitData

internal class InitialPageFromCacheDataReady(
    private val presenter: BasePagesScreenPresenter<ScreenInitData>,
) : suspend (Page) -> Unit {

    override suspend fun invoke(page: Page) {

        presenter.onDataReady(page)

    }

}
