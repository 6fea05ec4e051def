/*
 * Sets the semantics test tag "ContentCardBlankMeta", used on the blank meta placeholder so UI
 * tests can find it.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import kotlin.jvm.internal.Lambda

@Suppress("ParameterNaming", "FunctionNaming", "VariableNaming", "UNUSED_EXPRESSION", "RedundantSuppression")
internal object ContentCardScreenKtMainBlock132 : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(
        receiver: SemanticsPropertyReceiver
    ) {
        receiver
            .testTag =
            "ContentCardBlankMeta"
    }
}
