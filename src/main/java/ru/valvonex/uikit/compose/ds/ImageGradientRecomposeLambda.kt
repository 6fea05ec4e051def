/*
 * Keeps the extras mode, modifier and both masks of one ImageGradient call so the call can be made
 * again with a new Composer; invoke ignores its own flags argument.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsPoster

/** Re-runs ImageGradient when its recompose scope is invalidated. */
private class ImageGradientRecomposeLambda(
    private val extrasMode: DsPoster.ExtrasMode.BaseExtrasMode,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        // Bit 0, set by changed or 1, forces the call to run rather than skip.
        ImageGradient(extrasMode, modifier, composer, updateChangedFlags(changed or 1), default)
    }
}
