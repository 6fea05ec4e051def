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
     * items that do not restart the list (fromStart false, as the presenter's own reload asks).
     */
    override suspend fun invoke(state: CollectionHeaderState) {
        presenter.fireUseCase(
            presenter.getCollectionItemsObservable(
                fromStart = false
            ),
            CollectionScreenItemsState::class.java
        )
    }
}
