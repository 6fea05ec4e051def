/*
 * Draws the blocks of a pages screen as a D-pad driven lazy column, and runs the side effects that
 * fade rows and set whether they can take focus. PagesGrid picks a LazyListState, then composes
 * ApplySettings before BlocksList. BlocksList wraps the blocks and passes them through JustBlocks
 * and justBlocksContent to EachBlock and one shared block renderer. One AnimatableAlphasHolder is
 * shared by all of these: the launched effects receive it, and each row reads its own alpha from
 * it by index inside a graphics layer. One Boolean state is seeded from the autoscroll promo
 * restriction; while it is true, user scrolling of the list is off, and it is also handed to the
 * renderer and to the stop handling.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import ru.valvonex.client.arch.event.ScreenEvent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import java.util.concurrent.atomic.AtomicBoolean
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.LocalFocusOutline
import ru.valvonex.uikit.compose.dpad

/**
 * Entry point. The autoscroll and focused-row states default to fresh remembered states, so a
 * caller that does not pass them gets values that live only as long as this call site stays in
 * composition.
 */
@Composable
internal fun PagesGrid(
    screenState: State<PagesScreenState>,
    onClick: (ScreenEvent) -> Unit,
    onScreenStateFlow: State<OnStartStopScreenState>,
    pagesController: DpadFocusController,
    modifier: Modifier = Modifier,
    tvMenuContent: (@Composable () -> Unit)? = null,
    contentPadding: () -> PaddingValues = { PaddingValues() },
    disableFocusAnim: Boolean = false,
    showBell: Boolean = false,
    requestFocus: (index: Int) -> Unit = {},
    isAutoscrollEnabled: MutableState<Boolean> = remember { mutableStateOf(false) },
    focusedRowUniqItemsKey: MutableIntState = remember { mutableIntStateOf(0) },
    isPaged: Boolean = false,
) {
    // Read from configuration on every composition, but only its first value seeds the remembered
    // state below; it is also passed as is to the stop handling.
    val isDisableAutoscroll =
        AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.AUTOSCROLL_PROMO.isOff

    // Remembered without keys, so a later change of the restriction does not reset it. While it is
    // true, JustBlocks turns off user scrolling.
    val autoscrollPromoDisabled = remember {
        mutableStateOf(isDisableAutoscroll)
    }

    // A null block list is treated as empty, so size, indices and rendering all see zero blocks.
    val blocks = screenState.value.blocks ?: BlockState.EMPTY_ARRAY

    val animatableAlphas = remember {
        AnimatableAlphasHolder()
    }

    val blocksSize = blocks.size
    // Keyed only on the block count. Replacing blocks with the same number, for example 4 blocks
    // with 4 others, does not restart the effect, which keeps the array captured when it started.
    LaunchedEffect(blocksSize) {
        rememberAlphasAnimsEffect(animatableAlphas, blocks)
    }

    // Parsed as (tabs size, or 0 when null) == 0. Null or empty tabs give -1, and the screen is
    // handled as having no pages; otherwise the state's own page index is used.
    val pageIndex = if (screenState.value.tabs?.size ?: 0 == 0) -1 else screenState.value.pageIndex

    // Paged screens keep a separate list state per page, stored in the controller
    val lazyState = if (isPaged) {
        val pagedState = pagesController.getPagedLazyStateY(pageIndex)
        if (pagedState != null) {
            pagedState
        } else {
            if (pageIndex != -1) {
                val pages = pagesController.mPages
                if (pageIndex >= pages.size) {
                    // Precondition: when tabs exist, the page index must be below the controller's
                    // page count, or composition stops with an Error. For example, index 3 with 3
                    // pages throws.
                    throw Error("Page index out of bounds: $pageIndex, pages count: ${pages.size}")
                }
                val page = pages[pageIndex]
                val existingState = page.lazyStateY
                if (existingState != null) {
                    existingState
                } else {
                    // The new state is stored on the page object, so later compositions of the
                    // same page find it through page.lazyStateY and keep that page's scroll
                    // position.
                    val newState = rememberLazyListState()
                    page.lazyStateY = newState
                    newState
                }
            } else {
                // With no pages, the controller's single shared state is used. Only when it is
                // null does a locally remembered state serve, and that one is not stored in the
                // controller.
                val controllerState = pagesController.lazyStateY
                if (controllerState != null) {
                    controllerState
                } else {
                    rememberLazyListState()
                }
            }
        }
    } else {
        // Non-paged screens follow the same fallback: the controller's state first, a locally
        // remembered one otherwise.
        val controllerState = pagesController.lazyStateY
        if (controllerState != null) {
            controllerState
        } else {
            rememberLazyListState()
        }
    }

    // Wraps the chosen state in a provider that is recreated only when the state object changes.
    // ApplyAlpha keys its effect on this provider, so that effect restarts only then.
    val listState = remember(lazyState) { { lazyState } }

    // Composed before the list, so the alpha and focus effects are part of the same composition as
    // the rows they affect.
    ApplySettings(
        onScreenState = onScreenStateFlow,
        alphaKey = autoscrollPromoDisabled,
        isDisableAutoscroll = isDisableAutoscroll,
        screenState = screenState,
        pagesController = pagesController,
        isAutoscrollEnabled = isAutoscrollEnabled,
        focusedRowUniqItemsKey = focusedRowUniqItemsKey,
        animatableAlphas = animatableAlphas,
        listState = listState,
    )

    BlocksList(
        pagesController = pagesController,
        contentPadding = contentPadding,
        listState = listState,
        alphaKey = autoscrollPromoDisabled,
        disableFocusAnim = disableFocusAnim,
        tvMenuContent = tvMenuContent,
        showBell = showBell,
        animatableAlphas = animatableAlphas,
        onScreenState = onScreenStateFlow,
        screenState = screenState,
        modifier = modifier,
        requestFocus = requestFocus,
        pageIndex = pageIndex,
    )
}

