/*
 * Draws the back-arrow icon as a clickable image. The class implements a composable function type
 * that takes the icon painter, so an instance can be passed wherever such a lambda is expected.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.uikit.compose.LoadableBmpPainter
import ru.valvonex.uikit.compose.combinedClickable

private class BroadcastBackArrowContent(
    private val onBackClick: () -> Unit,
    private val screen: ScreenLocals,
) : @Composable (LoadableBmpPainter) -> Unit {

    @Composable
    override fun invoke(backArrowIcon: LoadableBmpPainter) {
        // Padding comes first in the modifier chain, so the click and tag modifiers after it act
        // on the area inside the 16 dp start and top inset.
        Image(
            painter = backArrowIcon,
            contentDescription = stringResource(ru.valvonex.client.R.string.back_arrow),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                .combinedClickable(onClick = onBackClick)
                .testTag(screen.format("BackIcon")),
        )
    }
}
