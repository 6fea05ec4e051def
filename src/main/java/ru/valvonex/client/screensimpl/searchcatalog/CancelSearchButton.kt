/*
 * Embeds the view-based UiKitButton in Compose as the search screen's cancel button. The factory
 * builds the view once, with its title and a click listener that fires CancelSearchEvent through
 * the screen. The update block restyles the button from the shared SearchInputState whenever that
 * state changes.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.viewinterop.AndroidView
import ru.valvonex.client.screensimpl.searchcatalog.events.CancelSearchEvent
import ru.valvonex.models.screen.state.SearchInputState
import ru.valvonex.uikit.UiKitButton

/**
 * The opt-in is needed for testTagsAsResourceId, an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun LiveSearchCatalogComposeScreen.CancelSearchButton(
    searchInputState: State<SearchInputState>,
    modifier: Modifier = Modifier
) {
    AndroidView(
        factory = {
            UiKitButton(it).apply {
                setTitle(R.string.cancel)
                setOnClickListener { fireEvent(CancelSearchEvent()) }
            }
        },
        modifier = modifier.semantics {
            // Exposes the "cancel" tag as a resource id so view-based test tools can find the
            // button.
            testTagsAsResourceId = true
            testTag = "cancel"
        },
        update = {
            //set new button style after state changed
            it.setStyle(searchInputState.value.buttonStyle)
        }
    )
}
