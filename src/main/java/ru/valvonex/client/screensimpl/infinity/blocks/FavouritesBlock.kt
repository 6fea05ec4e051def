/*
 * Renders the "watch later" favourites card in an infinity feed. It shows a skeleton placeholder
 * while the block state is loading and the real card otherwise. The real card stacks a blurred
 * preview image (Android 12 and later) under a video player at the top of a ConstraintLayout. A
 * footer with a navigation button and an optional description sits below the player. A card click
 * and the footer button both log analytics and then route to the watch-later screen, while a long
 * press sends a preview anchored to the card's window position. The card's visibility is written
 * into a remembered flag that feeds the view-analytics subscription.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.screensimpl.infinity.InfinityRocketHelper
import ru.valvonex.client.screensimpl.infinity.blocks.video.HorizontalVideoPlayerBlockConstants
import ru.valvonex.client.screensimpl.infinity.blocks.video.HorizontalVideoPlayerBlockV2
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.withAlpha
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.papirus.infinity.InfinityPostWrapper
import ru.valvonex.models.screen.state.FlowItemState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.rememberViewProperties
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Entry point that sizes the card from settings and picks the loading or loaded variant, so both
 * variants get exactly the same outer size.
 */
@Composable
fun FavouritesBlock(
    state: InfinityBlockState,
    wrapper: InfinityPostWrapper?,
    settings: InfinityBlockSettings,
    rowPos: Int,
    visibleState: State<*>,
    constants: HorizontalVideoPlayerBlockConstants,
    item: FlowItemState,
    itemIndex: Int,
    errorState: State<*>,
    renderedFirstFrameState: State<*>,
    volumeState: State<*>,
    videoSizeState: State<*>,
    videoEndState: State<*>,
    isActiveNow: Boolean,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    val width = settings.itemWidth

    // Padding comes before width, so the width sets the inner content size and the padding is
    // added outside it: itemWidth 300.dp with spacingStartEnd 16.dp takes 332.dp in total.
    val densityModifier = modifier
        .padding(horizontal = settings.spacingStartEnd)
        .width(width)

    // Only state.isLoading picks the branch; a loaded state with a null wrapper goes to
    // VisibleFavouritesBlock, which then draws nothing.
    if (state.isLoading) LoadingFavouritesBlock(constants, densityModifier)
    else VisibleFavouritesBlock(
        state, wrapper, settings, rowPos, visibleState, constants, item, itemIndex, errorState,
        renderedFirstFrameState, volumeState, videoSizeState, videoEndState, isActiveNow, densityModifier
    )
}

