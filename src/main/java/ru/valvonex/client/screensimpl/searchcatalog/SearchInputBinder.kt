package ru.valvonex.client.screensimpl.searchcatalog

import android.view.View
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.SearchInputState
import ru.valvonex.models.screen.state.SearchQueryIconState
import ru.valvonex.models.screen.state.SearchQueryState
import ru.valvonex.uikit.input.UiKitInput

internal class SearchInputBinder(
    private val input: UiKitInput,
    private val searchInputState: State<SearchInputState>,
    private val searchQueryState: State<SearchQueryState>,
    private val searchQueryIconState: State<SearchQueryIconState>
) {
    /**
     * Copies the current state values onto the captured input every time it runs. The view
     * passed in is not touched, only the input is.
     */
    operator fun invoke(it: View) {
        input.setInputStyle(searchInputState.value.style)
        input.setInputTypeRes(searchInputState.value.type)
        input.setInputIconType(searchInputState.value.iconType)
        input.setPlaceholderText(searchInputState.value.placeholder)
        // The query is written on every bind, so the field keeps showing searchQueryState.
        input.setInputText(searchQueryState.value.query)
        input.setButtonIconSrc(searchQueryIconState.value.iconRes)
    }
}
