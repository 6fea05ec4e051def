/*
 * Suspend callback that disregards the page it receives and has the presenter request blocks with
 * load type ONLY_FROM_SERVER.
 */
package ru.valvonex.pages

import ru.valvonex.mapi.LoadType
import ru.valvonex.models.Page

/**
 * Запрашивает блоки только с сервера
 */
@JvmInline
internal value class UpdatePageRequestServerLoad(
    private val presenter: BasePagesScreenPresenter<*>,
) : suspend (page: Page) -> Unit {
    override suspend fun invoke(page: Page) {
        presenter.requestBlocks(loadType = LoadType.ONLY_FROM_SERVER)
    }
}
