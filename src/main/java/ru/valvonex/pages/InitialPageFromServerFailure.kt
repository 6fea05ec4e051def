/*
 * Plain, non-suspending error callback: it turns the rocket flag on, counts the request, then
 * reports the failure to the presenter; the error itself is ignored.
 */
package ru.valvonex.pages

import ru.valvonex.models.screen.initdata.ScreenInitData

internal class InitialPageFromServerFailure(
    private val presenter: BasePagesScreenPresenter<ScreenInitData>,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {

        presenter.setIsEnabledRocket(true)

        presenter.mRequestCount++

        presenter.onPagesFailedToLoad()
    }

}
