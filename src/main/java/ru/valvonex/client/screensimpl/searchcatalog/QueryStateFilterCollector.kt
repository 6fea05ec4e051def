package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.SearchQueryState

class QueryStateFilterCollector(
    private val downstream: FlowCollector<SearchQueryState>,
    private val screen: LiveSearchCatalogScreen
) : FlowCollector<SearchQueryState> {

    override suspend fun emit(value: SearchQueryState) {
        // the state is passed on only when the check against the layout binding holds
        val matches = screen.useLayoutBinding(QueryStateCheck(value)) as Boolean?
        if (matches ?: false) {
            downstream.emit(value)
        }
    }
}
