/*
 * Semantics block that tags a filter block header by its position and exposes test tags as
 * resource ids for UI automation tools.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.setTestTag
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
class BlockHeaderTestTag(val blockPos: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        // For blockPos 2 the tag is "block2Header".
        p1.setTestTag("block${blockPos}Header")
        p1.testTagsAsResourceId = true
    }
}
