/*
 * Builds the live-search results section of a lazy list: a localized title row, a grid of posters,
 * and a trailing spacer. mainSearchBlock lays the items out in config.columnsCount columns. For
 * each item it remembers a click callback that sends LiveSearchItemClickEvent with the item's
 * index, and a focus callback that sends LiveSearchPosterFocusEvent, both through locals. Audio
 * items are drawn by AudioSearchPoster. All other items go to DefaultPoster, which turns the
 * item's badge state into payment and text badge data for DsKitPoster.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.blocks

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.R
import ru.valvonex.client.screensimpl.screenlivesearch.components.AudioSearchPoster
import ru.valvonex.client.screensimpl.screenlivesearch.events.LiveSearchItemClickEvent
import ru.valvonex.client.screensimpl.screenlivesearch.events.LiveSearchPosterFocusEvent
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsSubscriptionBadge
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.gridItems
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.ds.DsKitPoster
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.PaymentBadgeData
import ru.valvonex.uikit.compose.ds.TextBadgeData

/**
 * Draws one non-audio item. combinedClickable passes clicks to onClick and focus changes, as a
 * Boolean, to onItemClick.
 */
@Composable
fun DefaultPoster(
    item: LiveSearchHorizontalItemState,
    onClick: () -> Unit,
    onItemClick: (Boolean) -> Unit,
    tag: String,
    modifier: Modifier,
) {
    // Payment badge is shown only when both style and brand are present
    val paymentBadgeData = if (!item.badgeState?.style.isNullOrEmpty() && !item.badgeState?.brand.isNullOrEmpty()) {
        // If valueOf yields null for a style or brand, the badge falls back to Erwin or Ivi rather
        // than being dropped.
        PaymentBadgeData(
            DsSubscriptionBadge.Style.valueOf(item.badgeState?.style ?: "") ?: DsSubscriptionBadge.Style.Erwin,
            DsSubscriptionBadge.Brand.valueOf(item.badgeState?.brand ?: "") ?: DsSubscriptionBadge.Brand.Ivi,
        )
    } else {
        null
    }

    // The text badge depends only on non-empty text. A null styleName is passed to valueOf as an
    // empty string.
    val textBadgeData = if (!item.textBadge?.text.isNullOrEmpty()) {
        val textBadge = item.textBadge
        TextBadgeData(
            text = textBadge?.text,
            style = DsTextBadge.Style.valueOf(textBadge?.styleName ?: ""),
        )
    } else {
        null
    }

    // A null posterUrl becomes an empty string, so the poster is still composed.
    DsKitPoster(
        item.posterUrl ?: "",
        tag,
        modifier.combinedClickable(onClick = onClick, onFocusChanged = onItemClick),
        mode = DsPoster.ExtrasMode.Rusk.Narrow,
        ageRes = item.ageRating,
        topData = textBadgeData,
        paymentData = paymentBadgeData,
        // The kit's title is the poster's test tag; the item's title is its caption.
        caption = item.title?.toString() ?: "",
    )
}

fun LazyListScope.mainSearchBlock(
    config: GridConfig,
    items: Array<LiveSearchHorizontalItemState>,
    locals: ScreenLocals,
    horizontalSpacingsDp: Dp,
) {
    // Every poster gets the width of exactly one grid span, so each cell matches a column.
    val width = config.spanWidthDp(1)

    // The fixed key keeps the title row stable when the item list changes. Its text comes from
    // locals under the key recommends_title.
    item(key = "title") {
        DsKitTextView(
            typo = DsTypo.petraea,
            color = DsColor.sofiaTesa.color,
            text = locals.format("recommends_title"),
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(bottom = 16.dp),
            contentDescription = stringResource(R.string.main_search_block_content_description),
            softWrap = false,
        )
    }

    // The item itself serves as its key. The content lambda gets the item's position in items, and
    // that position is also sent in the click event.
    gridItems(
        horizontalSpacing = horizontalSpacingsDp,
        paddingLeft = 0.dp,
        columnsCount = config.columnsCount,
        items = ImmutableArray(items),
        key = { it },
    ) { index, _, _, _ ->
        val item = items[index]
        // Keyed on item, index and locals, so the click event never carries a stale index after
        // the list reorders.
        val onClick: () -> Unit = remember(item, index, locals) {
            { locals.event(LiveSearchItemClickEvent(index)) }
        }
        val onItemClick: (Boolean) -> Unit = remember(item, locals) {
            { hasFocus -> locals.event(LiveSearchPosterFocusEvent(item, hasFocus)) }
        }
        val modifier = Modifier
            .recomposeTrafficLight()
            .padding(bottom = horizontalSpacingsDp)
            .width(width)
        // The tag joins index with the string form of locals. It is the test tag for DefaultPoster
        // and the contentDescription for AudioSearchPoster.
        val tag = "Poster_$index$locals"

        // Both poster kinds get the same modifier, tag and callbacks, so width, spacing and events
        // are the same for either.
        if (item.isAudio()) {
            AudioSearchPoster(
                state = item,
                contentDescription = tag,
                onClick = onClick,
                modifier = modifier,
                onFocusChanged = onItemClick,
            )
        } else {
            DefaultPoster(
                modifier = modifier,
                tag = tag,
                onClick = onClick,
                onItemClick = onItemClick,
                item = item
            )
        }

    }

    // Adds 20dp of bottom padding after the last grid row.
    item(
        key = "spacer",
        content = {
            Spacer(Modifier.padding(bottom = 20.dp))
        }
    )
}
