/*
 * Renders the VPN block: a fetched image drawn into a shorter box, followed by an info block
 * showing the state's title and subtitle. One pixel size, derived from 358dp, is shared by the
 * image request and the draw call. Tablet mode changes the info block's padding and size.
 */
package ru.valvonex.client.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.models.screen.state.VpnBlockScreenState
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock

/**
 * A modifier passed by the caller replaces the default one, so recomposeTrafficLight is then not
 * applied.
 */
@Composable
fun VpnContent(
    state: VpnBlockScreenState,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    val isTablet = isTabletMode()
    val density = LocalDensity.current

    // The same value is used as both width and height; at density 2.0 it is 716 px.
    val vpnBlockImageHeight = with(density) { 358.dp.toPx() }.toInt()

    // remember has no keys, so the requested size keeps the first pixel value it computed.
    val painter = rememberImageFetcherPainter(
        holderOrUrl = state.imageUrl,
        placeholderRatio = 1f,
        size = remember { mutableStateOf(IntSize(vpnBlockImageHeight, vpnBlockImageHeight)) },
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Uses the GPU bitmap first and falls back to converting the plain bitmap. If neither is
        // loaded, the box is skipped and the info block sits at the top.
        val image = (painter.imageBmpGpu ?: painter.imageBmp?.asImageBitmap())

        image?.let { bitmap ->
            // Картинка 358dp рисуется со сдвигом вверх на 20dp в блок меньшей высоты
            Box(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .size(358.dp, (358 - (20 + 40)).dp)
                    .drawBehind {
                        // The box is 298dp tall, so the drawn area reaches 40dp below its bottom
                        // edge. At density 2.0 the y offset is -40 px and the drawn size is 716
                        // px.
                        drawImage(
                            image = bitmap,
                            dstOffset = IntOffset(
                                x = 0,
                                y = -density.run { 20.dp.toPx() }.toInt()
                            ),
                            dstSize = IntSize(
                                vpnBlockImageHeight,
                                vpnBlockImageHeight
                            )
                        )
                    }
            )
        }

        // The bottom 24dp padding applies in both modes.
        DsKitInfoBlock(
            "VpnInfoBlock",
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxWidth(1f)
                .padding(
                    horizontal = if (isTablet) 24.dp else 16.dp
                ).padding(bottom = 24.dp),
            title = state.title,
            description = state.subtitle,
            align = DsInfoBlock.Align.Mad,
            size = if (isTablet) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost
        )
    }
}
