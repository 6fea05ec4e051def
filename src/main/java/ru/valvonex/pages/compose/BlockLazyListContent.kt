/*
 * Emits the lazy-list items for one block: an optional landing-button row, then one quick-link
 * item per entry of the first carousel with a non-empty list. The instance acts as a function on
 * LazyListScope, so it is passed as the content of a lazy list. Clicks and focus share the row
 * index rowPos and a column index. The landing button takes column 0 and moves every quick link
 * right by one.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.BlocksCarouselItemState
import ru.valvonex.models.screen.state.QuickLinkItemState
import ru.valvonex.pages.compose.blocks.PagesLandingButtonBlock
import ru.valvonex.pages.compose.blocks.PagesQuickLinksItemV2
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda

/**
 * Содержимое ленты блока: кнопка лендинга (если есть) и быстрые ссылки
 * первой карусели с непустым списком элементов.
 */
internal class BlockLazyListContent(
    private val block: BlockState,
    private val renderer: PagesBlockRenderer,
    private val rowPos: Int,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Only the first item whose viewType matches the landing view type is used; a null items
        // list gives no landing row.
        val landing = block.items?.firstOrNull {
            it.viewType.toInt() ==
                    RecyclerViewTypeImpl.MODERN_PAGES_LANDING_BUTTONS_BLOCK.getViewType()
        }
        if (landing != null) {
            scope.item {
                // Keyed on renderer and rowPos, so the click lambda keeps its identity across
                // recompositions.
                val onLanding = remember(renderer, rowPos) { { renderer.onClick(rowPos, 0) } }
                // Falls back to rememberFocusRequesterLambda when the renderer has no dpad.
                val landingFr = renderer.dpad?.focusRequester(rowPos, 0)
                    ?: rememberFocusRequesterLambda(null, true)
                Row(modifier = Modifier.padding(top = 16.dp)) {
                    // The landing item must be a BlocksCarouselItemState; any other type throws
                    // ClassCastException here.
                    PagesLandingButtonBlock(
                        onLanding,
                        landingFr,
                        landing as BlocksCarouselItemState,
                    )
                    Spacer(Modifier.width(16.dp))
                    // A 4dp square with 2dp corners, centred vertically after a 16dp gap.
                    Box(
                        modifier = Modifier
                            .width(4.dp)
                            .height(4.dp)
                            .background(
                                DsColor.dublin.color,
                                RoundedCornerShape(2.dp),
                            )
                            .align(Alignment.CenterVertically),
                    )
                }
            }
        }
        val hasLandingButton = landing != null
        // The first item that is a BlocksCarouselItemState with a non-empty list is chosen, and
        // this may be the landing item itself. If there is none, no quick links are emitted.
        val carousel = block.items
            ?.firstOrNull { (it as? BlocksCarouselItemState)?.items?.isNotEmpty() == true }
            ?: return
        val carouselState = carousel as BlocksCarouselItemState
        val inner = carouselState.items ?: return
        scope.itemsIndexed(inner) { index, item ->
            val itemState = remember(item) { { item as QuickLinkItemState } }
            // Позиция в ряду сдвигается на единицу, если перед ссылками стоит кнопка лендинга.
            val onClick = remember(renderer, rowPos, index, hasLandingButton) {
                { renderer.onClick(rowPos, index + (if (hasLandingButton) 1 else 0)) }
            }
            // The focus column matches the click column. With a landing button, index 0 maps to
            // column 1; without one, it maps to column 0.
            val pagesRowFr = renderer.dpad?.focusRequester(rowPos, index + (if (hasLandingButton) 1 else 0))
                ?: rememberFocusRequesterLambda(null, true)
            PagesQuickLinksItemV2(
                padding = renderer.spacingBetween,
                itemState = itemState,
                onClick = onClick,
                focusRequester = pagesRowFr,
            )
        }
    }
}
