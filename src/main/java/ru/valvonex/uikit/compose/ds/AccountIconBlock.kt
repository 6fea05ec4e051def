/*
 * Private composable that passes its size and icon image straight to AccountIcon, adding no
 * layout, state or logic.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import ru.valvonex.dskt.generated.organism.DsAccountPlank
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Замкнутый блок для account icon.
 */
@Composable
private fun AccountIconBlock(
    size: DsAccountPlank.Size.BaseSize,
    accountIconImage: SoleaItem,
) {
    AccountIcon(size, accountIconImage)
}
