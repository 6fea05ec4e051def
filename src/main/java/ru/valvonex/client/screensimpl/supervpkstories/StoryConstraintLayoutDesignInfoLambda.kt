/*
 * Semantics block that attaches the captured Measurer as the design-info provider of the node it
 * is applied to.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

class StoryConstraintLayoutDesignInfoLambda (private val `$measurer`: Measurer) :
    Function1<SemanticsPropertyReceiver, Unit> {
  override fun invoke(it: SemanticsPropertyReceiver) {
    it.setDesignInfoProvider(`$measurer`)
  }
}
