/*
 * Re-runs SwitchAccountTile with its captured modifier, size and click handler on a new Composer,
 * setting the lowest bit of the saved change mask; the Int passed to invoke is unused.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsButton

internal class SwitchAccountTileContent(
    private val modifier: Modifier,
    private val sizeIn: DsButton.Size.BaseSize,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, int: Int) {
        ProfileComposeScreenKt.SwitchAccountTile(
            modifier,
            sizeIn,
            onClick,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(changed or 0b0001),
            default,
        )
    }
}
