package ru.valvonex.client.screensimpl.searchcatalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.group.DsSlimPosterBlock
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsSubscriptionBadge
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.custom.ModernCollectionItem
import ru.valvonex.uikit.compose.ds.DsKitSlimPosterBlock
import ru.valvonex.uikit.compose.ds.DsKitStub

@Composable
internal fun CollectionGrid(
    state: LazyGridState,
    columnsCount: Int,
    collectionItems: ImmutableArray<LiveSearchHorizontalItemState>,
    contentPadding: PaddingValues,
    onClick: (position: Int) -> Unit,
    onLongClick: (position: Int, viewProperties: ComposeViewProperties) -> Unit,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
) {
    // Computed once for the whole grid and passed to both stubs and posters, so a cell keeps its
    // shape when loading ends.
    val aspectRatio = DsPoster.Type.Poster.byWidth(screenWidth).aspectRatio

    // Wider gaps between cells on screens of at least 600dp
    val spacing = if (screenWidth >= 600.dp) {
        24.dp
    } else {
        8.dp
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(columnsCount),
        modifier = modifier
            .semantics {
                // Exposes the test tags as resource ids so UI automation tools outside Compose can
                // find the nodes.
                testTagsAsResourceId = true
                testTag = "VerticalGrid"
            }
            .fillMaxSize(),
        state = state,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalArrangement = Arrangement.spacedBy(spacing),
    ) {
        // Each key starts with the item's index, so an item that moves to a new position gets a
        // new key.
        items(
            count = collectionItems.size,
            key = { i -> "LiveSearchCatalogComposeScreen_$i${collectionItems.array[i].id}" },
            contentType = { i ->
                val state = collectionItems.array[i]
                when {
                    // These numbers must follow the same test as the branch in the item body: 1
                    // for the stub, 2 for the modern item, 3 for the slim poster block. Cells are
                    // reused only within one content type.
                    state.posterUrl.isNullOrEmpty() || state.isPreloading -> 1
                    state.isModernContentItem -> 2
                    else -> 3
                }
            },
        ) { index ->
            val state = collectionItems.array[index]
            // Copied to a local so the null check below smart-casts it to a non-null String for
            // CollectionItem.
            val imageUrl = state.posterUrl
            if (imageUrl.isNullOrEmpty() || state.isPreloading) {
                DsKitStub(
                    text = "",
                    aspectRatio = aspectRatio,
                )
            } else {
                CollectionItem(
                    state = state,
                    pos = index,
                    imageUrl = imageUrl,
                    aspectRatio = aspectRatio,
                    onClick = onClick,
                    onLongClick = onLongClick,
                    screenWidth = screenWidth,
                )
            }
        }
    }
}

/**
 * Draws one loaded cell. The callbacks receive pos, the cell's index in the grid, not an item id.
 */
@Composable
internal fun CollectionItem(
    state: LiveSearchHorizontalItemState,
    pos: Int,
    imageUrl: String,
    aspectRatio: Float,
    onClick: (position: Int) -> Unit,
    onLongClick: (position: Int, viewProperties: ComposeViewProperties) -> Unit,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
) {
    // Badge styles are resolved before branching because both layouts use the text badge style.
    val badgeStyle = DsTextBadge.Style.valueOf(state.textBadge?.styleName.orEmpty())
    val subscriptionBadgeStyle = DsSubscriptionBadge.Style.valueOf(
        state.badgeState?.style ?: ""
    )
    val subscriptionBadgeBrand = DsSubscriptionBadge.Brand.valueOf(
        state.badgeState?.brand ?: ""
    )
    // Only the modern layout shows the subscription badge and brand.
    if (state.isModernContentItem) {
        ModernCollectionItem(
            imageUrl = imageUrl,
            aspectRatio = aspectRatio,
            textBadgeStyle = badgeStyle,
            textBadgeText = state.textBadge?.text.orEmpty(),
            subscriptionBadgeStyle = subscriptionBadgeStyle,
            subscriptionBadgeBrand = subscriptionBadgeBrand,
            title = state.title.orEmpty(),
            onClick = { onClick.invoke(pos) },
            modifier = modifier
                .semantics {
                    testTagsAsResourceId = true
                    testTag = "LiveSearchItem"
                },
            screenWidth = screenWidth,
            onLongClick = { onLongClick.invoke(pos, it) },
        )
    } else {
        DsKitSlimPosterBlock(
            title = state.title.orEmpty(),
            imageUrl = state.posterUrl.orEmpty(),
            type = DsSlimPosterBlock.Type.Poster,
            status = DsSlimPosterBlock.Status.Default,
            testTag = "LiveSearchItem",
            footerTitle = state.posterFooter?.title.orEmpty(),
            badgeText = state.textBadge?.text.orEmpty(),
            badgeStyle = badgeStyle,
            ageRating = state.ageRating,
            onClick = { onClick.invoke(pos) },
            onLongClick = { onLongClick.invoke(pos, it) },
            modifier = modifier
                .semantics {
                    // The test tag here goes through the testTag parameter, so only the
                    // resource-id flag is set.
                    testTagsAsResourceId = true
                }
        )
    }
}
