/*
 * Wraps a language flow so that collecting it yields header states, pairing the caller's collector
 * with the presenter in a new UpdateHeaderMapCollector.
 */
package ru.valvonex.client.screensimpl.genres

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.filter.FilterLanguage
import ru.valvonex.models.screen.state.HeaderState

// Maps every upstream language to a freshly built header state.
class UpdateHeaderMapFlow(
    private val mFlow: Flow<FilterLanguage>,
    presenter: GenresScreenPresenter,
) : Flow<HeaderState> {

    private val mPresenter: GenresScreenPresenter = presenter

    /**
     * Nothing runs until collect is called, and each call collects the upstream flow again.
     */
    override suspend fun collect(collector: FlowCollector<HeaderState>) {
        mFlow.collect(
            UpdateHeaderMapCollector(
                collector,
                mPresenter
            )
        )
    }

}
