/*
 * Draws one horizontal video card of the infinity flow: a box sized from the given width and
 * aspect ratio, clipped to rounded corners, holding the video player and several overlays. Shared
 * flow states (rendered frame, video end, volume) are read once at the top and compared with this
 * card's itemIndex, so only the card they point to shows its playing-state UI. The overlays are
 * stacked in one Box in order, and later children draw over earlier ones. User actions do not
 * change any state here; they are sent as screen events through LocalScreen, and the caller's
 * states change in response.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.video

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.R
import ru.valvonex.client.screensimpl.flow.CommonFlowConstants
import ru.valvonex.client.screensimpl.flow.PlayerSubsController
import ru.valvonex.client.screensimpl.flow.VideoPlayerWithSubs
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.RepeatVideoEvent
import ru.valvonex.client.screensimpl.flow.event.EndScreenVisibleEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.WatchContentEvent
import ru.valvonex.client.screensimpl.infinity.FlowVolumeClickEvent
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.dskt.withAlpha
import ru.valvonex.models.papirus.infinity.InfinityPostWrapper
import ru.valvonex.models.screen.state.FlowItemState
import ru.valvonex.models.screen.state.FlowProgressState
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.FlowVolumeState
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.coloredShadow
import ru.valvonex.uikit.compose.ds.DsKitAgeBadge
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Stateless card: every visible change comes from the passed State holders and flags, and every
 * tap leaves as a ScreenEvent.
 */
@Composable
fun HorizontalVideoPlayerBlockV2(
    width: Dp,
    infinityPostWrapper: InfinityPostWrapper,
    constants: HorizontalVideoPlayerBlockConstants,
    item: FlowItemState,
    itemIndex: Int,
    videoSubs: State<PlayerSubsController>,
    renderedFrameState: State<FlowRenderedFrameState>,
    volumeStateHolder: State<FlowVolumeState>,
    progressState: State<FlowProgressState>,
    videoEndState: State<FlowVideoEndState>,
    isFlowActive: Boolean,
    isContextMenuVisible: Boolean,
    modifier: Modifier = Modifier,
) {
    val screen: ScreenLocals = LocalScreen.current

    val isTablet: Boolean = isTabletMode()
    // Reading .value during composition subscribes this composable, so it recomposes whenever any
    // of these three states changes.
    val renderedFrame: FlowRenderedFrameState = renderedFrameState.value
    val videoEnd: FlowVideoEndState = videoEndState.value
    val volume: FlowVolumeState = volumeStateHolder.value

    // The rendered-frame state is shared by all cards. For example, index 3 with renderedFrame
    // true gives true for itemIndex 3 and false for every other card.
    val animatedFrameRendered: Boolean = renderedFrame.index == itemIndex && renderedFrame.renderedFrame
    // The explicit == true comparison treats a null flag the same as false. The flag only counts
    // for this card and only while the flow is active.
    val animatedVideoEnded: Boolean = isFlowActive && videoEnd.flowVideoEnd == true && videoEnd.flowVideoIndex == itemIndex

    // Height follows the aspect ratio. For example, an aspectRatio of 1.6 turns a width of 320.dp
    // into 200.dp.
    val height: Dp = width / constants.aspectRatio
    val cornerRadius: Dp = if (isTablet) 20.dp else 16.dp
    val corners: Shape = RoundedCornerShape(cornerRadius)
    // The age badge shows while the flow is inactive or this card has no rendered frame yet. An
    // open context menu always hides it.
    val showRestrictComposable: Boolean = (!isFlowActive || !animatedFrameRendered) && !isContextMenuVisible
    // This is shown only in the opposite case, and never after the video ends. If the flow is
    // active, the frame is rendered and the video has ended, both flags are false, so neither the
    // badge nor the volume button shows.
    val showVolumeButtonComposable: Boolean = isFlowActive && animatedFrameRendered && !animatedVideoEnded && !isContextMenuVisible

    Box(
        modifier = modifier
            .size(width, height)
            .let {
                // The clip that follows in the chain applies only to what comes after it, so this
                // shadow is added before the corners are clipped.
                if (AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.SHADOW.isOn) {
                    it.coloredShadow(DsColor.sofia.withAlpha(0.04f), 8.dp, 16.dp, cornerRadius)
                } else {
                    it
                }
            }
            .clip(corners),
        contentAlignment = Alignment.TopStart,
    ) {
        // Remembered across recompositions and starting as false. It is handed to the player, and
        // nothing else in this composable reads it.
        val playerState = remember { mutableStateOf(false) }
        // Arguments are positional. A missing preview URL becomes an empty string, and every event
        // the player raises is forwarded unchanged to the screen.
        VideoPlayerWithSubs(
            CommonFlowConstants(),
            infinityPostWrapper.previewUrl(isTablet) ?: "",
            renderedFrameState,
            itemIndex,
            isFlowActive,
            false,
            progressState,
            null,
            playerState,
            fun(event: ScreenEvent) {
                screen.event(event)
            },
            Modifier.clip(corners),
            width,
            height,
            false,
            videoSubs,
            true,
        )
        // This fills the whole card and comes after the player, so it covers the last frame once
        // this card's video has ended.
        AnimatedVisibilityIfSupported(
            visible = animatedVideoEnded,
            modifier = Modifier.fillMaxSize(),
            enter = ENTER_ANIMATION,
            exit = EXIT_ANIMATION,
        ) {
            EndScreen(
                pageIndex = itemIndex,
                hasHomerButton = item.hasHomerButton,
                title = item.homerButtonTitle,
            )
        }
        // Tapping only sends FlowVolumeClickEvent. The icon changes once the caller updates
        // volumeStateHolder and this card recomposes.
        AnimatedVisibilityIfSupported(
            visible = showVolumeButtonComposable,
            modifier = Modifier.align(Alignment.TopEnd),
            enter = ENTER_ANIMATION,
            exit = EXIT_ANIMATION,
        ) {
            DsKitButton(
                state = describedInteractionHandler(null, Role.Button) { screen.event(FlowVolumeClickEvent) },
                testTag = screen.format("VolumeButton"),
                modifier = Modifier.padding(if (isTablet) 12.dp else 8.dp),
                icon = SoleaItem(
                    when {
                        // The icon reflects the current volume state: the max icon while sound is
                        // on, the off icon otherwise.
                        volume.isVolumeOn -> SoleaTypedItem.player_volumeMax_16
                        else -> SoleaTypedItem.player_volumeOff_16
                    },
                    SoleaColors.white,
                ),
                iconMode = DsButton.IconMode.OnlyIcon,
                size = DsButton.Size.Riot,
                style = DsButton.Style.Nochi,
            )
        }
        // The title is drawn only when the post has one. Its expanded flag mirrors the volume
        // button, so the title slides in while playback UI is shown.
        infinityPostWrapper.title()?.let { title ->
            Title(
                text = title,
                expanded = showVolumeButtonComposable,
                modifier = Modifier.align(Alignment.BottomStart),
            )
        }
        // The badge is omitted entirely when the post has no restriction value. The value is
        // converted with toInt() before being passed as the age rating.
        infinityPostWrapper.restrict()?.let { restrict ->
            AnimatedVisibilityIfSupported(
                visible = showRestrictComposable,
                modifier = Modifier.align(Alignment.BottomEnd),
                enter = ENTER_ANIMATION,
                exit = EXIT_ANIMATION,
            ) {
                DsKitAgeBadge(
                    ageRating = restrict.toInt(),
                    testTag = screen.format("Restrict"),
                    modifier = Modifier.padding(if (isTablet) 12.dp else 8.dp),
                )
            }
        }
        // This comes last among the children, so the overlay covers everything else. The same flag
        // hides the badge and the volume button.
        AnimatedVisibilityIfSupported(
            visible = isContextMenuVisible,
            modifier = Modifier.align(Alignment.BottomEnd),
            enter = ENTER_ANIMATION,
            exit = EXIT_ANIMATION,
        ) {
            ContextMenuOverlay(
                title = infinityPostWrapper.overlayTitle() ?: "",
            )
        }
    }
}

