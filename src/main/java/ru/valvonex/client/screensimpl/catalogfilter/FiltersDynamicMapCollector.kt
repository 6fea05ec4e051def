/*
 * Turns each dynamic filter update into a screen state built from the presenter's shared filter
 * model, then stores that state on the presenter and emits it downstream. The incoming
 * DynamicFilter value is never read, and the title is only rewritten when the local language is
 * not empty.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.filter.DynamicFilter
import ru.valvonex.models.filter.FilterType
import ru.valvonex.models.screen.initdata.FilterScreenInitData
import ru.valvonex.models.screen.state.CatalogFilterScreenState

class FiltersDynamicMapCollector(
    private val collector: FlowCollector<CatalogFilterScreenState>,
    private val presenter: CatalogFilterScreenPresenter
) : FlowCollector<DynamicFilter> {
    override suspend fun emit(value: DynamicFilter) {
        // Put the local language title into the original-language filter item
        presenter.mFilterModel.localLanguage.takeIf { !it.isEmpty() }?.let { language ->
            val languageFilter = presenter.mFilterModel.additionalFilters?.find {
                // Each item's id is used as an index into the enum constants, so an id outside
                // that range throws here.
                FilterType.Additional.values()[it.id] == FilterType.Additional.ORIGINAL_LANGUAGE
            }
            // The title is set from the string for this numeric resource id, formatted with the
            // language's title.
            languageFilter?.title = presenter.mResourcesWrapper.getString(
                2131953248,
                language.title
            )
        }

        CatalogFiltersStateFactory.createScreenState(
            presenter.mFilterModel,
            (presenter.initData as FilterScreenInitData).showSausages
        ).let {
            // The presenter keeps the state before it is emitted, so it already holds the new
            // state when downstream collectors run.
            presenter.modifyScreenState(it)
            collector.emit(it)
        }
    }
}
