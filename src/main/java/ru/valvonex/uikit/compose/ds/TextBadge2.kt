/*
 * Passes its stored arguments to TextBadge each time this composable lambda is invoked.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.uikit.utils.SoleaItem

internal class TextBadge2(
    private val posterSize: MutableState<IntSize>,
    private val type: DsPoster.Type.BaseType,
    private val extrasMode: DsPoster.ExtrasMode.BaseExtrasMode,
    private val textBadgeData: TextBadgeData,
    private val screenWidth: Dp,
    private val isImageReady: Boolean,
    private val soleaItem: SoleaItem?,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // posterSize is passed as the MutableState object rather than its value, so TextBadge sees
        // writes made to it elsewhere; soleaItem may be null and is passed as is.
        TextBadge(posterSize, type, extrasMode, textBadgeData, screenWidth, isImageReady, soleaItem, modifier)
    }
}