/**
 * Unwraps the current blocks from the screen state and forwards everything to JustBlocks; a null
 * recompose key becomes an empty string.
 */
@Composable
internal fun BlocksList(
    pagesController: DpadFocusController,
    contentPadding: () -> PaddingValues,
    listState: () -> LazyListState,
    alphaKey: MutableState<Boolean>,
    disableFocusAnim: Boolean,
    tvMenuContent: (@Composable () -> Unit)?,
    showBell: Boolean,
    animatableAlphas: AnimatableAlphasHolder,
    onScreenState: State<OnStartStopScreenState>,
    screenState: State<PagesScreenState>,
    modifier: Modifier = Modifier,
    requestFocus: (index: Int) -> Unit = {},
    pageIndex: Int = -1
) {
    val blocks = screenState.value.blocks ?: BlockState.EMPTY_ARRAY

    JustBlocks(
        pagesController = pagesController,
        contentPadding = contentPadding,
        listState = listState,
        alphaKey = alphaKey,
        disableFocusAnim = disableFocusAnim,
        bellContent = tvMenuContent,
        blocks = ImmutableArray(blocks),
        showBell = showBell,
        animatableAlphas = animatableAlphas,
        onScreenState = onScreenState,
        recomposeKey = screenState.value.screenRecomposeKey ?: "",
        modifier = modifier,
        requestFocus = requestFocus,
        pageIndex = pageIndex,
    )
}

/**
 * Builds one block renderer for all rows and shows them in a LazyColumn wired to the D-pad
 * controller. Padding and list state are read here through their providers.
 */
