/*
 * Renders one mini-drama block of an infinity feed as a 9:16 card with a player, a preview cover,
 * a title, a footer and an end screen. MiniDramaBlock works out the card size from the screen and
 * tab-bar metrics, then shows a loading stub or VisibleMiniDramaBlock. VisibleMiniDramaBlock reads
 * error, rendered-frame, video-end and volume State objects whose values carry an index, and it
 * reacts only when that index equals its own indexInBlock. From these it decides which layers are
 * shown. Every user action and visibility event is sent to the infinity collector from
 * LocalScreen, and every show or hide goes through ComponentAnimatedVisibility with 300 ms fades.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.LocalTabBarSettings
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screensimpl.flow.CommonFlowComposeScreenManager
import ru.valvonex.client.screensimpl.flow.rememberDefaultCommonFlowConstants
import ru.valvonex.client.screensimpl.infinity.InfinityRocketHelper
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.withAlpha
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.FlowVolumeState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityMiniDramaItemState
import ru.valvonex.reusablecomponents.BeerkaShield
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.statusBarHeightDp
import ru.valvonex.uikit.compose.testTag
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Fade-in shared by every ComponentAnimatedVisibility in this file: 300 ms with ease-in. Top-level
 * values, so every block uses the same spec objects.
 */
val ENTER_TRANSACTION = fadeIn(
    animationSpec = tween(300, easing = EaseIn)
)

/**
 * Matching 300 ms fade-out with ease-out, used as the exit transition of
 * ComponentAnimatedVisibility.
 */
val EXIT_TRANSACTION = fadeOut(
    animationSpec = tween(300, easing = EaseOut)
)

/**
 * Sizes and hosts one block. indexFromRoot is the block's position in the feed and is used for
 * rocket and collector reporting. indexInBlock selects which entries of the shared player states
 * belong to this card.
 */
@Composable
fun MiniDramaBlock(
    state: InfinityBlockState,
    itemState: InfinityMiniDramaItemState?,
    indexInBlock: Int,
    errorState: State<ErrorState>,
    renderedFrameState: State<FlowRenderedFrameState>,
    playPauseState: State<Boolean>,
    videoEndState: State<FlowVideoEndState>,
    volumeState: State<FlowVolumeState>,
    hasUserInteractionBeforeItem: Boolean,
    indexFromRoot: Int,
    scrollState: State<Int>,
    indicatorsHeight: State<Dp>,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    val resources = LocalScreen.current
    // Written only by onVisibilityChanged on the loaded card, so it stays false while the block is
    // loading.
    val visibleState = remember { mutableStateOf<Boolean>(false) }
    val isTablet = isTabletMode()
    // Passes the current visibility flag to the helper. The lambda it may call forwards the scroll
    // position, the block's root index, the block's rocket and the tablet flag to the infinity
    // collector.
    InfinityRocketHelper().SubscribeToVisibleSingleItem(
        isVisible = visibleState.value,
        indexFromRoot = indexFromRoot,
        scrollState = scrollState,
        makeRocketVisible = { scrollPosition ->
            resources.getInfinityCollector()
                .makeInfinityMiniDramaBlockRocketVisible(
                    scrollPosition = scrollPosition,
                    indexOffBlock = indexFromRoot,
                    rocket = state.rocket,
                    isTablet = isTablet
                )
        }
    )

    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .fillMaxWidth(),
    ) {
        val baseModifier = Modifier.recomposeTrafficLight()
        // The status bar height comes as a plain number and is turned into Dp before it is
        // subtracted from the screen height.
        val metricScreenSize = screenHeightDp() - statusBarHeightDp().dp
        // Space the card may use. It reads indicatorsHeight.value here, so a change in indicator
        // height changes the card size on the next recomposition.
        val bottomHeight = metricScreenSize -
                LocalTabBarSettings.current.tabBarHeight -
                indicatorsHeight.value
        val widthContainer = screenWidthDp()
        // Maximum card size. 536/952 is about 0.563, close to the 0.5625 (9/16) ratio the other
        // branches use.
        val contentWidth = 536.dp
        val contentHeight = 952.dp
        // Keeps a 9:16 frame that fits both the screen width and the space above the tab bar
        val modifierSize = if (widthContainer > contentWidth && bottomHeight > contentHeight) {
            baseModifier.size(
                width = contentWidth,
                height = contentHeight
            )
        } else if (widthContainer > contentWidth && bottomHeight <= contentHeight) {
            // Wide screen with limited height, so height is the limit. Example: width 800,
            // bottomHeight 700 gives 393.75 x 700.
            baseModifier.size(
                width = bottomHeight * 0.5625f,
                height = bottomHeight
            )
        } else if (widthContainer / 0.5625f > bottomHeight) {
            // Narrow screen where a full-width 9:16 card would be too tall. Example: width 400,
            // bottomHeight 600: 400 / 0.5625 ≈ 711 > 600, so the card is 337.5 x 600.
            baseModifier.size(
                width = bottomHeight * 0.5625f,
                height = bottomHeight
            )
        } else {
            // Full-width 9:16 fits. Example: width 360, bottomHeight 700: 360 / 0.5625 = 640 ≤
            // 700, so the card is 360 x 640.
            baseModifier.size(
                width = widthContainer,
                height = widthContainer / 0.5625f
            )
        }
        // Both branches use the same size modifier and 20 dp clip, so the card keeps its footprint
        // when loading ends.
        if (state.isLoading) {
            LoadingMiniDramaBlock(
                modifier = modifierSize.clip(RoundedCornerShape(20.dp)),
            )
        } else {
            VisibleMiniDramaBlock(
                blockId = state.id,
                item = itemState,
                indexInBlock = indexInBlock,
                errorState = errorState,
                renderedFrameState = renderedFrameState,
                playPauseState = playPauseState,
                videoEndState = videoEndState,
                volumeState = volumeState,
                indexFromRoot = indexFromRoot,
                hasUserInteractionBeforeItem = hasUserInteractionBeforeItem,
                modifier = modifierSize
                    .clip(RoundedCornerShape(20.dp))
                    .onVisibilityChanged {
                        // Only the loaded card reports visibility. The value feeds the rocket
                        // subscription above.
                        visibleState.value = it
                    },
            )
        }
    }
}

