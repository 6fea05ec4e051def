/*
 * Captures the arguments for one Aside call when constructed and replays them when the instance is
 * invoked from composition, so the call can be set up in one place and rendered later.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsPlank

class AsideBlock(
    private val touchState: MutableState<TouchState>,
    private val dsPlank: DsPlank.Narrow,
    private val aside: String,
    private val size: DsPlank.Size.BaseSize,
    private val style: DsPlank.Style.BaseStyle,
    private val modifier: Modifier,
    private val isSelected: Boolean,
) {

    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so the field order here must match the order of
        // Aside's parameters.
        Aside(
            touchState,
            dsPlank,
            aside,
            size,
            style,
            modifier,
            isSelected,
        )
    }
}
