/*
 * Draws each suggestion of a block as a design-system button in a flow row. A tap maps the
 * button's type to a screen event and fires it through ScreenLocals. A null suggestion list draws
 * nothing.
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
import ru.valvonex.models.screen.state.vibesearch.VibeSuggestionButtonType
import ru.valvonex.models.screen.state.vibesearch.VibeSuggestions
import ru.valvonex.uikit.compose.ds.DsKitButton

@Composable
internal fun FlowRowScope.SuggestionsButtonsContent(
    item: VibeSuggestions,
    screen: ScreenLocals,
) {
    item.suggestions?.forEachIndexed { idx, button ->
        DsKitButton(
            // A typed button (the error block's) fires its screen event; a plain suggestion searches
            // its title.
            onClick = remember(screen, button) {
                {
                    screen.fire(
                        when (button.buttonType) {
                            VibeSuggestionButtonType.RETRY -> VibeSearchScreenEvents.RetryVibeSearch()
                            VibeSuggestionButtonType.GO_TO_LIVESEARCH -> VibeSearchScreenEvents.ShowSearchRecommendations()
                            VibeSuggestionButtonType.GO_TO_CATALOG -> VibeSearchScreenEvents.ShowCatalog()
                            VibeSuggestionButtonType.DEFAULT -> VibeSearchScreenEvents.GoToVibeSearch(customQuery = button.title)
                        }
                    )
                }
            },
            tag = screen.format("${button.hashCode()}_$idx"),
            modifier = Modifier.recomposeTrafficLight(),
            text = buildAnnotatedString { append(button.title) },
            size = DsButton.Size.Noob,
            style = DsButton.Style.Ai,
            textAlign = DsButton.TextAlign.Center,
        )
    }
}
