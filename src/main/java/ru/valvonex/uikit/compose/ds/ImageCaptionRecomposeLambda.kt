/*
 * Captures an ImageCaption call's arguments and masks so the call can be repeated with a fresh
 * Composer; the flags passed to invoke are not used.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsPoster

/** Re-runs ImageCaption when its recompose scope is invalidated. */
private class ImageCaptionRecomposeLambda(
    private val extrasMode: DsPoster.ExtrasMode.BaseExtrasMode,
    private val imageCaption: String,
    private val isImageReady: Boolean,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        // changed or 1 forces the repeated call to run, and default is passed on as captured.
        ImageCaption(extrasMode, imageCaption, isImageReady, modifier, composer, updateChangedFlags(changed or 1), default)
    }
}
