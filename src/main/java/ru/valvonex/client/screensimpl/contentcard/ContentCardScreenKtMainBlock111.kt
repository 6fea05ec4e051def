/*
 * Sets the semantics test tag "ContentCardPromoShields", so UI tests can find the element this is
 * applied to by that tag.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import kotlin.jvm.internal.Lambda

@Suppress("ParameterNaming", "FunctionNaming", "VariableNaming", "UNUSED_EXPRESSION", "RedundantSuppression")
internal object ContentCardScreenKtMainBlock111 : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(
        receiver: SemanticsPropertyReceiver
    ) {
        receiver
            .testTag =
            "ContentCardPromoShields"
    }
}
