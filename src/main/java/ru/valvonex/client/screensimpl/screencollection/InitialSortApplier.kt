package ru.valvonex.client.screensimpl.screencollection

import ru.valvonex.models.screen.initdata.CollectionScreenInitData
import ru.valvonex.models.screen.state.CollectionHeaderState

/**
 * Определяет начальную сортировку и применяет её.
 */
internal class InitialSortApplier(
    private val presenter: CollectionScreenPresenter,
) : suspend (CollectionHeaderState) -> Unit {

    /**
     * The cast throws ClassCastException if initData is not a CollectionScreenInitData.
     */
    override suspend fun invoke(builtHeader: CollectionHeaderState) {
        // Сортировка из параметров экрана, иначе из информации о коллекции.
        presenter.mInitialSort =
            (presenter.initData as CollectionScreenInitData).extendParams?.get("sort")
                ?: presenter.mCollectionInfo?.sort
        // Receives null when neither source supplies a sort.
        presenter.initSort(presenter.mInitialSort)
    }
}