/**
 * Static placeholder with the blink animation off. Its 0.5625 ratio matches the 9:16 card.
 */
@Composable
fun LoadingMiniDramaBlock(modifier: Modifier) {
    val resources = LocalScreen.current
    DsKitStub(
        modifier = modifier,
        ratio = 0.5625f,
        testTag = resources.format("LoadingMiniDramaBlock"),
        style = DsStub.Style.Rodi,
        shape = DsStub.RoundingMode.Chorq,
        hasBlinkAnimation = false,
    )
}

/**
 * Decides the visible layers of one loaded card. The State inputs are shared, and each is taken as
 * relevant only when its index equals indexInBlock.
 */
@Composable
fun VisibleMiniDramaBlock(
    blockId: Int,
    item: InfinityMiniDramaItemState?,
    indexInBlock: Int,
    errorState: State<ErrorState>,
    renderedFrameState: State<FlowRenderedFrameState>,
    playPauseState: State<Boolean>,
    videoEndState: State<FlowVideoEndState>,
    volumeState: State<FlowVolumeState>,
    indexFromRoot: Int,
    hasUserInteractionBeforeItem: Boolean,
    modifier: Modifier,
) {
    val resources = LocalScreen.current
    // A start gate, not a frame signal. It becomes true right after launch, or after 2000 ms when
    // the user interacted before this item. If the key later changes, the effect restarts, but the
    // flag is already true and only gets set true again.
    val firstFrameRendered = remember { mutableStateOf(false) }
    LaunchedEffect(hasUserInteractionBeforeItem){
        if (hasUserInteractionBeforeItem){
            delay(2000L)
        }
        firstFrameRendered.value = true
    }

    // True only while the end flag is set and the ended video's index is this item's indexInBlock.
    val isVideoEnd =
        videoEndState.value.flowVideoEnd &&
                videoEndState.value.flowVideoIndex == indexInBlock
    // End screen condition: the start gate is open and this item's video ended. The same flag
    // hides the badge and keeps the cover up.
    val needToHideFooterFromUserClick = firstFrameRendered.value && isVideoEnd
    // The player is treated as hidden only when the error belongs to this item's index. Errors of
    // other items leave it false.
    val isHidePlayer = if (errorState.value.isError) {
        errorState.value.index == indexInBlock
    } else {
        false
    }
    // Requires a rendered-frame event for this exact index. A frame rendered for another index
    // leaves it false.
    val isFrameRendered = renderedFrameState.value.index == indexInBlock &&
            renderedFrameState.value.renderedFrame
    // True while any blocking condition holds. It drives the cover, so the preview poster stays
    // over the video until the gate is open, this item's frame is rendered, and there is neither
    // an error nor an ended video.
    val flowPaused = !firstFrameRendered.value || !isFrameRendered || isHidePlayer || needToHideFooterFromUserClick
    // The volume button appears only once the gate is open and this item's first frame is
    // rendered.
    val isVolumeVisible = firstFrameRendered.value && isFrameRendered

    // A tap on the card reports an inner item click with the block id, root index and item index,
    // always with isHided = true.
    val onClick = describedInteractionHandler(
        role = Role.Button,
        label = "",
        action =
            {
                resources.getInfinityCollector()
                    .onClickInfinityMiniDramaItemInner(
                        blockId = blockId,
                        indexOffBlock = indexFromRoot,
                        indexOfItem = indexInBlock,
                        isHided = true
                    )
            }
    )
    // While the end screen is up, the card itself neither reacts to clicks nor takes focus, so
    // only the end screen's buttons act.
    val isClickable = !isVideoEnd
    val boxModifier = modifier
        .combinedClickable(
            describedInteractionHandler = onClick,
            enabled = isClickable,
            focusable = isClickable,
        )
        .testTag(resources.format("MiniDramaBox"))
    // Children stack in declaration order: player at the bottom, then the title row, the footer,
    // and the end screen overlay on top.
    Box(contentAlignment = Alignment.TopStart, modifier = boxModifier) {
        // The video layer follows the start gate, and the poster layer follows flowPaused, so both
        // can be shown at once during start-up.
        Player(
            indexInBlock = indexInBlock,
            isPlayerVisible = firstFrameRendered.value,
            isCoverVisible = flowPaused,
            item = item,
            playPauseState = playPauseState,
            modifier = Modifier.recomposeTrafficLight()
                .fillMaxSize()
                .testTag(resources.format("MiniDramaPlayer")),
        )
        // With a null item, only the player is drawn, and its poster falls back to an empty URL.
        if (item != null) {
            Row(
                modifier = Modifier.recomposeTrafficLight()
                    .align(Alignment.TopStart)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weight gives the title the remaining row width, so the badge keeps its own
                // size at the end of the row.
                Title(
                    state = item,
                    modifier = Modifier.recomposeTrafficLight()
                        .weight(1f, true)
                        .testTag(resources.format("MiniDramaTitle"))
                )
                // The badge fades out when the end screen appears and comes back when it goes
                // away.
                ComponentAnimatedVisibility( !needToHideFooterFromUserClick,) {
                    Badge(
                        blockId = blockId,
                        indexFromRoot = indexFromRoot,
                    )
                }

            }

            // The footer stays composed during the end screen. The overlay declared after it draws
            // over it.
            Footer(
                state = item,
                volumeState = volumeState,
                indexFromRoot = indexFromRoot,
                blockId = blockId,
                isVisibleVolume = isVolumeVisible,
                modifier = Modifier.recomposeTrafficLight()
                    .align(Alignment.BottomStart)
                    .testTag(resources.format("MiniDramaFooter")),
            )
            // The full-size end screen overlay fades in when this item's video has ended and the
            // start gate is open.
            ComponentAnimatedVisibility(
                isVisible = needToHideFooterFromUserClick,
                modifier = Modifier.recomposeTrafficLight().fillMaxSize()
            ){
                EndScreen(
                    blockId = blockId,
                    indexInBlock = indexInBlock,
                    indexFromRoot = indexFromRoot,
                    item = item,
                    modifier = Modifier.recomposeTrafficLight().fillMaxSize()
                )
            }
        }

    }
}

