/*
 * Sets the semantics test tag "ContentCardMeta", used on the real meta content so UI tests can
 * find it.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import kotlin.jvm.internal.Lambda

@Suppress("ParameterNaming", "FunctionNaming", "VariableNaming", "UNUSED_EXPRESSION", "RedundantSuppression")
internal object ContentCardScreenKtMainBlock1311 : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(
        receiver: SemanticsPropertyReceiver
    ) {
        receiver
            .testTag =
            "ContentCardMeta"
    }
}
