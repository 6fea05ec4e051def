/*
 * Maps each version update to a search-field icon state: clear when the captured query has text,
 * otherwise microphone if the presenter allows speech recognition, else 0.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.R

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.SearchQueryIconState
import ru.valvonex.models.version.VersionData

internal class LiveSearchCatalogPresenterQueryIconCollector(
    private val collector: FlowCollector<SearchQueryIconState>,
    private val query: CharSequence?,
    private val presenter: LiveSearchCatalogPresenter
) : FlowCollector<VersionData> {
    /**
     * The VersionData value is ignored; each emission only re-reads mIsSpeechRecognizeAvailable at
     * that moment.
     */
    override suspend fun emit(value: VersionData) = collector.emit(
        SearchQueryIconState().apply {
            iconRes = if (query.isNullOrBlank()) {
                when {
                    presenter.mIsSpeechRecognizeAvailable -> R.drawable.tools_microphone
                    else -> 0
                }
            } else {
                R.drawable.tools_clear
            }
        }
    )
}
