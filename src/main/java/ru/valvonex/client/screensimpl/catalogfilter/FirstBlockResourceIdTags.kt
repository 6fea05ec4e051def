/*
 * Stateless semantics block that sets no tag of its own; it only makes test tags in this node's
 * subtree visible as resource ids.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
object FirstBlockResourceIdTags : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.testTagsAsResourceId = true
    }
}
