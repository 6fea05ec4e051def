/*
 * Renders the navbar's extra button with a caption, passing that caption both to the button and to
 * describedInteractionHandler together with the click callback. Size, style and focus requester
 * come from the settings or the block's composition and style, each replaced by a default when
 * null.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda

private class DsKitNavbarControlBlockDescribedExtraButton(
    private val extraButtonSettings: NavBarControlBlockButtonSettings,
    private val composition: DsNavbarControlBlock.Composition.BaseComposition,
    private val style: DsNavbarControlBlock.Style.BaseStyle,
    private val testTag: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val interactionHandler = describedInteractionHandler(
            extraButtonSettings.caption,
            onClick = extraButtonSettings.onClick,
        )
        DsKitSimpleControlButton(
            interactionHandler = interactionHandler,
            testTag = "${testTag}_extra_button",
            caption = extraButtonSettings.caption,
            icon = extraButtonSettings.icon,
            sizeData = composition.extraButtonSizeData ?: DsSimpleControlButton.Size.all.values.first(),
            styleData = style.extraButtonStyleData ?: DsSimpleControlButton.Style.all.values.first(),
            focusRequester = extraButtonSettings.focusRequester ?: rememberFocusRequesterLambda(),
        )
    }
}
