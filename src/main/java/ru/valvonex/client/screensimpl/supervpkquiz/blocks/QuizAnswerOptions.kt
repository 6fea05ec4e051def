/*
 * Draws a single-choice quiz slide: a top image or a spacer, an info block with title and
 * subtitle, then one button per option. The chosen answer lives in answerState as an option index,
 * with -1 meaning that no answer has been chosen. Clicking a button writes its index, and every
 * button's color and expand flag are then recomputed from that value. Wide screens get 24 dp side
 * padding instead of 16, the Limbo info block size and a full-width info block.
 */
package ru.valvonex.client.screensimpl.supervpkquiz.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.models.SuperVpkImageType
import ru.valvonex.models.popupnotification.VpkSlide
import ru.valvonex.uikit.compose.LoadableBmpPainter
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.isWideScreen

@Composable
fun QuizAnswerOptions(
    slide: VpkSlide,
    locals: ScreenLocals,
    answerState: MutableState<Int>,
    bmpPainter: LoadableBmpPainter,
    screenWidthModifier: Modifier,
) {
    // The image is shown only when the background URL is non-empty; PROMO images are aligned to
    // the top centre, all others are centred, and both are cropped to fill screenWidthModifier's
    // bounds.
    if (!slide.backgroundUrl?.url.isNullOrEmpty()) {
        Image(
            bmpPainter,
            "top_image",
            screenWidthModifier,
            if (slide.backgroundUrl?.backgroundImgType === SuperVpkImageType.PROMO) Alignment.TopCenter else Alignment.Center,
            ContentScale.Crop
        )
    } else {
        // Without an image, a fixed 76 dp spacer takes its place.
        Spacer(Modifier.recomposeTrafficLight().height(76.dp))
    }
    // A null title is passed as an empty string, while a null subtitle is passed through as it is.
    val title = slide.title ?: ""
    val subtitle = slide.subtitle
    val size = if (isWideScreen()) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost
    val align = DsInfoBlock.Align.Twin
    val paddedModifier = Modifier.recomposeTrafficLight()
        .padding(horizontal = if (isWideScreen()) 24.dp else 16.dp)
        .padding(bottom = 32.dp)
    val infoBlockModifier = if (isWideScreen()) paddedModifier.fillMaxWidth() else paddedModifier
    DsKitInfoBlock(
        testTag = locals.format("InfoBlockAnswerOption"),
        modifier = infoBlockModifier,
        title = title,
        subtitle = subtitle,
        hasScroll = false,
        sizeIn = size,
        alignIn = align,
    )
    val options = slide.options
    // Null and empty option lists both lead to no buttons.
    val ourOptions = if (options.isNullOrEmpty()) null else options
    if (ourOptions != null) {
        var index = 0
        for (option in ourOptions) {
            // optionId is the option's position counted from 0, which is the value answerState
            // stores.
            val optionId = index++
            // -1 means no answer has been chosen yet
            val containerColor = if (answerState.value != -1 && option.correct == true) {
                DsColor.beirut.color
            } else {
                // Reached when nothing is chosen or the option is not correct; for example, with
                // answerState 1 and option 2 correct, option 2 is beirut, option 1 hanoi and
                // option 0 varna, and before any choice every button is varna.
                if (answerState.value == optionId) DsColor.hanoi.color else DsColor.varna.color
            }
            val text = buildAnnotatedString {
                append(option.text)
            }
            val buttonModifier = Modifier.recomposeTrafficLight()
                .padding(horizontal = if (isWideScreen()) 24.dp else 16.dp)
                .padding(bottom = 16.dp)
                .fillMaxWidth(1.0f)
            // Buttons are expanded only while no answer is chosen.
            val expand = answerState.value == -1
            // The click handler is remembered per answerState and optionId, so a button keeps the
            // same lambda across recompositions while its index is unchanged.
            val answerSelect = remember(answerState, optionId) {
                { answerState.value = optionId }
            }
            // The test tag includes the option index, so each button gets a distinct tag.
            DsKitButton(
                onClick = answerSelect,
                aTestTag = locals.format("AnswerButton_$optionId"),
                modifier = buttonModifier,
                text = text,
                showStroke = false,
                size = DsButton.Size.Sybre,
                style = DsButton.Style.Makoto,
                align = DsButton.TextAlign.Center,
                expand = expand,
                containerColor = containerColor,
            )
        }
    }
}
