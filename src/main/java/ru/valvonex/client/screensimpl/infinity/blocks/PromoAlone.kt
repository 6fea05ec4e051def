/*
 * Renders one promo card from the first item of an infinity block, layering a video slot, a still
 * image that covers it, gradient scrims, a title or logo, shield badges and a volume toggle.
 * PromoAlone picks a wide landscape layout or a tall narrow one, and shows a stub while the block
 * loads or an empty spacer otherwise. Playback is driven from outside: PromoPlayer hands a fresh
 * FrameLayout to onFlowEvent, and the shared isFailPreloaded flag decides whether the still image
 * hides the video. One onFlowEvent callback carries three payloads told apart by type: the item
 * index when its video ended, an index-to-container Pair when the player view is created, and Unit
 * for a volume tap.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import android.widget.FrameLayout
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.NoOpUpdate

import java.util.Locale

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screensimpl.infinity.InfinityRocketHelper
import ru.valvonex.client.screensimpl.infinity.VisibleSingleItemEvent
import ru.valvonex.dskt.px
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.FlowVolumeState
import ru.valvonex.models.screen.state.ModernPromoItemState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.UseDsIconPainterAndComposeOnSuccess
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitAgeBadge
import ru.valvonex.uikit.compose.ds.DsKitIconedText
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextBadge
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The State parameters are read during composition, so a change in rendered frame, volume,
 * start/stop, video end or video error recomposes the card. modifier is applied only to the card
 * Box of either layout, never to the loading stub.
 */
