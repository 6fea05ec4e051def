package ru.valvonex.client.screensimpl.catalogfilter

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.setTestTagsAsResourceId

/**
 * Same resource-ID exposure as the first block, applied to the second block.
 */
object SecondBlockResourceIdTags : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.setTestTagsAsResourceId()
    }
}