@Composable
internal fun JustBlocks(
    pagesController: DpadFocusController,
    contentPadding: () -> PaddingValues,
    listState: () -> LazyListState,
    alphaKey: MutableState<Boolean>,
    disableFocusAnim: Boolean,
    bellContent: (@Composable () -> Unit)?,
    blocks: ImmutableArray<BlockState>,
    showBell: Boolean,
    animatableAlphas: AnimatableAlphasHolder,
    onScreenState: State<OnStartStopScreenState>,
    recomposeKey: String,
    modifier: Modifier = Modifier,
    requestFocus: (index: Int) -> Unit = {},
    pageIndex: Int = -1
) {
    val eachBlockPagesBlockRenderer = rememberBlockRenderer(
        dpad = pagesController,
        helper = null,
        screenRecomposeKey = recomposeKey,
        titlesFocusableAndClickable = true,
        // Scrolling inside the blocks stops together with the list's own scrolling.
        scrollDisabledState = alphaKey,
    )

    // While alphaKey is true, the list ignores user drag and wheel scrolling; scrolling done
    // through the list state is not blocked by this flag.
    LazyColumn(
        modifier = modifier.dpad(pagesController).fillMaxSize(),
        contentPadding = contentPadding(),
        state = listState(),
        userScrollEnabled = !alphaKey.value
    ) {
        justBlocksContent(
            bellContent = bellContent,
            blocks = blocks,
            showBell = showBell,
            animatableAlphas = animatableAlphas,
            eachBlockPagesBlockRenderer = eachBlockPagesBlockRenderer,
            onScreenState = onScreenState,
            disableFocusAnim = disableFocusAnim,
            pageIndex = pageIndex
        )
    }
}

/**
 * Emits one lazy item per block, in array order. Items get no keys here, so each row's content
 * identity comes from the key in EachBlock.
 */
private fun LazyListScope.justBlocksContent(
    bellContent: (@Composable () -> Unit)?,
    blocks: ImmutableArray<BlockState>,
    showBell: Boolean,
    animatableAlphas: AnimatableAlphasHolder,
    eachBlockPagesBlockRenderer: PagesBlockRenderer,
    onScreenState: State<OnStartStopScreenState>,
    disableFocusAnim: Boolean,
    pageIndex: Int
) {
    itemsIndexed(blocks.array) { index, block ->
        EachBlock(
            block = block,
            disableFocusAnim = disableFocusAnim,
            animatableAlphas = animatableAlphas,
            index = index,
            showBell = showBell,
            renderer = eachBlockPagesBlockRenderer,
            onScreenState = onScreenState,
            pageIndex = pageIndex,
            bellContent = bellContent
        )
    }
}

/**
 * Renders one row with its alpha layer; the row at index 0 gets the bell content when showBell is
 * set.
 */
@Composable
internal fun EachBlock(
    block: BlockState,
    disableFocusAnim: Boolean,
    animatableAlphas: AnimatableAlphasHolder,
    index: Int,
    showBell: Boolean,
    renderer: PagesBlockRenderer,
    onScreenState: State<OnStartStopScreenState>,
    pageIndex: Int,
    bellContent: (@Composable () -> Unit)?
) {
    // When a block's id or uniqItemsKey changes, everything remembered below is dropped and the
    // row is composed anew.
    key(block.id, block.uniqItemsKey) {
        val blockProvider = remember(block) {
            { block }
        }

        // The lambda reads the alpha inside the graphics layer block, so alpha animation updates
        // the layer without recomposing the row. A missing entry, for example index 5 with 3
        // alphas, gives 1f. With disableFocusAnim set, the alpha is left at its default.
        val onGraphicsLayer: GraphicsLayerScope.() -> Unit = remember(disableFocusAnim, animatableAlphas, index) {
            {
                if (!disableFocusAnim) {
                    alpha = animatableAlphas.alphas.value.getOrNull(index)?.value ?: 1f
                }
            }
        }

        val blockModifier = Modifier.graphicsLayer(onGraphicsLayer)
        // Only the first row can carry the bell content, and only when showBell is true.
        if (showBell && index == 0) {
            RenderTvPromoBlockWithMenu(
                block = blockProvider,
                renderer = renderer,
                index = index,
                onScreenState = onScreenState,
                bellContent = bellContent,
                pageIndex = pageIndex,
                modifier = blockModifier
            )
        } else {
            renderer.render(
                block,
                index,
                pageIndex,
                onScreenState,
                blockModifier
            )
        }
    }
}

/**
 * Places the bell content either over or above the first block, depending on the block's view
 * type. The outer modifier, which carries the alpha layer, wraps both, while the renderer receives
 * a plain Modifier.
 */
