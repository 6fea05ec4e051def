package ru.valvonex.pages.compose.blocks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.organism.DsTeaserTile
import ru.valvonex.models.screen.BlockStateWrapper
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTeaserTile
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Кнопка лендинга, отрисованная через DsKitTeaserTile (Size.Fopea + Style.Nindi):
 * заголовок блока и картинка из `captionImage`, если она есть.
 */
@Composable
fun PagesLandingButtonBlock(
    onClick: () -> Unit,
    focusRequester: () -> DpadFocusRequester,
    block: BlockStateWrapper,
    modifier: Modifier = Modifier,
) {
    // No caption image means a null picture, so the tile renders without one.
    val item = block.captionImage()?.let { SoleaItem.pictureOf(it) }
    // A missing title becomes an empty caption; the tile has no sub-caption, so only the caption
    // carries text.
    DsKitTeaserTile(
        caption = block.title() ?: "",
        size = DsTeaserTile.Size.Fopea,
        style = DsTeaserTile.Style.Nindi,
        testTag = "PagesLandingButton",
        modifier = modifier.fillMaxWidth(),
        picture = item,
        provideFocusRequester = focusRequester,
        onClick = onClick,
    )
}

/** Заглушка на время загрузки: высотой с тизер Fopea, во всю ширину. */
@Composable
fun PagesLandingButtonBlockStub(modifier: Modifier = Modifier) {
    // Height is taken from the Fopea size so the stub occupies the same space as the tile that
    // replaces it.
    DsKitStub(
        modifier = modifier
            .height(DsTeaserTile.Size.Fopea.height)
            .fillMaxWidth(),
        roundingMode = DsStub.RoundingMode.Vila,
    )
}