@Composable
fun PromoAlone(
    block: InfinityBlockState,
    imageWidth: Dp,
    horizontalPadding: Dp,
    onClick: () -> Unit,
    onFlowEvent: (Any) -> Unit,
    itemIndex: Int,
    renderedFrameState: State<FlowRenderedFrameState>,
    volumeState: State<FlowVolumeState>,
    playExperiment: Boolean,
    blockPosition: Int,
    onStartStopScreenState: State<OnStartStopScreenState>,
    flowVideoEndState: State<FlowVideoEndState>,
    videoError: State<ErrorState>,
    modifier: Modifier = Modifier
) {
    // Read once here for the visibility event and the stub height; the layout choice below calls
    // isWideScreen() again.
    val isWideScreen = isWideScreen()
    // A screen width of 920dp or more counts as tablet; only the loading stub uses this flag.
    val isTablet = screenWidthDp() >= 920.dp
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        // Null items, an empty list or a first item of another type all give null and fall through
        // to the loading stub or the spacer.
        val promo = block.items?.firstOrNull() as? ModernPromoItemState
        if (promo != null) {
            // Updated by onVisibilityChanged on whichever card is shown; starts false, so no
            // visibility is reported before the first callback.
            val isVisible = remember {
                mutableStateOf(false)
            }
            // Captured in composition so the event callback below can reach the screen without
            // reading the composition local itself.
            val cLocal = LocalScreen.current
            // Receives the current visibility, the row position and the start/stop state, plus a
            // callback that sends VisibleSingleItemEvent with the block, its position and the wide
            // flag.
            InfinityRocketHelper().SubscribeToVisibleSingleItem(
                isVisible = isVisible.value,
                rowPos = blockPosition,
                startState = onStartStopScreenState
            ) {
                cLocal.event(VisibleSingleItemEvent(block, blockPosition, isWideScreen))
            }
            // The top badge text: shieldText wins even when empty, and dateShieldText is used only
            // when shieldText is null. PromoShields reads the same fields, so a date shown here is
            // not repeated there.
            val shieldText = promo.shieldText ?: promo.dateShieldText

            // Remembered so the same transition objects are reused across recompositions; they
            // fade the still image over 300ms, while the volume button uses default fades.
            val enter = remember {
                fadeIn(
                    animationSpec = tween(durationMillis = 300, easing = EaseIn)
                )
            }
            val exit = remember {
                fadeOut(
                    animationSpec = tween(durationMillis = 300, easing = EaseOut)
                )
            }
            // True only when the ended video is this card's; an end event for another index leaves
            // this card untouched.
            val flowVideoEnded = flowVideoEndState.value.let {
                it.flowVideoEnd && it.flowVideoIndex == itemIndex
            }
            // The effect stays in composition only while the video has ended and the screen is
            // active; if either turns false it leaves, and it launches again the next time both
            // hold.
            if (flowVideoEnded && onStartStopScreenState.value.isScreenActive()) {
                LaunchedEffect(Unit) {
                    // Checked again inside the coroutine because the states may have changed
                    // between composition and the effect starting.
                    if (flowVideoEndState.value.flowVideoEnd &&
                        flowVideoEndState.value.flowVideoIndex == itemIndex &&
                        onStartStopScreenState.value.isScreenActive()
                    ) {
                        // Sends the Int index as the video-end payload, distinct from the Pair
                        // sent by PromoPlayer and the Unit sent by the volume button.
                        onFlowEvent(itemIndex)
                    }
                }
            }
            // Starts true so the still image is the default; PromoPlayer's onRelease also sets it
            // back to true.
            val isFailPreloaded = remember {
                mutableStateOf(true)
            }
            // Recomputed on every recomposition: true, meaning cover the video with the still
            // image, when the video ended, playExperiment is off, this item has a video error, the
            // rendered frame belongs to another index, or no frame has rendered yet. Example:
            // playExperiment true, no error, rendered index equal to itemIndex and renderedFrame
            // true gives false, so the image fades out and the volume button appears.
            isFailPreloaded.value =
                ((flowVideoEnded || !playExperiment) || (videoError.value.isError &&
                        (videoError.value.index == itemIndex))     // есть ли ошибка видео текущего итема
                        || (renderedFrameState.value.index != itemIndex) // индекс текущего видео отличается от отрисованного
                        || !renderedFrameState.value.renderedFrame)              // текущее видео еще не отрисовано
            // Wide layout puts video on the right and text on the left; the else branch stacks
            // video above text.
            if (isWideScreen()) {
                // Example: an imageWidth of 920dp gives a 400dp tall card.
                val cardHeight = imageWidth / 2.3f
                Box(
                    modifier = modifier
                        .width(imageWidth)
                        .height(cardHeight)
                        .background(DsColor.varna.color, RoundedCornerShape(20.dp))
                        .combinedClickable(onClick = onClick, withRipple = false)
                        .onVisibilityChanged { isVisible.value = it }
                ) {
                    // Set from playExperiment inside an effect, so the player box appears on the
                    // frame after the flag turns on, and leaving composition when it turns off
                    // releases the player view.
                    val animPlayer = remember {
                        mutableStateOf(false)
                    }
                    LaunchedEffect(playExperiment) {
                        animPlayer.value = playExperiment
                    }
                    // Uses the landscape image URL; the narrow layout loads imageUrl instead.
                    val imageLoader = rememberImageFetcherPainter(
                        url = promo.landImageUrl, aspectRatio = 1F
                    )
                    if (animPlayer.value) {
                        // Width is cardHeight times 1.7777778, so a 400dp card gives a video area
                        // about 711dp wide pinned to the right edge; only the right corners are
                        // rounded, matching the card.
                        Box(
                            modifier = Modifier
                                .width(cardHeight * 1.7777778f)
                                .height(cardHeight)
                                .clip(RoundedCornerShape(0.dp, 20.dp, 20.dp, 0.dp))
                                .background(DsColor.varna.color)
                                .align(Alignment.CenterEnd)
                        ) {
                            // PromoPlayer repeats the playExperiment gating through its own
                            // effect, so here the view is gated both by animPlayer and inside
                            // PromoPlayer.
                            PromoPlayer(
                                itemIndex,
                                isFailPreloaded,
                                onFlowEvent,
                                playExperiment,
                                Modifier
                                    .clip(
                                        RoundedCornerShape(
                                            0.dp,
                                            20.dp,
                                            20.dp,
                                            0.dp
                                        )
                                    )
                            )
                        }
                    }
                    // Shown only while the video plays uncovered, at the top-right corner.
                    AnimatedVisibilityIfSupported(
                        visible = playExperiment && !isFailPreloaded.value,
                        modifier = Modifier.align(Alignment.TopEnd),
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        PromoVolumeButton(onFlowEvent, volumeState, 12.dp, 32.dp)
                    }
                    // Shown once loaded and while isFailPreloaded is true; composed after the
                    // player so it draws on top and hides the video.
                    AnimatedVisibilityIfSupported(
                        visible = imageLoader.isLoaded && isFailPreloaded.value,
                        modifier = Modifier.matchParentSize(),
                        enter = enter,
                        exit = exit
                    ) {
                        Image(
                            painter = imageLoader,
                            contentDescription = "",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.FillBounds
                        )
                    }
                    // Horizontal scrim with five evenly spaced stops across 0.7 of the width in
                    // pixels: for 1000px the left 350px is opaque, alpha is 0.72 at 525px and it
                    // is transparent from 700px on, since past its end the gradient keeps its last
                    // colour.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(
                                Brush.linearGradient(
                                    colors = listOf(
                                        DsColor.varna.color.copy(alpha = 1f),
                                        DsColor.varna.color.copy(alpha = 1f),
                                        DsColor.varna.color.copy(alpha = 1f),
                                        DsColor.varna.color.copy(alpha = 0.72f),
                                        DsColor.varna.color.copy(alpha = 0f)
                                    ),
                                    start = Offset(0f, 0f),
                                    end = Offset(imageWidth.px * 0.7f, 0f)
                                ),
                                shape = RoundedCornerShape(20.dp)
                            )
                    )
                    // The text column takes the left half of the card, anchored bottom-left with
                    // 20dp padding.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 20.dp, vertical = 20.dp)
                            .width(imageWidth / 2)
                            .align(Alignment.BottomStart),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A title image replaces the text title whenever titleImageUrl is set.
                        val logo = promo.titleImageUrl?.let { imageUrl ->
                            rememberImageFetcherPainter(
                                url = imageUrl, aspectRatio = 1f
                            )
                        }
                        if (logo != null) {
                            // weight with fill false lets the logo take at most the height left
                            // over in the column, so a tall image cannot push the shields and
                            // subtitle out.
                            Image(
                                painter = logo,
                                contentDescription = promo.title,
                                alignment = Alignment.CenterStart,
                                modifier = Modifier
                                    .width(imageWidth * 0.4f)
                                    .padding(vertical = 16.dp)
                                    .weight(1f, fill = false),
                                contentScale = ContentScale.Fit
                            )
                        } else {
                            DsKitTextView(
                                DsTypo.crephusa,
                                DsColor.sofia.color,
                                "",
                                modifier = Modifier.padding(bottom = 16.dp),
                                text = promo.title.orEmpty(),
                                maxLines = 3,
                                textAlign = TextAlign.Start,
                                softWrap = true
                            )
                        }

                        // Sits between title and subtitle; PromoShields decides which badge, if
                        // any, appears.
                        PromoShields(item = promo)

                        DsKitTextView(
                            DsTypo.metioche,
                            DsColor.sofia.color,
                            "",
                            text = promo.subtitle.orEmpty(),
                            maxLines = 3,
                            textAlign = TextAlign.Start,
                            softWrap = true
                        )
                    }
                    // Locale.ROOT keeps uppercasing independent of the device language. valueOf
                    // ignores case and gives null for an unknown name, which falls back to Dor, as
                    // a null style does.
                    shieldText?.let {
                        DsKitTextBadge(
                            badgeText = it.uppercase(Locale.ROOT),
                            badgeSizeIn = DsTextBadge.Size.Dobra,
                            badgeStyleIn = promo.shieldStyle?.let { shieldStyle -> DsTextBadge.Style.valueOf(shieldStyle) }
                                ?: DsTextBadge.Style.Dor,
                            "",
                            modifier = Modifier
                                .padding(start = 20.dp)
                                .align(Alignment.TopStart)
                        )
                    }

                    promo.ageRatingString?.let {
                        // Age badge in the bottom-right corner with a 12dp inset; the rating
                        // arrives as a string and is parsed to Int here.
                        DsKitAgeBadge(
                            ageRating = it.toInt(), "", modifier = Modifier
                                .padding(12.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .align(Alignment.BottomEnd)
                        )
                    }
                }
            } else {
                // Narrow card height is imageWidth / 0.88, so 352dp wide gives 400dp tall;
                // horizontalPadding is applied only in this layout.
                Box(
                    modifier = modifier
                        .padding(horizontal = horizontalPadding)
                        .width(imageWidth)
                        .height(imageWidth / 0.88f)
                        .background(DsColor.varna.color, RoundedCornerShape(20.dp))
                        .combinedClickable(onClick = onClick, withRipple = false)
                        .onVisibilityChanged { isVisible.value = it },
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // Video area on top with height imageWidth / 1.3333334, so 352dp gives 264dp,
                    // leaving the lower 136dp of a 400dp card for text.
                    Box(
                        modifier = Modifier
                            .width(imageWidth)
                            .height(imageWidth / 1.3333334f)
                            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                            .background(DsColor.varna.color)
                            .align(Alignment.TopCenter)
                    ) {
                        // Always composed in this layout; PromoPlayer itself creates the view only
                        // after playExperiment turns true.
                        PromoPlayer(
                            itemIndex,
                            isFailPreloaded,
                            onFlowEvent,
                            playExperiment,
                            Modifier
                                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                        )
                        // Fades the video area into the card colour: transparent over its top
                        // half, opaque at its bottom edge.
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(
                                    Brush.verticalGradient(
                                        listOf(
                                            DsColor.varna.color.copy(alpha = 0f),
                                            DsColor.varna.color.copy(alpha = 0f),
                                            DsColor.varna.color.copy(alpha = 1f)
                                        )
                                    ),
                                    RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                                )
                        )
                    }
                    // Same visibility rule as the wide layout's volume button.
                    AnimatedVisibilityIfSupported(
                        visible = playExperiment && !isFailPreloaded.value,
                        modifier = Modifier.align(Alignment.TopEnd),
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        PromoVolumeButton(onFlowEvent, volumeState, 12.dp, 32.dp)
                    }
                    // Loads the portrait imageUrl; the Image below is composed after the player,
                    // so it covers the video while isFailPreloaded holds.
                    val imageLoader = rememberImageFetcherPainter(
                        url = promo.imageUrl, aspectRatio = 1F
                    )
                    AnimatedVisibilityIfSupported(
                        visible = imageLoader.isLoaded && isFailPreloaded.value,
                        modifier = Modifier.matchParentSize(),
                        enter = enter,
                        exit = exit
                    ) {
                        Image(
                            painter = imageLoader,
                            contentDescription = "",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.FillBounds
                        )
                    }
                    // Card-wide scrim: transparent for the top half, alpha 0.72 three quarters
                    // down, opaque at the bottom, so the centred text stays readable over either
                    // video or image.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(
                                Brush.verticalGradient(
                                    listOf(
                                        DsColor.varna.color.copy(alpha = 0f),
                                        DsColor.varna.color.copy(alpha = 0f),
                                        DsColor.varna.color.copy(alpha = 0f),
                                        DsColor.varna.color.copy(alpha = 0.72f),
                                        DsColor.varna.color.copy(alpha = 1f)
                                    )
                                ),
                                shape = RoundedCornerShape(16.dp)
                            )
                    )
                    // The outer Box's BottomCenter contentAlignment places this column at the
                    // bottom centre.
                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        val logo = promo.titleImageUrl?.let { imageUrl ->
                            rememberImageFetcherPainter(
                                url = imageUrl, aspectRatio = 1f
                            )
                        }
                        if (logo != null) {
                            // The logo is fixed at 216dp wide and up to 40% of the column's
                            // available height, aligned to its bottom centre.
                            Image(
                                painter = logo,
                                contentDescription = promo.title.orEmpty(),
                                alignment = Alignment.BottomCenter,
                                modifier = Modifier
                                    .width(216.dp)
                                    .fillMaxHeight(0.4f)
                                    .padding(vertical = 12.dp),
                                contentScale = ContentScale.Fit
                            )
                        } else {
                            DsKitTextView(
                                DsTypo.crephusa,
                                DsColor.sofia.color,
                                "",
                                modifier = Modifier.padding(bottom = 12.dp),
                                text = promo.title.orEmpty(),
                                maxLines = 3,
                                textAlign = TextAlign.Center,
                                softWrap = true
                            )
                        }
                        PromoShields(item = promo)

                        DsKitTextView(
                            DsTypo.metioche,
                            DsColor.sofia.color,
                            "",
                            text = promo.subtitle.orEmpty(),
                            maxLines = 3,
                            textAlign = TextAlign.Center,
                            softWrap = true
                        )
                    }
                    shieldText?.let {
                        // Same badge as the wide layout, but centred at the top without side
                        // padding.
                        DsKitTextBadge(
                            badgeText = it.uppercase(Locale.ROOT),
                            badgeSizeIn = DsTextBadge.Size.Dobra,
                            badgeStyleIn = promo.shieldStyle?.let { shieldStyle -> DsTextBadge.Style.valueOf(shieldStyle) }
                                ?: DsTextBadge.Style.Dor,
                            "",
                            modifier = Modifier.align(Alignment.TopCenter)
                        )
                    }
                }
            }
        } else if (block.isLoading) {
            // Placeholder using the card's height rule: imageWidth / 2.3 when wide, imageWidth /
            // 0.88 otherwise, with width passed through conditional by the tablet flag.
            DsKitStub(
                "",
                modifier = Modifier
                    .height(imageWidth / (if (isWideScreen) 2.3f else 0.88f))
                    .conditional(isTablet) { width(imageWidth) }
                    .padding(horizontal = horizontalPadding)
                    .clip(RoundedCornerShape(20.dp)),
                hasBlinkAnimation = false
            )
        } else {
            // Reached when there is no promo and the block is not loading.
            Spacer(modifier = Modifier)
        }
    }
}

