/*
 * Sets the semantics test tag that UI tests use to locate this node.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class StartFlowInformerTestTagLambda {
  operator fun invoke(s: SemanticsPropertyReceiver) {
    s.testTag = "FlowStartInformer"
  }
}
