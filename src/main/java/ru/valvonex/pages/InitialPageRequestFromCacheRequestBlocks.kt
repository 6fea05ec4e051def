package ru.valvonex.pages

import ru.valvonex.mapi.LoadType
import ru.valvonex.models.Page
import ru.valvonex.models.screen.initdata.ScreenInitData

// Requests the page blocks from the cache once a cached page arrives.
internal class InitialPageRequestFromCacheRequestBlocks(
    private val presenter: BasePagesScreenPresenter<ScreenInitData>,
) {
    suspend operator fun invoke(page: Page) {
        // The same cache-only request is made whatever page arrived, so every emitted page repeats
        // it.
        presenter.requestBlocks(LoadType.ONLY_FROM_CACHE)
    }
}