/**
 * Bottom row of the card. The left column takes the free width for subtitle and shield, and the
 * right column holds the volume and favourite buttons. Both are aligned to the bottom.
 */
@Composable
fun Footer(
    state: InfinityMiniDramaItemState,
    volumeState: State<FlowVolumeState>,
    indexFromRoot: Int,
    blockId: Int,
    isVisibleVolume: Boolean,
    modifier: Modifier
) {
    val resources = LocalScreen.current
    val isTablet = isTabletMode()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.recomposeTrafficLight()
                .align(Alignment.Bottom)
                .weight(1f, true),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Text style and, below, icon and button sizes switch on isTabletMode. Icons use the
            // 20 variants on tablets and the 16 variants otherwise.
            val typo = if (isTablet) DsTypo.metioche else DsTypo.kleodora
            val color = DsColor.sofia.withAlpha(0.72f)
            // A null subtitle shows as empty text. Long text is cut at four lines with an
            // ellipsis.
            DsKitTextView(
                typo = typo,
                color = color,
                text = state.subtitle
                    ?: "",
                maxLines = 4,
                isEllipses = true,
                testTag = resources.format("MiniDramaSubtitle"),
                )
            BeerkaShield(
                beerkaState = state.shield,
            )

        }
        Column(
            modifier = Modifier.recomposeTrafficLight()
                .align(Alignment.Bottom),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The click passes this composed value, meaning the state the user is switching away
            // from. The icon shows max volume when it is on.
            val isVolumeOn = volumeState.value.isVolumeOn
            val volumeIcon = if (isVolumeOn) {
                if (isTablet) SoleaTypedItem.player_volumeMax_20 else SoleaTypedItem.player_volumeMax_16
            } else {
                if (isTablet) SoleaTypedItem.player_volumeOff_20 else SoleaTypedItem.player_volumeOff_16
            }
            // Hidden until this item's first frame is rendered and the start gate is open
            // (isVisibleVolume).
            ComponentAnimatedVisibility(
                isVisible = isVisibleVolume,
            ) {
                DsKitButton(
                    onClick = {
                        resources.getInfinityCollector()
                            .onClickInfinityMiniDramaVolume(isVolumeOn = isVolumeOn)
                    },
                    size = if (isTablet) DsButton.Size.Ax else DsButton.Size.Pest,
                    style = DsButton.Style.Akira,
                    iconMode = DsButton.IconMode.OnlyIcon,
                    dsSoleaItem = SoleaItem(volumeIcon, SoleaColors.white),
                    testTag = resources.format(if (isVolumeOn) "MiniDramaVolumeOn" else "MiniDramaVolumeOff"),
                )
            }

            // Already in favourites shows the remove icon, otherwise the add icon. The same flag
            // picks the click action and the test tag.
            val favoriteIcon = if (state.isInFavourite) {
                if (isTablet) SoleaTypedItem.favoriteRemove_20 else SoleaTypedItem.favoriteRemove_16
            } else {
                if (isTablet) SoleaTypedItem.favorite_20 else SoleaTypedItem.favorite_16
            }
            // Add and remove both send the block id, the root position and the whole item state.
            // Which one is chosen depends on isInFavourite at composition time.
            DsKitButton(
                size = if (isTablet) DsButton.Size.Ax else DsButton.Size.Pest,
                style = DsButton.Style.Akira,
                dsSoleaItem = SoleaItem(favoriteIcon, SoleaColors.white),
                iconMode = DsButton.IconMode.OnlyIcon,
                modifier = Modifier.recomposeTrafficLight()
                    .padding(top = 12.dp),
                testTag = resources.format(if (state.isInFavourite) "MiniDramaFavoriteRemove" else "MiniDramaFavorite"),
                onClick = {
                    if (state.isInFavourite) {
                        resources.getInfinityCollector()
                            .onClickInfinityMiniDramaRemoveFromFavourite(
                                blockId = blockId,
                                blockPosition = indexFromRoot,
                                item = state,
                            )
                    } else {
                        resources.getInfinityCollector()
                            .onClickInfinityMiniDramaAddToFavourite(
                                blockId = blockId,
                                blockPosition = indexFromRoot,
                                item = state,
                            )
                    }
                },
            )
        }
    }
}

