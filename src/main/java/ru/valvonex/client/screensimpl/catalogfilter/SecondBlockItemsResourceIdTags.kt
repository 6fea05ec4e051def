/*
 * Semantics block that adds no tag and only switches on exposing test tags in its subtree as
 * resource ids for UI automation.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
object SecondBlockItemsResourceIdTags : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.testTagsAsResourceId = true
    }
}