@Composable
internal fun RenderTvPromoBlockWithMenu(
    block: () -> BlockState,
    renderer: PagesBlockRenderer,
    index: Int,
    onScreenState: State<OnStartStopScreenState>,
    bellContent: (@Composable () -> Unit)?,
    pageIndex: Int,
    modifier: Modifier = Modifier
) {
    // Promo blocks draw the menu on top of themselves, other blocks get it above
    if (block().viewType == RecyclerViewTypeImpl.PAGES_NEW_TV_PROMO_BLOCK.getViewType()
        || block().viewType == RecyclerViewTypeImpl.PAGES_NEW_TV_PROMO_LOADING_BLOCK.getViewType()
    ) {
        // In a Box, later children draw over earlier ones, so the bell, emitted after the block,
        // appears over it at the top start corner.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            content = {
                key(
                    block().id,
                    block().uniqItemsKey
                ) {
                    renderer.render(
                        block(),
                        index,
                        pageIndex,
                        onScreenState,
                        Modifier
                    )
                }
                bellContent?.invoke()
            },
            contentAlignment = Alignment.TopStart
        )
    } else {
        // In a Column, the bell is emitted first, so it takes its own space above the block.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            content = {
                bellContent?.invoke()
                key(
                    block().id,
                    block().uniqItemsKey
                ) {
                    renderer.render(
                        block(),
                        index,
                        pageIndex,
                        onScreenState,
                        Modifier
                    )
                }
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        )
    }
}

/**
 * Groups the effects in a fixed order: stop handling, focusability, then focused-row alpha.
 */
@Composable
internal fun ApplySettings(
    onScreenState: State<OnStartStopScreenState>,
    alphaKey: MutableState<Boolean>,
    isDisableAutoscroll: Boolean,
    screenState: State<PagesScreenState>,
    pagesController: DpadFocusController,
    isAutoscrollEnabled: MutableState<Boolean>,
    focusedRowUniqItemsKey: MutableIntState,
    animatableAlphas: AnimatableAlphasHolder,
    listState: () -> LazyListState,
) {
    DisableScrollOnStop(onScreenState, alphaKey, isDisableAutoscroll)
    ApplyCanFocus(screenState, pagesController)
    ApplyFocusedRowChanges(isAutoscrollEnabled, focusedRowUniqItemsKey, animatableAlphas, listState, screenState)
}

@Composable
internal fun DisableScrollOnStop(
    state: State<OnStartStopScreenState>,
    alphaKey: MutableState<Boolean>,
    isDisableAutoscroll: Boolean
) {
    // Nothing is composed here until the screen has started at least once; from then on, the flag
    // and effect stay while countStart remains positive.
    if (state.value.countStart > 0) {
        val backgrounded = remember { mutableStateOf(false) }
        // True when starts and stops are equal: 2 starts and 2 stops give true, 2 starts and 1
        // stop give false. It is written on each recomposition, so the running effect can read the
        // current value.
        backgrounded.value = state.value.countStart == state.value.countStop
        // Keyed on Unit, the effect starts once and keeps running while this branch is composed;
        // it receives the flag as a MutableState instead of restarting.
        LaunchedEffect(Unit) { disableScrollEffect(backgrounded, alphaKey, isDisableAutoscroll) }
    }
}

/**
 * Launches one effect per block, passing the block, the controller, its position and the flag
 * computed below.
 */
@Composable
internal fun ApplyCanFocus(
    screenState: State<PagesScreenState>,
    pagesController: DpadFocusController,
) {
    val blocks = screenState.value.blocks
    if (blocks != null) {
        blocks.forEachIndexed { i, block ->
            val loading = !block.isLoading && !block.isEmptyAnswer
            // Restarts when the block's id, blockId, view type, position or that flag changes.
            // When the list shrinks, the effects for removed positions leave composition and are
            // cancelled.
            LaunchedEffect(block.id, block.blockId, block.viewType, i, loading) {
                applyCanFocusEffect(block, pagesController, i, loading)
            }
        }
    }
}

/**
 * Keeps two remembered atomic flags in step with the autoscroll state and the focused block, then
 * hands them to the row animation and alpha effects.
 */
