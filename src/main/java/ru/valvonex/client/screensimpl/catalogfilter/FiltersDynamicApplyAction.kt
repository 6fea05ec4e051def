package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.models.filter.DynamicFilter
import ru.valvonex.models.screen.initdata.FilterScreenInitData

internal class FiltersDynamicApplyAction(
    private val presenter: CatalogFilterScreenPresenter
) : suspend (DynamicFilter) -> Unit {
    override suspend fun invoke(dynamicFilter: DynamicFilter) {
        // Content types can be applied only for a positive collection id; zero or negative turns
        // this off.
        // Java method: arguments by position (model, dynamic filter, can apply content types).
        presenter.mApplyDynamicFilterInteractor.applyDynamicFilter(
            presenter.mFilterModel,
            dynamicFilter,
            (presenter.initData as FilterScreenInitData).collectionId > 0
        )
    }
}
