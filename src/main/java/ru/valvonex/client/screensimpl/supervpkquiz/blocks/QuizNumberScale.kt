/*
 * Renders a quiz slide where the user picks a number from 1 to the slide's maximum. It stacks a
 * top image or a spacer, a title block and a numbered option selector. The chosen answer lives in
 * the caller's currentIndexState as a zero-based index. The selector reads that index as a caption
 * and writes it back on click. The caller's buttonsOffsetState only picks the selector size.
 */
package ru.valvonex.client.screensimpl.supervpkquiz.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsOptionSelector
import ru.valvonex.models.SuperVpkImageType
import ru.valvonex.models.popupnotification.VpkSlide
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.LoadableBmpPainter
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.CaptionOption
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitOptionSelector
import ru.valvonex.uikit.compose.ds.OptionItem

@Composable
fun QuizNumberScale(
    slide: VpkSlide,
    locals: ScreenLocals,
    currentIndexState: MutableState<Int>,
    imgPainter: LoadableBmpPainter,
    buttonsOffsetState: MutableState<Dp>,
    modifier: Modifier = Modifier,
) {
    // A missing maximum gives a count of 0, which leaves the selector with no options.
    val count = slide.maxNumber ?: 0
    // Captions are one-based: a maximum of 5 gives "1" through "5" at indices 0 to 4, which is the
    // mapping the selector code below relies on.
    val items = Array(count) {
        OptionItem(
            CaptionOption(caption = (it + 1).toString()),
        )
    }
    // The image appears only for a non-null, non-empty URL. The let block returns Unit, which is
    // not null, so the run branch runs only when that chain yields null.
    slide.backgroundUrl?.url?.takeIf { it.isNotEmpty() }?.let {
        // The caller's modifier applies only to this image, not to the spacer or the blocks below.
        Image(
            modifier = modifier,
            painter = imgPainter,
            contentDescription = "top_image",
            contentScale = ContentScale.Crop,
            alignment = if (slide.backgroundUrl?.backgroundImgType == SuperVpkImageType.PROMO) {
                // Promo images are cropped from the top edge down, so their upper part stays
                // visible.
                Alignment.TopCenter
            } else {
                Alignment.Center
            },
        )
    } ?: run {
        // Keeps 76dp of room at the top so the title does not start at the very edge when there is
        // no image.
        Spacer(Modifier.recomposeTrafficLight()
            .height(76.dp))
    }

    // Wide screens get 24dp side padding and full width, narrow ones 16dp. The selector below uses
    // the same side padding.
    DsKitInfoBlock(
        modifier = if (isWideScreen()) {
            Modifier.recomposeTrafficLight()
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
        } else {
            Modifier.recomposeTrafficLight().padding(horizontal = 16.dp)
        },
        title = slide.title ?: "",
        description = slide.subtitle,
        testTag = locals.format("InfoBlockNumberScale"),
        size = if (isWideScreen()) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost,
        align = DsInfoBlock.Align.Twin
    )

    // The selector keys its options by caption, so the chosen index is shown as its caption
    // ("1" for index 0) and a clicked caption is turned back into its index.
    val selectedCaption = remember(currentIndexState) {
        // The derived state changes only when the caption string changes, for example index 2
        // gives "3". Keying remember on the state object rebuilds it if the caller passes a
        // different state.
        derivedStateOf { (currentIndexState.value + 1).toString() }
    }
    // A click maps the caption back, so "3" stores 2. Reading buttonsOffsetState here recomposes
    // on each offset change, and any offset above 392dp picks the Podom size. On narrow screens
    // the box width is the screen width minus 32dp, which matches the 16dp padding on each side.
    DsKitOptionSelector(
        modifier = Modifier.recomposeTrafficLight()
            .padding(
                top = 32.dp,
                start = if (isWideScreen()) 24.dp else 16.dp,
                end = if (isWideScreen()) 24.dp else 16.dp,
                bottom = 20.dp
            ),
        selectedState = selectedCaption,
        onItemClick = { caption -> currentIndexState.value = caption.toInt() - 1 },
        testTag = locals.format("OptionSelector"),
        array = ImmutableArray(items),
        size = if (buttonsOffsetState.value > 392.dp) DsOptionSelector.Size.Podom else DsOptionSelector.Size.Olun,
        style = DsOptionSelector.Style.Huthy,
        boxWidth = if (isWideScreen()) 456.dp else screenWidthDp() - 32.dp,
        fillWidth = true,
        labelLeft = slide.minText,
        labelRight = slide.maxText
    )
}
