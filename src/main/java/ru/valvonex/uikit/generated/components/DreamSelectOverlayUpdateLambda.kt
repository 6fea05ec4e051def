/*
 * Stores every argument of one DreamSelectOverlay call, including both composer flag words, so
 * that a later call with a Composer can run that same call again.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.uikit.compose.DpadFocusRequester

// Restarts DreamSelectOverlay with the captured arguments on recomposition.
internal class DreamSelectOverlayUpdateLambda(
    private val captionStr: String,
    private val composition: VarSelectOverlay.Composition,
    private val type: VarSelectOverlay.Type,
    private val mode: VarSelectOverlay.Mode,
    private val testTag: String,
    private val modifier: Modifier,
    private val focusRequesterProvider: () -> DpadFocusRequester,
    private val screenWidth: Dp,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The Int passed in is ignored. The stored changed flags get their lowest bit set, which
     * Compose treats as a request to run the body rather than skip it, and then pass through
     * updateChangedFlags. defaultFlags go back unchanged, so parameters that used their defaults
     * before still do.
     */
    override fun invoke(composer: Composer, unused: Int) {
        DreamSelectOverlay(captionStr, composition, type, mode, testTag, modifier,
                focusRequesterProvider, screenWidth, onClick, composer, updateChangedFlags(changed
                or 0b0001), defaultFlags)
    }
}
