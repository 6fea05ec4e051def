/*
 * Shows a slide's title and subtitle in a design-system info block whose size, alignment, icon
 * size, padding and width follow the current screen dimensions.
 */
package ru.valvonex.client.screensimpl.supervpkquiz.blocks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.models.popupnotification.VpkSlide
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock

/**
 * The default modifier carries recomposeTrafficLight, so a caller that passes its own modifier
 * drops it unless the caller adds it again.
 */
@Composable
fun QuizInfoBlock(
    slide: VpkSlide,
    locals: ScreenLocals,
    modifier: Modifier = Modifier.recomposeTrafficLight()
) {
    // The small icon is used at widths of 392dp or less, and that includes exactly 392dp. Height
    // is capped at screen height divided by 1.4; for example, an 840dp screen allows at most
    // 600dp.
    DsKitInfoBlock(
        header = slide.title ?: "",
        text = slide.subtitle,
        size = if (isWideScreen()) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost,
        align = if (isWideScreen()) DsInfoBlock.Align.Mad else DsInfoBlock.Align.Twin,
        isSmallIcon = screenWidthDp() <= 392.dp,
        testTag = locals.format("InfoBlock"),
        modifier = modifier
            .padding(horizontal = if (isWideScreen()) 24.dp else 16.dp)
            .heightIn(max = screenHeightDp() / 1.4f)
            .then(if (isWideScreen()) Modifier.fillMaxWidth() else Modifier),
    )
}
