/*
 * Renders one quiz slide as an optional top image, a title and subtitle info block, and a row of
 * five tappable emotion icons that work as a single-choice rating. The caller owns the selection
 * in currentEmoji. Each icon writes its own index (0 to 4) into it when clicked and reads it back
 * to set its own opacity, so no other selection state exists here. The caller also supplies
 * screenWidth, which picks between the _56 and _40 icon variants, and the already created
 * top-image painter. The three parts are emitted as siblings with no wrapping layout, so the
 * parent decides how they stack.
 */
package ru.valvonex.client.screensimpl.supervpkquiz.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.SuperVpkImageType
import ru.valvonex.models.popupnotification.VpkSlide
import ru.valvonex.uikit.compose.LoadableBmpPainter
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The modifier parameter is applied only to the top image; the info block and the icon row build
 * their own modifiers.
 */
@Composable
fun QuizEmodgi(slide: VpkSlide,
               locals: ScreenLocals,
               currentEmoji: MutableState<Int>,
               painter: LoadableBmpPainter,
               screenWidth: MutableState<Dp>,
                modifier: Modifier) {

    // The safe call makes url null whenever backgroundUrl itself is null, not only when its url is
    // missing.
    val url = slide.backgroundUrl?.url
    // A null or empty url skips the image entirely and reserves a fixed 76dp gap, so the info
    // block below does not move up to the top.
    if (url.isNullOrEmpty()){
        Spacer(Modifier.recomposeTrafficLight().height(76.dp))
    } else {
        // PROMO images keep their top edge when ContentScale.Crop trims them; every other type is
        // cropped evenly around the centre.
        val alignment = if (slide.backgroundUrl?.backgroundImgType == SuperVpkImageType.PROMO) Alignment.TopCenter else Alignment.Center
        Image(
            painter = painter,
            contentDescription = "top_image",
            modifier = modifier,
            alignment = alignment,
            contentScale = ContentScale.Crop
        )
    }

    // A missing title becomes an empty header. On wide screens the block gets the Limbo size, 24dp
    // side padding and full width; otherwise it gets Ghost, 16dp padding and its natural width.
    DsKitInfoBlock(
        header = slide.title ?: "",
        text = slide.subtitle,
        size = if (isWideScreen()) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost,
        align = DsInfoBlock.Align.Twin,
        testTag = locals.format("InfoBlockEmotions"),
        modifier = Modifier
            .recomposeTrafficLight()
            .padding(horizontal = if (isWideScreen()) 24.dp else 16.dp)
            .then(
                if (isWideScreen()) Modifier.fillMaxWidth()
                else Modifier
            ),
    )

    // The side padding matches the info block above so the icons line up with its text, and a
    // further 32dp separates the row from that block.
    Row(
        modifier = Modifier
            .recomposeTrafficLight()
            .padding(horizontal = if (isWideScreen()) 24.dp else 16.dp)
            .padding(top = 32.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each of the five icons has weight 1f, so each takes one fifth of the row width. The size
        // check is strictly greater than 392dp, so a width of exactly 392dp still gets the _40
        // variant. For example, with currentEmoji 2 only the neutral icon is drawn at alpha 1 and
        // the other four at 0.48. A value outside 0 to 4 leaves all five dimmed.
        Image(
            painter = rememberSoleaPainter(
                soleaItem = SoleaItem(
                    typedItem = if (screenWidth.value > 392.dp) SoleaTypedItem.emotion_negative_56 else SoleaTypedItem.emotion_negative_40,
                    tint = SoleaColors.sofiaAkbu
                ),
                1f
            ),
            alignment = Alignment.Center,
            contentDescription = "NegativeImage",
            modifier = Modifier
                .recomposeTrafficLight()
                .weight(1f)
                .alpha(if (currentEmoji.value == 0) 1f else 0.48f)
                .combinedClickable({ currentEmoji.value = 0 }),
        )

        Image(
            painter = rememberSoleaPainter(
                soleaItem = SoleaItem(
                    typedItem = if (screenWidth.value > 392.dp) SoleaTypedItem.emotion_dislike_56 else SoleaTypedItem.emotion_dislike_40,
                    tint = SoleaColors.sofiaAkbu
                ),
                1f
            ),
            alignment = Alignment.Center,
            contentDescription = "DislikeImage",
            modifier = Modifier
                .recomposeTrafficLight()
                .weight(1f)
                .alpha(if (currentEmoji.value == 1) 1f else 0.48f)
                .combinedClickable({ currentEmoji.value = 1 }),
        )

        Image(
            painter = rememberSoleaPainter(
                soleaItem = SoleaItem(
                    typedItem = if (screenWidth.value > 392.dp) SoleaTypedItem.emotion_neutral_56 else SoleaTypedItem.emotion_neutral_40,
                    tint = SoleaColors.sofiaAkbu
                ),
                1f
            ),
            alignment = Alignment.Center,
            contentDescription = "NeutralImage",
            modifier = Modifier
                .recomposeTrafficLight()
                .weight(1f)
                .alpha(if (currentEmoji.value == 2) 1f else 0.48f)
                .combinedClickable({ currentEmoji.value = 2 }),
        )

        Image(
            painter = rememberSoleaPainter(
                soleaItem = SoleaItem(
                    typedItem = if (screenWidth.value > 392.dp) SoleaTypedItem.emotion_like_56 else SoleaTypedItem.emotion_like_40,
                    tint = SoleaColors.sofiaAkbu
                ),
                1f
            ),
            alignment = Alignment.Center,
            contentDescription = "LikeImage",
            modifier = Modifier
                .recomposeTrafficLight()
                .weight(1f)
                .alpha(if (currentEmoji.value == 3) 1f else 0.48f)
                .combinedClickable({ currentEmoji.value = 3 }),
        )

        // The love icon is tinted with SoleaColors.sofala, while the other four icons share
        // sofiaAkbu.
        Image(
            painter = rememberSoleaPainter(
                soleaItem = SoleaItem(
                    typedItem = if (screenWidth.value > 392.dp) SoleaTypedItem.emotion_love_56 else SoleaTypedItem.emotion_love_40,
                    tint = SoleaColors.sofala
                ),
                1f
            ),
            alignment = Alignment.Center,
            contentDescription = "LoveImage",
            modifier = Modifier
                .recomposeTrafficLight()
                .weight(1f)
                .alpha(if (currentEmoji.value == 4) 1f else 0.48f)
                .combinedClickable({ currentEmoji.value = 4 }),
        )
    }
}
