/*
 * Semantics node that turns on testTagsAsResourceId for its layout node, so test tags in its
 * subtree are exposed as resource ids.
 */
package ru.valvonex.compose.debug

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal class TestTagsAsResourceIdNode: Modifier.Node(), SemanticsModifierNode {

    @OptIn(ExperimentalComposeUiApi::class)
    override fun SemanticsPropertyReceiver.applySemantics() {
        testTagsAsResourceId = true
    }

}
