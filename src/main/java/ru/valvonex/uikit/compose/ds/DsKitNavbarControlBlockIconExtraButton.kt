/*
 * Renders the navbar's extra button as an icon only: caption is null and the click callback goes
 * straight to DsKitSimpleControlButton instead of through an interaction handler.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda

private class DsKitNavbarControlBlockIconExtraButton(
    private val composition: DsNavbarControlBlock.Composition.BaseComposition,
    private val style: DsNavbarControlBlock.Style.BaseStyle,
    private val extraButtonSettings: NavBarControlBlockButtonSettings,
    private val testTag: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DsKitSimpleControlButton(
            testTag = "${testTag}_extra_button",
            sizeIn = composition.extraButtonSizeData ?: DsSimpleControlButton.Size.all.values.first(),
            styleIn = style.extraButtonStyleData ?: DsSimpleControlButton.Style.all.values.first(),
            caption = null,
            icon = extraButtonSettings.icon,
            focusRequester = extraButtonSettings.focusRequester ?: rememberFocusRequesterLambda(),
            onClick = extraButtonSettings.onClick,
        )
    }
}