@Composable
fun VisibleFavouritesBlock(
    state: InfinityBlockState,
    wrapper: InfinityPostWrapper?,
    settings: InfinityBlockSettings,
    rowPos: Int,
    visibleState: State<*>,
    constants: HorizontalVideoPlayerBlockConstants,
    item: FlowItemState,
    itemIndex: Int,
    errorState: State<*>,
    renderedFirstFrameState: State<*>,
    volumeState: State<*>,
    videoSizeState: State<*>,
    videoEndState: State<*>,
    isActiveNow: Boolean,
    modifier: Modifier,
) {
    val arch = LocalScreen.current
    val density = LocalDensity.current
    val wideScreen = isWideScreen()

    // Starts false and is written only by the card's onVisibilityChanged modifier, so it stays
    // false whenever wrapper is null and no card is drawn.
    val blockWasVisible = remember { mutableStateOf(false) }

    // Raw number that is later turned into dp for the footer's horizontal and bottom padding:
    // 20.dp on wide screens, 12.dp otherwise.
    val padding = if (wideScreen) 20f else 12f

    // The helper gets the current visibility flag, the row position and the row's visible state;
    // the callback ignores the Boolean it receives and reports a view event with this row's
    // position, title and wide-screen-derived infinity type.
    val infinityHelper = InfinityRocketHelper()
    // The remembered callback keeps the same lambda across recompositions unless arch, rowPos, state
    // or wideScreen change.
    infinityHelper.SubscribeToVisibleSingleItem(blockWasVisible.value, rowPos, visibleState, onVisibilityChanged = remember(arch, rowPos, state, wideScreen) {
        { _: Boolean ->
            arch.analytics.sendTopContentWatchLaterView(
                rowPos,
                state.title,
                infinityType = InfinityType.fromWideScreen(wideScreen),
            )
        }
    })

    // With no wrapper nothing is emitted at all, not even the tagged outer Box.
    if (wrapper != null) {
        // Holds the card's window position, refreshed by onGloballyPositioned below; the
        // long-press handler reads it at press time.
        val viewProperties = rememberViewProperties()
        // The outer Box only fills the width and carries the test tag; the sized and padded
        // modifier from FavouritesBlock goes on the ConstraintLayout inside it.
        Box(
            Modifier.recomposeTrafficLight().fillMaxWidth().testTag(arch.format("FavouritesBlock")),
            contentAlignment = Alignment.TopStart,
        ) {
            ConstraintLayout(
                modifier = modifier
                    .onGloballyPositioned { viewProperties.updateWindowPosition(it) }
                    .combinedClickable(
                        spec = ClickAnimation.scale(pressScale = 1f, clickScale = 1f),
                        onClick = remember(arch, state, rowPos) {
                            {
                                // A null listCode is sent as an empty string; card clicks log
                                // sendContentClick, while the footer button logs sendButtonClick
                                // for the same block action.
                                arch.analytics.getBlockAction(rowPos, blockType = state.type, listCode = state.listCode ?: "")
                                    .sendContentClick()
                                // Analytics are sent before navigation, inside the same remembered
                                // lambda.
                                arch.router.moveTo(InfinityScreen.WATCH_LATER)
                            }
                        },
                        onLongClick = remember(arch, wrapper, state, viewProperties, density, rowPos, settings, constants) {
                            {
                                // Converts the item width to pixels at press time; the player
                                // height is width divided by aspectRatio, e.g. 300.dp at density 2
                                // is 600px, and with a ratio of 16/9 the height is 337.5px.
                                val itemWidthPx = with(density) { settings.itemWidth.toPx() }
                                // The first anchor is the window position moved up by the player
                                // height and the second is moved right by the full item width;
                                // both are null until the card has been positioned once.
                                arch.sendInfinityItemPreview(
                                    rowPos, state.title, wrapper,
                                    viewProperties.windowPosition?.translate(-Offset(0f, itemWidthPx / constants.aspectRatio)),
                                    viewProperties.windowPosition?.translate(Offset(itemWidthPx, 0f)),
                                )
                            }
                        },
                    )
                    .onVisibilityChanged { blockWasVisible.value = it }
                    .graphicsLayer {
                        // Clipping through graphicsLayer rounds everything drawn inside the layer,
                        // including the blur, the player and the translucent background applied
                        // after it.
                        shape = RoundedCornerShape(16.dp)
                        clip = true
                    }
                    .background(DsColor.sofia.withAlpha(0.08f)),
            ) {
                // The blur and the player are both linked to the parent top, so they overlap; the
                // player is declared later and draws above the blur.
                val (playerRef, footerRef, blurRef) = createRefs()
                val itemWidth = settings.itemWidth

                // The blurred backdrop relies on RenderEffect, available from Android 12
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Below Android 12 the card has no backdrop behind the player, only the
                    // translucent background.
                    BlurImage(
                        wrapper,
                        constants,
                        itemWidth,
                        Modifier
                            .recomposeTrafficLight()
                            .constrainAs(blurRef) { top.linkTo(parent.top) },
                    )
                }

                // The player is full item width, is never mute-enabled here and counts as focused
                // only while isActiveNow is true.
                HorizontalVideoPlayerBlockV2(
                    containerWidth = itemWidth,
                    wrapper,
                    constants,
                    item,
                    itemIndex,
                    errorState,
                    renderedFirstFrameState,
                    volumeState,
                    videoSizeState,
                    videoEndState,
                    isFocused = isActiveNow,
                    muteEnabled = false,
                    Modifier
                        .recomposeTrafficLight()
                        .constrainAs(playerRef) { top.linkTo(parent.top) },
                )
                // The footer is pinned under the player and spans parent start to end; the padding
                // inside the constraint uses the wide-screen value from above.
                Column(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .constrainAs(footerRef) {
                            top.linkTo(playerRef.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .padding(horizontal = padding.dp)
                        .padding(bottom = padding.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Footer(state, rowPos, wrapper)
                }
            }
        }
    }
}

@Composable
fun Footer(
    state: InfinityBlockState,
    rowPos: Int,
    wrapper: InfinityPostWrapper,
) {
    val arch = LocalScreen.current
    val wideScreen = isWideScreen()

    // Opens the same watch-later screen as the card click, but logs a button click with the banner
    // title; the icons and button size follow the wide-screen flag.
    DsKitButton(
        onClick = remember(arch, state, rowPos) {
            {
                arch.analytics.getBlockAction(rowPos, blockType = state.type, listCode = state.listCode ?: "")
                    .sendButtonClick(state.bannerTitle)
                arch.router.moveTo(InfinityScreen.WATCH_LATER)
            }
        },
        contentDescription = arch.format("FavouritesBlock-GoToWatchLater"),
        modifier = Modifier.recomposeTrafficLight().padding(top = 16.dp),
        title = AnnotatedString(wrapper.buttonTitle()),
        leadingIcon = SoleaItem(SoleaTypedItem.favoriteRemove_16),
        trailingIcon = SoleaItem(if (wideScreen) SoleaTypedItem.arrowRightStraight_12 else SoleaTypedItem.arrowRightStraight_8),
        iconMode = DsButton.IconMode.WithIcon,
        size = if (wideScreen) DsButton.Size.Cage else DsButton.Size.Nide,
        style = DsButton.Style.Betane,
    )

    // The description is shown only when the wrapper's short description is non-blank, and it is
    // cut to four lines.
    if (!wrapper.shortDescription().isNullOrBlank()) {
        DsKitTextView(
            dsTypo = if (wideScreen) DsTypo.heliria else DsTypo.metioche,
            color = DsColor.tbilisi.color,
            modifier = Modifier.recomposeTrafficLight().padding(top = 12.dp),
            text = wrapper.shortDescription() ?: "",
            maxLines = 4,
        )
    }
}

@Composable
fun BlurImage(
    wrapper: InfinityPostWrapper,
    constants: HorizontalVideoPlayerBlockConstants,
    width: Dp,
    modifier: Modifier,
) {
    // Dp divided by a Float ratio gives the player-area height, e.g. 300.dp with 16/9 gives
    // 168.75.dp.
    val height = width / constants.aspectRatio

    // A missing preview URL becomes an empty string; width / height is Dp over Dp, a plain Float
    // equal to constants.aspectRatio.
    val blurImage = rememberImageFetcherPainter(
        wrapper.previewUrl(isWideScreen()) ?: "",
        width / height,
    )
    // The render effect blurs the whole layer, so the painter drawn in drawWithContent is blurred
    // too, by 50 on both axes.
    Box(
        modifier = modifier
            .size(width, height)
            .graphicsLayer { renderEffect = BlurEffect(50f, 50f) }
            .drawWithContent {
                // Any child content is drawn first and the preview painter is drawn on top of it
                // across the full box size.
                drawContent()
                with(blurImage) {
                    draw(size)
                }
            }
    )
}

@Composable
fun LoadingFavouritesBlock(constants: HorizontalVideoPlayerBlockConstants, modifier: Modifier) {
    // Skeleton that mirrors the loaded card: a poster stub at the player's aspect ratio, a
    // button-sized stub and three text-line stubs.
    val wideScreen = isWideScreen()
    val arch = LocalScreen.current
    Box(
        modifier = modifier
            .fillMaxWidth()
            .testTag(arch.format("FavouritesBlockStub")),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier
                .recomposeTrafficLight()
                .clip(RoundedCornerShape(16.dp))
                .background(DsColor.varna.color),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            DsKitStub(
                style = DsStub.Style.Vuhed,
                rounding = DsStub.RoundingMode.Poster.Narrow,
                contentDescription = "",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxWidth(),
                ratio = constants.aspectRatio,
            )

            // Padding after size stays inside the fixed 157.dp by 32.dp box, so the visible stub
            // is 141.dp wide.
            DsKitStub(
                style = DsStub.Style.Vuhed,
                rounding = DsStub.RoundingMode.Iros,
                contentDescription = "",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .size(width = 157.dp, height = 32.dp)
                    .padding(start = 16.dp)
            )

            // The text-line padding is 20.dp on wide screens and 16.dp otherwise, close to the
            // loaded footer's 20 or 12.
            Column(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(horizontal = (if (wideScreen) 20 else 16).dp)
                    .padding(bottom = (if (wideScreen) 20 else 16).dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                DsKitStub(
                    style = DsStub.Style.Vuhed,
                    rounding = DsStub.RoundingMode.Ardal,
                    contentDescription = "",
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth()
                        .height(height = 12.dp),
                )

                DsKitStub(
                    style = DsStub.Style.Vuhed,
                    rounding = DsStub.RoundingMode.Ardal,
                    contentDescription = "",
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth()
                        .height(height = 12.dp),
                )

                // Unlike the two lines above it has no fillMaxWidth and adds 48.dp of end padding.
                DsKitStub(
                    style = DsStub.Style.Vuhed,
                    rounding = DsStub.RoundingMode.Ardal,
                    contentDescription = "",
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .padding(end = 48.dp)
                        .height(height = 12.dp),
                )
            }
        }
    }
}
