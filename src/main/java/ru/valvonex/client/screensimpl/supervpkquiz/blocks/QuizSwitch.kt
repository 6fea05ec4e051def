/*
 * Renders a single-choice quiz slide as a top image or spacer, a title block and one radio button
 * per option. The caller's currentIndexState holds the selected option's zero-based index, or -1
 * when nothing is chosen. Every button derives its checked flag from that index and writes to it
 * on tap, so at most one button shows as checked.
 */
package ru.valvonex.client.screensimpl.supervpkquiz.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsRadiobutton
import ru.valvonex.models.SuperVpkImageType
import ru.valvonex.models.popupnotification.VpkSlide
import ru.valvonex.uikit.compose.LoadableBmpPainter
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitRadioButton

@Composable
fun QuizSwitch(
    slide: VpkSlide,
    locals: ScreenLocals,
    currentIndexState: MutableState<Int>,
    imgPainter: LoadableBmpPainter,
    modifier: Modifier = Modifier,
) {
    // The image appears only for a non-null, non-empty URL. Otherwise the elvis branch draws a
    // spacer instead.
    slide.backgroundUrl?.url?.takeIf { it.isNotEmpty() }?.let {
        Image(
            modifier = modifier,
            painter = imgPainter,
            contentDescription = "top_image",
            contentScale = ContentScale.Crop,
            alignment = if (slide.backgroundUrl?.backgroundImgType == SuperVpkImageType.PROMO) {
                // Promo images are anchored at the top when cropped, and all other images are
                // centred.
                Alignment.TopCenter
            } else {
                Alignment.Center
            },
        )
    } ?: run {
        // Keeps 76dp of room at the top when there is no image.
        Spacer(Modifier.recomposeTrafficLight().height(76.dp))
    }

    // The description here comes from the slide's text field, not its subtitle.
    DsKitInfoBlock(
        modifier = if (isWideScreen()) {
            Modifier.recomposeTrafficLight()
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
        } else {
            Modifier.recomposeTrafficLight().padding(horizontal = 16.dp)
        },
        title = slide.title ?: "",
        description = slide.text,
        testTag = locals.format("InfoBlockSwitch"),
        size = if (isWideScreen()) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost,
        align = DsInfoBlock.Align.Twin,
    )
    // A null or empty option list draws no buttons. The index links each button to the shared
    // state and to its test tag, such as radioButton_0. The first button gets 32dp of top spacing
    // and the rest get 24dp.
    slide.options.takeIf { !it.isNullOrEmpty() }?.forEachIndexed { index, options ->
        DsKitRadioButton(
            modifier = Modifier.recomposeTrafficLight()
                .padding(
                    start = if (isWideScreen()) 24.dp else 16.dp,
                    top = if (index == 0) 32.dp else 24.dp,
                    end = if (isWideScreen()) 24.dp else 16.dp,
                ),
            // Recreated whenever the selected index changes
            isChecked = remember(currentIndexState.value) {
                // With an index of 1, only the second button starts checked, and an index of -1
                // leaves every button unchecked.
                mutableStateOf(currentIndexState.value == index)
            },
            title = options.text ?: "",
            testTag = locals.format("radioButton_$index"),
            style = DsRadiobutton.Style.Carmel,
            size = DsRadiobutton.Size.Husun,
            onClick = {
                // Tapping the selected option clears the selection
                currentIndexState.value = if(currentIndexState.value == index) -1 else index
            },
        )
    }
}
