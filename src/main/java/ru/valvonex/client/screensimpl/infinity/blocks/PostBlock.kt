/*
 * Renders one post card in a horizontal feed: a skeleton placeholder while the block is loading,
 * otherwise a video player with a description, a favourite toggle animation and a meta badge row.
 * PostBlock chooses between PostBlockStub and VisiblePostBlock. VisiblePostBlock reports
 * visibility, taps and context-menu geometry to the screen through screen.event and hosts
 * FavouriteLottie, which drives Lottie. FavouriteLottie and Lottie share one isPlaying
 * MutableState: a tap sets it true, and Lottie clears it when the animation reaches its end. While
 * it is true the button is disabled and the shown favourite state is not resynced from the
 * incoming flag.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import ru.valvonex.client.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.infinity.AddToFavouriteClick
import ru.valvonex.client.screensimpl.infinity.ContextMenuClickEvent
import ru.valvonex.client.screensimpl.infinity.InfinityRocketHelper
import ru.valvonex.client.screensimpl.infinity.InstantHydraVisibleSingleEvent
import ru.valvonex.client.screensimpl.infinity.VisibleSingleItemEvent
import ru.valvonex.client.screensimpl.infinity.blocks.video.HorizontalVideoPlayerBlockConstants
import ru.valvonex.client.screensimpl.infinity.blocks.video.HorizontalVideoPlayerBlockV2
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.withAlpha
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.models.ViewProperties
import ru.valvonex.models.papirus.infinity.InfinityPostWrapper
import ru.valvonex.models.screen.state.FlowItemState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.reusablecomponents.Beerka
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.rememberViewProperties
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextView

/**
 * Dispatches on the loading flag. While loading, the stub is drawn even if wrapper is present.
 * Once loaded, the card is drawn only for a non-null wrapper, so a loaded block with a null
 * wrapper renders nothing. hydra defaults to true, which turns on the visibility subscription in
 * VisiblePostBlock.
 */
@Composable
fun PostBlock(
    blockState: InfinityBlockState,
    wrapper: InfinityPostWrapper?,
    settings: InfinityBlockSettings,
    constants: HorizontalVideoPlayerBlockConstants,
    videoItem: FlowItemState,
    index: Int,
    isPlaying: State<Boolean>,
    canFocus: State<Boolean>,
    isFullscreen: State<Boolean>,
    controllerVisible: State<Boolean>,
    hideWatched: State<Boolean>,
    isVisible: Boolean,
    videoIndex: Int,
    screenState: State<OnStartStopScreenState>,
    click: () -> Unit,
    selectedQuality: MutableState<String>,
    isLast: Boolean,
    modifier: Modifier,
    hydra: Boolean = true
) {
    if (blockState.isLoading) {
        PostBlockStub(
            constants = constants,
            settings = settings,
            modifier = modifier
        )
    } else {
        wrapper?.let {
            VisiblePostBlock(
                index = index,
                videoIndex = videoIndex,
                selectedQuality = selectedQuality,
                isPlaying = isPlaying,
                canFocus = canFocus,
                isFullscreen = isFullscreen,
                controllerVisible = controllerVisible,
                hideWatched = hideWatched,
                screenState = screenState,
                modifier = modifier,
                click = click,
                settings = settings,
                constants = constants,
                wrapper = it,
                videoItem = videoItem,
                blockState = blockState,
                isVisible = isVisible,
                hydra = hydra,
                isLast = isLast
            )
        }
    }
}

/**
 * Skeleton laid out like the real card, so the feed keeps its size when content arrives: a media
 * stub, a text block with a square icon stub beside it, and a row of three meta stubs.
 */
