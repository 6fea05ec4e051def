package ru.valvonex.client.screensimpl.screencollection

import ru.valvonex.models.screen.state.CollectionHeaderState
import ru.valvonex.models.screen.state.CollectionScreenItemsState

/**
 * При каждом новом [CollectionHeaderState] запрашивает элементы коллекции.
 */
internal class CollectionHeaderStateHandler(
    private val presenter: CollectionScreenPresenter
) : suspend (CollectionHeaderState) -> Unit {

    /**
     * The header state's own fields are unused; every emission, even a repeated one, requests
     * items with isFirstPage set to false.
     */
    override suspend fun invoke(state: CollectionHeaderState) {
        presenter.fireUseCase(
            presenter.getCollectionItemsObservable(
                isFirstPage = false
            ),
            CollectionScreenItemsState::class.java
        )
    }
}
