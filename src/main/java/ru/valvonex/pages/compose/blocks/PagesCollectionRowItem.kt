/*
 * Renders one tile of a pages collection row. It picks one of three outcomes from the item's view
 * type and image URL: a "watch all" more-tile, a placeholder stub when no image URL is set, or a
 * full collection item with badges and title. The screen width sets both the poster aspect ratio
 * and the sizing passed to the design-system components. Every branch fixes its width to itemWidth
 * on the caller's modifier.
 */
package ru.valvonex.pages.compose.blocks

import ru.valvonex.pages.R

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.dskt.generated.organism.DsMoreTile
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsSubscriptionBadge
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.custom.ModernCollectionItem
import ru.valvonex.uikit.compose.ds.DsKitMoreTile
import ru.valvonex.uikit.compose.ds.DsKitStub

@Composable
fun PagesCollectionRowItem(
    itemProvider: () -> CollectionItemState,
    itemWidth: Dp,
    onClick: () -> Unit,
    focusRequesterProvider: () -> DpadFocusRequester,
    modifier: Modifier = Modifier,
    onLongClick: (ComposeViewProperties) -> Unit = {}
) {
    val screenWidthDp = screenWidthDp()

    val item = itemProvider()
    // Keyed on the raw URL, so a null URL becomes an empty string and is recomputed only when the
    // URL changes.
    val imageUrl = remember(item.imageUrl) { item.imageUrl.orEmpty() }
    // viewType is used as an ordinal index into the enum entries, so a value outside 0 until
    // entries.size throws IndexOutOfBoundsException.
    val recyclerViewType = RecyclerViewTypeImpl.entries[item.viewType]

    // The ratio is computed once and shared by the stub and the full item, so a placeholder takes
    // the same poster proportions as a loaded tile.
    val aspectRatio = DsPoster.Type.Poster.byWidth(screenWidthDp).aspectRatio

    // Both the plain and the modern "watch all" types lead to the same more-tile, whatever the
    // image URL.
    if (recyclerViewType == RecyclerViewTypeImpl.PAGES_COLLECTION_WATCH_ALL_ITEM
        || recyclerViewType == RecyclerViewTypeImpl.PAGES_MODERN_COLLECTION_WATCH_ALL_ITEM
    ) {
        return DsKitMoreTile(
            onClick = onClick,
            caption = stringResource(id = R.string.watch_all),
            typeIn = DsMoreTile.Type.PosterAlt,
            variantIn = DsMoreTile.Variant.Natrus.Narrow,
            modifier = modifier.width(itemWidth),
            screenWidth = screenWidthDp,
            focusRequester = focusRequesterProvider,
            testTag = ""
        )
    } else {
        // The check also covers a null URL, because orEmpty already turned null into an empty
        // string.
        if (imageUrl.isEmpty()) {
            return DsKitStub(
                testTag = "",
                modifier = modifier.width(itemWidth),
                aspectRatio = aspectRatio
            )
        } else {

            // Badge style, subscription style and brand are found by exact enum constant name
            // through valueOf, which throws IllegalArgumentException for any string that names no
            // constant.
            return ModernCollectionItem(
                imageUrl = imageUrl,
                modifier = modifier
                    .testTag("CollectionItem")
                    .width(itemWidth),
                aspectRatio = aspectRatio,
                badgeStyle = DsTextBadge.Style.valueOf(item.textBadge?.styleName.orEmpty()),
                badgeText = item.textBadge?.text.orEmpty(),
                subscriptionBadgeStyle = DsSubscriptionBadge.Style.valueOf(item.badgeState?.style.orEmpty()),
                subscriptionBadgeBrand = DsSubscriptionBadge.Brand.valueOf(item.badgeState?.brand.orEmpty()),
                title = item.title.orEmpty(),
                onClick = onClick,
                onLongClick = onLongClick,
                screenWidth = screenWidthDp
            )
        }
    }
}
