/*
 * Calls DownIconText again with a captured modifier, change flags and defaults, as a function of a
 * Composer and an Int.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

@Suppress("ParameterNaming", "FunctionNaming", "VariableNaming", "UNUSED_EXPRESSION", "RedundantSuppression")
internal class ContentCardScreenKtDownIconText3(
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(
        p0: Composer,
        p1: Int
    ) {
        // changed has its lowest bit set before updateChangedFlags; defaults is passed exactly as
        // captured.
        DownIconText(
            modifier,
            p0,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
