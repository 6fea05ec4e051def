/*
 * Renders one cloud block of the infinity feed, which holds either a flow of cloud chips drawn
 * over a generated cloud picture or a horizontal row of collection cards. CloudBlock reads the
 * block's first item and passes it to both DefaultCloud and Collection, cast to each one's
 * subtype. Each of them keeps its last non-null data through createState, so the side whose data
 * turns null can still draw that data while its animation hides it. Each part keeps its own
 * visibility flag, fed by onVisibilityChanged, and reports impressions through
 * InfinityRocketHelper only while that flag is set.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.screensimpl.infinity.InfinityRocketHelper
import ru.valvonex.client.utils.CloudBlockAnimation
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityCloudBlockState
import ru.valvonex.models.screen.state.infinity.InfinityCloudCollection
import ru.valvonex.models.screen.state.infinity.InfinityCloudDefault
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.testTag
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextView

/**
 * Top-level entry for the block: shows a loading skeleton while the block state is loading,
 * otherwise stacks the default cloud and the collection in one fixed-height box. It also reports a
 * single component impression for the default cloud.
 */
@Composable
internal fun CloudBlock(
    state: InfinityBlockState,
    index: Int,
    visibilityOnFlowItem: State<Pair<Int, Boolean>>,
    settings: InfinityBlockSettings,
    collectionSettings: InfinityBlockSettings,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    val sl = LocalScreen.current
    // Only the first element of items is read. A null or empty list, or a first element of another
    // type, gives null, and then the non-loading branch draws nothing inside the sized box.
    val cloudState = state.items?.firstOrNull() as? InfinityCloudBlockState

    // Set only by the default cloud's visibility callback; the impression subscription below reads
    // it to decide whether the block is on screen.
    val isBlockVisibleState = remember {
        mutableStateOf(false)
    }

    val isTablet = isTabletMode()
    val cloudShowHelper = InfinityRocketHelper()
    // The impression is tracked only while the default cloud is visible and the data really is
    // InfinityCloudDefault, so a collection cloud never sends this component event.
    cloudShowHelper.SubscribeToVisibleSingleItem(
        itemViewState = isBlockVisibleState.value && cloudState is InfinityCloudDefault,
        index = index,
        visibilityOnFlowItem = visibilityOnFlowItem,
        getItem = remember(index, sl, state, isTablet) {
            {
                // Tablet and phone send different component contract types that carry the same
                // fields; the remember keys make the lambda rebuild when the tablet flag, index,
                // screen or state change.
                if (isTablet) {
                    RocketServiceContract.ComponentTablet(
                        slotId = state.id,
                        helpId = state.uid,
                        blockIndex = index,
                        frontName = null,
                        stub = 0,
                        loadingAnimated = 0,
                        hasBorder = 0,
                        blockName = state.type.name,
                    )
                } else {
                    RocketServiceContract.Component(
                        slotId = state.id,
                        helpId = state.uid,
                        blockIndex = index,
                        frontName = null,
                        stub = 0,
                        loadingAnimated = 0,
                        hasBorder = 0,
                        blockName = state.type.name,
                    )
                }
            }
        },
    )

    // Shared by the loading and default variants, so the skeleton and the real cloud get the same
    // horizontal padding and maximum width.
    val cardShapeModifier = Modifier
        .recomposeTrafficLight()
        .padding(horizontal = settings.spacingStartEnd)
        .widthIn(max = settings.itemWidth)

    // The height comes from settings, so the block keeps its size in the feed in all three states:
    // loading, filled and empty.
    Box(
        modifier = modifier
            .height(settings.itemHeight)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        if (state.isLoading) {
            LoadingDefaultCloud(
                settings = settings,
                modifier = cardShapeModifier,
            )
        } else {
            // Both children are composed for any non-null cloud. Each receives null when the data
            // is of the other subtype, and its animation modifier hides it, so switching between
            // types animates one out and the other in.
            if (cloudState != null) {
                // The visibility callback is remembered once, so the modifier gets the same lambda
                // object on every recomposition.
                DefaultCloud(
                    state = state,
                    cloudState = cloudState as? InfinityCloudDefault,
                    settings = settings,
                    index = index,
                    modifier = cardShapeModifier
                        .onVisibilityChanged(remember { { isVisible -> isBlockVisibleState.value = isVisible } }),
                )
                // Gets collectionSettings instead of settings, so the card row can use its own
                // sizes and spacing.
                Collection(
                    state = state,
                    cloudCollection = cloudState as? InfinityCloudCollection,
                    settings = collectionSettings,
                    index = index,
                    visibilityOnFlowItem = visibilityOnFlowItem,
                )
            }
        }
    }
}

