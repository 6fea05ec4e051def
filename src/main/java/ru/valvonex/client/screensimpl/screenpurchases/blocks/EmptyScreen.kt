/*
 * Shows a single centered message that fills the available space, styled with design-system
 * typography and colour and padded 24 dp on each side. The caller's modifier only sizes the outer
 * box. The text builds its own modifier chain, and its test tag comes from the current screen.
 */
package ru.valvonex.client.screensimpl.screenpurchases.blocks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
fun EmptyScreen(
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Read from the composition local so that the test tag is scoped to the enclosing screen.
        val screenRootElement = LocalScreen.current
        DsKitTextView(
            text = stringResource(2131954812),
            typo = DsTypo.clonia,
            color = DsColor.sofiaZeton.color,
            modifier = Modifier
                .recomposeTrafficLight()
                .align(Alignment.Center)
                .padding(start = 24.dp, end = 24.dp),
            textAlign = TextAlign.Center,
            testTag = screenRootElement.format("EmptyText")
        )
    }
}
