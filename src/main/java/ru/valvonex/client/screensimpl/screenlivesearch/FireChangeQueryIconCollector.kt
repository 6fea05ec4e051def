/*
 * Maps each VersionData emission to a SearchQueryIconState for the query field, ignoring the value
 * itself. The icon depends on the query captured at construction and on the presenter's speech
 * flag, which is read at each emit.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.R
import ru.valvonex.models.screen.state.SearchQueryIconState
import ru.valvonex.models.version.VersionData

class FireChangeQueryIconCollector(
    val collector: FlowCollector<SearchQueryIconState>,
    private val query: CharSequence?,
    private val presenter: LiveSearchScreenPresenter,
) : FlowCollector<VersionData?> {

    override suspend fun emit(value: VersionData?) {
        // drawable resource id of the query field icon
        val iconId = when {
            // Branch order matters. A null or whitespace-only query shows the speech icon only
            // while mIsSpeechRecognizeAvailable is set, and otherwise falls back to the search
            // icon. Any non-blank text gets the clear icon.
            query.isNullOrBlank() && presenter.mIsSpeechRecognizeAvailable -> {
                R.drawable.live_search_speech_icon
            }

            query.isNullOrBlank() -> {
                R.drawable.search_icon
            }

            else -> {
                R.drawable.live_search_clear_icon
            }
        }

        collector.emit(SearchQueryIconState().apply { iconRes = iconId })
    }
}
