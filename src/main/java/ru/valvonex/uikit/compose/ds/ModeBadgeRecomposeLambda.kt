/*
 * Captures the extras mode, mode badge data, screen width, readiness flag, modifier and masks of
 * one ModeBadge call so it can be repeated with a fresh Composer when needed.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsPoster

/** Re-runs ModeBadge when its recompose scope is invalidated. */
private class ModeBadgeRecomposeLambda(
    private val extrasMode: DsPoster.ExtrasMode.BaseExtrasMode,
    private val modeTextBadgeData: TextBadgeData,
    private val screenWidth: Float,
    private val isImageReady: Boolean,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // changed or 1 forces the body to run. The flags passed to invoke are not consulted, only
        // the captured masks.
        ModeBadge(
            extrasMode,
            modeTextBadgeData,
            screenWidth,
            isImageReady,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
