/*
 * Renders a content card screen with Compose. The screen collects typed state flows from the
 * presenter's provider and seeds the card state with blocks and an order built from a config
 * derived from the init data. The layout puts an optional trailer above a lazy list. The list's
 * first item is the main or audio block, followed by one item per entry in blocksOrder. Audio
 * mode, read from the init data, drops the status-bar top padding, the trailer, the back arrow and
 * the cast button, and swaps MainBlock for MainAudioBlock. Width thresholds at 880 and 1160 dp
 * choose the paddings, and the list state is handed to the tab bar settings on every composition.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew

import ru.valvonex.client.R

import android.content.Context
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.EaseIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.UseDsIconPainterAndComposeOnSuccess
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.utils.SoleaItem
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.Dp
import javax.inject.Inject
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.toPersistentMap
import ru.valvonex.client.arch.GridLocalProvider
import ru.valvonex.client.arch.LocalGrid
import ru.valvonex.client.arch.LocalTabBarSettings
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.player.createCastButton
import ru.valvonex.client.screensimpl.screencontentcardnew.blocks.TrailerBlock
import ru.valvonex.client.screensimpl.screencontentcardnew.blocks.main.MainAudioBlock
import ru.valvonex.client.screensimpl.screencontentcardnew.blocks.main.MainBlock
import ru.valvonex.client.screensimpl.screencontentcardnew.factory.ContentCardConfig
import ru.valvonex.client.screensimpl.screencontentcardnew.factory.ContentCardScreenStateFactory
import ru.valvonex.dskt.generated.grid.DsGridTypes
import ru.valvonex.models.screen.initdata.ContentCardScreenInitData
import ru.valvonex.models.screen.state.contentcard.TrailerContentInfoState
import ru.valvonex.models.screen.state.contentcard.TrailerInfoState
import ru.valvonex.models.screen.state.contentcard.TrailerMuteState
import ru.valvonex.models.screen.state.contentcard.TrailerPlayerState
import ru.valvonex.models.screen.state.contentcard.TrailerProgressState
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.ContentCardBlockType
import ru.valvonex.models.screen.state.newcontentcard.ContentCardScreenState
import ru.valvonex.models.screen.state.newcontentcard.actions.NewActionsBlockState
import ru.valvonex.models.screen.state.newcontentcard.buttons.NewButtonsBlockState
import ru.valvonex.models.screen.state.newcontentcard.main.NewMainBlockState
import ru.valvonex.models.screen.state.newcontentcard.mainaudio.MainAudioBlockState
import ru.valvonex.models.screen.state.newcontentcard.trailer.NewTrailerBlockState
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.statusBarHeightDp

/**
 * The cast succeeds because Compose defines EaseIn as a CubicBezierEasing, and it exposes the
 * concrete type to code that needs it.
 */
val STUBS_ANIMATION_EASING: CubicBezierEasing = EaseIn as CubicBezierEasing

/**
 * Hosts the View returned by screen.createCastButton inside Compose through AndroidView.
 */
@Composable
fun CastButton(modifier: Modifier) {
    val screen = LocalScreen.current
    // Remembered against the screen, so AndroidView gets the same factory lambda across
    // recompositions and a new one only when the screen instance changes.
    val viewFactory = remember(screen) { { context: Context -> screen.createCastButton(context) } }
    AndroidView(factory = viewFactory, modifier = modifier.testTag(screen.format("CastButton")))
}

/**
 * Back button whose tappable Box carries the localized close description as its accessibility
 * label, which is why the icon Image below passes a null contentDescription and is not announced a
 * second time.
 */
