/*
 * Turns a page's BlockState into Compose UI by matching its viewType against RecyclerViewTypeImpl
 * values. Loading types draw placeholder rows through Stubs, content types draw horizontal rows
 * through AnyCollection, and a few types go to dedicated block composables. rememberBlockRenderer
 * builds and remembers one PagesBlockRenderer, fixing its spacing, grid type and event sink for
 * the current screen width and recompose key; the caller then invokes render once per block.
 * Clicks leave the renderer only as BlockItemClickEvent or BlockClickEvent sent through
 * eventSender. Rows share focus and scroll state with the optional DpadFocusController and
 * NewPagesHelper, and can report backward scrollability to a surrounding pager through
 * onCanScrollPager.
 */
package ru.valvonex.pages.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import ru.valvonex.client.arch.state.OnStartStopScreenState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.BlocksCarouselItemState
import ru.valvonex.models.screen.state.BroadcastThumbItemState
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.ModernPromoItemState
import ru.valvonex.models.screen.state.NewContentItemState
import ru.valvonex.models.screen.state.PersonItemState
import ru.valvonex.models.screen.state.QuickLinkItemState
import ru.valvonex.models.screen.state.TvChannelState
import ru.valvonex.models.screen.state.UnfinishedItemState
import ru.valvonex.models.screen.state.WatchLaterItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.pages.R
import ru.valvonex.pages.compose.blocks.PagesBlockTitle
import ru.valvonex.pages.compose.blocks.PagesLandingButtonBlock
import ru.valvonex.pages.compose.blocks.PagesLandingButtonBlockStub
import ru.valvonex.pages.compose.blocks.PagesModernBrandingBlock
import ru.valvonex.pages.compose.blocks.PagesNewTvPromoBlock
import ru.valvonex.pages.compose.blocks.PagesNewTvPromoBlockStub
import ru.valvonex.pages.compose.blocks.PagesPromoBlock
import ru.valvonex.pages.event.BlockClickEvent
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.LocalFocusManager
import ru.valvonex.uikit.compose.ProvideLazyListPivotOffset
import ru.valvonex.uikit.compose.dimenResource
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.springIfSupported
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.utils.Tracer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity

/**
 * Holds the per-screen settings every block needs (grid type, horizontal gaps, event sink, dpad
 * focus controller, helper, pager callback) so render and its helpers read them from one instance
 * instead of taking them as parameters. Every constructor argument is a val, and
 * rememberBlockRenderer keeps one instance across recompositions, so composables that receive it
 * see the same object until a remember key changes. spacingStartEnd is the row's outer horizontal
 * padding; spacingBetween is the default gap between items in a row.
 */