/**
 * Shows the text title only when there is no title image, the image when a URL exists, and nothing
 * when both are empty.
 */
@Composable
fun Title(
    state: InfinityMiniDramaItemState,
    modifier: Modifier
) {
    // The text title is shown only when there is no title image
    if (!state.title.isNullOrEmpty() && state.titleImageUrl.isNullOrEmpty()) {
        DsKitTextView(
            typo = DsTypo.ida,
            color = DsColor.sofia.color,
            text = state.title
                ?: "",
            maxLines = 3,
            isEllipses = true,
            testTag = LocalScreen.current.format("MiniDramaTitleText"),
            alignment = TextAlign.Start,
            modifier = modifier
                .padding(16.dp)
        )
    } else if (!state.titleImageUrl.isNullOrEmpty()) {
        // Wide logos get a 160x64 box and others get 80x100. The sizeRatio passed below is height
        // over width: 64/160 = 0.4 or 100/80 = 1.25.
        val size = if (state.titleImageWidthBiggerThanHeight) {
            DpSize(width = 160.dp, height = 64.dp)
        } else {
            DpSize(width = 80.dp, height = 100.dp)
        }
        Image(
            painter = rememberImageFetcherPainter(
                url = state.titleImageUrl ?: "",
                sizeRatio = size.height.value / size.width.value
            ),
            contentDescription = null,
            alignment = Alignment.CenterStart,
            modifier = modifier
                .padding(16.dp)
                .size(size)
        )
    }
}

