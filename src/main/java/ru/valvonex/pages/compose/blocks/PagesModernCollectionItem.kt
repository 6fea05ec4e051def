/*
 * Draws one collection card: a cropped, rounded cover image one grid column wide, with an optional
 * text badge in the top-left corner and an optional subscription badge in the bottom-left corner.
 * The image painter is built from the state's image URL. The badge data is cached for each state
 * value. Before drawing, the subscription badge's style and brand strings are turned into
 * design-system values.
 */
package ru.valvonex.pages.compose.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.LocalGrid
import ru.valvonex.client.compose.rememberImageFetcherPainter
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsSubscriptionBadge
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.uikit.compose.aspectRatio
import ru.valvonex.uikit.compose.ds.DsKitSubscriptionBadge
import ru.valvonex.uikit.compose.ds.DsKitTextBadge

@Composable
fun PagesModernCollectionItem(
    state: CollectionItemState,
    modifier: Modifier,
) {
    val grid = LocalGrid.current

    // A null image URL becomes an empty string, so a painter is created for every card, including
    // those without an image.
    val imageLoader = rememberImageFetcherPainter(
        state.imageUrl ?: "",
        1f,
    )

    // Keyed on the whole state, so the badge data is read again only when a state that is not
    // equal replaces this one.
    val textBadge = remember(state) {
        state.textBadge
    }
    val badgeState = remember(state) {
        state.badgeState
    }

    // The Box stacks its children in the order they are declared, so the image is drawn first and
    // both badges are drawn over it.
    Box(
        modifier = modifier
            .width(grid.widthFor(1))
            .aspectRatio(0.6515151f)
            .testTag("pages_modern_collection_item"),
        contentAlignment = Alignment.TopStart,
    ) {
        // The state's alpha is applied after the rounded clip, so the fade covers only the rounded
        // image area.
        Image(
            painter = imageLoader,
            contentDescription = state.title,
            modifier = Modifier
                .recomposeTrafficLight()
                .clip(RoundedCornerShape(12.dp))
                .alpha(state.alpha)
                .testTag("image"),
            contentScale = ContentScale.Crop,
        )
        // The text badge appears only when the state carries one. A null badge text is shown as an
        // empty string rather than hiding the badge.
        textBadge?.let { textBadge ->
            DsKitTextBadge(
                badgeText = textBadge.text ?: "",
                badgeSizeIn = DsTextBadge.Size.Klemud,
                badgeStyleIn = DsTextBadge.Style.Gudi,
                "content_shield",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .align(Alignment.TopStart)
                    .padding(4.dp)
                    .testTag("content_shield")
            )
        }
        // Each lookup is remembered under its own raw string, so valueOf runs again only when that
        // string changes. When valueOf returns null, the base style or base brand is used instead.
        badgeState?.let { badgeState ->
            val style = remember(badgeState.style) {
                DsSubscriptionBadge.Style.valueOf(badgeState.style)
                    ?: DsSubscriptionBadge.Style.BaseStyle()
            }
            val brand = remember(badgeState.brand) {
                DsSubscriptionBadge.Brand.valueOf(badgeState.brand)
                    ?: DsSubscriptionBadge.Brand.BaseBrand()
            }
            DsKitSubscriptionBadge(
                style = style,
                brand = brand,
                size = DsSubscriptionBadge.Size.Shutu,
                "paid_shield",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .align(Alignment.BottomStart)
                    .padding(4.dp)
                    .testTag("paid_shield"),
            )
        }
    }
}
