/*
 * Renders the two paywall buttons shown at the end of playback as a composable function object.
 * One button fires OpenBuySubscriptionEvent on the screen and the other fires
 * BackToContentCardEvent. Their texts come from an end-screen state captured at construction as a
 * plain value rather than State, so changed texts need a new instance. Both buttons share one
 * modifier, route clicks through describedInteractionHandler with the button role, and carry a
 * test tag built by the screen.
 */
package ru.valvonex.client.screensimpl.audioplayer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import ru.valvonex.client.arch.screen.baseFormatTestTag
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.models.screen.state.audio.AudioEndScreenState
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.ds.DsKitButton

internal class PaywallButtonsContent(
    private val endScreenState: AudioEndScreenState,
    private val isTabletMode: Boolean,
    private val screen: AudioPlayerScreen,
    private val buttonModifier: Modifier,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // In tablet mode both buttons use the Shinnok size. Otherwise this one uses Kabal and the
        // one below uses Dynamo, so outside tablet mode they differ in size as well as in
        // emphasis.
        DsKitButton(
            text = AnnotatedString(endScreenState.actionButtonText),
            size = if (isTabletMode) DsButton.Size.Shinnok else DsButton.Size.Kabal,
            emphasis = DsButton.Style.Kioshi,
            textAlign = DsButton.TextAlign.Center,
            interactionSource = describedInteractionHandler(
                label = "",
                role = Role.Button,
                action = { screen.fireEvent(OpenBuySubscriptionEvent) },
            ),
            modifier = buttonModifier,
            testTag = screen.baseFormatTestTag("BuySubscriptionButton"),
        )
        // Emitted second, so within the parent it comes after the buy button and uses the Makoto
        // emphasis.
        DsKitButton(
            text = AnnotatedString(endScreenState.backButtonText),
            size = if (isTabletMode) DsButton.Size.Shinnok else DsButton.Size.Dynamo,
            emphasis = DsButton.Style.Makoto,
            textAlign = DsButton.TextAlign.Center,
            interactionSource = describedInteractionHandler(
                label = "",
                role = Role.Button,
                action = { screen.fireEvent(BackToContentCardEvent) },
            ),
            modifier = buttonModifier,
            testTag = screen.baseFormatTestTag("ClosePaywallButton"),
        )
    }
}