/**
 * Bottom title that animates its vertical offset and alpha together. Both animations use one
 * duration and easing chosen from expanded, so the slide and the fade stay in step.
 */
@Composable
private fun Title(
    text: String,
    expanded: Boolean,
    modifier: Modifier = Modifier,
) {
    val screen: ScreenLocals = LocalScreen.current
    val isTablet: Boolean = isTabletMode()

    // Appearing takes 320 ms with ease-out and hiding takes 240 ms with ease-in. A change in
    // expanded retargets the running animations.
    val duration: Int = when {
        expanded -> 320
        else -> 240
    }
    val easing: Easing = when {
        expanded -> EaseOut
        else -> EaseIn
    }
    // While hidden, the title sits 16.dp lower. Expanding slides it up to 0 while its alpha goes
    // from 0 to 1.
    val titleOffset: State<Dp> = animateDpAsState(
        targetValue = when {
            expanded -> 0.dp
            else -> 16.dp
        },
        animationSpec = tweenIfSupported<Dp>(
            durationMillis = duration,
            easing = easing,
        ),
    )
    val titleAlpha = animateFloatAsState(
        targetValue = when {
            expanded -> 1F
            else -> 0F
        },
        animationSpec = tweenIfSupported(
            durationMillis = duration,
            easing = easing,
        ),
    )

    // The offset and alpha come after the paddings in the chain. They move and fade the already
    // padded text, so its layout slot does not change.
    DsKitTextView(
        style = if (isTablet) DsTypo.amete else DsTypo.helia,
        color = DsColor.sofia.color,
        testTag = screen.format("Title"),
        modifier = modifier
            .padding(bottom = (if (isTablet) 12.dp else 8.dp))
            .padding(horizontal = (if (isTablet) 16.dp else 12.dp))
            .offset(y = titleOffset.value)
            .alpha(titleAlpha.value),
        text = text,
        needMaxLine = true,
        shadow = object : DsShadow() {
            override val color: Color = DsColor.metz.withAlpha(0.16f)
            override val blurRadius: Dp = 2.dp
            override val offsetY: Dp = 1.dp
        },
    )
}

