/*
 * Renders a horizontal row of unfinished-item posters from an InfinityBlockState. If the state is
 * loading, it shows two placeholder posters instead, and otherwise an empty spacer. When items
 * exist, the row's scroll state comes from params.state. The LazyRow, both arrow crossfades and
 * two InfinityRocketHelper visible-range subscriptions all share that state. One subscription
 * sends hydra and visible-item events to the screen, and the other updates local
 * first/last-visible flags. On screens at least 920dp wide, the row is centered, held to
 * infinityWidth and flanked by arrow icons. Item taps and delete taps report the item's index
 * through onClick and onDelete.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.infinity.InfinityRocketHelper
import ru.valvonex.client.screensimpl.infinity.InstantHydraVisibleCollectionEvent
import ru.valvonex.client.screensimpl.infinity.VisibleItemsEvent
import ru.valvonex.dskt.DsGravity
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.dskt.generated.organism.DsProgressOverlay
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.UnfinishedItemState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.UseDsIconPainterAndComposeOnSuccess
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitPosterUprightBlock
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.OverlayData
import ru.valvonex.uikit.compose.ds.ProgressOverlayData
import ru.valvonex.uikit.compose.ds.TextBadgeData
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Блок истории просмотра из Инфинита
 */
@Composable
fun UnfinishedBlock(
    infinityBlockState: InfinityBlockState,
    infinityWidth: Dp,
    itemWidth: Dp,
    spacingStartEnd: Dp,
    spacingBetween: Dp,
    rowPos: Int,
    startState: State<OnStartStopScreenState>,
    params: UnfinishedBlockParams,
    onClick: (pos: Int) -> Unit,
    onDelete: (pos: Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The screen from LocalScreen receives the visible-range events and also formats the per-item
    // test tags.
    val screen = LocalScreen.current
    // For example, a 1000dp screen gives true: the row is centered, limited to infinityWidth and
    // gets arrows. A 600dp screen gives false: the row is start-aligned and has no arrows.
    val is920 = screenWidthDp() >= 920.dp

    // A null list and an empty list both become null here, so both fall through to the loading or
    // spacer branch below.
    val items = if (!infinityBlockState.items.isNullOrEmpty()) {
        infinityBlockState.items
    } else null

    // In the first subscription's callback, items.slice(intRange) needs the reported range to lie
    // within 0..items.size-1. intRange.toList() sends the matching indices alongside the sliced
    // items. The hydra event carries only the last visible index.
    if (items != null) {
        // снимаем диапазон видимого
        val state = params.state
        // isVisible starts false and is switched only by onVisibilityChanged on the LazyRow below.
        // Both subscriptions receive its current value. All three flags use remember without keys,
        // so they keep their values across recompositions of this block.
        val isVisible = remember { mutableStateOf(false) }
        val isFirstVisible = remember { mutableStateOf(false) }
        val isLastVisible = remember { mutableStateOf(true) }

        // подписка на видимый диапазон
        InfinityRocketHelper().SubscribeToVisibleItems(
            isVisible.value,
            state,
            rowPos,
            startState
        ) { intRange ->
            // отправка ивента для гидры
            screen.event(
                InstantHydraVisibleCollectionEvent(
                    infinityBlockState, intRange.last,
                )
            )
            // ивент видимых элементов
            screen.event(
                VisibleItemsEvent(
                    items.slice(intRange),
                    intRange.toList(),
                    infinityBlockState,
                    rowPos
                )
            )
        }

        //мгновенная подписка на видимый диапазон
        InfinityRocketHelper().SubscribeToVisibleItemsInstant(
            isVisible.value,
            state,
            rowPos,
            startState
        ) { intRange ->
            isFirstVisible.value = intRange.first != 0
            // isFirstVisible becomes true once index 0 has scrolled out of view. isLastVisible is
            // false when the final index is on screen: with 10 items and a visible range of 6..9,
            // the last index 9 equals size - 1, so the flag becomes false.
            isLastVisible.value = intRange.last != items.size - 1
        }

        // This Row holds the left arrow, the list and the right arrow in that order. On wide
        // screens Arrangement.Center centers the whole group.
        Row(
            Modifier.fillMaxSize(),
            horizontalArrangement = if (is920) Arrangement.Center else Arrangement.Start, verticalAlignment = Alignment.Top

        ) {
            // The left arrow appears only on wide screens, and only when the shared list state can
            // still scroll back, meaning the row is not at its start.
            val isShowArrowLeft = is920 && state.canScrollBackward

            // On narrow screens the condition is always false, and the padding and spacer width
            // are both 0dp, so this slot takes no horizontal space. On wide screens it shows
            // either the 32dp-tall arrow or a 12dp spacer.
            CrossfadeIfSupported(
                isShowArrowLeft,
                modifier = Modifier.padding(end = if (is920) 8.dp else 0.dp).height(32.dp)
                    .align(Alignment.CenterVertically)
            ) { isShow ->
                if (isShow) {
                    // The arrow image is composed inside the lambda, using the painter that this
                    // helper hands over. It has no content description.
                    UseDsIconPainterAndComposeOnSuccess(
                        SoleaItem(SoleaTypedItem.arrowLeft_12x32, SoleaColors.whiteBana),
                        1f
                    ) { painter ->
                        Image(
                            painter,
                            null,
                            modifier = Modifier.height(32.dp),
                        )
                    }
                } else {
                    // The 12dp spacer holds the slot's place on wide screens while the arrow is
                    // hidden.
                    Spacer(modifier = Modifier.width(if (is920) 12.dp else 0.dp))
                }
            }

            // On wide screens the caller's modifier gets a fixed infinityWidth; otherwise it is
            // used unchanged. onVisibilityChanged feeds isVisible, which gates both subscriptions
            // above.
            LazyRow(
                modifier = (if (is920) modifier.width(infinityWidth)
                else modifier).onVisibilityChanged { isVisible.value = it },
                state = state,
                contentPadding = PaddingValues(horizontal = spacingStartEnd),
                reverseLayout = false,
                horizontalArrangement = Arrangement.spacedBy(spacingBetween),
            ) {
                // Each index is looked up with getOrNull and cast to UnfinishedItemState. Every
                // entry in items must therefore be an UnfinishedItemState, or the cast fails.
                items(items.size) { pos ->
                    val itemState = items.getOrNull(pos) as UnfinishedItemState
                    // Clipping to 16dp corners makes the poster, the gradient and the delete
                    // button share one rounded outline. BottomStart is the default placement for
                    // the children that are not aligned explicitly.
                    Box(
                        modifier = Modifier.width(itemWidth)
                            .clip(RoundedCornerShape(16.dp)),
                        contentAlignment = Alignment.BottomStart,
                    ) {
                        // These settings pin the text badge to the start edge on both axes.
                        // offsetY reuses offsetX, so the badge sits 8dp in from each edge.
                        val modes = object : DsPoster.ExtrasMode.BaseExtrasMode() {
                            override val textBadgeGravityX: String =
                                DsGravity.START.value
                            override val textBadgeGravityY: String =
                                DsGravity.START.value
                            override val textBadgeOffsetX: Dp = 8.dp
                            override val textBadgeOffsetY: Dp = textBadgeOffsetX
                        }

                        // If progress is greater than 0, a single progress overlay is added to the
                        // poster; if it is 0 or less, no overlay is passed.
                        val progressCompose = itemState.progress
                        // If the item has badge text, that text is shown in the Dor style.
                        // Otherwise the badge falls back to the footer text with a play icon in
                        // the Abel style. A null imageUrl becomes an empty string.
                        DsKitPosterUprightBlock(
                            type = DsPosterUprightBlock.Type.HorizontalPosterAlt.Narrow,
                            status = DsPosterUprightBlock.Status.Default,
                            testTag = LocalScreen.current.format("Uprightblock" + pos),
                            modifier = Modifier,
                            image = itemState.imageUrl ?: "",
                            textBadge = itemState.textBadge?.text?.let { textBadge ->
                                TextBadgeData(
                                    text = textBadge,
                                    style = DsTextBadge.Style.Dor,
                                    size = DsTextBadge.Size.Dadom,
                                )
                            } ?: TextBadgeData(
                                text = itemState.footer,
                                leftIcon = SoleaTypedItem.player_play_12.nameAndSize,
                                style = DsTextBadge.Style.Abel,
                                size = DsTextBadge.Size.Dadom,
                            ),
                            imageRelatedBadges = if (progressCompose > 0) {
                                ImmutableArray(
                                    arrayOf<OverlayData>(
                                        ProgressOverlayData(
                                            style = DsProgressOverlay.Style.Brank,
                                            progress = progressCompose,
                                        )
                                    )
                                )
                            } else null,
                            extrasMode = modes,
                            onClick = { onClick(pos) },

                            )
                        // The six gradient stops are spread evenly from top to bottom, at 0, 0.2,
                        // 0.4, 0.6, 0.8 and 1.0. The card stays fully clear down to 40% of its
                        // height, then darkens to 0.24 alpha at 60%, 0.48 at 80% and 0.72 at the
                        // bottom. When progress is greater than 0, the bottom 2dp are left
                        // uncovered.
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .padding(bottom = if (itemState.progress > 0) 2.dp else 0.dp)
                                .background(
                                    Brush.verticalGradient(
                                        listOf(
                                            DsColor.osaka.color.copy(alpha = 0.00F),
                                            DsColor.osaka.color.copy(alpha = 0.00F),
                                            DsColor.osaka.color.copy(alpha = 0.00F),
                                            DsColor.osaka.color.copy(alpha = 0.24F),
                                            DsColor.osaka.color.copy(alpha = 0.48F),
                                            DsColor.osaka.color.copy(alpha = 0.72F),
                                        )
                                    )
                                )
                        )
                        // The title and subtitle stack at the card's bottom-start with an 8dp
                        // inset. Null text becomes an empty string, and each line is limited to a
                        // single line.
                        Column(modifier = Modifier.padding(start = 8.dp, bottom = 8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                            DsKitTextView(
                                DsTypo.amphiris,
                                color = DsColor.sofia.color,
                                testTag = "",
                                modifier = Modifier
                                    .height(20.dp),
                                text = itemState.title.orEmpty(),
                                singleLine = true,
                            )
                            // The subtitle is drawn at 0.72 alpha and in a smaller fixed height
                            // (16dp) than the title (20dp).
                            DsKitTextView(
                                DsTypo.kleodora,
                                color = DsColor.sofia.color,
                                testTag = "",
                                modifier = Modifier
                                    .height(16.dp).alpha(0.72f),
                                text = itemState.subtitle.orEmpty(),
                                singleLine = true,
                            )
                        }
                        // The delete button sits at the top-end corner over the poster. Like the
                        // poster's own click, it reports the item's position in items, not an
                        // identifier.
                        DsKitSimpleControlButton(
                            testTag = "",
                            modifier = Modifier.align(Alignment.TopEnd),
                            size = DsSimpleControlButton.Size.Shrub,
                            style = DsSimpleControlButton.Style.Flir,
                            iconItem = SoleaItem(SoleaTypedItem.closeCircle_20),
                            onClick = {
                                onDelete(pos)
                            },


                            )
                    }
                }
            }
            // This mirrors the left arrow, keyed on canScrollForward. The image's alpha reads
            // state.canScrollForward directly rather than isShow. If the arrow is still composed
            // after the list has reached its end, it is therefore drawn fully transparent.
            CrossfadeIfSupported(
                is920 && state.canScrollForward,
                modifier = Modifier.padding(end = if (is920) 8.dp else 0.dp).height(32.dp).align(Alignment.CenterVertically)
            ) { isShow ->
                if (isShow) {
                    UseDsIconPainterAndComposeOnSuccess(
                        SoleaItem(SoleaTypedItem.arrowRight_12x32, SoleaColors.whiteBana),
                        1f
                    ) { painter ->
                        Image(
                            painter,
                            null,
                            modifier = Modifier.padding(start = 8.dp).height(32.dp)
                                .alpha(if (state.canScrollForward) 0.72f else 0.0f)
                                .align(Alignment.CenterVertically),
                        )
                    }
                } else {
                    // This is the same 12dp or 0dp placeholder as on the left, so the list stays
                    // centered whichever arrows are showing.
                    Spacer(modifier = Modifier.width(if (is920) 12.dp else 0.dp))
                }
            }
        }
    } else {
        // The loading layout uses neither params.state, the visibility subscriptions nor the
        // caller's modifier. It is infinityWidth wide on wide screens and fills the width
        // otherwise.
        if (infinityBlockState.isLoading) {
            // This Row keeps the same centering rule as the loaded layout, so the placeholders
            // line up where the real items will appear.
            Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = if (is920) Arrangement.Center else Arrangement.Start, verticalAlignment = Alignment.Top) {
                LazyRow(
                    modifier = Modifier.conditional(
                        is920,
                        { width(infinityWidth) },
                        { fillMaxWidth() })

                    ,
                    contentPadding = PaddingValues(horizontal = spacingStartEnd),
                    reverseLayout = false,
                    horizontalArrangement = Arrangement.spacedBy(spacingBetween)
                ) {
                    // заглушки на время загрузки
                    items(2) { pos ->
                        Box(
                            modifier = Modifier.width(itemWidth),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // Both placeholders get the same test tag, an empty image and a click
                            // handler that does nothing.
                            DsKitPosterUprightBlock(
                                type = DsPosterUprightBlock.Type.HorizontalPosterAlt.Narrow,
                                status = DsPosterUprightBlock.Status.Default,
                                testTag = LocalScreen.current.format("uprightBlock"),
                                image = "",
                                onClick = {},

                                )
                        }
                    }

                }

            }


        } else Spacer(modifier = Modifier)
    }
}
