/*
 * Builds the recommendations section of a live search grid: one full-width title row followed by
 * one poster cell per recommended item. recommendsSearchBlock reads the current title and item
 * list from the given State objects and sizes every cell to one grid span. For each item it picks
 * either an audio poster or DefaultPoster. Clicks and long clicks become screen events that carry
 * the item's index, and long clicks also carry the view's location.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.blocks

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.screenlivesearch.components.AudioSearchPoster
import ru.valvonex.client.screensimpl.screenlivesearch.events.LiveSearchItemClickEvent
import ru.valvonex.client.screensimpl.screenlivesearch.events.RecommendsLongClickItemEvent
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsSubscriptionBadge
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState
import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState
import ru.valvonex.models.screen.state.TitleState
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.ds.DsKitPoster
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.PaymentBadgeData
import ru.valvonex.uikit.compose.ds.TextBadgeData

/**
 * Maps one item state onto the kit poster. The text badge appears only when the badge exists and
 * its text is non-empty, and the payment badge only when both style and brand are non-empty.
 */
@Composable
fun DefaultPoster(
    state: LiveSearchHorizontalItemState,
    tag: String,
    onClick: () -> Unit,
    onLongClick: (ComposeViewProperties) -> Unit,
    modifier: Modifier,
) {
    // The tag goes in as the kit's title parameter, for example RecommendsPoster_3 for the fourth
    // item.
    DsKitPoster(
        // The kit has no content description of its own: the poster's semantics carry the title.
        modifier = modifier.combinedClickable(
            onClick = onClick,
            onLongClick = onLongClick,
        ).semantics { contentDescription = state.title.toString() },
        imageUrl = state.posterUrl ?: "",
        title = tag,
        mode = DsPoster.ExtrasMode.Rusk.Narrow,
        topData = state.textBadge?.let { badge ->
            if (badge.text.isNullOrEmpty()) null else TextBadgeData(
                text = state.textBadge?.text,
                style = DsTextBadge.Style.valueOf(state.textBadge?.styleName ?: "")
            )
        },
        paymentData = if (
            state.badgeState?.style.isNullOrEmpty() || state.badgeState?.brand.isNullOrEmpty()
        ) {
            // If either badge value is null or empty, the payment badge is hidden entirely.
            null
        } else {
            // When a style or brand lookup yields null, Erwin and Ivi are used instead.
            PaymentBadgeData(
                style = DsSubscriptionBadge.Style.valueOf(state.badgeState?.style ?: "")
                    ?: DsSubscriptionBadge.Style.Erwin,
                brand = DsSubscriptionBadge.Brand.valueOf(state.badgeState?.brand ?: "")
                    ?: DsSubscriptionBadge.Brand.Ivi,
            )
        },
        ageRes = state.ageRating,
    )
}

/**
 * Adds rows to an existing LazyGridScope, so it must be called from a lazy grid's content lambda.
 * Here `spacing` sets only the gap below each poster.
 */
fun LazyGridScope.recommendsSearchBlock(
    config: GridConfig,
    itemsState: State<LiveSearchRecommendsHorizontalState>,
    titleState: State<TitleState>,
    screen: ScreenLocals,
    spacing: Dp,
) {
    // Each poster is exactly one column wide, whatever the grid's column count is.
    val itemWidth = config.spanWidthDp(1)
    // The fixed key and maxLineSpan keep the title on its own full row above the posters.
    item(key = "title_recommends", span = { GridItemSpan(maxLineSpan) }) {
        DsKitTextView(
            modifier = Modifier.recomposeTrafficLight().padding(bottom = 16.dp),
            testTag = screen.format("recommends_title"),
            typo = DsTypo.petraea,
            color = DsColor.sofiaTesa.color,
            maxLines = 2,
            text = titleState.value.title?.toString(),
        )
    }

    // Because `.value` is read while the grid content is built, a change to the items state
    // rebuilds this block.
    val items = itemsState.value.items
    itemsIndexed(items) { index, item ->
        val onClick = remember(screen, index) {
            { screen.event(LiveSearchItemClickEvent(index)) }
        }
        val onLongClick = remember(screen, index) {
            { location: ComposeViewProperties -> screen.event(RecommendsLongClickItemEvent(index, location)) }
        }
        // The poster modifier is shared by both poster kinds, so audio and default cells line up.
        val posterModifier =
            Modifier.recomposeTrafficLight()
                .padding(bottom = spacing)
                .width(itemWidth)
        // The item type picks the poster; both kinds receive the same index-based tag and the same
        // handlers.
        if (item.isAudio()) {
            AudioSearchPoster(
                modifier = posterModifier,
                contentDescription = "RecommendsPoster_$index",
                onClick = onClick,
                onLongClick = onLongClick,
                state = item
            )
        } else {
            DefaultPoster(
                modifier = posterModifier,
                tag = "RecommendsPoster_$index",
                onClick = onClick,
                onLongClick = onLongClick,
                state = item
            )
        }
    }
}