/**
 * Horizontal row of collection cards, or an error view when the collection reports an error. It
 * sends two impression streams, one for clarification items and one for card buttons, and both
 * share one LazyListState so they see the same visible range.
 */
@Composable
internal fun Collection(
    state: InfinityBlockState,
    cloudCollection: InfinityCloudCollection?,
    settings: InfinityBlockSettings,
    index: Int,
    visibilityOnFlowItem: State<Pair<Int, Boolean>>,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    val sl = LocalScreen.current
    // The cast is safe because createState starts from an InfinityCloudCollection and only ever
    // stores the cloudCollection argument, which has that type.
    val cloudCollectionState = createState(
        default = InfinityCloudCollection(),
        cloudCollection
    ) as InfinityCloudCollection
    // Built from the last non-null collection, so cards stay listed while the block animates away
    // after the data turns null.
    val list = ImmutableArray(cloudCollectionState.collectionItems)
    val isBlockVisibleState = remember {
        mutableStateOf(false)
    }
    // Measured on the raw argument, not on the kept state: it is false as soon as the data stops
    // being a collection, and it drives both the exit animation and the impression gating.
    val withTitleState = cloudCollection != null

    // Keyed by block id and collection state, so a new collection starts at scroll position zero
    // while a configuration change keeps the position.
    val lazyListState = rememberSaveable(
        state.id,
        cloudCollectionState,
        saver = LazyListState.Saver
    ) { LazyListState() }

    val tvmClarificationsHelper = InfinityRocketHelper()
    // One Clarification item is built for each card. The block index goes into both list, as a
    // string, and blockIndex, and the card's trackId fills both showti and itemtrackid.
    tvmClarificationsHelper.SubscribeToVisibleItemsInstant(
        itemViewState = isBlockVisibleState.value && withTitleState && !cloudCollectionState.isLoading && !cloudCollectionState.isError,
        lazyListState = lazyListState,
        index = index,
        visibilityOnFlowItem = visibilityOnFlowItem,
        getItems = remember(sl, state, list) {
            { blockIndex ->
                list.mapIndexed { itemIndex, item ->
                    RocketServiceContract.Item.Clarification(
                        showti = item.trackId,
                        itemtrackid = item.trackId,
                        list = blockIndex.toString(),
                        contentid = item.id,
                        blockIndex = blockIndex,
                        slotId = state.id,
                        helpId = state.uid,
                        itemIndex = itemIndex,
                        removeDuplicate = false,
                        blockName = state.type.name,
                    )
                }
            }
        },
    )

    val collectionCardsHelper = InfinityRocketHelper()

    // Same gating as the clarification stream: visible, a real collection, and not loading or in
    // error.
    collectionCardsHelper.SubscribeToVisibleItems(
        itemViewState = isBlockVisibleState.value && withTitleState && !cloudCollectionState.isLoading && !cloudCollectionState.isError,
        lazyListState = lazyListState,
        index = index,
        visibilityOnFlowItem = visibilityOnFlowItem,
        getItems = remember(sl, list, state, index) {
            {
                // mapIndexedNotNull drops every card the converter returns null for, so this list
                // can be shorter than the visible row while blockPlace keeps the card's original
                // position.
                list.mapIndexedNotNull { i, item ->
                    convertInfinityCardItemToRsItemButton(
                        item = item,
                        blockPlace = i,
                        index = index,
                        contentParams = state.idRemove?.let {
                            // Content params are attached only when the block has an idRemove;
                            // otherwise the converter gets null for every card.
                            ImpressionItem.ContentParams(
                                idRemove = state.idRemove,
                                isTvodRent = item.isTvodRented
                            )
                        },
                    )
                }
            }
        }
    )

    // animateCollection gets withTitleState, so the row animates in when collection data arrives
    // and out when it goes away.
    Box(
        modifier = with(CloudBlockAnimation.CloudCollection) {
            modifier.fillMaxHeight()
                .animateCollection(withTitleState)
        },
        contentAlignment = Alignment.TopStart,
    ) {
        // Crossfades between the error view and the card row each time the isError flag changes.
        CrossfadeIfSupported(cloudCollectionState.isError) { isError ->
            if (isError) {
                CollectionError(
                    state = state,
                    cloudCollectionState = cloudCollectionState,
                    cloudIndex = index,
                    visibilityOnFlowItem = visibilityOnFlowItem,
                    withTitleState = withTitleState
                )
            } else {
                LazyRow(state = lazyListState) {
                    // Padding example: in a three-card row, card 0 gets spacingStartEnd at its
                    // start and spacingBetweenHalf at its end, card 1 gets spacingBetweenHalf on
                    // both sides, and card 2 gets spacingBetweenHalf then spacingStartEnd. A
                    // single card gets spacingStartEnd on both sides.
                    items(list.size) { itemIndex ->
                        val item = list[itemIndex]
                        CollectionItem(
                            CollectionCardParams(
                                sl = sl,
                                padding = PaddingValues(
                                    start = if (itemIndex == 0) settings.spacingStartEnd else settings.spacingBetweenHalf,
                                    end = if (itemIndex == list.size - 1) settings.spacingStartEnd else settings.spacingBetweenHalf,
                                ),
                                itemState = InfinityCollectionCardState(id = item.id, trackId = item.trackId),
                                itemIndex = itemIndex,
                                errorTextState = null,
                                staticContentScaleState = null,
                                gettvodigrLambdaState = null,
                                isAvailableCardsAnimationSettingsState = AllAvailableCardsAnimationSettings(
                                    video = false,
                                    staticContent = false
                                ),
                                itemWidth = settings.itemWidth,
                                shouldShowLongClickState = false,
                                cardForceCompactLayout = null,
                                onVisibilityChanged = { _, isVisible ->
                                    if (isVisible) {
                                        // The flag is only ever set to true here: once any card
                                        // has been seen, the block counts as visible, and card
                                        // callbacks reporting hidden do not reset it.
                                        isBlockVisibleState.value = true
                                    }
                                }
                            ),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Error state of the collection: an info block with the error text and a retry-style button. Its
 * component impression is sent while the view is visible and the data is still a collection.
 */
@Composable
internal fun CollectionError(
    state: InfinityBlockState,
    cloudCollectionState: InfinityCloudCollection,
    cloudIndex: Int,
    visibilityOnFlowItem: State<Pair<Int, Boolean>>,
    withTitleState: Boolean,
    modifier: Modifier = Modifier,
) {
    val sl = LocalScreen.current
    val isBlockVisibleState = remember {
        mutableStateOf(false)
    }
    val showTvmBlockHelper = InfinityRocketHelper()
    // Uses the phone Component contract in every case, with no tablet branch, unlike CloudBlock.
    showTvmBlockHelper.SubscribeToVisibleSingleItem(
        itemViewState = isBlockVisibleState.value && withTitleState,
        index = cloudIndex,
        visibilityOnFlowItem = visibilityOnFlowItem,
        getItem = remember(sl, state, cloudIndex) {
            {
                RocketServiceContract.Component(
                    slotId = state.id,
                    helpId = state.uid,
                    blockIndex = cloudIndex,
                    frontName = null,
                    stub = 0,
                    loadingAnimated = 0,
                    hasBorder = 0,
                    blockName = state.type.name
                )
            }
        },
    )
    // Unlike Collection, this visibility flag follows the callback both ways, so it can go back to
    // false.
    Column(
        modifier = modifier
            .fillMaxSize()
            .onVisibilityChanged { isVisible ->
                isBlockVisibleState.value = isVisible
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DsKitInfoBlock(
            text = sl.format("CloudCollectionError"),
            modifier = Modifier.recomposeTrafficLight(),
            title = cloudCollectionState.errorTitle,
            iconContainerStyle = DsIconContainer.Style.Ardel,
            size = DsInfoBlock.Size.Ghost,
            align = DsInfoBlock.Align.Dawn,
        )

        // Remembered with the same keys as the impression lambda, so the button handler keeps its
        // identity across recompositions unless the screen, state or index change.
        val errorActionCallback = remember(sl, state, cloudIndex) {
            {
                RocketServiceContract.Component(
                    slotId = state.id,
                    helpId = state.uid,
                    blockIndex = cloudIndex,
                    frontName = null,
                    stub = 0,
                    loadingAnimated = 0,
                    hasBorder = 0,
                    blockName = state.type.name
                ).sendBlockActionClickClass(sl)
                // Returning Unit makes the lambda a () -> Unit, the action type the interaction
                // handler is given.
                Unit
            }
        }
        DsKitButton(
            handler = describedInteractionHandler(label = "", action = errorActionCallback),
            text = sl.format("ErrorButton"),
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(top = 20.dp),
            size = DsButton.Size.Pest,
            style = DsButton.Style.Kioshi,
            title = AnnotatedString(cloudCollectionState.errorButtonText),
        )
    }
}

/**
 * Default cloud: a title and a flow of chip items laid over a generated cloud background. The chip
 * icon size comes from the screen width.
 */
@Composable
internal fun DefaultCloud(
    state: InfinityBlockState,
    cloudState: InfinityCloudDefault?,
    settings: InfinityBlockSettings,
    index: Int,
    modifier: Modifier = Modifier,
) {
    val sl = LocalScreen.current
    val density = LocalDensity.current
    // Same kept-state pattern as Collection, so the last chips stay visible during the exit
    // animation after cloudState becomes null.
    val itemsState = createState(
        default = InfinityCloudDefault(),
        cloud = cloudState
    ) as InfinityCloudDefault

    val items = itemsState.items
    // The width test is separate from isTabletMode, which only picks the title style below.
    val isWide = screenWidthDp() >= 600.dp
    val cloudIconSize = if (isWide) 56.dp else 48.dp
    // Converts the icon size to pixels once per dp size. For example, 48.dp at density 2.0 gives
    // IntSize(96, 96).
    val iconSizePx = remember(cloudIconSize) {
        with(density) { cloudIconSize.roundToPx() }.let { mutableStateOf(IntSize(it, it)) }
    }

    // animateDefault gets the raw argument's nullness, so the cloud animates out when the data
    // switches to a collection even though itemsState still holds the old chips.
    Box(
        modifier = with(CloudBlockAnimation.CloudDefault) {
            modifier
                .fillMaxSize()
                .animateDefault(cloudState != null)
        }
            .testTag(sl.format("CloudBlock")),
        contentAlignment = Alignment.Center,
    ) {
        // Drawn first, so it sits under the title and chips in the centered box.
        DefaultCloudBackgroundImage()
        Column(
            modifier = Modifier.recomposeTrafficLight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            DsKitTextView(
                text = itemsState.blockTitle,
                style = if (isTabletMode()) {
                    DsTypo.echo
                } else {
                    DsTypo.rhetia
                },
                color = DsColor.sofia.color,
                testTag = sl.format("CloudBlockTitle"),
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(bottom = 20.dp),
            )
            // Chips go into the shared flow row, so loading and loaded layouts use the same
            // spacing and line limit.
            DefaultCloudFlowRow(settings = settings) {
                defaultCloudItems(
                    items = items,
                    sl = sl,
                    state = state,
                    index = index,
                    iconSizeState = iconSizePx,
                    cloudIconSize = cloudIconSize,
                    isWide = isWide,
                )
            }
        }
    }
}

/**
 * Generates a cloud picture into a bitmap off the main thread and draws it centered horizontally,
 * above the center of its parent box.
 */
@Composable
internal fun DefaultCloudBackgroundImage() {
    val windowSize = screenWidthDp()
    val density = LocalDensity.current
    val imageSize = with(density) {
        // Picture side by width: below 600.dp it is 220.dp, below 1024.dp it is 200.dp, and
        // otherwise 260.dp.
        when {
            windowSize < 600.dp -> 220.dp
            windowSize < 1024.dp -> 200.dp
            else -> 260.dp
        }.toPx()
    }
    val cloudsOffset = with(density) {
        (if (windowSize < 1024.dp) 64.dp else 84.dp).toPx()
    }

    // Starts as a 1x1 bitmap, so the first frames draw a single transparent pixel until the
    // generated picture is ready.
    val bitmapState = remember {
        mutableStateOf(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).asImageBitmap())
    }
    // Keyed by size and offset, so a width change that crosses a threshold renders a new picture
    // and cancels any render still running.
    LaunchedEffect(imageSize, cloudsOffset) {
        withContext(Dispatchers.Default) {
            val bitmap = Bitmap.createBitmap(
                imageSize.toInt(),
                imageSize.toInt(),
                Bitmap.Config.ARGB_8888,
            )
            // The seed is the length of a fixed literal, so every render gets the same seed. The
            // amplitude is a share of the height: a 660 px bitmap gives 214.5 px. The angle is
            // π/6, that is 30 degrees.
            val errorDrawable = InfinityRocketHelper.CloudImage.visualizeClouds(
                offset = cloudsOffset,
                seed = "Cloud Block MD5 Seed".length,
                width = bitmap.width,
                height = bitmap.height,
                amplitude = (bitmap.height * 0.325f),
                angle = (Math.PI / 6f).toFloat(),
                samplesCount = 180,
                maxCircleRadiusFactor = 0.180f,
                minCircleRadiusFactor = 0.025f,
                invertWaveFactor = false,
                bitmap = bitmap,
            )
            // Only a successful render is published, and it is switched to the main dispatcher
            // before the state is written.
            if (errorDrawable) {
                withContext(Dispatchers.Main) {
                    bitmapState.value = bitmap.asImageBitmap()
                }
            } else {
                // A failed render is freed at once and the current picture stays on screen.
                bitmap.recycle()
            }
        }
    }
    // Shift of the image top edge relative to the box center
    val offsetForCenter = imageSize / 2f + cloudsOffset
    // The Box has no size of its own and is centered by its parent, so the draw origin is the
    // parent's center. Example at density 3 on a phone: 220.dp is 660 px and 64.dp is 192 px, so
    // the image spans from 522 px to 138 px above the center.
    Box(
        modifier = Modifier
            .recomposeTrafficLight()
            .drawBehind {
                // x uses the current bitmap's width, so the placeholder and the real picture are
                // both centered; y uses the target size even while the placeholder is shown.
                drawImage(
                    image = bitmapState.value,
                    topLeft = Offset(
                        x = -bitmapState.value.width / 2f,
                        y = -offsetForCenter,
                    ),
                )
            },
    )
}

/**
 * Shared flow layout for the real chips and the loading stubs.
 */
@Composable
internal fun DefaultCloudFlowRow(
    settings: InfinityBlockSettings,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
    content: @Composable FlowRowScope.() -> Unit,
) {
    // Items are centered on each line with spacingBetween gaps on both axes; items that would need
    // a fifth line are not shown.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(
            settings.spacingBetween,
            Alignment.CenterHorizontally
        ),
        verticalArrangement = Arrangement.spacedBy(settings.spacingBetween),
        itemVerticalAlignment = Alignment.CenterVertically,
        maxLines = 4,
        content = content,
    )
}

/**
 * Loading skeleton: an animated title stub followed by a fixed set of chip stubs in the same flow
 * row as the loaded cloud.
 */
@Composable
internal fun LoadingDefaultCloud(
    settings: InfinityBlockSettings,
    modifier: Modifier = Modifier,
) {
    val sl = LocalScreen.current
    val isTablet = isTabletMode()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DsKitStub(
            testTag = sl.format("LoadingTitle"),
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(bottom = 20.dp)
                .conditional(
                    isTablet,
                    {
                        // On tablets the title stub rounds its top corners.
                        cornerRadius(
                            topLeft = CornerRadius(3),
                            topRight = CornerRadius(3),
                        )
                    },
                    {
                        // On phones it rounds its bottom corners instead.
                        cornerRadius(
                            bottomLeft = CornerRadius(3),
                            bottomRight = CornerRadius(3),
                        )
                    },
                ),
            shape = if (isTablet) DsStub.RoundingMode.Ardal else DsStub.RoundingMode.Iros,
            isAnimated = true,
        )

        val isTabletMode = isTabletMode()
        // Nine stubs in the pattern image, three titles, image, three titles, image, with fixed
        // widths for each mode; the set is rebuilt only when the tablet flag changes.
        val cloudCardsItems = remember(
            isTabletMode
        ) {
            ImmutableArray(
                arrayOf(
                    CloudCardStub.Image(isTabletMode),
                    CloudCardStub.Title(
                        isWide = isTabletMode,
                        width = if (isTabletMode) 176.dp else 123.dp,
                    ),
                    CloudCardStub.Title(
                        isWide = isTabletMode,
                        width = if (isTabletMode) 143.dp else 136.dp,
                    ),
                    CloudCardStub.Title(
                        isWide = isTabletMode,
                        width = if (isTabletMode) 205.dp else 152.dp,
                    ),
                    CloudCardStub.Image(isTabletMode),
                    CloudCardStub.Title(
                        isWide = isTabletMode,
                        width = if (isTabletMode) 164.dp else 141.dp,
                    ),
                    CloudCardStub.Title(
                        isWide = isTabletMode,
                        width = if (isTabletMode) 221.dp else 94.dp,
                    ),
                    CloudCardStub.Title(
                        isWide = isTabletMode,
                        width = if (isTabletMode) 196.dp else 146.dp,
                    ),
                    CloudCardStub.Image(isTabletMode),
                )
            )
        }

        // Uses the same settings-driven flow as DefaultCloud, so the skeleton lines wrap like the
        // real chips.
        DefaultCloudFlowRow(settings = settings) {
            loadingDefaultCloudItems(
                loadingItems = cloudCardsItems,
                sl = sl,
            )
        }
    }
}

// Keeps the last non-null cloud state
@Composable
internal fun createState(default: InfinityCloudBlockState, cloud: InfinityCloudBlockState?): InfinityCloudBlockState {
    // remember has no key, so default is read only on the first composition; a different default
    // passed later is ignored.
    val state = remember { mutableStateOf(default) }

    // A null cloud never overwrites the stored value, and the same cloud object does not restart
    // the effect.
    LaunchedEffect(cloud) {
        if (cloud != null) {
            state.value = cloud
        }
    }

    // The effect runs after composition, so a non-null cloud first shows up in the returned value
    // on the next recomposition. On the first frame the caller gets the default.
    return state.value
}
