/*
 * A semantics block that turns on testTagsAsResourceId, so test tags in this subtree are exposed
 * to UI automation tools as view resource IDs.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object TabsSemanticsTags : (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
