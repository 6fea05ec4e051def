/*
 * Marks a semantics node with the "search_input" test tag and exposes test tags as resource IDs,
 * so UI tests can locate the search field.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId

private object SearchInputTestTag {
    @OptIn(ExperimentalComposeUiApi::class)
    operator fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "search_input"
        semantics.testTagsAsResourceId = true
    }
}
