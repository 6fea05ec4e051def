/*
 * Renders one text-input quiz slide as a stack: a top image or fixed spacer, a title and subtitle
 * block, then a text area bound to the caller's state. Typed text reaches the caller only through
 * userInputField, because the change and focus callbacks are empty. The help message switches from
 * a remaining count to a limit message once the limit is reached. The limit is the slide's
 * maxLength, or 500 when it is absent. Horizontal padding is 24 dp on wide screens and 16 dp
 * otherwise.
 */
package ru.valvonex.client.screensimpl.supervpkquiz.blocks

import ru.valvonex.client.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsTextarea
import ru.valvonex.models.SuperVpkImageType
import ru.valvonex.models.popupnotification.VpkSlide
import ru.valvonex.uikit.compose.LoadableBmpPainter
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.textarea.DsKitTextArea
import ru.valvonex.uikit.compose.ds.textarea.DsKitTextAreaSettings

@Composable
internal fun QuizTextInput(
    slide: VpkSlide,
    locals: ScreenLocals,
    userInputField: MutableState<String>,
    imagePainter: LoadableBmpPainter,
    bottomSpace: Dp,
    modifier: Modifier,
) {
    // A null or empty background URL gets a 76 dp spacer instead of an image, and the caller's
    // modifier is then unused.
    if (slide.backgroundUrl?.url.isNullOrEmpty()) {
        Spacer(
            modifier = Modifier.recomposeTrafficLight()
                .height(76.dp),
        )
    } else {
        // PROMO images anchor at top-center, so cropping trims only the bottom; other types crop
        // evenly around the center.
        Image(
            painter = imagePainter,
            contentDescription = "top_image",
            modifier = modifier,
            alignment = if (slide.backgroundUrl?.backgroundImgType == SuperVpkImageType.PROMO) Alignment.TopCenter else Alignment.Center,
            contentScale = ContentScale.Crop,
        )
    }

    DsKitInfoBlock(
        testTag = locals.format("InfoBlockTextInput"),
        modifier = Modifier.recomposeTrafficLight()
            .padding(horizontal = if (isWideScreen()) 24.dp else 16.dp)
            .let { if (isWideScreen()) it.fillMaxWidth() else it },
        captionBlock = slide.title ?: "",
        infoText = slide.subtitle,
        size = if (isWideScreen()) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost,
        align = DsInfoBlock.Align.Twin,
    )

    DsKitTextArea(
        style = DsTextarea.Style.Niaz,
        size = DsTextarea.Size.Glacia,
        modifier = Modifier.recomposeTrafficLight()
            .padding(horizontal = if (isWideScreen()) 24.dp else 16.dp)
            .padding(top = 32.dp, bottom = bottomSpace),
        state = userInputField,
        label = locals.format("Input"),
        settings = DsKitTextAreaSettings(
            hint = stringResource(R.string.super_vpk_text_input_placholder),
            helpMessage = if (userInputField.value.length >= slide.maxLength ?: 500) {
                // Reached when the length meets or exceeds the limit: with maxLength 200, typing
                // 200 characters shows this message, while 199 still shows the count.
                stringResource(R.string.super_vpk_text_input_limit)
            } else {
                // The format argument is the limit itself, or the text "500" when the slide sets
                // none.
                stringResource(R.string.super_vpk_text_input_count_remaining, slide.maxLength ?: "500")
            },
            showRemaining = true,
            enabled = true,
        ),
        onValueChange = {},
        onFocusChange = {},
        maxLength = slide.maxLength ?: 500,
    )
}
