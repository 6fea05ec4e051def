/*
 * Draws one collection tile: a box that fills its space and holds a poster, with an optional text
 * badge at the top-left and an optional subscription badge at the bottom-left. The screen width is
 * passed to the poster and both badges, so their look follows the screen width. Clicks, long
 * clicks and D-pad focus are all handled on the outer box through one touch-and-focus state.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.group.DsSlimPosterBlock
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsSubscriptionBadge
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitPoster
import ru.valvonex.uikit.compose.ds.DsKitSubscriptionBadge
import ru.valvonex.uikit.compose.ds.DsKitTextBadge
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

/**
 * Both badges are optional. The text badge appears only when badgeStyle is non-null, and badgeText
 * is unused otherwise. The subscription badge needs both its style and its brand to be non-null.
 */
@Composable
fun ModernCollectionItem(
    imageUrl: String,
    aspectRatio: Float,
    badgeStyle: DsTextBadge.Style.BaseStyle?,
    badgeText: String,
    subscriptionBadgeStyle: DsSubscriptionBadge.Style.BaseStyle?,
    subscriptionBadgeBrand: DsSubscriptionBadge.Brand.BaseBrand?,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onLongClick: (ComposeViewProperties) -> Unit = {},
) {
    val posterType = if (screenWidth >= 600.dp) {
        DsSlimPosterBlock.wide
    } else {
        DsSlimPosterBlock.narrow
    }

    // The state is built from the same focusRequester lambda that combinedClickable gets below, so
    // both read one requester.
    val onTouchAndFocusState = rememberTouchAndFocusState(focusRequester)
    Box(
        modifier = modifier
            .fillMaxSize()
            .combinedClickable(
                onClick = onClick,
                focusRequester = focusRequester(),
                onLongClick = onLongClick,
                touchAndFocusState = onTouchAndFocusState,
            ),
        contentAlignment = Alignment.TopStart,
    ) {

        // The poster comes first, so the badges declared after it in the Box are drawn on top of
        // it.
        DsKitPoster(
            imageUrl = imageUrl,
            title = title,
            modifier = Modifier.semantics { contentDescription = "ModernCollectionItem-Poster" },
            type = DsPoster.Type.Poster.byWidth(screenWidth),
        )

        // The offset moves this badge 4dp to the left and 4dp down from the Box's top-start
        // corner.
        if (badgeStyle != null) {
            DsKitTextBadge(
                text = badgeText,
                size = DsTextBadge.Size.Klemud,
                style = badgeStyle,
                screenWidth = screenWidth,
                // The badge carries the no-ads icon before its text.
                soleaItem = SoleaItem(SoleaTypedItem.noAds_16),
                modifier = Modifier
                    .offset(x = (-4).dp, y = 4.dp)
                    .semantics { contentDescription = "ModernCollectionItem-" },
            )
        }
        // If either value is null, no subscription badge is drawn. align overrides the Box's
        // TopStart default, and the padding keeps the badge 4dp in from the left and bottom edges.
        if (subscriptionBadgeStyle != null && subscriptionBadgeBrand != null) {
            DsKitSubscriptionBadge(
                style = subscriptionBadgeStyle,
                brand = subscriptionBadgeBrand,
                size = DsSubscriptionBadge.Size.Shutu,
                testTag = "ModernCollectionItem-SubscriptionBadge",
                screenWidth = screenWidth,
                modifier = Modifier
                    .semantics(mergeDescendants = false) {}
                    .padding(start = 4.dp, bottom = 4.dp)
                    .align(Alignment.BottomStart),
            )
        }
    }
}
