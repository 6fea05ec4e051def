/*
 * Renders a package tile's main block followed by its caption, as a @Composable () -> Unit. The
 * main block gets a modifier built from the style's opacity, the observed background colour and
 * the style's gradient, while Main receives every text and state value. Caption gets only its
 * text, size, touchState, isCurrent and screen width, so both parts follow the same touch state.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsPackageTile
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.withGradient

internal class DsKitPackageTileMainContent(
    private val style: DsPackageTile.Style.BaseStyle,
    private val termText: String,
    private val badgeText: String,
    private val badgeCaptionText: String,

    private val priceInfo: AnnotatedString,
    private val priceInfoHighlight: String,
    private val price: String,
    private val longPrice: String,
    private val priceNote: String,

    private val accentedDetail: String,
    private val detail: AnnotatedString,
    private val detailHighlight: String,

    private val size: DsPackageTile.Size.BaseSize,
    private val touchState: MutableState<TouchState>,
    private val isCurrent: Boolean,
    private val withDetailBlock: Boolean,

    private val caption: String,
    private val screenWidth: Float,
    private val mainBgColor: State<Color>,
): @Composable () -> Unit {

    /**
     * Reading mainBgColor.value during composition subscribes this call to the State, so a colour
     * change recomposes it. Because Modifier.alpha follows background in the chain, its layer
     * covers the gradient and Main's content but not the fill.
     */
    @Composable
    override fun invoke() {
        // Main block background: translucent fill, overall opacity, then the style's gradient
        val mainBackgrounModifier = Modifier
            .background(color = alpha(style.mainOpacity, mainBgColor.value), shape = RectangleShape)
            .alpha(alpha = style.mainOpacity)
            .withGradient(background = style.mainFillGradient, clip = true)
        // Main is not given the caption or screenWidth; those go only to the Caption call below.
        Main(
            termText = termText,
            badgeText = badgeText,
            badgeCaptionText = badgeCaptionText,

            priceInfo = priceInfo,
            priceInfoHighlight = priceInfoHighlight,
            price = price,
            longPrice = longPrice,
            priceNote = priceNote,

            accentedDetail = accentedDetail,
            detail = detail,
            detailHighlight = detailHighlight,

            style = style,
            size = size,
            touchState = touchState,
            isCurrent = isCurrent,
            withDetailBlock = withDetailBlock,
            modifier = mainBackgrounModifier,
        )
        // Emitted right after Main with no wrapper here, so how the two are arranged depends on
        // the caller's layout.
        Caption(
            text = caption,
            size = size,
            touchState = touchState,
            isCurrent = isCurrent,
            screenWidth = screenWidth,
        )
    }
}
