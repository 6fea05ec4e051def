package ru.valvonex.client.screensimpl.screenlivesearch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.group.DsSlimPosterBlock
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsSubscriptionBadge
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.custom.ModernCollectionItem
import ru.valvonex.uikit.compose.ds.DsKitSlimPosterBlock
import ru.valvonex.uikit.compose.ds.DsKitStub

@Suppress("UNUSED_PARAMETER")
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CollectionGrid(
    state: LazyGridState,
    columnsCount: Int,
    collectionItems: ImmutableArray<LiveSearchHorizontalItemState>,
    contentPadding: PaddingValues,
    onClick: (pos: Int) -> Unit,
    onLongClick:  (pos: Int, viewProperties: ComposeViewProperties) -> Unit,
    modifier: Modifier = Modifier,
    screenWidth: Float = screenWidthDp(),
) {
    // One aspect ratio serves both stubs and loaded items, so a cell keeps its size when its
    // poster arrives.
    val posterType = DsPoster.Type.Poster.byWidth(screenWidth)
    // Widths of 600dp or more get 24dp gaps, narrower ones 8dp; the same gap is used between rows
    // and columns.
    val space = if (screenWidth >= 600f) 24.dp else 8.dp
    // Arguments are positional: columns, modifier, state, padding, reverseLayout set to false,
    // then vertical and horizontal spacing.
    LazyVerticalGrid(
        GridCells.Fixed(columnsCount),
        modifier.semantics {
            testTag = "VerticalGrid"
            // Exposes test tags as resource ids to UI automation tools.
            testTagsAsResourceId = true
        }.fillMaxSize(),
        state,
        contentPadding,
        false,
        Arrangement.spacedBy(space),
        Arrangement.spacedBy(space)) {
        // The key joins the position and the item id, so repeated ids at different positions never
        // clash, but an item that moves position gets a new key and loses its retained state.
        items(count = collectionItems.size, key = {
            "LiveSearchCScreen_$it${collectionItems.array[it].id}"
        }, contentType = {
            val item = collectionItems.array[it]
            when {
                // Content types are 1 for a stub, 2 for a modern item and 3 for a slim poster
                // block. The test must stay identical to the one below and to the
                // isModernContentItem branch in CollectionItem, or compositions are reused across
                // different layouts.
                !item.posterUrl.isNullOrEmpty() && !item.isPreloading -> {
                    if (item.isModernContentItem) 2
                    else 3
                }
                else -> 1
            }
        }) {
            when (val item = collectionItems.array[it]) {
                else -> {
                    val posterUrl = item.posterUrl
                    if (!posterUrl.isNullOrEmpty() && !item.isPreloading) {
                        CollectionItem(
                            item,
            pos = it,
            posterUrl,
                            posterType.aspectRatio,
                            onClick,
                            onLongClick,
                            modifier = Modifier,
                            screenWidth = screenWidth,
                        )
                    } else {
                        // A stub is shown while the item is preloading or has no poster URL.
                        DsKitStub("", Modifier, posterType.aspectRatio)
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CollectionItem(
    state: LiveSearchHorizontalItemState,
    pos: Int,
    imageUrl: String,
    aspectRatio: Float,
    onClick: (pos: Int) -> Unit,
    onLongClick: (pos: Int, viewProperties: ComposeViewProperties) -> Unit,
    modifier: Modifier = Modifier,
    screenWidth: Float = screenWidthDp(),
) {
    val badgeStyle = DsTextBadge.Style.valueOf(state.textBadge?.styleName ?: "")
    val subscriptionStyle = DsSubscriptionBadge.Style.valueOf(state.badgeState?.style ?: "")
    val subscriptionBrand = DsSubscriptionBadge.Brand.valueOf(state.badgeState?.brand ?: "")
    if (state.isModernContentItem) {
        ModernCollectionItem(
            posterUrl = imageUrl,
            posterAspectRatio = aspectRatio,
            badgeTextStyle = badgeStyle,
            badgeText = state.textBadge?.text ?: "",
            badgeStyle = subscriptionStyle,
            badgeBrand = subscriptionBrand,
            title = state.title ?: "",
            onClick = { onClick(pos)  },
            modifier = modifier.semantics {
                testTag = "LiveSearchItem"
                testTagsAsResourceId = true
            },
            screenWidth = screenWidth,
            onLongClick = { viewProperties -> onLongClick(pos, viewProperties) }
        )
    } else {
        // The grid passes item.posterUrl as imageUrl, so this branch shows the same image as the
        // modern one.
        DsKitSlimPosterBlock(
            title = state.title ?: "",
            imageUrl = state.posterUrl ?: "",
            type = DsSlimPosterBlock.Type.Poster,
            status = DsSlimPosterBlock.Status.Default,
            testTag = "LiveSearchItem",
            modifier = modifier.semantics { testTagsAsResourceId = true },
            posterTextBadgeTitle = state.posterFooter?.title ?: "",
            badgeTextStyle = badgeStyle,
            badgeText = state.textBadge?.text ?: "",
            ageRestriction = state.ageRating,
            onClick = { onClick(pos) },
            onLongClick = { viewProperties -> onLongClick(pos, viewProperties) }
        )
    }
}
