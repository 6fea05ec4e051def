/*
 * Captures an ImageFooter call's extras mode, block and type with its changed mask so it can be
 * replayed later. Unlike the other replay classes it holds no default mask, and the replayed call
 * passes none.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.dskt.generated.organism.DsPoster

/** Re-runs ImageFooter when its recompose scope is invalidated. */
private class ImageFooterRecomposeLambda(
    private val extrasMode: DsPoster.ExtrasMode.BaseExtrasMode,
    private val dsBlock: DsPoster.Narrow,
    private val type: DsPoster.Type.BaseType,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        // changed or 1 forces the body to run on replay.
        ImageFooter(extrasMode, dsBlock, type, composer, updateChangedFlags(changed or 1))
    }
}
