/*
 * Stores every argument that UnsubscribeGiftScreen.ButtonsBlock needs and exposes them as a
 * composable lambda. The buttons block can then be handed around as content and drawn later.
 * Nothing is composed when the object is built. The block is drawn only when invoke runs inside a
 * composable scope.
 */
package ru.valvonex.client.screensimpl.screenunsubscribegift

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.models.screen.state.upsale.unsubscribegift.UnsubscribeGiftActivateState

private class ButtonsBlockContent(
    private val screen: UnsubscribeGiftScreen,
    private val activateState: UnsubscribeGiftActivateState,
    private val primaryButtonStyle: DsButton.Style.BaseStyle,
    private val otherButtonStyle: DsButton.Style.BaseStyle,
    private val buttonsSize: DsButton.Size.BaseSize,
    private val descriptionAlign: Int,
    private val bottomBlockPadding: Dp,
    private val onPrimaryButtonStateChanged: (UnsubscribeGiftScreen.ButtonState) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each stored value is forwarded unchanged, with no check on descriptionAlign or the
        // padding. The primary-state callback is also passed through as given.
        screen.ButtonsBlock(
            activateState = activateState,
            primaryButtonStyle = primaryButtonStyle,
            otherButtonStyle = otherButtonStyle,
            buttonsSize = buttonsSize,
            descriptionAlign = descriptionAlign,
            bottomBlockPadding = bottomBlockPadding,
            onPrimaryButtonStateChanged = onPrimaryButtonStateChanged,
        )
    }
}
