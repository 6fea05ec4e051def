/*
 * Shows a tip guide card in a popup above an anchor, with a tail that points back at the anchor.
 * The layout metrics are converted to pixels and handed to TipGuidePopupPositionProvider. While it
 * positions the popup, the provider writes the clamped tail offset into local state. A derived
 * tail position reads that state, so the card recomposes with its tail moved. Close requests go to
 * onCloseRequested with a reason. onClose is passed to the animated container as its onHidden
 * callback.
 */
package ru.valvonex.client.screensimpl.player.tipguide.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import ru.valvonex.client.screensimpl.player.tipguide.PlayerTipGuideType
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideAnchor
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideClosedBy
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideState
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsTipGuide
import ru.valvonex.uikit.compose.ds.DsKitTipGuide
import ru.valvonex.uikit.compose.isTabletMode

@Composable
fun TipGuidePopup(
    type: PlayerTipGuideType,
    title: String,
    extra: String?,
    state: TipGuideState,
    anchor: TipGuideAnchor,
    onClose: () -> Unit,
    onCloseRequested: (TipGuideClosedBy, PlayerTipGuideType) -> Unit,
    alignment: TipGuideAlignment
) {
    val density = LocalDensity.current
    val isTablet = isTabletMode()
    // The tail height plus its margin, truncated to whole pixels, is the gap the provider leaves
    // between the card's bottom and the anchor's top.
    val tailHeightPx = with(density) {
        (TipGuideLayoutMetrics.tailHeight + TipGuideLayoutMetrics.tailToAnchorMargin).toPx().toInt()
    }
    // On tablet the card modifier adds tabletHorizontalPadding inside the popup content, so the
    // guard also includes that padding. This keeps the tail from being pushed into the padded area
    // at the content's edge.
    var tailEdgeGuard = TipGuideLayoutMetrics.tailMarginFromCardEdge
    if (isTablet) {
        tailEdgeGuard += TipGuideLayoutMetrics.tabletHorizontalPadding
    }
    val tailEdgeGuardPx = with(density) {
        tailEdgeGuard.toPx().toInt()
    }
    val tailHalfWidthPx = with(density) {
        (TipGuideLayoutMetrics.tailWidth / 2).toPx().toInt()
    }
    // This is a signed pixel offset of the tail from the card's centre. The provider writes it
    // during popup layout, not during composition.
    var tailOffset by remember { mutableIntStateOf(0) }
    // The provider reports the tail offset it computed so the tail can follow the anchor
    val positionProvider = remember(anchor, tailHeightPx, tailEdgeGuardPx, tailHalfWidthPx, alignment) {
        // The remember keys make a new provider whenever the anchor, alignment or any pixel metric
        // changes, so the popup is placed again.
        TipGuidePopupPositionProvider(
            anchor = anchor,
            tailHeightPx = tailHeightPx,
            tailEdgeGuardPx = tailEdgeGuardPx,
            tailHalfWidthPx = tailHalfWidthPx,
            alignment = alignment,
            onTailOffsetCalculated = { tailOffset = it }
        )
    }
    // This is keyed only on density. derivedStateOf reads tailOffset, so it recomputes when the
    // provider reports a new value. A positive offset selects the right tail, while zero or
    // negative selects the left. For example, 24px at density 2 gives a right tail at 12.dp.
    val tailPosition = remember(density) {
        derivedStateOf {
            TipGuideTailPosition(
                isRightTail = tailOffset > 0,
                tailIconOffsetX = with(density) { tailOffset.toDp() }
            )
        }
    }
    // The lambda is remembered so the popup keeps the same dismiss callback across recompositions.
    // dismissOnClickOutside is false, so outside taps don't reach it, but other dismiss requests
    // such as back press still arrive as OTHER.
    val requestClose = remember(onCloseRequested, type) {
        {
            onCloseRequested(TipGuideClosedBy.OTHER, type)
        }
    }
    Popup(
        popupPositionProvider = positionProvider,
        onDismissRequest = requestClose,
        properties = PopupProperties(
            dismissOnClickOutside = false
        )
    ) {
        // state drives the show and hide animation.
        TipGuideAnimatedContainer(
            state = state,
            onHidden = onClose
        ) {
            val onCloseClick = remember(onCloseRequested, type) {
                {
                    onCloseRequested(TipGuideClosedBy.CLOSE_CLICK, type)
                }
            }
            // On tablet the card gets a fixed width. On mobile it only gets side padding and fills
            // the width the popup gives it.
            val cardModifier = if (isTablet) {
                Modifier
                    .recomposeTrafficLight()
                    .padding(horizontal = TipGuideLayoutMetrics.tabletHorizontalPadding)
                    .width(TipGuideLayoutMetrics.tabletTipGuideWidth)
            } else {
                Modifier
                    .recomposeTrafficLight()
                    .padding(horizontal = TipGuideLayoutMetrics.mobileHorizontalPadding)
            }
            DsKitTipGuide(
                typeIn = DsTipGuide.Type.Asa,
                roundingIn = DsTipGuide.RoundingMode.Bavlian,
                tailIn = tailPosition.value,
                styleIn = DsTipGuide.Style.Runi,
                title = title,
                testTag = "PlayerTipGuide_${type.name}",
                modifier = cardModifier,
                extra = extra,
                onClick = onCloseClick
            )
        }
    }
}