@Stable
class PagesBlockRenderer(
    val gridType: Int,
    val spacingBetween: Dp,
    val spacingStartEnd: Dp,
    val eventSender: (ScreenEvent) -> Unit,
    val scope: CoroutineScope,
    val scrollDisabledState: MutableState<Boolean>,
    val titlesFocusableAndClickable: Boolean,
    val withPivotOffset: Boolean = true,
    val dpad: DpadFocusController? = null,
    val tabsFocus: FocusRequester? = null,
    val newPagesHelper: NewPagesHelper? = null,
    val onCanScrollPager: ((Boolean) -> Unit)? = null
) {
    /**
     * Item click handler shared by the clickable item lambdas in render. It only wraps the block
     * id and the item's index in its row into a BlockItemClickEvent and sends it through
     * eventSender; for example a tap on the third item of block 7 sends BlockItemClickEvent(7, 2).
     */
    val onClick: (Int, Int) -> Unit = { blockId: Int, position: Int ->
        eventSender(
            BlockItemClickEvent(
                blockId,
                position
            )
        )
    }
    /**
     * Title click handler used by CollectionHeader; it sends a BlockClickEvent that carries only
     * the block id, with no item position.
     */
    val onRowTitleClick: (Int) -> Unit = { blockId: Int ->
        eventSender(
            BlockClickEvent(
                blockId
            )
        )
    }

    /**
     * Chooses the composable for one block purely from block.viewType, so the same BlockState
     * always renders the same way for a given screen width. Loading view types draw placeholder
     * rows sized from the grid, content types draw real rows, and any viewType missing from the
     * when falls through to debugStub. The modifier is forwarded to most branches. uniqKey
     * defaults to block.uniqItemsKey and is not read in this body.
     */
    @OptIn(ExperimentalSnapperApi::class)
    @Composable
    fun render(
        block: BlockState,
        blockId: Int,
        rowBlockPosition: Int,
        startStopState: State<OnStartStopScreenState>,
        modifier: Modifier = Modifier,
        uniqKey: String? = block.uniqItemsKey
    ) {
        // Runs on every composition of render, not once per block, so a block that recomposes
        // often is reported to Tracer each time.
        Tracer.logCallStack("render block", blockId, block.id)
        // One-span placeholder row whose aspect ratio comes from the narrow poster type for the
        // current screen width. It serves several view types below and the final else branch, so
        // any unknown viewType still takes up a row of placeholder height instead of collapsing.
        val debugStub: @Composable () -> Unit = {
            CollectionStubs(
                block = block,
                spans = 1,
                ratio = DsPoster.Type.Poster.Narrow.byWidth(screenWidthDp()).aspectRatio,
                modifier = modifier
            )
        }
        // Each branch compares against a viewType Int; when several constants share a branch they
        // render identically, so moving one constant to a new branch is the only change needed to
        // split them.
        when (block.viewType) {
            RecyclerViewTypeImpl.PAGES_AVATAR_GROUP_LOADING_BLOCK.viewType -> debugStub()

            RecyclerViewTypeImpl.PAGES_TWO_COLUMN_LOADING_BLOCK.viewType -> debugStub()

            RecyclerViewTypeImpl.MODERN_PAGES_GRID_LOADING_BLOCK.viewType -> debugStub()

            // Both promo loading types share one placeholder: a single wide stub padded on both
            // sides by spacingStartEnd, with its bottom margin taken from the big packshot
            // side-margin dimension.
            RecyclerViewTypeImpl.MODERN_PAGES_PROMO_LOADING_BLOCK.viewType,
            RecyclerViewTypeImpl.PAGES_MODERN_PROMO_LOADING_BLOCK.viewType -> {
                // dimenResource's result is turned into Dp with .dp here, so it is treated as a dp
                // count.
                val bottomPadding = dimenResource(R.dimen.ds_packshot_big_item_margin_side).dp
                Box(
                    modifier = modifier.padding(
                        start = spacingStartEnd,
                        end = spacingStartEnd,
                        bottom = bottomPadding
                    )
                ) {
                    DsKitStub("", Modifier, 3.296f)
                }
            }

            RecyclerViewTypeImpl.PAGES_NEW_TV_PROMO_LOADING_BLOCK.viewType ->
                PagesNewTvPromoBlockStub(modifier = modifier)

            // An EMPTY block draws nothing; it only passes its id and the whole block to Tracer,
            // which makes such blocks visible in logs while taking no height on screen.
            RecyclerViewTypeImpl.EMPTY.viewType -> {
                Tracer.logCallStack("Empty block", blockId, block)
            }

            // Draws nothing and logs nothing, so the block takes no space in the page.
            RecyclerViewTypeImpl.PAGES_EMPTY_BLOCK.viewType -> {}

            // Landing-button placeholder gets the same start and end padding as the real
            // PagesLandingButton, so the layout does not shift horizontally when the content
            // replaces it.
            RecyclerViewTypeImpl.MODERN_PAGES_LANDING_BUTTONS_LOADING_BLOCK.viewType ->
                PagesLandingButtonBlockStub(modifier = modifier.padding(
                    start = spacingStartEnd,
                    end = spacingStartEnd
                ))

            // Same result as debugStub, written out explicitly for the one-column loading type.
            RecyclerViewTypeImpl.MODERN_PAGES_ONE_COLUMN_LOADING_BLOCK.viewType ->
                CollectionStubs(
                    block = block,
                    spans = 1,
                    ratio = DsPoster.Type.Poster.Narrow.byWidth(screenWidthDp()).aspectRatio,
                    modifier = modifier
                )

            // Ratio switches at a screen width of 600dp: for example a 411dp-wide phone gets
            // MiniPromo.Narrow, while a 720dp-wide tablet gets MiniPromo.Wide. Each stub is two
            // spans wide in the renderer's grid.
            RecyclerViewTypeImpl.MODERN_PAGES_TWO_COLUMN_LOADING_BLOCK.viewType,
            RecyclerViewTypeImpl.MODERN_PAGES_MINI_PROMO_LOADING_BLOCK.viewType ->
                CollectionStubs(
                    block = block,
                    spans = 2,
                    ratio = if (screenWidthDp() < 600.dp)
                        DsPoster.Type.MiniPromo.Narrow.aspectRatio
                    else
                        DsPoster.Type.MiniPromo.Wide.aspectRatio,
                    modifier = modifier
                )

            // Placeholder for horizontal-poster rows uses the alternate even grid, matching the
            // grid that PAGES_COLLECTION_HORIZONTAL_POSTERS_BLOCK uses for its real row, so stub
            // and content widths line up.
            RecyclerViewTypeImpl.PAGES_TWO_COLUMN_LOADING_BLOCK_HORIZONTAL_POSTER.viewType ->
                CollectionStubs(
                    block = block,
                    spans = 2,
                    ratio = DsPoster.Type.HorizontalPosterAlt.Narrow.byWidth(screenWidthDp()).aspectRatio,
                    modifier = modifier,
                    grid = UiKitGridType.GRID_TYPE_EVEN_GRID_ALT.value
                )

            // Landing buttons get their own helper because they need a dpad focus requester for
            // item 0 and send a block-level click.
            RecyclerViewTypeImpl.MODERN_PAGES_LANDING_BUTTONS_BLOCK.viewType ->
                PagesLandingButton(
                    blockId = blockId,
                    block = block,
                    modifier = modifier
                )

            // The promo block receives the block, its id and row position, the literal 5, the
            // shared scrollDisabledState, a button composable slot, and eventSender. This
            // variant's button is capped at 216dp wide and shows white 14sp centered text.
            RecyclerViewTypeImpl.PAGES_MODERN_PROMO_BLOCK.viewType ->
                PagesPromoBlock(
                    block,
                    blockId,
                    rowBlockPosition,
                    5,
                    scrollDisabledState,
                    {
                        // The button is built inside the slot lambda, so PagesPromoBlock decides
                        // where and whether it appears.
                        Button(
                            modifier = Modifier.widthIn(max = 216.dp),
                            onClick = {},
                        ) {
                            Text(
                                text = "Подключить Premium",
                                textAlign = TextAlign.Center,
                                color = Color.White,
                                fontSize = 14.sp
                            )
                        }
                    },
                    eventSender,
                    modifier
                )

            // The two remaining promo types share the same call; they differ from the branch above
            // only in the button's shape, with 16dp rounded corners, and its 12sp text.
            RecyclerViewTypeImpl.MODERN_PAGES_PROMO_BLOCK.viewType,
            RecyclerViewTypeImpl.PAGES_PROMO_BLOCK.viewType ->
                PagesPromoBlock(
                    block,
                    blockId,
                    rowBlockPosition,
                    5,
                    scrollDisabledState,
                    {
                        Button(
                            modifier = Modifier.widthIn(max = 216.dp),
                            shape = RoundedCornerShape(16.dp),
                            onClick = {}
                        ) {
                            Text(
                                text = "ПОДКЛЮЧИТЬ",
                                textAlign = TextAlign.Center,
                                fontSize = 12.sp
                            )
                        }
                    },
                    eventSender,
                    modifier
                )

            // The new TV promo takes scrollDisabledState but no button slot or event sender.
            RecyclerViewTypeImpl.PAGES_NEW_TV_PROMO_BLOCK.viewType ->
                PagesNewTvPromoBlock(
                    block,
                    blockId,
                    rowBlockPosition,
                    scrollDisabledState,
                    modifier
                )

            // Theme placeholders use a fixed 152dp item width rather than a grid span, with a
            // width-to-height ratio of 1.23, so each stub is about 123.6dp tall.
            RecyclerViewTypeImpl.MODERN_PAGES_THEME_LOADING_BLOCK.viewType ->
                ThemeStubs(
                    block = block,
                    narrowItemWidth = 152.dp,
                    ratio = 1.23f
                )

            // Theme rows render as a two-span collection whose items show only their title text
            // and register no click handler here. The test tag is attached to the row's outer
            // modifier.
            RecyclerViewTypeImpl.MODERN_PAGES_THEME_BLOCK.viewType ->
                AnyCollection(
                    block = block,
                    blockId = blockId,
                    span = 2,
                    rowBlockPosition = rowBlockPosition,
                    modifier = modifier.testTag("MiniPromoCollection"),
                    onCanScrollPager = onCanScrollPager,
                    itemContent = { _, item ->
                        Text(text = item.title.orEmpty())
                    }
                )

            // The mini-promo row marks its container with the Tab semantics role; items are two
            // spans wide and show only their title text.
            RecyclerViewTypeImpl.MODERN_PAGES_MINI_PROMO_BLOCK.viewType ->
                AnyCollection(
                    block = block,
                    blockId = blockId,
                    span = 2,
                    rowBlockPosition = rowBlockPosition,
                    modifier = modifier.semantics { role = Role.Tab },
                    onCanScrollPager = onCanScrollPager,
                    itemContent = { _, item ->
                        Text(text = item.title.orEmpty())
                    }
                )

            // WatchLaterStubs ignores the renderer's grid type and always measures against the
            // uneven grid.
            RecyclerViewTypeImpl.MODERN_PAGES_WATCH_LATER_LOADING_BLOCK.viewType -> WatchLaterStubs(
                block = block,
                spans = 2,
                modifier = modifier
            )

            // Watch-later items show their title text without a click handler in this branch.
            RecyclerViewTypeImpl.MODERN_PAGES_WATCH_LATER_BLOCK.viewType -> {
                AnyCollection(
                    block = block,
                    blockId = blockId,
                    span = 2,
                    rowBlockPosition = rowBlockPosition,
                    modifier = modifier,
                    onCanScrollPager = onCanScrollPager,
                    itemContent = { _, item ->
                        Text(text = item.title.orEmpty())
                    }
                )
            }

            // Quick-link placeholders are 124dp wide with a ratio of 3.1, so each is 40dp tall,
            // and they use the Vila rounding mode and a fixed 24dp top gap instead of the
            // screen-width-based one.
            RecyclerViewTypeImpl.MODERN_PAGES_QUICK_LINKS_LOADING_BLOCK.viewType ->
                QuickLinksStubs(
                    block = block,
                    itemWidth = 124.dp,
                    ratio = 3.1f,
                    cornerRadius = DsStub.RoundingMode.Vila,
                    topPadding = 24.dp
                )

            // Quick links are three spans wide and tighter than other rows; the same rowSpacing is
            // used both as the gap between items and as padding around each caption.
            RecyclerViewTypeImpl.MODERN_PAGES_QUICK_LINKS_BLOCK.viewType -> {
                // 12dp on wide screens, 8dp otherwise, as decided by isWideScreen.
                val rowSpacing = if (isWideScreen()) 12.dp else 8.dp
                AnyCollection(
                    block = block,
                    blockId = blockId,
                    span = 3,
                    rowBlockPosition = rowBlockPosition,
                    modifier = modifier,
                    onCanScrollPager = onCanScrollPager,
                    rowSpacingDp = rowSpacing,
                    itemContent = { position, item ->
                        Text(
                            text = item.title.orEmpty(),
                            modifier = Modifier
                                .padding(rowSpacing)
                                .clickable { onClick(blockId, position) }
                        )
                    }
                )
            }

            // Same layout as the first quick-links type, but the item lambda ignores the position
            // and attaches no clickable, so taps on these items send no BlockItemClickEvent from
            // here.
            RecyclerViewTypeImpl.MODERN_PAGES_QUICK_LINKS_BLOCK_V2.viewType -> {
                val rowSpacing = if (isWideScreen()) 12.dp else 8.dp
                AnyCollection(
                    block = block,
                    blockId = blockId,
                    span = 3,
                    rowBlockPosition = rowBlockPosition,
                    modifier = modifier,
                    onCanScrollPager = onCanScrollPager,
                    rowSpacingDp = rowSpacing,
                    itemContent = { _, item ->
                        Text(
                            text = item.title.orEmpty(),
                            modifier = Modifier.padding(rowSpacing)
                        )
                    }
                )
            }

            // New-content placeholders are rows two spans wide with a whole-item ratio of 1.51 and
            // an image part that is the item width divided by 1.82; see NewContentStubs for the
            // arithmetic.
            RecyclerViewTypeImpl.MODERN_PAGES_NEW_CONTENT_LOADING_BLOCK.viewType ->
                NewContentStubs(
                    block = block,
                    spans = 2,
                    ratio = 1.51f,
                    itemRoundingPx = 6.2f,
                    imageRatio = 1.82f
                )

            // New-content rows show two-span items with title text only.
            RecyclerViewTypeImpl.MODERN_PAGES_NEW_CONTENT_BLOCK.viewType ->
                AnyCollection(
                    block = block,
                    blockId = blockId,
                    span = 2,
                    rowBlockPosition = rowBlockPosition,
                    modifier = modifier,
                    onCanScrollPager = onCanScrollPager,
                    itemContent = { _, item ->
                        Text(text = item.title.orEmpty())
                    }
                )

            // Genre placeholders use one span at a ratio of 1.3 and keep the default top offset;
            // the modifier passed to render is not forwarded here.
            RecyclerViewTypeImpl.MODERN_PAGES_GENRE_LOADING_BLOCK.viewType ->
                CollectionStubs(
                    block = block,
                    spans = 1,
                    ratio = 1.3f
                )

            // Genre rows use one span per item and show titles without a click handler.
            RecyclerViewTypeImpl.MODERN_PAGES_GENRE_BLOCK.viewType ->
                AnyCollection(
                    block = block,
                    blockId = blockId,
                    span = 1,
                    rowBlockPosition = rowBlockPosition,
                    modifier = modifier,
                    onCanScrollPager = onCanScrollPager,
                    itemContent = { _, item ->
                        Text(text = item.title.orEmpty())
                    }
                )

            // The TV-channel placeholder and the real row below both pick 2 spans on wide screens
            // and 1 otherwise on the EVEN grid, so they match in width; the stub also forces a
            // title placeholder through showTitle.
            RecyclerViewTypeImpl.MODERN_PAGES_TV_CHANNELS_LOADING_BLOCK.viewType ->
                TvChannelsStubs(
                    block = block,
                    grid = UiKitGridType.EVEN.value,
                    span = if (isWideScreen()) 2 else 1,
                    modifier = modifier
                )

            // Both channel types render the same clickable title items; a tap sends the item's
            // index through onClick.
            RecyclerViewTypeImpl.PAGES_TV_CHANNELS_BLOCK_SINGLE_CATEGORY.viewType,
            RecyclerViewTypeImpl.MODERN_PAGES_TV_CHANNELS_BLOCK.viewType ->
                AnyCollection(
                    block = block,
                    blockId = blockId,
                    span = if (isWideScreen()) 2 else 1,
                    rowBlockPosition = rowBlockPosition,
                    modifier = modifier,
                    onCanScrollPager = onCanScrollPager,
                    grid = UiKitGridType.EVEN.value,
                    itemContent = { position, item ->
                        Text(
                            text = item.title.orEmpty(),
                            modifier = Modifier.clickable { onClick(blockId, position) }
                        )
                    }
                )

            // Person placeholders pass the renderer's gridType explicitly and are drawn as
            // squares, since PersonsStubs sizes both sides to the span width.
            RecyclerViewTypeImpl.MODERN_PAGES_PERSON_LOADING_BLOCK.viewType ->
                PersonsStubs(
                    block = block,
                    grid = gridType,
                    span = 1
                )

            // Person items are one span wide and clickable, reporting their index through onClick.
            RecyclerViewTypeImpl.MODERN_PAGES_PERSON_BLOCK.viewType ->
                AnyCollection(
                    block = block,
                    blockId = blockId,
                    span = 1,
                    rowBlockPosition = rowBlockPosition,
                    modifier = modifier,
                    onCanScrollPager = onCanScrollPager,
                    itemContent = { position, item ->
                        Text(
                            text = item.title.orEmpty(),
                            modifier = Modifier.clickable { onClick(blockId, position) }
                        )
                    }
                )

            // Both collection types render one-span clickable items on the renderer's default
            // grid, because no grid is passed.
            RecyclerViewTypeImpl.PAGES_MODERN_COLLECTION_BLOCK.viewType,
            RecyclerViewTypeImpl.PAGES_COLLECTION_BLOCK.viewType -> {
                AnyCollection(
                    block = block,
                    blockId = blockId,
                    span = 1,
                    rowBlockPosition = rowBlockPosition,
                    modifier = modifier,
                    onCanScrollPager = onCanScrollPager,
                    itemContent = { position, item ->
                        Text(
                            text = item.title.orEmpty(),
                            modifier = Modifier.clickable { onClick(blockId, position) }
                        )
                    }
                )
            }

            // Horizontal-poster collections use two spans of the alternate even grid, the same
            // sizing as their loading placeholder.
            RecyclerViewTypeImpl.PAGES_COLLECTION_HORIZONTAL_POSTERS_BLOCK.viewType ->
                AnyCollection(
                    block = block,
                    blockId = blockId,
                    span = 2,
                    rowBlockPosition = rowBlockPosition,
                    modifier = modifier,
                    onCanScrollPager = onCanScrollPager,
                    grid = UiKitGridType.GRID_TYPE_EVEN_GRID_ALT.value,
                    itemContent = { position, item ->
                        Text(
                            text = item.title.orEmpty(),
                            modifier = Modifier.clickable { onClick(blockId, position) }
                        )
                    }
                )

            // Broadcast rows use two-span clickable items on the default grid.
            RecyclerViewTypeImpl.MODERN_PAGES_BROADCAST_BLOCK.viewType ->
                AnyCollection(
                    block = block,
                    blockId = blockId,
                    span = 2,
                    rowBlockPosition = rowBlockPosition,
                    modifier = modifier,
                    onCanScrollPager = onCanScrollPager,
                    itemContent = { position, item ->
                        Text(
                            text = item.title.orEmpty(),
                            modifier = Modifier.clickable { onClick(blockId, position) }
                        )
                    }
                )

            // The unfinished-V2 placeholder uses the same grid, spans and horizontal-poster ratio
            // as the real row in the next branch.
            RecyclerViewTypeImpl.PAGES_MODERN_UNFINISHED_LOADING_BLOCK_V2.viewType ->
                CollectionStubs(
                    block = block,
                    spans = 2,
                    ratio = DsPoster.Type.HorizontalPosterAlt.Narrow.byWidth(screenWidthDp()).aspectRatio,
                    modifier = modifier,
                    grid = UiKitGridType.GRID_TYPE_EVEN_GRID_ALT.value
                )

            // The only branch that passes subTitle, which CollectionHeader draws on the right of
            // the title; it is shown only when the block also has a non-empty title.
            RecyclerViewTypeImpl.PAGES_MODERN_UNFINISHED_BLOCK_V2.viewType -> {
                AnyCollection(
                    block = block,
                    blockId = blockId,
                    span = 2,
                    rowBlockPosition = rowBlockPosition,
                    modifier = modifier,
                    onCanScrollPager = onCanScrollPager,
                    grid = UiKitGridType.GRID_TYPE_EVEN_GRID_ALT.value,
                    subTitle = "Зажми кнопку «ОК», чтобы вызвать меню",
                    itemContent = { position, item ->
                        Text(
                            text = item.title.orEmpty(),
                            modifier = Modifier.clickable { onClick(blockId, position) }
                        )
                    }
                )
            }

            // These view types have no dedicated layout and share the one-span placeholder row.
            RecyclerViewTypeImpl.MODERN_PAGES_FAKE_COLLECTION_BLOCK.viewType -> debugStub()

            RecyclerViewTypeImpl.PAGES_FAKE_COLLECTION_WITH_BUTTON_BLOCK.viewType -> debugStub()

            RecyclerViewTypeImpl.PAGES_AVATAR_GROUP_BLOCK.viewType -> debugStub()

            // Branding blocks take their focus requester from dpad when one is present, keyed by
            // blockId, and otherwise from a locally remembered requester. Top spacing is 32dp on
            // wide screens and 24dp otherwise, matching the offset Stubs and AnyCollection use
            // when no topPadding is given.
            RecyclerViewTypeImpl.MODERN_PAGES_BRANDING_BLOCK.viewType -> {
                val requester = dpad?.provideFocusRequester(blockId) ?: rememberFocusRequester()
                val spacingTop = if (isWideScreen()) 32.dp else 24.dp

                // The requester is wrapped in a provider lambda remembered per requester, so
                // PagesModernBrandingBlock receives the same lambda instance across recompositions
                // as long as the requester does not change.
                PagesModernBrandingBlock(
                    block = block,
                    focusRequesterProvider = remember(requester) {
                        { requester }
                    },
                    onClick = remember(this, blockId) {
                        {
                            // The click callback is remembered against this renderer and blockId,
                            // so a new lambda is made only when either changes; it sends a
                            // block-level BlockClickEvent.
                            eventSender(
                                BlockClickEvent(
                                    blockId
                                )
                            )
                        }
                    },
                    modifier = modifier.padding(
                        start = spacingStartEnd,
                        end = spacingStartEnd,
                        top = spacingTop
                    )
                )
            }

            RecyclerViewTypeImpl.PAGES_SEARCH_EMPTY_BLOCK.viewType -> debugStub()

            RecyclerViewTypeImpl.MODERN_PAGES_SEARCH_COLLECTION_BLOCK.viewType -> debugStub()

            RecyclerViewTypeImpl.MODERN_PAGES_SEARCH_PERSON_BLOCK.viewType -> debugStub()

            // The carousel is built inline rather than through AnyCollection: there is no header,
            // no top offset, no item width from the grid, and snapping fling behaviour is applied.
            RecyclerViewTypeImpl.PAGES_CAROUSEL_BLOCK.viewType -> {
                // Scroll state comes from getPagesLazyStateX with the same arguments AnyCollection
                // uses, keyed by blockId and rowBlockPosition.
                val lazyRowStateX = getPagesLazyStateX(dpad, newPagesHelper, blockId, rowBlockPosition)
                // snapOffsetForItem returns layoutInfo.startScrollOffset, so the snapped item
                // lines up with the start of the scroll viewport. With endContentPadding at 0dp
                // the last item can snap flush to the end, and unsnapped motion uses an
                // exponential decay followed by springIfSupported.
                LazyRow(
                    modifier = modifier
                        .padding(bottom = 10.dp)
                        .testTag("PagesBlockRender-LazyRowQuickLinks"),
                    state = lazyRowStateX,
                    contentPadding = PaddingValues(horizontal = spacingStartEnd),
                    horizontalArrangement = Arrangement.spacedBy(spacingBetween),
                    flingBehavior = rememberSnapperFlingBehavior(
                        lazyListState = lazyRowStateX,
                        snapOffsetForItem = { layoutInfo, _ -> layoutInfo.startScrollOffset },
                        endContentPadding = 0.dp,
                        decayAnimationSpec = exponentialDecay(),
                        springAnimationSpec = springIfSupported(),
                        // A fling snaps to the target item in either direction.
                        snapIndex = { _, _, targetIndex -> targetIndex }
                    ),
                    content = {
                        itemsIndexed(block.items ?: emptyArray<SectionItemScreenState>()) { position, item ->
                            Text(
                                text = item.title.orEmpty(),
                                modifier = Modifier.clickable { onClick(blockId, position) }
                            )
                        }
                    }
                )
            }

            // Plain-text blocks share the placeholder row.
            RecyclerViewTypeImpl.PAGES_PLAIN_TEXT_BLOCK.viewType -> debugStub()

            // Top-10 rows are one span wide and are not given onCanScrollPager, so scrolling them
            // does not report backward scrollability to the pager.
            RecyclerViewTypeImpl.PAGES_MODERN_TOP_10_BLOCK.viewType -> {
                AnyCollection(
                    block = block,
                    blockId = blockId,
                    span = 1,
                    rowBlockPosition = rowBlockPosition,
                    modifier = modifier,
                    itemContent = { _, item ->
                        Text(text = item.title.orEmpty())
                    }
                )
            }

            // Shows three fixed-size placeholders in place of grid-sized ones.
            RecyclerViewTypeImpl.STUB_PAGES_MODERN_TOP_10_BLOCK.viewType -> {
                Top10Stubs(
                    block = block,
                    modifier = modifier
                )
            }

            else -> debugStub()
        }
    }

    /**
     * Placeholder row of fixed-width stubs; the height follows from ratio as width divided by
     * ratio.
     */
    @Composable
    fun ThemeStubs(
        block: BlockState,
        narrowItemWidth: Dp,
        ratio: Float,
        modifier: Modifier = Modifier
    ) {
        Stubs(
            block = block,
            content = {
                DsKitStub("", Modifier.width(narrowItemWidth), ratio)
            },
            modifier = modifier
        )
    }

    /**
     * Placeholder row whose stub width is spans columns of the chosen grid; grid defaults to the
     * renderer's gridType but can be overridden per call, as the horizontal-poster branches do.
     */
    @Composable
    fun CollectionStubs(
        block: BlockState,
        spans: Int,
        ratio: Float,
        modifier: Modifier = Modifier,
        grid: Int = gridType
    ) {
        Stubs(
            block = block,
            content = {
                val itemWidth = getItemWidth(gridType = grid, spans = spans)
                DsKitStub("", Modifier.width(itemWidth), ratio)
            },
            modifier = modifier
        )
    }

    /**
     * Builds a new-content placeholder: an outer rounded frame sized by the item width and ratio,
     * with an image stub on its left side.
     */
    @Composable
    fun NewContentStubs(
        block: BlockState,
        spans: Int,
        ratio: Float,
        itemRoundingPx: Float,
        imageRatio: Float,
        modifier: Modifier = Modifier,
        grid: Int = gridType,
    ) {
        // Width is spans columns of the grid, read here outside Stubs so that imageWidth can be
        // derived from it.
        val itemWidth = getItemWidth(gridType = grid, spans = spans)
        // For example a 182dp item with imageRatio 1.82 gives a 100dp image stub; the outer frame
        // at ratio 1.51 is then about 120.5dp tall, and the image fills that height.
        val imageWidth = itemWidth / imageRatio
        // itemRoundingPx is turned into Dp with .dp, so 6.2f gives 6.2dp corners.
        Stubs(
            block = block,
            content = {
                Row(
                    modifier = Modifier
                        .width(itemWidth)
                        .aspectRatio(ratio)
                        .clip(RoundedCornerShape(itemRoundingPx.dp))
                ) {
                    DsKitStub(
                        "",
                        Modifier
                            .width(imageWidth)
                            .fillMaxHeight()
                    )
                }
            },
            modifier = modifier
        )
    }

    /**
     * Top-10 placeholder: three stubs of fixed widths, all 180dp tall, laid out inside the single
     * item of the Stubs row.
     */
    @Composable
    fun Top10Stubs(
        block: BlockState,
        modifier: Modifier = Modifier
    ) {
        Stubs(
            block = block,
            content = {
                Row {
                    // This first stub adds spacingStartEnd on top of the row's own horizontal
                    // content padding, so it starts further in than other placeholder rows.
                    DsKitStub(
                        "",
                        Modifier
                            .padding(start = spacingStartEnd)
                            .width(width = 170.dp)
                            .height(height = 180.dp)
                    )
                    // A 20dp gap separates the first and second stubs; the third has no padding
                    // and sits right after the second.
                    DsKitStub(
                        "",
                        Modifier
                            .padding(start = 20.dp)
                            .width(width = 290.dp)
                            .height(height = 180.dp)
                    )
                    DsKitStub(
                        "",
                        Modifier
                            .width(width = 380.dp)
                            .height(height = 180.dp)
                    )
                }
            },
            modifier = modifier
        )
    }

    /**
     * TV-channel placeholders have no ratio argument, so the stub's height is whatever DsKitStub
     * gives without one; showTitle forces the title placeholder even when block.title is null.
     */
    @Composable
    fun TvChannelsStubs(
        block: BlockState,
        grid: Int,
        span: Int,
        modifier: Modifier = Modifier
    ) {
        val itemWidth = getItemWidth(gridType = grid, spans = span)
        Stubs(
            block = block,
            content = {
                DsKitStub("", Modifier.width(itemWidth))
            },
            modifier = modifier,
            showTitle = true
        )
    }

    /**
     * Quick-link placeholders take a fixed width, a ratio, a rounding mode and an explicit top
     * padding, which replaces the screen-width-based offset in Stubs.
     */
    @Composable
    fun QuickLinksStubs(
        block: BlockState,
        itemWidth: Dp,
        ratio: Float,
        cornerRadius: DsStub.RoundingMode.BaseRoundingMode,
        topPadding: Dp,
        modifier: Modifier = Modifier
    ) {
        Stubs(
            block = block,
            content = {
                DsKitStub("", Modifier.width(itemWidth), ratio, roundingMode = cornerRadius)
            },
            modifier = modifier,
            topPadding = topPadding
        )
    }

    /**
     * Gives the stub the span width in both dimensions, making each placeholder a square.
     */
    @Composable
    fun PersonsStubs(
        block: BlockState,
        grid: Int,
        span: Int,
        modifier: Modifier = Modifier
    ) {
        val itemWidth = getItemWidth(gridType = grid, spans = span)
        Stubs(
            block = block,
            content = {
                DsKitStub("", Modifier.size(itemWidth))
            },
            modifier = modifier
        )
    }

    /**
     * Uses the UNEVEN grid regardless of the renderer's gridType.
     */
    @Composable
    fun WatchLaterStubs(
        block: BlockState,
        spans: Int,
        modifier: Modifier = Modifier
    ) {
        // Computed outside the Stubs lambda and captured by it.
        val itemWidth = getItemWidth(gridType = UiKitGridType.UNEVEN.value, spans = spans)
        Stubs(
            block = block,
            content = {
                DsKitStub("", Modifier.width(itemWidth))
            },
            modifier = modifier
        )
    }

    /**
     * Shared layout for every placeholder row: a top offset, an optional title bar, then a
     * horizontal row. content is placed inside a single LazyRow item, so each row built here shows
     * exactly one copy of whatever content draws.
     */
    @Composable
    fun Stubs(
        block: BlockState,
        content: @Composable () -> Unit,
        modifier: Modifier = Modifier,
        topPadding: Dp? = null,
        showTitle: Boolean = false
    ) {
        // An explicit topPadding wins; otherwise 32dp on wide screens and 24dp on narrow ones, the
        // same rule AnyCollection uses so placeholders and content start at the same height.
        val topOffset = topPadding ?: if (isWideScreen()) 32.dp else 24.dp
        Column(
            modifier = modifier.padding(top = topOffset)
        ) {
            // A title bar appears when the block has a title or the caller forces it, mirroring
            // CollectionHeader, which draws a title only when one exists. The bar is 132dp wide
            // with ratio 6, so 22dp tall, followed by a 10dp gap.
            if (block.title != null || showTitle) {
                DsKitStub(
                    "TitleStub",
                    Modifier
                        .padding(horizontal = spacingStartEnd)
                        .width(132.dp),
                    6f,
                    roundingMode = DsStub.RoundingMode.Bar
                )
                Spacer(modifier = Modifier.height(10.dp))
            }
            // The row is not given a scroll state, so it does not share scroll position with the
            // real row that later replaces it.
            LazyRow(
                modifier = Modifier,
                contentPadding = PaddingValues(horizontal = spacingStartEnd),
                horizontalArrangement = Arrangement.spacedBy(spacingBetween)
            ) {
                // Only one item is emitted; content decides how many stubs that item holds, as
                // Top10Stubs does with its Row of three.
                item {
                    content()
                }
            }
        }
    }

    /**
     * Wraps PagesLandingButtonBlock with side padding, a focus requester and a remembered click
     * that sends BlockClickEvent for the whole block.
     */
    @Composable
    fun PagesLandingButton(
        blockId: Int,
        block: BlockState,
        modifier: Modifier = Modifier
    ) {
        val blockModifier = modifier.padding(
            start = spacingStartEnd,
            end = spacingStartEnd
        )
        // With a dpad controller the requester for position 0 of this block comes from it, so dpad
        // navigation can target the button; without one a locally remembered requester lambda is
        // used.
        val requester = dpad?.focusRequester(blockId, 0) ?: rememberFocusRequesterLambda()
        PagesLandingButtonBlock(
            onClick = remember(this, blockId) {
                {
                    eventSender(
                        BlockClickEvent(
                            blockId
                        )
                    )
                }
            },
            focusRequester = requester,
            block = block,
            modifier = blockModifier
        )
    }

    /**
     * Draws a titled horizontal row of block.items, each in a box of span grid columns, with
     * itemContent deciding what goes inside. It ties the row's scroll state to dpad and
     * newPagesHelper, reports backward scrollability through the onCanScrollPager parameter, and
     * asks the helper to restore focus on the row. When items is null the row is empty rather than
     * failing.
     */
    @Composable
    fun AnyCollection(
        block: BlockState,
        blockId: Int,
        span: Int,
        rowBlockPosition: Int,
        modifier: Modifier = Modifier,
        onCanScrollPager: ((Boolean) -> Unit)? = null,
        grid: Int? = null,
        rowSpacingDp: Dp? = null,
        topPadding: Dp? = null,
        subTitle: String? = null,
        itemContent: @Composable (Int, SectionItemScreenState) -> Unit = { _, _ -> }
    ) {
        // Same top-offset rule as Stubs, so a placeholder and the collection that replaces it
        // start at the same vertical position.
        val topOffset = topPadding ?: if (isWideScreen()) 32.dp else 24.dp

        // The test tag is built by LocalScreen.current.format from the block id, for example
        // Collection_12 for block 12, so each row can be found per screen.
        Column(
            modifier = modifier
                .padding(top = topOffset)
                .testTag(LocalScreen.current.format("Collection_$blockId"))
        ) {
            // Read here but not used further in this body.
            val focusManager = LocalFocusManager.current
            // Remembered once per row with a starting value of 1.0 and handed to the title, so the
            // title's animation state survives recomposition.
            val blockTitleTransitionAmount = remember {
                Animatable(
                    initialValue = 1.0f
                )
            }
            // The header draws nothing when the block title is null or empty, so untitled rows
            // start directly with their items.
            CollectionHeader(
                block = block,
                blockTitleTransitionAmount = blockTitleTransitionAmount,
                blockId = blockId,
                subTitle = subTitle
            )

            // Same lookup as getItemWidth: an explicit grid wins, otherwise the renderer's
            // gridType; the result is the width of span columns and is used for every item box in
            // this row.
            val itemWidth = GridConfig.localGridByType(grid ?: gridType).current.spanWidthDp(span)

            // Scroll state comes from getPagesLazyStateX using dpad, newPagesHelper, blockId and
            // rowBlockPosition, the same call the carousel branch makes.
            val lazyRowStateX = getPagesLazyStateX(dpad, newPagesHelper, blockId, rowBlockPosition)

            // The scope belongs to this composition and is passed to the helper's focus call
            // below.
            val coroutineScope = rememberCoroutineScope()
            // Combines the block's recomposeKey (empty when null), the block id and the row
            // position; for recomposeKey null, blockId 7 and row 3 this gives " 7 3". Changing any
            // part restarts the scroll-reporting effect.
            val keyForFix = "${block.recomposeKey ?: ""} $blockId $rowBlockPosition"

            // The onCanScrollPager parameter shadows the renderer's property of the same name;
            // only what the caller passes here is reported, and when it is null no effect is
            // started.
            if (onCanScrollPager != null) {
                // snapshotFlow emits the current canScrollBackward and then each change, so the
                // callback receives true once the row has moved off its first position and false
                // again when it is scrolled back to the start.
                LaunchedEffect(keyForFix) {
                    snapshotFlow { lazyRowStateX.canScrollBackward }.collect {
                        onCanScrollPager(it)
                    }
                }
            }

            // Captured once so the helper call and the LazyRow read the same array in this
            // composition.
            val items = block.items
            // Keyed on Unit, so it runs once when the row enters composition and is not restarted
            // when blockId, keyForFix or the focus change; the values it passes are those from
            // that first composition. focusKey is the second element of dpad's currentFocus, or
            // null when either dpad or its focus is null.
            LaunchedEffect(Unit) {
                newPagesHelper?.focusOnCollectionBlockIfNeeded(
                    scope = coroutineScope,
                    keyForFix = keyForFix,
                    focusKey = dpad?.currentFocus?.second,
                    blockKey = blockId,
                    rowBlockPosition = rowBlockPosition,
                    lazyListState = lazyRowStateX
                )
            }

            // Called on every composition with the row position, block id and item count, where a
            // null items array counts as 0.
            newPagesHelper?.rememberFocusRequesterForRow(rowBlockPosition, blockId, items?.size ?: 0)
            // Remembered so the same requester stays attached to the LazyRow across
            // recompositions.
            val requester = remember { FocusRequester() }

            // Passes 0.071 as the pivot offset; withPivotOffset comes from the renderer, so it is
            // the same for every row it draws.
            ProvideLazyListPivotOffset(
                0.071f,
                withOffset = withPivotOffset
            ) {
                // Item gap is rowSpacingDp when given, as for quick links, otherwise
                // spacingBetween; the outer padding is always spacingStartEnd on both sides.
                LazyRow(
                    modifier = Modifier.focusRequester(requester),
                    state = lazyRowStateX,
                    contentPadding = PaddingValues(horizontal = spacingStartEnd),
                    horizontalArrangement = Arrangement.spacedBy(rowSpacingDp ?: spacingBetween)
                ) {
                    // itemContent receives the item's index in items, which the clickable branches
                    // of render forward to onClick as the position.
                    itemsIndexed(items ?: emptyArray<SectionItemScreenState>()) { position, item ->
                        Box(modifier = Modifier.width(itemWidth)) {
                            itemContent(position, item)
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the block title through PagesBlockTitle and, on the same line and aligned to the end,
     * an optional dimmed subtitle.
     */
    @Composable
    fun CollectionHeader(
        block: BlockState,
        blockTitleTransitionAmount: Animatable<Float, AnimationVector1D>,
        blockId: Int,
        subTitle: String?
    ) {
        val title = block.title
        // Both null and empty titles skip the whole header, including the subtitle.
        if (!title.isNullOrEmpty()) {
            Box(modifier = Modifier.fillMaxWidth()) {
                Column {
                    // The title click lambda is remembered against the renderer and blockId and
                    // calls onRowTitleClick, so a tap sends BlockClickEvent(blockId).
                    // titlesFocusableAndClickable is passed along for PagesBlockTitle to decide
                    // whether the title reacts at all.
                    PagesBlockTitle(
                        block,
                        spacingStartEnd,
                        titlesFocusableAndClickable,
                        blockTitleTransitionAmount,
                        remember(this@PagesBlockRenderer, blockId) {
                            { onRowTitleClick(blockId) }
                        }
                    )
                }
                // Drawn at 32% opacity on a single line and aligned to the right edge of the title
                // box, with the same side padding as the row.
                if (!subTitle.isNullOrEmpty()) {
                    Column(
                        modifier = Modifier
                            .alpha(0.32f)
                            .align(Alignment.CenterEnd)
                    ) {
                        DsKitTextView(
                            DsTypo.kleodora,
                            DsColor.sofia.color,
                            "",
                            Modifier.padding(horizontal = spacingStartEnd),
                            text = subTitle,
                            maxLines = 1,
                            singleLine = true
                        )
                        // Gap under the subtitle inside its column.
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                }
            }
        }
    }

    /**
     * Composable only because reading the grid's CompositionLocal through .current needs a
     * composition; it returns spans columns of the given grid type's width.
     */
    @Composable
    fun getItemWidth(gridType: Int, spans: Int): Dp {
        return GridConfig.localGridByType(gridType).current.spanWidthDp(spans)
    }
}

/**
 * Creates the renderer for a screen and keeps it across recompositions. The spacing values and
 * event sink are read from composition locals and resources at the moment of creation.
 */
@Composable
fun rememberBlockRenderer(
    dpad: DpadFocusController?,
    helper: NewPagesHelper?,
    screenRecomposeKey: String,
    titlesFocusableAndClickable: Boolean,
    withPivotOffset: Boolean = true,
    scrollDisabledState: MutableState<Boolean> = remember { mutableStateOf(false) },
    onCanScrollPager: ((Boolean) -> Unit)? = null,
    tabsFocus: FocusRequester? = null,
): PagesBlockRenderer {
    // This scope is tied to the composition that calls rememberBlockRenderer and becomes the
    // renderer's scope.
    val coroutineScope = rememberCoroutineScope()
    // The grid's start and end column margin becomes spacingStartEnd, the outer horizontal padding
    // of every row.
    val s = GridConfig.LocalModernPages.current.startEndColumnMarginDp
    val context = LocalContext.current
    val density = LocalDensity.current
    // getDimension returns pixels, so dividing by the display density gives dp; for example 36px
    // on a density of 3.0 becomes 12dp. The result is the renderer's spacingBetween.
    val carouselOffsetDp = (context.resources.getDimension(R.dimen.compose_grid_carousel_offset) / density.density).dp
    // The screen is captured so the event lambda sends each ScreenEvent to this screen's event
    // function; as it is not a remember key, a different LocalScreen is picked up only when one of
    // the keys changes.
    val ls = LocalScreen.current

    // Used only as a remember key, so a change of screen width builds a new renderer, and the
    // spacing values above are read again in that same composition.
    val screenWidth = screenWidthDp()

    // Recreated when the screen width or the screen's recompose key changes
    return remember(screenWidth, screenRecomposeKey) {
        // Only the two keys cause recreation. Later changes to the flags, dpad, tabsFocus, helper
        // or onCanScrollPager keep the values captured here.
        PagesBlockRenderer(
            5,
            carouselOffsetDp,
            s,
            { screenEvent -> ls.event(screenEvent) },
            coroutineScope,
            scrollDisabledState,
            titlesFocusableAndClickable,
            withPivotOffset,
            dpad,
            tabsFocus,
            helper,
            onCanScrollPager
        )
    }
}

/**
 * The title of an item of a pages block, read from the item's own state (a quick link's caption);
 * null for kinds that carry none. The blocks drawn as plain text show it.
 */
private val SectionItemScreenState.title: String?
    get() = when (this) {
        is CollectionItemState -> title
        is WatchLaterItemState -> title
        is ModernPromoItemState -> title
        is NewContentItemState -> title
        is TvChannelState -> title
        is PersonItemState -> title
        is BroadcastThumbItemState -> title
        is UnfinishedItemState -> title
        is BlocksCarouselItemState -> title
        is QuickLinkItemState -> caption
        else -> null
    }
