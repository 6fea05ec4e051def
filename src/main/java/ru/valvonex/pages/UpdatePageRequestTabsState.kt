/*
 * Suspend callback that hands each received page to the presenter's fireTabsScreenState, producing
 * tab state for that page.
 */
package ru.valvonex.pages

import ru.valvonex.models.Page

/**
 * Отправляет состояние табов для страницы
 */
@JvmInline
internal value class UpdatePageRequestTabsState(
    private val presenter: BasePagesScreenPresenter<*>,
) : suspend (page: Page) -> Unit {
    override suspend fun invoke(page: Page) {
        presenter.fireTabsScreenState(page = page)
    }
}
