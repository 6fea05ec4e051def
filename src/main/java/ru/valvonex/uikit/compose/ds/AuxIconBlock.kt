/*
 * Holds the size, style, icon, touch state and modifier for one AuxIcon call and forwards them
 * unchanged when invoked in composition.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsPlank
import ru.valvonex.uikit.utils.SoleaItem

class AuxIconBlock(
    private val dsSize: DsPlank.Size.BaseSize,
    private val dsStyle: DsPlank.Style.BaseStyle,
    private val icon: SoleaItem,
    private val touchState: MutableState<TouchState>,
    private val modifier: Modifier,
) {

    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so the field order must match AuxIcon's parameter
        // order.
        AuxIcon(
            dsSize,
            dsStyle,
            icon,
            touchState,
            modifier,
        )
    }
}
