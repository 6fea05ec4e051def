/*
 * Holds one set of DsKitNavbarControlBlock arguments and, when invoked as a parameterless
 * composable lambda, calls DsKitNavbarControlBlock again with exactly those values. Nothing is
 * recomputed, so every invocation renders with the arguments captured at construction.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock

private class DsKitNavbarControlBlockRestart(
    private val styleIn: DsNavbarControlBlock.Style.BaseStyle,
    private val compositionIn: DsNavbarControlBlock.Composition.BaseComposition,
    private val testTag: String,
    private val modifier: Modifier,
    private val hasBackButton: Boolean,
    private val backButtonSettings: NavBarControlBlockButtonSettings?,
    private val extraButtonSettings: NavBarControlBlockButtonSettings?,
    private val infoBlock: NavBarControlBlockInfoBlock,
    private val infoBlockAlpha: Float,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // All nine fields are forwarded by name and unchanged; a field added to the constructor
        // reaches the block only once it is also passed here.
        DsKitNavbarControlBlock(
            styleIn = styleIn,
            compositionIn = compositionIn,
            testTag = testTag,
            modifier = modifier,
            hasBackButton = hasBackButton,
            backButtonSettings = backButtonSettings,
            extraButtonSettings = extraButtonSettings,
            infoBlock = infoBlock,
            infoBlockAlpha = infoBlockAlpha,
        )
    }
}