/**
 * Two full-size layers. The video manager sits below the preview poster, and the poster is drawn
 * after it, so it hides the video while isCoverVisible is true.
 */
@Composable
fun Player(
    indexInBlock: Int,
    isPlayerVisible: Boolean,
    isCoverVisible: Boolean,
    item: InfinityMiniDramaItemState?,
    playPauseState: State<Boolean>,
    modifier: Modifier
) {
    val resources = LocalScreen.current
    // Built once per composition with no horizontal paddings. Passed unchanged to the flow
    // manager.
    val flowConstants = rememberDefaultCommonFlowConstants(false, horizontalScreenPaddings = null)
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier.fillMaxSize(),
    ) {
        ComponentAnimatedVisibility(
            isVisible = isPlayerVisible,
            modifier = Modifier.recomposeTrafficLight().fillMaxSize()
        ) {
            // Binds the video view to this item's indexInBlock and to the shared play/pause state.
            CommonFlowComposeScreenManager(
                flowConstants = flowConstants,
                index = indexInBlock,
                playPauseState = playPauseState,
                modifier = Modifier.testTag(resources.format("FlowComposeScreenManager"))
            )
        }

        ComponentAnimatedVisibility(
            isVisible = isCoverVisible,
            modifier = Modifier.recomposeTrafficLight().fillMaxSize()
        ) {
            // sizeRatio 1 / 0.5625 ≈ 1.78 is height over width for the 9:16 card. A null item
            // gives an empty URL.
            Image(
                painter = rememberImageFetcherPainter(
                    url = item?.preview ?: "",
                    sizeRatio = 1f / 0.5625f
                ),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .testTag(resources.format("MiniDramaPoster"))
            )
        }
    }
}

/**
 * Genre icon button in the top row. A tap reports the block id and root position to the collector.
 */
