/*
 * Shows the top title area of a vertical series item, either as a logo image or as upper-cased
 * text. The logo is used whenever titleImageUrl is non-empty, capped to the item's declared dp
 * size. Otherwise the title is drawn with a font size picked from fixed length thresholds, with
 * larger values on wide screens. Both variants send FlowOpenContentCardEvent(id) to the current
 * screen when clicked. The text variant also puts the shown title into the event.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.util.Locale

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.FlowOpenContentCardEvent
import ru.valvonex.client.compose.rememberImageFetcherPainter
import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreen
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerItemState
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
internal fun LogoTitleBlock(
    id: Int,
    constants: VerticalSeriesPlayerScreen.CommonVerticalSeriesConstants,
    item: VerticalSeriesPlayerItemState,
    modifier: Modifier
) {
    val screen = LocalScreen.current
    // A null or empty titleImageUrl switches to the text variant.
    var logoIsVisible = true
    if (item.titleImageUrl.isNullOrEmpty()) logoIsVisible = false
    if (logoIsVisible) {
        val density = LocalDensity.current
        // Converts the declared dp size to pixels once per pair of dimensions, so the image
        // fetcher receives its requested size in px.
        val imageSize = remember(item.titleImageHeightDp, item.titleImageWidthDp) {
            mutableStateOf(
                IntSize(
                    with(density) { item.titleImageWidthDp.dp.roundToPx() },
                    with(density) { item.titleImageHeightDp.dp.roundToPx() },
                )
            )
        }
        // The bounds only cap the logo, so it may render smaller than the declared size but never
        // larger.
        val mod = modifier
            .heightIn(0.dp, item.titleImageHeightDp.dp)
            .widthIn(0.dp, item.titleImageWidthDp.dp)
            .combinedClickable(remember(screen, id) { { screen.event(FlowOpenContentCardEvent(id)) } })
        // The empty fallback only satisfies the type, because this branch runs only with a
        // non-empty URL.
        val painter = rememberImageFetcherPainter(
            holderOrUrl = item.titleImageUrl ?: "",
            placeholderRatio = 1f,
            size = imageSize,
        )
        Image(painter, "", mod)
    } else {
        val title = item.title
        // Font size depends on the longest word and on the whole title length
        val nameLengthString = title?.split(" ")?.maxByOrNull { it.length } ?: title
        val nameMaxLength = nameLengthString?.length ?: 0
        val nameLength = title?.length ?: 0
        // Each branch needs both limits to hold, and the first match wins. A null title gives 0
        // and 0, so it picks the largest size and shows empty text.
        val currentSize: TextUnit = when {
            nameMaxLength <= 5 && nameLength <= 10 -> if (constants.isWideScreen) 42.sp else 28.sp
            nameMaxLength <= 7 && nameLength <= 14 -> if (constants.isWideScreen) 33.sp else 22.sp
            nameMaxLength <= 9 && nameLength <= 27 -> if (constants.isWideScreen) 27.sp else 18.sp
            nameMaxLength <= 11 && nameLength <= 44 -> if (constants.isWideScreen) 21.sp else 14.sp
            nameMaxLength <= 13 && nameLength <= 52 -> if (constants.isWideScreen) 18.sp else 12.sp
            else -> if (constants.isWideScreen) 15.sp else 10.sp
        }
        val materialTitleText = item.title?.uppercase(Locale.getDefault()) ?: ""
        val modifierLogoText: Modifier = modifier
            .widthIn(0.dp, constants.logoTextMaxWidth)
            .combinedClickable(remember(screen, id, materialTitleText) {
                {
                    // Only this text variant sets the title on the event; the logo click sends the
                    // id alone.
                    val open = FlowOpenContentCardEvent(id)
                    open.title = materialTitleText
                    screen.event(open)
                }
            })
        // Line height equals font size, so lines sit tight. The text is centred and cut at four
        // lines, with the width capped by logoTextMaxWidth.
        DsKitTextView(
            DsTypo.ida,
            DsColor.sofia.color,
            screen.format("Title"),
            modifierLogoText,
            fontSize = currentSize,
            lineHeight = currentSize,
            text = materialTitleText,
            maxLines = 4,
            textAlign = TextAlign.Center
        )
    }
}