@Composable
fun PostBlockStub(
    constants: HorizontalVideoPlayerBlockConstants,
    settings: InfinityBlockSettings,
    modifier: Modifier = Modifier
) {
    val screenWidth = screenWidthDp()
    val isTablet = isTabletMode()
    Column(
        modifier = modifier
            .width(settings.itemWidth),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Uses constants.aspectRatio, the same ratio the player block receives, so the stub's
        // height follows the same ratio as the real media.
        DsKitStub(
            "",
            modifier = Modifier.recomposeTrafficLight().fillMaxWidth(),
            aspectRatio = constants.aspectRatio,
            stubStyle = DsStub.Style.Rodi,
            roundingMode = if (isTablet) DsStub.RoundingMode.Xe else DsStub.RoundingMode.Chorq,
            false
        )
        val movieCardStartEndPadding = if (isTablet) 0.dp else 12.dp
        val imageSize = if (isTablet) 32.dp else 24.dp
        val imageEndPadding = if (isTablet) 0.dp else 4.dp
        // Text width is the item width minus the icon, the icon's 16dp start padding, the row
        // start padding and the icon end padding. For example, with itemWidth 300dp on a phone
        // this is 300 - 24 - 16 - 12 - 4 = 244dp; on a tablet it is 300 - 32 - 16 - 0 - 0 = 252dp.
        val textWidth = settings.itemWidth - imageSize - 16.dp - movieCardStartEndPadding - imageEndPadding
        Row(
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(start = movieCardStartEndPadding, top = if (isTablet) 16.dp else 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Column height is 44dp when the screen is at least 1272dp wide, otherwise 66dp on
            // tablets and 60dp on phones. The line stubs share it through weight(1f) with 4dp
            // gaps. Two lines at 44dp get (44 - 4) / 2 = 20dp each; three lines at 60dp get (60 -
            // 8) / 3 ≈ 17.3dp each.
            Column(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .size(width = textWidth, height = if (screenWidth >= 1272.dp) 44.dp else if (isTablet) 66.dp else 60.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                DsKitStub(
                    "",
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth(0.9f)
                        .weight(1f),
                    aspectRatio = null,
                    stubStyle = DsStub.Style.Rodi,
                    roundingMode = DsStub.RoundingMode.Ardal,
                    false
                )
                DsKitStub(
                    "",
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth(0.95f)
                        .weight(1f),
                    aspectRatio = null,
                    stubStyle = DsStub.Style.Rodi,
                    roundingMode = DsStub.RoundingMode.Ardal,
                    false
                )
                // The third line is drawn only below the 1272dp threshold, matching the taller
                // column chosen above.
                if (screenWidth < 1272.dp) {
                    DsKitStub(
                        "",
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .fillMaxWidth(0.8f)
                            .weight(1f),
                        aspectRatio = null,
                        stubStyle = DsStub.Style.Rodi,
                        roundingMode = DsStub.RoundingMode.Ardal,
                        false
                    )
                }
            }
            // The 16dp start padding here is the same 16dp subtracted in textWidth, so text column
            // plus icon add up to the item width.
            DsKitStub(
                "",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(start = 16.dp, end = imageEndPadding)
                    .size(imageSize),
                aspectRatio = null,
                stubStyle = DsStub.Style.Rodi,
                roundingMode = DsStub.RoundingMode.Iros,
                false
            )
        }
        // Meta row: fixed-width stubs on both ends (120/60dp phone, 140/72dp tablet) with a middle
        // stub that takes the remaining width through weight(1f), all at the row height of 16dp or
        // 20dp.
        Row(
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(
                    start = movieCardStartEndPadding,
                    top = if (isTablet) 12.dp else 8.dp,
                    end = if (isTablet) 0.dp else 12.dp
                )
                .height(if (isTablet) 20.dp else 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            DsKitStub(
                "",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxHeight()
                    .width(if (isTablet) 140.dp else 120.dp),
                aspectRatio = null,
                stubStyle = DsStub.Style.Rodi,
                roundingMode = DsStub.RoundingMode.Ardal,
                false
            )
            DsKitStub(
                "",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxHeight()
                    .weight(1f),
                aspectRatio = null,
                stubStyle = DsStub.Style.Rodi,
                roundingMode = DsStub.RoundingMode.Ardal,
                false
            )
            DsKitStub(
                "",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxHeight()
                    .width(if (isTablet) 72.dp else 60.dp),
                aspectRatio = null,
                stubStyle = DsStub.Style.Rodi,
                roundingMode = DsStub.RoundingMode.Ardal,
                false
            )
        }
    }
}

/**
 * Loaded card. It wires visibility and position tracking into the outer Box, sends tap and
 * context-menu events to the screen, and stacks the player, the description with the favourite
 * button, and the Beerka meta row.
 */
@Composable
fun VisiblePostBlock(
    blockState: InfinityBlockState,
    wrapper: InfinityPostWrapper,
    settings: InfinityBlockSettings,
    constants: HorizontalVideoPlayerBlockConstants,
    videoItem: FlowItemState,
    index: Int,
    isPlaying: State<Boolean>,
    canFocus: State<Boolean>,
    isFullscreen: State<Boolean>,
    controllerVisible: State<Boolean>,
    hideWatched: State<Boolean>,
    isVisible: Boolean,
    hydra: Boolean,
    videoIndex: Int,
    screenState: State<OnStartStopScreenState>,
    click: () -> Unit,
    selectedQuality: MutableState<String>,
    isLast: Boolean,
    modifier: Modifier
) {
    // Current on-screen flag, written by onVisibilityChanged below. It uses plain remember, so it
    // starts false again whenever this card re-enters composition.
    val visibleBlockState = remember { mutableStateOf(false) }
    val screen = LocalScreen.current
    val density = LocalDensity.current
    val isTablet = isTabletMode()
    // Only when hydra is true, the card subscribes with the current visibility flag, videoIndex
    // and screen state. The callback sends two events in order: the instant event first, then
    // VisibleSingleItemEvent carrying the block, tablet mode and the quality selected at that
    // moment.
    if (hydra) {
        InfinityRocketHelper().SubscribeToVisibleSingleItem(
            visibleBlockState.value,
            videoIndex,
            screenState
        ) {
            screen.event(InstantHydraVisibleSingleEvent(videoIndex))
            screen.event(VisibleSingleItemEvent(blockState, videoIndex, isTablet, selectedTone = selectedQuality.value))
        }
    }
    // Holds the card's last measured coordinates from onGloballyPositioned. The context-menu
    // handler reads them, so they reflect the most recent layout pass.
    val properties = rememberViewProperties()
    Box(
        modifier = modifier
            .width(settings.itemWidth)
            .onVisibilityChanged {
                visibleBlockState.value = it
            }
            .onGloballyPositioned { coordinates ->
                properties.updateProperties(coordinates)
            }
            .combinedClickable(
                onClick = click,
                onContextMenu = {
                    val viewProperties = with(density) {
                        // Built inside with(density) so dp values convert to pixels. Left, right
                        // and top are truncated to Int. Height is derived from width and aspect
                        // ratio: itemWidth 320dp at 16/9 gives 180dp, or 640px by 360px at density
                        // 2. The same spacing value is passed for both start and end.
                        ViewProperties(
                            intArrayOf(properties.left.toInt(), properties.right.toInt(), properties.top.toInt()),
                            settings.itemWidth.roundToPx(),
                            (settings.itemWidth / constants.aspectRatio).roundToPx(),
                            settings.spacingStartEnd.roundToPx(),
                            settings.spacingStartEnd.roundToPx()
                        )
                    }
                    screen.event(
                        ContextMenuClickEvent(
                            wrapper.isVideo(),
                            wrapper.title(),
                            blockState.id,
                            videoIndex,
                            wrapper,
                            viewProperties = viewProperties
                        )
                    )
                },
                clickAnimation = ClickAnimation.scale(),
            )
            .testTag(screen.format("FlowHorizontalBlock")),
        contentAlignment = Alignment.TopStart
    ) {
        // This padding applies only to the description row; Beerka sets its own start and end
        // padding below.
        val movieCardStartEndPadding = if (isTablet) 0.dp else 12.dp
        Column(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(if (isTablet) 12.dp else 8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The player takes the item width and the playback-related states unchanged from the
            // caller.
            HorizontalVideoPlayerBlockV2( // video player
                settings.itemWidth,
                wrapper,
                constants,
                videoItem,
                index,
                isPlaying,
                canFocus,
                isFullscreen,
                controllerVisible,
                hideWatched,
                isVisible,
                isLast
            )
            Row(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(start = movieCardStartEndPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f, true) makes the text fill the remaining width, which pushes the
                // favourite button to the row end. A null short description shows as empty text,
                // capped at four lines.
                DsKitTextView(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .padding(top = 4.dp)
                        .weight(1f, true),
                    style = if (isTablet) DsTypo.heliria else DsTypo.metioche,
                    color = DsColor.sofia.withAlpha(0.56f),
                    text = wrapper.shortDescription() ?: "",
                    maxLines = 4,
                    debugTestTag = screen.format("FlowHorizontalBlock-description")
                )

                // Receives the wrapper's current favourite flag. FavouriteLottie keeps its own
                // copy and resyncs it only when no animation is running.
                FavouriteLottie(
                    blockState = blockState,
                    screenState = screenState,
                    position = videoIndex,
                    wrapper = wrapper,
                    isInFavourite = wrapper.getIsInFavourite()
                )
            }
            //beerka
            val meta = wrapper.meta()
            // Every meta-derived argument is null when meta is null. Tones are wrapped in
            // ImmutableArray only when present. selectedQuality is the same MutableState whose
            // value goes into VisibleSingleItemEvent above, so a quality picked here is what later
            // visibility events report.
            Beerka(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(
                        start = if (isTablet) 0.dp else 12.dp,
                        end = if (isTablet) 0.dp else 4.dp),
                beerkaState = meta?.getMainShield(),
                ratingAsString = meta?.getRating(),
                tones = meta?.getTones()?.let {
                    ImmutableArray(it)
                },
                exitTonesState = selectedQuality,
                duration = meta?.getDuration()
            )
        }
    }
}

/**
 * Favourite toggle. It plays a one-shot animation on tap and shows the "on" or "off" composition
 * from a locally held flag.
 */
@Composable
fun FavouriteLottie(
    isInFavourite: Boolean,
    blockState: InfinityBlockState,
    wrapper: InfinityPostWrapper,
    screenState: State<OnStartStopScreenState>,
    position: Int,
    modifier: Modifier = Modifier.recomposeTrafficLight()
) {
    val screen = LocalScreen.current
    val isTablet = isTabletMode()
    // Shared with Lottie. It is true from a tap until the animation ends, and it is saveable, so
    // it survives state restoration along with the local flag.
    val isPlaying = rememberSaveable { mutableStateOf(false) }
    // Seeded from the incoming flag only on first composition; after that, only the effect below
    // updates it.
    val inFavourite = rememberSaveable { mutableStateOf(isInFavourite) }
    // Re-runs when the screen's start counter, the incoming flag or the playing flag changes. It
    // copies the incoming value only when it differs and nothing is playing. For example, if the
    // flag turns true mid-animation the change is held back; when isPlaying drops to false the
    // effect runs again and switches to the "on" composition.
    LaunchedEffect(screenState.value.countStart, isInFavourite, isPlaying.value) {
        if(isInFavourite != inFavourite.value && !isPlaying.value) {
            inFavourite.value = isInFavourite
        }
    }

    // Both compositions are requested up front, so switching between them does not start a new
    // load at the moment of the switch.
    val favouriteLottieOff = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.add_to_favourites_lottie))
    val favouriteLottieOn = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.in_favourite_lottie))
    Box(
        modifier = modifier
            .padding(start = 12.dp)
            .size(if (isTablet) 44.dp else 36.dp)
            .offset(x = if (isTablet) 6.dp else 0.dp)
            .combinedClickable(
                indication = null,
                interactionSource = null,
                enabled = !isPlaying.value,
                accessibilityScope = "",
                onClick = {
                    screen.event(
                        AddToFavouriteClick(
                            rowPos = position,
                            contentId = wrapper.objectId(),
                            kind = wrapper.kind(),
                            blockId = blockState.id,
                            type = blockState.type,
                            version = blockState.version,
                            isInFavourite = isInFavourite,
                            posterId = wrapper.previewId()
                        )
                    )
                    isPlaying.value = true
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // Both branches share the same isPlaying state, so whichever composition is shown plays on
        // a tap and clears the flag when it ends.
        if (inFavourite.value) {
            Lottie(isPlaying = isPlaying, composition = favouriteLottieOn)
        } else {
            Lottie(isPlaying = isPlaying, composition = favouriteLottieOff)
        }
    }
}

/**
 * Plays composition while the shared flag is true and clears the flag once playback has finished,
 * which hands control back to FavouriteLottie.
 */
@Composable
fun Lottie(
    composition: LottieCompositionResult,
    isPlaying: MutableState<Boolean>,
    modifier: Modifier = Modifier.recomposeTrafficLight()
) {
    // Animation state follows isPlaying.value: playback starts when the flag becomes true.
    val lottieAnimatable = animateLottieCompositionAsState(
        composition = composition.value,
        isPlaying = isPlaying.value
    )
    // Keyed on the animation's playing and at-end flags. Once it reports both at end and stopped,
    // the shared flag is reset, which re-enables the button and lets FavouriteLottie's effect
    // apply any pending favourite value. The inner check skips a write when the flag is already
    // false.
    LaunchedEffect(lottieAnimatable.isPlaying, lottieAnimatable.isAtEnd) {
        val animatable = lottieAnimatable
        if (animatable.isAtEnd && !animatable.isPlaying) {
            if (isPlaying.value) isPlaying.value = false
        }
    }
    // Progress is passed as a lambda so it is read lazily from the animation state. FillHeight
    // scales the animation to the height of the enclosing box.
    LottieAnimation(
        composition = composition.value,
        progress = { lottieAnimatable.progress },
        modifier = modifier,
        contentScale = ContentScale.FillHeight
    )
}
