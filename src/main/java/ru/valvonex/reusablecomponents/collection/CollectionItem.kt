/*
 * Maps a CollectionItemState onto a ModernCollectionItem by turning the state's nullable fields
 * into badge enum values and text, and binding the item's position into its click callbacks and
 * test tag.
 */
package ru.valvonex.reusablecomponents.collection

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.organism.DsSubscriptionBadge
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.custom.ModernCollectionItem
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * Both click lambdas capture pos, so the inner item reports no index and the callers still receive
 * this item's position; screenWidth defaults to the current screen width in dp.
 */
@Composable
fun CollectionItem(
    state: CollectionItemState,
    pos: Int,
    imageUrl: String,
    aspectRatio: Float,
    onClick: (position: Int) -> Unit,
    onLongClick: (position: Int, ComposeViewProperties) -> Unit,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
) {
    // Badge style and brand are looked up by enum constant name from the state's strings.
    ModernCollectionItem(
        imageUrl = imageUrl,
        aspectRatio = aspectRatio,
        badgeStyle = DsTextBadge.Style.valueOf(state.textBadge?.styleName ?: ""),
        badgeText = state.textBadge?.text ?: "",
        subscriptionBadgeStyle = DsSubscriptionBadge.Style.valueOf(state.badgeState?.style ?: ""),
        subscriptionBadgeBrand = DsSubscriptionBadge.Brand.valueOf(state.badgeState?.brand ?: ""),
        title = state.title ?: "",
        onClick = { onClick(pos) },
        modifier = modifier.semantics(mergeDescendants = false) {
            // For pos 3 the tag is CollectionItem_3, so tests can find each item by its position.
            testTag = "CollectionItem_$pos"
        },
        screenWidth = screenWidth,
        onLongClick = { composeViewProperties -> onLongClick(pos, composeViewProperties) }
    )
}
