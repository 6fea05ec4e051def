/*
 * Suspend callback that passes each received page to the presenter's onDataReady and holds only
 * the presenter.
 */
package ru.valvonex.pages

import ru.valvonex.models.Page

/**
 * Передаёт полученную страницу презентеру
 */
@JvmInline
internal value class UpdatePageRequestDataReady(
    private val presenter: BasePagesScreenPresenter<*>,
) : suspend (page: Page) -> Unit {
    override suspend fun invoke(page: Page) {
        presenter.onDataReady(page)
    }
}
