/*
 * Turns each incoming language into a new header state, built by the genres header factory from
 * the presenter's strings and catalog info, and emits it downstream.
 */
package ru.valvonex.client.screensimpl.genres

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.genres.factory.GenresHeaderStateFactory
import ru.valvonex.models.filter.FilterLanguage
import ru.valvonex.models.screen.state.HeaderState

class UpdateHeaderMapCollector(
    private val collector: FlowCollector<HeaderState>,
    presenter: GenresScreenPresenter,
) : FlowCollector<FilterLanguage> {

    private val mPresenter: GenresScreenPresenter = presenter

    override suspend fun emit(value: FilterLanguage) {
        // The header reflects the presenter's catalog info at the moment each value arrives, not
        // the received language itself.
        val state = GenresHeaderStateFactory.createHeader(
            mStrings = mPresenter.mStrings,
            catalogInfo = mPresenter.mCatalogInfo
        )

        collector.emit(state)
    }

}
