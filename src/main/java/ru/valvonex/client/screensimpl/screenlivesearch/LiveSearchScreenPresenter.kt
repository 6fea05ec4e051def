package ru.valvonex.client.screensimpl.screenlivesearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.screenlivesearch.events.SearchQueryChangeEvent

class LiveSearchScreenPresenter {

    /**
     * Starts empty, so the clear button stays hidden until the first query change arrives.
     */
    internal var mInputQuery: String = ""

    val clearButtonVisible = MutableStateFlow(false)

    /**
     * Cold flow: nothing is stored until the result is collected, and other event types are
     * dropped. Storing the text must come first, because the icon update reads mInputQuery.
     */
    fun subscribeToScreenEvents(events: Flow<ScreenEvent>): Flow<SearchQueryChangeEvent> =
        events
            .filterIsInstance<SearchQueryChangeEvent>()
            .onEach { event -> mInputQuery = event.text }
            .onEach { fireChangeQueryIcon(mInputQuery) }

    // Shows the clear button while the query is not empty
    fun fireChangeQueryIcon(query: String) {
        clearButtonVisible.value = query.isNotEmpty()
    }
}
