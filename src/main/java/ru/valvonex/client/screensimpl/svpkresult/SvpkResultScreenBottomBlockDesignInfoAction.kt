/*
 * Semantics callback that sets the given measurer as the design-info provider on whatever node it
 * is applied to.
 */
package ru.valvonex.client.screensimpl.svpkresult

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

public class SvpkResultScreenBottomBlockDesignInfoAction(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    public override fun invoke(
        semantics: SemanticsPropertyReceiver,
    ) {
        semantics.setDesignInfoProvider(measurer)
    }
}
