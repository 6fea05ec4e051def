/*
 * Maps each version update to a search field icon state, chosen from the query captured at
 * construction and the presenter's speech flag.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.R

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.SearchQueryIconState
import ru.valvonex.models.version.VersionData

internal class SearchQueryIconCollector(
    private val collector: FlowCollector<SearchQueryIconState>,
    private val query: CharSequence?,
    private val presenter: SearchScreenPresenter,
) : FlowCollector<VersionData> {

    override suspend fun emit(data: VersionData) {
        val isEmptyQueryString = query == null || query.isBlank()
        // A null or blank query shows the microphone when voice is available and the search icon
        // when it is not; any text such as "a" shows the clear icon.
        val icon = when {
            isEmptyQueryString && presenter.mIsSpeechRecognizeAvailable -> R.drawable.ic_microphone
            isEmptyQueryString -> R.drawable.ic_icon_search
            else -> R.drawable.ic_clear
        }
        collector.emit(SearchQueryIconState().apply { iconRes = icon })
    }
}