/**
 * Hosts the video surface: it creates an empty FrameLayout and sends it with its index to
 * onFlowEvent as a Pair, leaving the caller to fill it. When the view is released, because
 * isActive turned false or the caller left composition, isError is set to true so the still image
 * returns.
 */
@Composable
fun PromoPlayer(
    index: Int,
    isError: MutableState<Boolean>,
    onFlowEvent: (Any) -> Unit,
    isActive: Boolean,
    modifier: Modifier = Modifier
) {
    // Mirrors isActive through the effect below, so the view is created on the frame after
    // isActive turns true rather than in the same composition.
    val animPlayer = remember {
        mutableStateOf(false)
    }
    LaunchedEffect(isActive) {
        animPlayer.value = isActive
    }
    if (animPlayer.value) {
        // factory runs on each view creation, so the container is reported again whenever the view
        // is recreated; update does nothing because all content is supplied from outside.
        AndroidView(
            factory = { context ->
                FrameLayout(context).also { container -> onFlowEvent(index to container) }
            },
            modifier = modifier.wrapContentSize(),
            onReset = NoOpUpdate,
            onRelease = {
                isError.value = true
            },
            update = {}
        )
    }
}

/**
 * Chooses at most one badge to show between title and subtitle, in priority order.
 */
@Composable
fun PromoShields(item: ModernPromoItemState) {
    // Blank text counts as absent here, while the fields below treat only null or empty as absent.
    val matchShieldText = item.matchShieldText?.takeIf { it.isNotBlank() }
    if (matchShieldText != null) {
        DsKitIconedText(
            title = matchShieldText,
            soleaItem = SoleaItem.pictureOf("fireActive_16"),
            testTag = LocalScreen.current.format("iconedText_active"),
            modifier = Modifier.padding(bottom = 8.dp),
            typo = DsTypo.amphiris
        )
        // Returning early means a match shield excludes every other badge.
        return
    }
    // With shieldText set it already fills the top badge, so the date goes here; without a date
    // the secondary text with a lightning icon is shown instead.
    if (!item.shieldText.isNullOrEmpty()) {
        if (!item.dateShieldText.isNullOrEmpty()) {
            DsKitTextBadge(
                badgeText = item.dateShieldText,
                badgeSizeIn = DsTextBadge.Size.Matra,
                badgeStyleIn = DsTextBadge.Style.Ran,
                "",
                modifier = Modifier.padding(bottom = 8.dp)
            )
        } else if (!item.secondShieldText.isNullOrEmpty()) {
            DsKitTextBadge(
                badgeText = item.secondShieldText,
                badgeSizeIn = DsTextBadge.Size.Matra,
                badgeStyleIn = DsTextBadge.Style.Non,
                "",
                modifier = Modifier.padding(bottom = 8.dp),
                icon = SoleaItem.iconOf("lightning_16", SoleaColors.rome)
            )
        }
    } else if (!item.dateShieldText.isNullOrEmpty() && !item.secondShieldText.isNullOrEmpty()) {
        // Without shieldText the date moves to the top badge, so only the secondary text appears
        // here, and only when a date exists. Example: date and secondText both set shows
        // secondText; secondText alone shows nothing.
        DsKitTextBadge(
            badgeText = item.secondShieldText,
            badgeSizeIn = DsTextBadge.Size.Matra,
            badgeStyleIn = DsTextBadge.Style.Non,
            "",
            modifier = Modifier.padding(bottom = 8.dp),
            icon = SoleaItem.iconOf("lightning_16", SoleaColors.rome)
        )
    }
}

/**
 * Sound toggle: a tap sends Unit through onFlowEvent, and the icon follows volumeState.
 */
@Composable
private fun PromoVolumeButton(
    onFlowEvent: (Any) -> Unit,
    volumeState: State<FlowVolumeState>,
    padding: Dp,
    size: Dp
) {
    // padding also becomes the backdrop's corner radius; with 12dp padding and 32dp size the
    // button takes 56dp, of which the inner 32dp is clickable.
    Box(
        modifier = Modifier
            .padding(padding)
            .size(size)
            .combinedClickable(onClick = { onFlowEvent(Unit) }, withRipple = false)
    ) {
        // translucent rounded backdrop under the volume icon
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { alpha = 0.5f }
                .clip(RoundedCornerShape(padding))
                .background(DsColor.osaka.color, RectangleShape)
        )
        // The icon is chosen from isVolumeOn on each recomposition, and the Image is composed only
        // once its painter is available.
        UseDsIconPainterAndComposeOnSuccess(
            SoleaItem(
                if (volumeState.value.isVolumeOn) SoleaTypedItem.player_volumeMax_16
                else SoleaTypedItem.player_volumeOff_16,
                SoleaColors.white
            ),
            1f
        ) { painter ->
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
