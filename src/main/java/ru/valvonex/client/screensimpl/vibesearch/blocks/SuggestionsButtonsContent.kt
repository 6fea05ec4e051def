package ru.valvonex.client.screensimpl.vibesearch.blocks

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.models.screen.state.vibesearch.VibeSuggestions
import ru.valvonex.uikit.compose.ds.DsKitButton

@Composable
internal fun FlowRowScope.SuggestionsButtonsContent(
    item: VibeSuggestions,
    screen: ScreenLocals,
) {
    // A null suggestions list renders no buttons.
    item.suggestions?.forEachIndexed { idx, button ->
        DsKitButton(
            onClick = remember(screen, button) { { screen.navigate(button.command) } },
            tag = screen.format("${button.hashCode()}_$idx"),
            modifier = Modifier.recomposeTrafficLight(),
            text = buildAnnotatedString { append(button.title) },
            size = DsButton.Size.Noob,
            style = DsButton.Style.Ai,
            textAlign = DsButton.TextAlign.Center,
        )
    }
}
