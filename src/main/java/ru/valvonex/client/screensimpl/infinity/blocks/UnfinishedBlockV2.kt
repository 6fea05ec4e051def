/*
 * Renders a horizontal block of unfinished items with Compose. When the block state holds a
 * non-empty item list, it draws a titled, rounded card containing a LazyRow of poster cards.
 * Otherwise it shows two placeholder posters while loading, or an empty Spacer. Visibility
 * tracking runs in a loop: the LazyRow's onVisibilityChanged writes a remembered flag, that flag
 * and params.state go to InfinityRocketHelper.SubscribeToVisibleItems, and each range that helper
 * reports becomes two screen events. Card taps and delete taps go back to the caller as the item's
 * index in the list.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.UnfinishedItemState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.isWideScreen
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
 * onClick and onDelete both receive the position of the tapped card in infinityBlockState.items.
 * rowPos identifies this block both to the visibility helper and in VisibleItemsEvent.
 */
@Composable
fun UnfinishedBlockV2(
    infinityBlockState: InfinityBlockState,
    infinityWidth: Dp,
    itemWidth: Dp,
    spacingStartEnd: Dp,
    spacingBetween: Dp,
    rowPos: Int,
    startState: State<OnStartStopScreenState>,
    params: UnfinishedBlockParams,
    onClick: (Int) -> Unit,
    onDelete: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The screen is read once here and used by the visibility callback to send events and by the
    // text views to format their keys.
    val screen = LocalScreen.current
    // Despite its name, this value is passed as the LazyRow's state and to the visibility helper.
    // The scroll position and the reported visible range therefore come from the same object.
    val horizontalPadding = params.state
    // Wide layouts (920dp and more) center the block with a fixed width
    val is920 = screenWidthDp() >= 920.dp
    // A null list and an empty list are treated alike: both fall through to the loading or empty
    // branch below.
    val filteredState = infinityBlockState.items?.takeIf { it.isNotEmpty() }
    
    filteredState?.let { items ->
        val isVisible = remember { mutableStateOf(false) }
        
        // The callback receives a range of item indexes. Its last index goes into the instant
        // collection event, for example 0..2 gives 2.
        InfinityRocketHelper().SubscribeToVisibleItems(isVisible.value, horizontalPadding, rowPos, startState,
            { it: IntRange ->
                val visIndex = it.last
                screen.event(InstantHydraVisibleCollectionEvent(infinityBlockState, visIndex))
                // slice needs the range to lie within the list's indices, because List.slice
                // throws for indexes outside it.
                val vItems = items.slice(it)
                // The positions are the same indexes as the sliced items, in order, so vItems[i]
                // sits at vPositions[i] in the list.
                val vPositions = it.toList()
                
                screen.event(VisibleItemsEvent(vItems, vPositions, infinityBlockState, rowPos))
            })
        
        val is920 = screenWidthDp() >= 920.dp
        
        val rowModifier = Modifier.fillMaxSize()
        // On screens 920dp or wider the Row centers the fixed-width card; narrower screens start
        // it at the left edge.
        Row(
            modifier = rowModifier,
            horizontalArrangement = if (is920) Arrangement.Center else Arrangement.Start
        ) {
            // Padding comes before the width, so in the wide case the card's inner width is
            // exactly infinityWidth. Background and border share the 16dp corner shape, and the
            // border fades from 8% opacity at the top to transparent at the bottom.
            val unfinishedModifier = modifier.padding(horizontal = spacingStartEnd)
                .conditional(is920, { width(infinityWidth) }, { fillMaxWidth(1f) })
                .background(
                    color = alpha(0.08f, DsColor.sofia.color),
                    shape = RoundedCornerShape(16.dp)
                ).border(
                    width = 1.dp,
                    shape = RoundedCornerShape(16.dp), brush = Brush.verticalGradient(
                        listOf(
                            alpha(0.08f, DsColor.sofia.color),
                            alpha(0f, DsColor.sofia.color)
                        )
                    )
                )
            
            Column(
                modifier = unfinishedModifier
            ) {
                // The block title wraps to at most two lines, and a missing title shows as an
                // empty string.
                DsKitTextView(
                    DsTypo.rhetia,
                    DsColor.sofia.color,
                    screen.format("unfinishedTitle"),
                    Modifier.padding(
                        horizontal = if (isWideScreen()) 20.dp else 16.dp
                    ).padding(
                        top = if (isWideScreen()) 20.dp else 16.dp,
                        bottom = 16.dp
                    ),
                    text = infinityBlockState.title ?: "",
                    lines = 2,
                    wrap = true
                )
                
                // Whenever the row's visibility changes, the flag is written here, which changes
                // the value handed to SubscribeToVisibleItems on the next composition.
                LazyRow(
                    modifier = Modifier.onVisibilityChanged {
                        isVisible.value = it
                    },
                    state = horizontalPadding,
                    contentPadding = PaddingValues(horizontal = if (isWideScreen()) 20.dp else 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(if (isWideScreen()) 16.dp else 8.dp)
                ) {
                    items(
                        count = items.size
                    ) { index ->
                        val item = items.getOrNull(index) as UnfinishedItemState
                        
                        // In the wide case, 56dp equals the 20dp start padding, the 20dp end
                        // padding and one 16dp gap, so two cards fill infinityWidth. For example,
                        // 920dp gives (920 − 56) / 2 = 432dp per card.
                        val cardWidth = if (isWideScreen() || is920) {
                            (infinityWidth - 56.dp) / 2
                        } else {
                            itemWidth
                        }
                        
                        // Box children draw in order: poster, then scrim, then texts, then the
                        // close button on top. Default alignment puts the texts at the
                        // bottom-left.
                        Box(
                            modifier = Modifier
                                .width(cardWidth)
                                .clip(
                                    shape = RoundedCornerShape(if (isWideScreen()) 16.dp else 12.dp)
                                ),
                            contentAlignment = Alignment.BottomStart
                        ) {
                            DsKitPosterUprightBlock(
                                type = DsPosterUprightBlock.Type.HorizontalPosterAlt.Narrow,
                                status = DsPosterUprightBlock.Status.Default,
                                url = item.imageUrl.orEmpty(),
                                badge = item.textBadge?.text?.let {
                                    TextBadgeData(
                                        text = it,
                                        style = DsTextBadge.Style.Dor,
                                        size = DsTextBadge.Size.Dadom
                                    )
                                } ?: TextBadgeData(
                                    text = item.footer,
                                    solea = SoleaTypedItem.player_play_12.nameAndSize,
                                    style = DsTextBadge.Style.Abel,
                                    size = DsTextBadge.Size.Dadom
                                ),
                                mode = object : DsPoster.ExtrasMode.BaseExtrasMode() {
                                    override val textBadgeGravityX: String =
                                        DsGravity.START.value
                                    override val textBadgeGravityY: String =
                                        DsGravity.START.value
                                    override val textBadgeOffsetX: Dp = 8.dp
                                    // The vertical offset reuses the horizontal one, so the badge
                                    // sits 8dp in from the top-left corner.
                                    override val textBadgeOffsetY: Dp = textBadgeOffsetX
                                },
                                overlays = if (item.progress > 0) {
                                    ImmutableArray(arrayOf<OverlayData>(ProgressOverlayData(
                                        style = DsProgressOverlay.Style.Brank,
                                        value = item.progress
                                    )))
                                } else {
                                    null
                                },
                                modifier = Modifier,
                                testIdPrefix = LocalScreen.current.format("UprightBlock_$index"),
                                action = {
                                    onClick(index)
                                }
                            )
                            
                            // The six colours are evenly spaced, so the scrim stays transparent
                            // down to 40% of the height and then darkens through 24% and 48% to
                            // 72% at the bottom. With progress shown, the 2dp bottom padding
                            // leaves the lowest strip uncovered.
                            Box(
                                modifier = Modifier.matchParentSize().padding(
                                    bottom = if (item.progress > 0) 2.dp else 0.dp
                                ).background(
                                    Brush.verticalGradient(
                                        listOf(
                                            alpha(0f, DsColor.osaka.color),
                                            alpha(0f, DsColor.osaka.color),
                                            alpha(0f, DsColor.osaka.color),
                                            alpha(0.24f, DsColor.osaka.color),
                                            alpha(0.48f, DsColor.osaka.color),
                                            alpha(0.72f, DsColor.osaka.color)
                                        )
                                    )
                                )
                            )
                            
                            // The 8dp start and bottom padding places the titles in the darkened
                            // lower-left corner, above the scrim.
                            Column(
                                modifier = Modifier.padding(
                                    start = 8.dp,
                                    bottom = 8.dp
                                )
                            ) {
                                // Fixed heights of 20dp and 16dp keep the two lines at a constant
                                // size whether or not the texts are empty.
                                DsKitTextView(
                                    DsTypo.amphiris,
                                    DsColor.sofia.color,
                                    screen.format("itemTitle"),
                                    Modifier.height(20.dp),
                                    text = item.title ?: "",
                                    wrap = true
                                )
                                
                                DsKitTextView(
                                    DsTypo.kleodora,
                                    DsColor.sofia.color,
                                    screen.format("itemSubtitle"),
                                    Modifier.height(16.dp).alpha(0.72f),
                                    text = item.subtitle ?: "",
                                    wrap = true
                                )
                            }
                            
                            // Aligned to the top-right corner of the card; tapping it reports the
                            // same index as the card itself.
                            DsKitSimpleControlButton(
                                "",
                                Modifier.align(Alignment.TopEnd),
                                DsSimpleControlButton.Size.Shrub,
                                DsSimpleControlButton.Style.Flir,
                                icon = SoleaItem(SoleaTypedItem.closeCircle_20),
                                onClick = {
                                    onDelete(index)
                                }
                            )
                        }
                    }
                }
                
                // The bottom gap matches the title's top padding: 20dp on wide screens, 16dp
                // otherwise.
                Spacer(
                    modifier = Modifier.height(if (isWideScreen()) 20.dp else 16.dp)
                )
            }
        }
    } ?: run {
        // isLoading is compared with true, so a null value counts as not loading.
        if (infinityBlockState.isLoading == true) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = if (is920) Arrangement.Center else Arrangement.Start
            ) {
                // The placeholder row uses the caller's spacing and card width rather than the
                // wide-screen values of the loaded layout.
                LazyRow(
                    modifier = Modifier.conditional(is920, { width(infinityWidth) }, { fillMaxWidth(1f) }),
                    contentPadding = PaddingValues(horizontal = spacingStartEnd),
                    horizontalArrangement = Arrangement.spacedBy(spacingBetween)
                ) {
                    // Loading placeholders
                    items(
                        count = 2
                    ) {
                        Box(
                            modifier = Modifier.width(itemWidth)
                        ) {
                            DsKitPosterUprightBlock(
                                type = DsPosterUprightBlock.Type.HorizontalPosterAlt.Narrow,
                                status = DsPosterUprightBlock.Status.Default,
                                testIdPrefix = LocalScreen.current.format("uprightBlock"),
                                url = "",
                                action = {}
                            )
                        }
                    }
                }
            }
        } else {
            // With no items and no loading, a Spacer with no size is emitted, so the block takes
            // no space.
            Spacer(modifier = Modifier)
        }
    }
}
