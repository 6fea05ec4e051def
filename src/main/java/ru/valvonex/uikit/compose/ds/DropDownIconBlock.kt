/*
 * Stores a narrow plank and a modifier and forwards both, in that order, to DropDownIcon when
 * invoked.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsPlank

class DropDownIconBlock(
    private val dsPlank: DsPlank.Narrow,
    private val modifier:Modifier,
) {

    @Composable
    operator fun invoke() {
        DropDownIcon(
            dsPlank,
            modifier,
        )
    }
}