@Composable
internal fun ApplyFocusedRowChanges(
    isAutoscrollEnabled: MutableState<Boolean>,
    focusedRowUniqItemsKey: MutableIntState,
    animatableAlphas: AnimatableAlphasHolder,
    listState: () -> LazyListState,
    screenState: State<PagesScreenState>
) {
    // Remembered providers let running effects read the latest flags without restarting
    val stopAutoscrollLocal = remember {
        val isFast = AtomicBoolean(false)
        val provider: () -> AtomicBoolean = { isFast }
        provider
    }
    // Written on every recomposition, and this function reads isAutoscrollEnabled, so a change of
    // that state re-runs this line.
    stopAutoscrollLocal().set(isAutoscrollEnabled.value)

    // The focused key is used as a position in the blocks. An out-of-range key, for example 5 with
    // 3 blocks, or null blocks, gives null and so false below.
    val focusedBlock = screenState.value.blocks?.getOrNull(focusedRowUniqItemsKey.intValue)
    val isPreviewBlock = remember {
        val previewSupported = AtomicBoolean(focusedBlock?.isPreviewSupported ?: false)
        val provider: () -> AtomicBoolean = { previewSupported }
        provider
    }
    // Refreshed on every recomposition, so the value set inside the remember block is overwritten
    // right away.
    isPreviewBlock().set(focusedBlock?.isPreviewSupported ?: false)

    ApplyFocusedRowAnimation(
        isAutoscrollEnabled = isAutoscrollEnabled,
        animatableAlphas = animatableAlphas,
        isPreviewBlock = isPreviewBlock,
        stopAutoscrollLocal = stopAutoscrollLocal,
        screenState = screenState,
        focusedRowUniqItemsKey = focusedRowUniqItemsKey
    )

    ApplyAlpha(
        listState = listState,
        animatableAlphas = animatableAlphas,
        stopAutoscrollLocal = stopAutoscrollLocal,
        isPreviewBlock = isPreviewBlock,
    )
}

/**
 * Starts one effect per block that is given a target alpha of 0 or 1 for that row.
 */
@Composable
internal fun ApplyFocusedRowAnimation(
    isAutoscrollEnabled: MutableState<Boolean>,
    animatableAlphas: AnimatableAlphasHolder,
    isPreviewBlock: () -> AtomicBoolean,
    stopAutoscrollLocal: () -> AtomicBoolean,
    screenState: State<PagesScreenState>,
    focusedRowUniqItemsKey: MutableIntState,
) {
    val blocks = screenState.value.blocks ?: BlockState.EMPTY_ARRAY
    val countKey = focusedRowUniqItemsKey.intValue
    val outline = LocalFocusOutline.current

    // A change of the focused key, the block count or the autoscroll flag discards every effect in
    // this group and launches them all again.
    key(countKey, blocks.size, isAutoscrollEnabled.value) {
        blocks.indices.forEach { index ->
            // Rows above the focused one are hidden while a preview block is focused
            val targetValue = if (index < countKey && isPreviewBlock().get())
                0.0f else 1.0f
            LaunchedEffect(index, targetValue) {
                applyFocusedRowEffect(stopAutoscrollLocal, animatableAlphas, index, targetValue, outline)
            }
        }
    }
}

/**
 * Runs a single effect that receives the list state provider, the current alpha list and both flag
 * providers.
 */
@Composable
internal fun ApplyAlpha(
    listState: () -> LazyListState,
    animatableAlphas: AnimatableAlphasHolder,
    stopAutoscrollLocal: () -> AtomicBoolean,
    isPreviewBlock: () -> AtomicBoolean,
) {
    // Read during composition, so a new list in the holder recomposes this function. The effect,
    // however, restarts only when the list size or the provider changes, and keeps the list it
    // captured.
    val currentAnimatableAlphas = animatableAlphas.alphas.value

    LaunchedEffect(listState, currentAnimatableAlphas.size) {
        applyAlphaEffect(
            listState = listState,
            stopAutoscrollLocal = stopAutoscrollLocal,
            animatableAlphas = currentAnimatableAlphas,
            isPreviewBlock = isPreviewBlock
        )
    }
}