@Composable
fun GoBackArrow(onClick: () -> Unit, modifier: Modifier, isAboveContent: Boolean = true) {
    val screen = LocalScreen.current
    val description = stringResource(R.string.description_close)
    Box(
        modifier = modifier
            .size(20.dp, 30.dp)
            .combinedClickable(
                handler = describedInteractionHandler(
                    label = description,
                    action = onClick,
                ),
            )
            .testTag(screen.format("BackIconZone")),
        contentAlignment = Alignment.TopStart,
    ) {
        // The icon Image is composed only inside this callback, once the design-system painter for
        // the 8x20 left arrow in white is handed over.
        UseDsIconPainterAndComposeOnSuccess(
            soleaItem = SoleaItem(
                SoleaTypedItem.arrowLeft_8x20,
                SoleaColors.white,
            ),
        ) { painter ->
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .testTag(screen.format("BackIcon")),
            )
        }
    }
}

/**
 * Compose screen bound to NewContentCardScreenPresenter; every mode decision below reads the
 * presenter's init data through initData.
 */
class NewContentCardScreen @Inject constructor(
) : BaseComposeScreen(
    presenterClass = NewContentCardScreenPresenter::class.java,
) {
    /**
     * The presenter's init data; null before create or when the screen was opened without any.
     */
    private val initData: Any?
        get() = mPresenter?.initDataOrNull

    /**
     * True only when the init data is a ContentCardScreenInitData whose contentParams.isAudio is
     * true. A missing presenter, null init data, another type or null params all give false. The
     * value is re-read on every access rather than cached.
     */
    val isAudio: Boolean
        get() = (initData as? ContentCardScreenInitData)?.contentParams?.isAudio == true

    /**
     * Subscribes to seven state types from the provider, each with its own initial value, so the
     * first frame can render before the presenter emits anything.
     */
    @Suppress("KotlinConstantConditions", "ReplaceGetOrSet")
    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        val state = provider.ofType(ContentCardScreenState::class.java)
            .collectAsState(initial = ContentCardScreenState().apply {
                // Built from the same init data as isAudio; isVideo falls back to false whenever
                // the init data or its params are absent.
                val contentParams = ContentCardConfig(
                    isVideo = (initData as? ContentCardScreenInitData)?.contentParams?.isVideo == true,
                    isAudio = this@NewContentCardScreen.isAudio,
                )
                // The initial blocks and order come from the factory for this config, so the first
                // frame already shows the block layout that matches video or audio mode.
                blocks = ContentCardScreenStateFactory.createBlocks(config = contentParams)
                blocksOrder = ContentCardScreenStateFactory.createBlocksOrder(config = contentParams)
            })

        val trailerInfoState = provider.ofType(TrailerInfoState::class.java)
            .collectAsState(initial = TrailerInfoState())

        val trailerProgressState = provider.ofType(TrailerProgressState::class.java)
            .collectAsState(initial = TrailerProgressState())

        val trailerPlayerState = provider.ofType(TrailerPlayerState::class.java)
            .collectAsState(initial = TrailerPlayerState())

        val trailerContentInfoState = provider.ofType(TrailerContentInfoState::class.java)
            .collectAsState(initial = TrailerContentInfoState())

        val trailerMuteState = provider.ofType(TrailerMuteState::class.java)
            .collectAsState(initial = TrailerMuteState())

        val startStopState = provider.ofType(OnStartStopScreenState::class.java)
            .collectAsState(initial = OnStartStopScreenState(0, 0))

        // Passing State holders instead of their values defers each read to the composable that
        // uses it, which limits recomposition to those readers.
        ScreenContent(
            contentCardScreenState = state,
            trailerContentInfoState = trailerContentInfoState,
            trailerInfoState = trailerInfoState,
            trailerMuteState = trailerMuteState,
            trailerPlayerState = trailerPlayerState,
            trailerProgressState = trailerProgressState,
            startState = startStopState,
        )
    }

    /**
     * Lays out the card for the current width inside a grid scope and overlays the back arrow and
     * cast button on non-audio cards.
     */
    @Composable
    fun ScreenContent(
        contentCardScreenState: State<ContentCardScreenState>,
        trailerContentInfoState: State<TrailerContentInfoState>,
        trailerInfoState: State<TrailerInfoState>,
        trailerMuteState: State<TrailerMuteState>,
        trailerPlayerState: State<TrailerPlayerState>,
        trailerProgressState: State<TrailerProgressState>,
        startState: State<OnStartStopScreenState>,
    ) {
        val gridSettings = DsGridTypes.EVEN_GRID.getGrid()
        val screenWidth = screenWidthDp()

        // For example, a 900 dp wide screen gives is880 true, which means a 24 dp top offset, zero
        // horizontal content padding on the list and paddingStartEnd applied per block instead.
        val is880 = (screenWidth >= 880.dp)
        // At 1200 dp wide the side padding is the third entry of the grid's column X positions; at
        // 1000 dp or less it is the grid offset.
        val paddingStartEnd = when {
            screenWidth >= 1160.dp -> gridSettings.columnXCollection[2]
            else -> gridSettings.offset
        }
        // Makes gridSettings the LocalGrid value, which MainContentBlock reads for its horizontal
        // padding.
        GridLocalProvider(grid = gridSettings) {
            val scrollableState = rememberLazyListState()
            val statusBarHeight = statusBarHeightDp()
            val topOffset = if (is880) 24.dp else 20.dp

            // Non-audio cards start below the status bar plus the offset, for example a 24 status
            // bar height plus 20 dp gives 44 dp on a narrow screen; audio cards start at the very
            // top.
            Box(
                modifier = Modifier.recomposeTrafficLight()
                    .fillMaxSize()
                    .padding(
                        top = if (isAudio) 0.dp else statusBarHeight.dp + topOffset,
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                Screen(
                    screenState = contentCardScreenState,
                    contentInfoState = trailerContentInfoState,
                    trailerInfoState = trailerInfoState,
                    muteState = trailerMuteState,
                    trailerPlayerState = trailerPlayerState,
                    progressState = trailerProgressState,
                    startState = startState,
                    lazyListState = scrollableState,
                    paddingStartEnd = paddingStartEnd,
                    is880 = is880,
                )

                // Composed after Screen in the same Box, so the arrow and cast button draw on top
                // of the content.
                if (!isAudio) {
                    Box(
                        modifier = Modifier.recomposeTrafficLight().fillMaxWidth(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The outer 48 dp size with 12 dp padding keeps a larger touch target
                        // around the small arrow zone.
                        GoBackArrow(
                            onClick = { onBackPressed() },
                            modifier = Modifier.recomposeTrafficLight()
                                .size(48.dp)
                                .padding(12.dp)
                                .align(alignment = Alignment.TopStart),
                        )

                        CastButton(modifier = Modifier.recomposeTrafficLight().align(alignment = Alignment.TopEnd),)
                    }
                }
            }
        }
    }

    /**
     * Looks up the main block states by type. A missing entry or one of another class becomes null
     * through the safe cast, and the child block receives that null.
     */
    @Composable
    fun MainContentBlock(
        blocks: PersistentMap<ContentCardBlockType, BaseContentCardBlockState>,
        startStopState: State<OnStartStopScreenState>,
        modifier: Modifier,
    ) {
        if (isAudio) {
            MainAudioBlock(
                state = blocks[ContentCardBlockType.MAIN_AUDIO] as? MainAudioBlockState,
                buttonsState = blocks[ContentCardBlockType.BUTTONS] as? NewButtonsBlockState,
                actionsBlockState = blocks[ContentCardBlockType.ACTIONS] as? NewActionsBlockState,
                onStopStartScreenState = startStopState,
                modifier = modifier,
            )
        } else {
            // Only the video layout adds the grid offset as horizontal padding; the audio block
            // gets the caller's modifier unchanged.
            MainBlock(
                actionsBlockState = blocks[ContentCardBlockType.ACTIONS] as? NewActionsBlockState,
                mainBlockState = blocks[ContentCardBlockType.MAIN] as? NewMainBlockState,
                buttonsBlockState = blocks[ContentCardBlockType.BUTTONS] as? NewButtonsBlockState,
                startState = startStopState,
                modifier = modifier.padding(
                    horizontal = LocalGrid.current.offset,
                )
            )
        }
    }

    /**
     * Builds the trailer and the scrolling list of blocks from the current screen state.
     */
    @Composable
    fun Screen(
        screenState: State<ContentCardScreenState>,
        contentInfoState: State<TrailerContentInfoState>,
        trailerInfoState: State<TrailerInfoState>,
        muteState: State<TrailerMuteState>,
        trailerPlayerState: State<TrailerPlayerState>,
        progressState: State<TrailerProgressState>,
        startState: State<OnStartStopScreenState>,
        lazyListState: LazyListState,
        paddingStartEnd: Dp,
        is880: Boolean,
        modifier: Modifier = Modifier.recomposeTrafficLight(),
    ) {
        val tabBarSettings = LocalTabBarSettings.current
        // Hands the list state to the tab bar settings on every composition, so the tab bar always
        // refers to the list currently shown.
        tabBarSettings.updateScrollableState(lazyListState)

        val state = screenState.value
        // Blocks indexed by their type, in creation order
        val blocksMap = remember(state.blocks) {
            // If two blocks share a type, the later one replaces the earlier one's value but keeps
            // the position of the first insertion.
            LinkedHashMap<ContentCardBlockType, BaseContentCardBlockState>()
                .also { map ->
                    state.blocks.forEach { block ->
                        map[block.type] = block
                    }
                }
                .toPersistentMap()
        }

        // Exactly one of these two paddings is non-zero: below 880 dp the list content gets
        // paddingStartEnd on both sides and blocks get 0; from 880 dp the list gets 0 and each
        // block gets paddingStartEnd.
        val lazyRowPaddingValues = PaddingValues(
            horizontal = if (is880) 0.dp else paddingStartEnd
        )

        val lazyRowBlockPadding = if (is880) paddingStartEnd else 0.dp

        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Placed outside the LazyColumn, so the trailer stays fixed while the blocks beneath
            // it scroll.
            val trailerModel = blocksMap[ContentCardBlockType.TRAILER] as? NewTrailerBlockState
            if (!isAudio && trailerModel != null) {
                TrailerBlock(
                    model = trailerModel,
                    infoState = trailerInfoState,
                    muteState = muteState,
                    playerState = trailerPlayerState,
                    progressState = progressState,
                    contentInfoState = contentInfoState,
                )
            }

            // The gap is 48 dp on tablets and 40 dp otherwise. It is used as the main block's
            // bottom padding and is also passed to every ordered block.
            val paddingBetweenItems = if (isTabletMode()) 48.dp else 40.dp
            // A null order leaves the list holding only the main block.
            val order = state.blocksOrder ?: arrayOf()

            LazyColumn(
                state = lazyListState,
                contentPadding = PaddingValues(bottom = tabBarSettings.tabBarHeight),
            ) {
                // The main block is always the first list item and is not part of blocksOrder.
                item {
                    MainContentBlock(
                        blocks = blocksMap,
                        startStopState = startState,
                        modifier = Modifier.recomposeTrafficLight()
                            .padding(bottom = paddingBetweenItems)
                            .fillMaxWidth(),
                    )
                }
                // The key joins the type name with the block state's class name, for example
                // ACTIONS_NewActionsBlockState, or ends in null when the map has no such block. A
                // change of state class therefore creates a new item, and lazy list keys must be
                // unique, so blocksOrder must not list a type twice.
                items(
                    count = order.size,
                    key = { index -> "${order[index].name}_${blocksMap[order[index]]?.javaClass?.simpleName}" },
                ) { index ->
                    ContentCardBlock(
                        order[index],
                        blocksMap,
                        startState,
                        lazyListState,
                        paddingBetweenItems,
                        paddingStartEnd,
                        lazyRowBlockPadding,
                        lazyRowPaddingValues,
                    )
                }
            }
        }
    }

    /**
     * Tells the base screen that this screen's content scrolls.
     */
    override val isScrollable: Boolean get() = true
}
