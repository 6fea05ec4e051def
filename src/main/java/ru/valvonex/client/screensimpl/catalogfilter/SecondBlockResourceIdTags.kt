/*
 * Stateless semantics lambda whose only effect is enabling testTagsAsResourceId, so tags set lower
 * in the same subtree become resource ids.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
object SecondBlockResourceIdTags : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.testTagsAsResourceId = true
    }
}
