/*
 * Renders one collection tile: a poster with an optional text badge and an optional subscription
 * badge on top, all scaled together as the tile is touched or focused. Sizing comes from
 * DsSlimPosterBlock.byWidth for the given screen width, and that same width is passed to both
 * badges. One remembered interaction state is handed to touchAndFocus and to
 * animateTouchFocusFloat, and the animated scale is applied to the whole box.
 */
package ru.valvonex.uikit.compose

import ru.valvonex.dskt.TouchState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.group.DsSlimPosterBlock
import ru.valvonex.dskt.generated.organism.DsSubscriptionBadge
import ru.valvonex.dskt.generated.organism.DsTextBadge

@Composable
fun ModernCollectionItem(modifier: Modifier, imageUrl: String, aspectRatio: Float, badgeStyle: DsTextBadge.Style.BaseStyle?, badgeText: String, subscriptionBadgeStyle: DsSubscriptionBadge.Style.BaseStyle?, subscriptionBadgeBrand: DsSubscriptionBadge.Brand.BaseBrand?, screenWidth: Dp = screenWidthDp(), focusRequester: () -> FocusRequester = { FocusRequester() }) {
    // Supplies the duration and scale ratio for each state (touched, focused, idle), picked by
    // screen width.
    val touchViewParams: DsSlimPosterBlock.Narrow = DsSlimPosterBlock.byWidth(screenWidth)
    // Remembered, so the state survives recomposition; each new tile starts Idle.
    val state = remember { mutableStateOf(TouchState.Idle) }
    val scale by animateTouchFocusFloat(state, touchViewParams.touchedTransitionDuration, touchViewParams.focusedTransitionDuration, touchViewParams.idleTransitionDuration, touchViewParams.touchedScaleRatio, touchViewParams.focusedScaleRatio, touchViewParams.idleScaleRatio)
    // The Box sets no contentAlignment, so its children default to the top-start corner; the scale
    // is applied to the whole box, so the badges grow along with the poster.
    Box(modifier = modifier.fillMaxSize().touchAndFocus(state, focusRequester).scale(scale)) {
        ModernPoster(modifier = Modifier.fillMaxSize(), imageUrl = imageUrl, aspectRatio = aspectRatio)
        if (badgeStyle != null) {
            // Starts at the top-start corner, shifted 4dp left (past the edge) and 4dp down.
            DsKitTextBadge(modifier = Modifier.offset(x = (-4).dp, y = 4.dp), badgeSizeIn = DsTextBadge.Size.Klemud, badgeStyleIn = badgeStyle, badgeText = badgeText, screenWidth = screenWidth)
        }
        // Both style and brand are needed; if either is null, the badge is left out.
        if (subscriptionBadgeStyle != null && subscriptionBadgeBrand != null) {
            DsKitSubscriptionBadge(modifier = Modifier.padding(start = 4.dp, bottom = 4.dp).align(Alignment.BottomStart), style = subscriptionBadgeStyle, brand = subscriptionBadgeBrand, size = DsSubscriptionBadge.Size.Shutu, screenWidth = screenWidth)
        }
    }
}
