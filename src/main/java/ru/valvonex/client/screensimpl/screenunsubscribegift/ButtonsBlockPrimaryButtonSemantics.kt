/*
 * Semantics block that tags the primary button as "primaryButton". It also exposes test tags as
 * resource ids, so UI automation can find the button by that id.
 */
package ru.valvonex.client.screensimpl.screenunsubscribegift

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object ButtonsBlockPrimaryButtonSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "primaryButton"
        semantics.testTagsAsResourceId = true
    }
}
