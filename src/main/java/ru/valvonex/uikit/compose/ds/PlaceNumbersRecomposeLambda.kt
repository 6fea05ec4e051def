/*
 * Captures both optional place number items, the extras mode, readiness flag, modifier and masks
 * of one PlaceNumbers call for replay with a new Composer. Either place number may be null and is
 * forwarded as is.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.uikit.utils.SoleaItem

/** Re-runs PlaceNumbers when its recompose scope is invalidated. */
private class PlaceNumbersRecomposeLambda(
    private val placeNumberFirst: SoleaItem?,
    private val placeNumberSecond: SoleaItem?,
    private val extrasMode: DsPoster.ExtrasMode.BaseExtrasMode,
    private val isImageReady: Boolean,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Setting bit 0 with changed or 1 forces the replayed call to run instead of skipping, and
        // default keeps the original default mask.
        PlaceNumbers(
            placeNumberFirst,
            placeNumberSecond,
            extrasMode,
            isImageReady,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