@Composable
fun Badge(
    blockId: Int,
    indexFromRoot: Int,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    val resources = LocalScreen.current
    val isTablet = isTabletMode()
    DsKitButton(
        size = if (isTablet) DsButton.Size.Ax else DsButton.Size.Pest,
        style = DsButton.Style.Akira,
        dsSoleaItem = SoleaItem(SoleaTypedItem.genre_minidrama_20),
        iconMode = DsButton.IconMode.OnlyIcon,
        modifier = modifier.padding(16.dp),
        testTag = resources.format("MiniDramaBadge"),
        onClick = {
            resources.getInfinityCollector()
                .onClickInfinityMiniDramaBadge(
                    blockId = blockId,
                    blockPosition = indexFromRoot,
                )
        },
    )
}

/**
 * Overlay shown after this item's video ends. It shows the title and two action buttons over a
 * dark vertical gradient.
 */
@Composable
fun EndScreen(
    blockId: Int,
    indexInBlock: Int,
    indexFromRoot: Int,
    item: InfinityMiniDramaItemState,
    modifier: Modifier
) {
    val resources = LocalScreen.current
    val isTablet = isTabletMode()
    // Keyed on Unit, so the display is reported once each time EndScreen enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit){
        resources.getInfinityCollector().onShowInfinityMiniDramaEndScreen(
            blockId = blockId,
            indexOnBlockPosition = indexFromRoot,
        )
    }
    // Gradient of this color from 72% alpha at the top to 96% at the bottom.
    val color = DsColor.metz
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .background(
                brush = Brush.verticalGradient(
                listOf(
                        color.withAlpha(0.72f),
                        color.withAlpha(0.96f)
                        )
                )
            )

    ) {
        Column(
            modifier = Modifier.recomposeTrafficLight().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val typo = if (isTablet) DsTypo.thebe else DsTypo.crephusa
            val typoColor = DsColor.sofia.color
            DsKitTextView(
                typo = typo,
                color = typoColor,
                text = item.endScreenTitle,
                testTag = resources.format("MiniDramaEndScreen-Title"),
                modifier = Modifier.recomposeTrafficLight().padding(bottom = 28.dp),
                alignment = TextAlign.Center
            )
            // The first button reports the block id, the item index and the root position. The
            // second button's action sends no arguments.
            val firstButtonHandler = describedInteractionHandler(
                role = Role.Button,
                label = "",
                action = {
                    resources.getInfinityCollector().onInfinityMiniDramaEndScreenFirstButtonClick(
                        blockId = blockId,
                        indexOfItem = indexInBlock,
                        indexOnBlockPosition = indexFromRoot,
                    )
                }
            )
            // Fixed 240x48 button with a play icon and centred text from the item state.
            DsKitButton(
                interactionHandler = firstButtonHandler,
                size = DsButton.Size.Kabal,
                style = DsButton.Style.Kioshi,
                iconMode = DsButton.IconMode.WithIcon,
                testTag = resources.format("MiniDramaEndScreen-FirstButton"),
                text = AnnotatedString(item.endScreenFirstButtonText),
                dsSoleaItem = SoleaItem(SoleaTypedItem.player_play_16),
                modifier = Modifier.recomposeTrafficLight()
                    .padding(bottom = 20.dp)
                    .size(width = 240.dp, height = 48.dp),
                textAlign = DsButton.TextAlign.Center
            )

            val secondButtonHandler = describedInteractionHandler(
                role = Role.Button,
                label = "",
                action = {
                    resources.getInfinityCollector().onInfinityMiniDramaEndScreenSecondButtonClick()
                }
            )
            DsKitButton(
                interactionHandler = secondButtonHandler,
                size = DsButton.Size.Skarlet,
                style = DsButton.Style.Konae,
                testTag = resources.format("MiniDramaEndScreen-SecondButton"),
                text = AnnotatedString(item.endScreenSecondButtonText),
                modifier = Modifier.recomposeTrafficLight(),
            )
        }
    }

}

/**
 * Wrapper that every show and hide in this file goes through. It applies the shared 300 ms fade-in
 * and fade-out to content.
 */
@Composable
fun ComponentAnimatedVisibility(
    isVisible: Boolean,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
    content: @Composable () -> Unit
) {
    AnimatedVisibilityIfSupported(
        visible = isVisible,
        modifier = modifier,
        enter = ENTER_TRANSACTION,
        exit = EXIT_TRANSACTION,
    ) {
        content()
    }
}
