/*
 * Semantics block that sets testTagsAsResourceId to true, so Compose test tags are exposed as
 * resource ids.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object TabbedPagerTestTagsSetter : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
