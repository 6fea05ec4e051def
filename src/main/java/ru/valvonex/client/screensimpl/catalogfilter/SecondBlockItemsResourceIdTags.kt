package ru.valvonex.client.screensimpl.catalogfilter

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.setTestTagsAsResourceId

/**
 * Exposes the second block's item test tags as resource IDs to automation tools.
 */
object SecondBlockItemsResourceIdTags : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.setTestTagsAsResourceId()
    }
}
