/*
 * Holds every argument of BadgeBlock as fields so the composable can be passed around as a
 * @Composable () -> Unit value, and calling invoke renders BadgeBlock with the stored values.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsPackageTile

internal class BadgeBlockContent(
    private val badgeText: String,
    private val badgeCaptionText: String,
    private val style: DsPackageTile.Style.BaseStyle,
    private val size: DsPackageTile.Size.BaseSize,
    private val touchState: MutableState<TouchState>,
    private val isCurrent: Boolean,
    private val modifier: Modifier,
    private val screenWidth: Float,
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // screenWidth is kept as a plain Float and only turned into Dp here, so 360f is passed as
        // 360.dp.
        BadgeBlock(badgeText, badgeCaptionText, style, size, touchState, isCurrent, modifier, screenWidth.dp)
    }
}
