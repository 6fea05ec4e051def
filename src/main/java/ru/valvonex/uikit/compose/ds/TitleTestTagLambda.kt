/*
 * A semantics block that sets testTagsAsResourceId to true, so test tags under it are exposed as
 * resource ids.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import kotlin.jvm.functions.Function1

private object TitleTestTagLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
