/*
 * Renders each action of a VibeActions item as a design-system button in the Ai style inside a
 * FlowRow that the caller provides, so the buttons wrap like row content. The class is built with
 * the item and the screen locals, then invoked as a composable with the FlowRowScope. The same
 * ScreenLocals receives each click as a screen event and formats each button's tag.
 */
package ru.valvonex.client.screensimpl.vibesearch.blocks

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.models.screen.state.vibesearch.VibeActions
import ru.valvonex.models.screen.state.vibesearch.VibeActionsButton
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.utils.SoleaItem

internal class VibeBlockActionsItem(
    private val item: VibeActions,
    private val screen: ScreenLocals,

) {
    @Composable
    operator fun invoke(
        scope: FlowRowScope,
    ) {
        with(scope) {
            // A null actions list emits no buttons. An icon string that is null or empty gives a
            // null SoleaItem, so that button has no icon even though WithIcon mode is still
            // passed.
            item.actions?.forEachIndexed { index: Int, button: VibeActionsButton ->
                val soleaItem: SoleaItem? = button.icon
                    ?.let { icon ->
                        icon.length.takeIf { it > 0 }?.let { SoleaItem.iconOf(icon) }
                    }
                // onClick is remembered per screen and button. A button without an action does
                // nothing. The tag joins hashCode and index, so equal buttons still get distinct
                // tags.
                DsKitButton(
                    onClick = remember(screen, button) {
                        {
                            button.action?.let {
                                // The event carries the non-null action together with the button
                                // title, so the handler can tell which labelled button was
                                // pressed.
                                screen.event(VibeSearchScreenEvents.ActionButtonClick(it, button.title))
                            }
                        }
                    },
                    modifier = Modifier.recomposeTrafficLight(),
                    text = buildAnnotatedString {
                        // The title is added as plain text with no spans or styles.
                        append(button.title)
                    },
                    icon = soleaItem,
                    style = DsButton.Style.Ai,
                    size = DsButton.Size.Noob,
                    iconMode = DsButton.IconMode.WithIcon,
                    textAlign = DsButton.TextAlign.Center,
                    tag = screen.format("${button.hashCode()}_$index")
                )
            }
        }
    }
}