/**
 * Overlay shown when a video ends. It offers a watch button and a replay button, and it reports
 * that it is visible through EndScreenVisibleEvent.
 */
@Composable
private fun EndScreen(
    pageIndex: Int,
    hasHomerButton: Boolean,
    title: String?,
    modifier: Modifier = Modifier,
) {
    val screen: ScreenLocals = LocalScreen.current

    // With the button flag, a null title falls back to the watch_full string. Without it, the
    // shorts end-screen string is always used and any given title is ignored.
    val title: String = if (hasHomerButton) {
        title ?: stringResource(id = R.string.watch_full)
    } else {
        stringResource(id = R.string.popular_post_end_screen_title_shorts)
    }

    // Because the key is the constant Unit, this runs once each time EndScreen enters composition.
    // A later recomposition with another title or pageIndex does not send the event again.
    LaunchedEffect(
        key1 = Unit,
        block = launchedEffect@{
            val endScreenEvent = EndScreenVisibleEvent()
            endScreenEvent.title = title
            endScreenEvent.pageIndex = pageIndex

            screen.event(endScreenEvent)
        },
    )

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = DsColor.metz.withAlpha(alpha = 0.72f),
                shape = RectangleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            DsKitButton(
                state = describedInteractionHandler(title, Role.Button) {
                    // The event carries the page index and the same title shown on the button, and
                    // it is marked as coming from the end screen.
                    val watchClickEvent = WatchContentEvent(pageIndex).apply {
                        setFromEndScreen()
                        this.title = title
                    }
                    screen.event(watchClickEvent)
                },
                testTag = screen.format("EndScreen-WatchButton"),
                modifier = Modifier,
                text = AnnotatedString(text = title),
                icon = SoleaItem(
                    when {
                        // The play icon goes with the button flag and the about icon with the
                        // shorts case, matching the title chosen above.
                        hasHomerButton -> SoleaTypedItem.player_play_16
                        else -> SoleaTypedItem.about_16
                    }
                ),
                iconMode = DsButton.IconMode.WithIcon,
                size = DsButton.Size.Pest,
                style = DsButton.Style.Kioshi,
                textAlign = DsButton.TextAlign.Center,
            )
            // Replay sends a RepeatVideoEvent without an index or title. The screen receiving the
            // event decides which video restarts.
            DsKitButton(
                state = describedInteractionHandler(stringResource(id = R.string.replay_again_screen_title), Role.Button) { screen.event(RepeatVideoEvent()) },
                testTag = screen.format("EndScreen-RepeatButton"),
                modifier = Modifier.padding(top = 24.dp),
                text = AnnotatedString(text = stringResource(id = R.string.replay_again_screen_title)),
                iconMode = DsButton.IconMode.NoIcon,
                size = DsButton.Size.Skarlet,
                style = DsButton.Style.Konae,
                textAlign = DsButton.TextAlign.Center,
            )
        }
    }
}

/**
 * Dimmed full-card overlay with a looping Lottie animation and a centred title, shown while the
 * context menu is open.
 */
@Composable
private fun ContextMenuOverlay(
    title: String,
    modifier: Modifier = Modifier,
) {
    val isTablet: Boolean = isTabletMode()

    // The composition is loaded from a raw resource, and rawAdd.value stays null until loading
    // finishes. Until then, LottieAnimation below draws nothing.
    val rawAdd = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.box_add))

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = DsColor.metz.withAlpha(0.72f),
                shape = RectangleShape,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The animation plays and repeats for as long as the overlay stays in composition.
            LottieAnimation(
                composition = rawAdd.value,
                modifier = Modifier.size(if (isTablet) 88.dp else 72.dp),
                isPlaying = true,
                iterations = LottieConstants.IterateForever,
            )
            // The text is padded 16.dp below the animation, and its text style changes with tablet
            // mode.
            DsKitTextView(
                text = title,
                style = if (isTablet) DsTypo.clymenti else DsTypo.petraea,
                color = DsColor.sofia.color,
                alignment = TextAlign.Center,
                testTag = LocalScreen.current.format("PostOverlay"),
                modifier = Modifier
                    .padding(top = 16.dp),
            )
        }
    }
}
