/*
 * Draws one promo card for an infinity feed block: a loading stub, an empty spacer, or a full card
 * built from the block's first item when that item is a ModernPromoItemState. Wide screens get a
 * landscape banner with the land image, a logo or title, a subtitle, a shield badge and an age
 * badge. Other screens get a portrait card whose upper part hosts PromoPlayer under a fading
 * static image, with a PromoVolumeButton. Playback arrives through State objects for the rendered
 * frame, volume, video end, errors and screen start, and actions leave through onClick, fireEvent
 * and the screen's event method. PromoAlone recomputes showLandImage on each composition and hands
 * it to PromoPlayer, which sets it back to true when its PlayerView is released.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.promo

import android.content.Context
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.NoOpUpdate

import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

import kotlinx.coroutines.delay

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.FlowSurfaceEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.RepeatVideoEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.SetVolumeEvent
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screensimpl.infinity.InfinityRocketHelper
import ru.valvonex.client.screensimpl.infinity.InstantHydraVisibleSingleEvent
import ru.valvonex.client.screensimpl.infinity.VisibleSingleItemEvent
import ru.valvonex.client.screensimpl.infinity.blocks.InfinityBlockSettings
import ru.valvonex.compose.modifier as baseModifier
import ru.valvonex.compose.debug.recomposeTrafficLight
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
import ru.valvonex.reusablecomponents.rememberPromoTitleTypo
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.UseDsIconPainterAndComposeOnSuccess
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.client.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.DsKitAgeBadge
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextBadge
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.ViewUtils

/**
 * Chooses between three outcomes. With no usable item it shows a stub while loading and an empty
 * spacer otherwise. With an item it builds either the wide banner or the narrow card with video,
 * both reporting visibility through InfinityRocketHelper.
 */
@Composable
internal fun PromoAlone(
    infinityBlockState: InfinityBlockState,
    settings: InfinityBlockSettings,
    onClick: () -> Unit,
    fireEvent: (ScreenEvent) -> Unit,
    itemIndex: Int,
    frameState: State<FlowRenderedFrameState>,
    volumeState: State<FlowVolumeState>,
    isActive: Boolean,
    position: Int,
    startState: State<OnStartStopScreenState>,
    videoEndState: State<FlowVideoEndState>,
    errorState: State<ErrorState>,
    modifier: Modifier = Modifier,
) {
    // The wide or narrow choice decides the stub's aspect ratio, the whole card layout, and one of
    // the keys of the visibility callback.
    val isWideScreen = isWideScreen()
    val screenWidth = screenWidthDp()

    // The screen is read once per composition so the visibility lambda below can send events
    // through it. Because it is a remember key, a new screen instance rebuilds that lambda.
    val locals = LocalScreen.current

    Box(modifier = baseModifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
        // Only the first item is ever used. A null list, an empty list or a first item of another
        // type all give null here and fall into the stub-or-spacer branch.
        val promoItem = infinityBlockState.items?.firstOrNull() as? ModernPromoItemState
        when {
            promoItem == null -> if (infinityBlockState.isLoading) {
                // The stub height is itemWidth divided by this ratio. For itemWidth 300dp, a wide
                // screen gives about 130.4dp and a narrow one about 340.9dp, roughly the height of
                // the real card.
                val aspectRatio = if (isWideScreen) 2.3f else 0.88f
                DsKitStub(
                    modifier = baseModifier
                        .padding(horizontal = settings.spacingStartEnd)
                        .height(settings.itemWidth / aspectRatio)
                        .width(settings.itemWidth)
                        .clip(RoundedCornerShape(20.dp))
                )
            } else {
                // When loading has finished but there is still no promo item, the block keeps a
                // place in the layout with no content or size of its own.
                Spacer(baseModifier)
            }
            else -> {
                // Destructures the MutableState into its current value and its setter. The setter
                // is what the card's onVisibilityChanged modifiers call, and the value is passed
                // to the helper on every recomposition.
                val (isVisible, onVisibilityChanged) = remember { mutableStateOf(false) }
                // A fresh helper object is built on each composition, so it holds no state of its
                // own from one recomposition to the next.
                val rocketHelper = InfinityRocketHelper()
                rocketHelper.SubscribeToVisibleSingleItem(
                    isVisible = isVisible,
                    rowPos = position,
                    startState = startState,
                    onVisibilityChanged = remember(locals, position, infinityBlockState, isWideScreen) {
                        { _: Boolean ->
                            locals.event(InstantHydraVisibleSingleEvent(rowPos = position))
                            // The second event carries the whole block state, not just the promo
                            // item, along with the width class so the receiver can tell the two
                            // layouts apart.
                            locals.event(
                                VisibleSingleItemEvent(
                                    item = infinityBlockState,
                                    rowPos = position,
                                    isWideScreen = isWideScreen
                                )
                            )
                        }
                    }
                )

                // The regular shield text wins. The date text is used only when shieldText is
                // null, and when both are null no badge is drawn in either layout.
                val shieldText = promoItem.shieldText ?: promoItem.dateShieldText

                // The end flag is shared by every item in the flow, so the index check keeps
                // another item's finished video from counting here. For example, an end at
                // flowVideoIndex 3 leaves item 2 with flowEnded false.
                val flowEnded = videoEndState.value.flowVideoEnd && videoEndState.value.flowVideoIndex == itemIndex
                // Replay the ended video after a second if it is still ended and the screen is active
                if (flowEnded && startState.value.isScreenActive()) {
                    // This runs once each time the video ends while the screen is active, not on
                    // each recomposition.
                    LaunchedEffect(itemIndex) {
                        // If flowEnded turns false or the screen stops being active during the
                        // wait, this branch leaves composition and Compose cancels the coroutine
                        // before the event fires.
                        delay(1000L)
                        // The conditions are read again from the State objects after the delay,
                        // because they may have changed during the second without yet removing
                        // this effect.
                        if (videoEndState.value.flowVideoEnd && videoEndState.value.flowVideoIndex == itemIndex && startState.value.isScreenActive()) {
                            fireEvent(RepeatVideoEvent())
                        }
                    }
                }

                // The static image is shown instead of the video until a frame of this item has been rendered
                val showLandImage = remember { mutableStateOf(true) }
                // The static image stays unless all five hold: the video has not ended, the item
                // is active, this item has no error, the rendered frame index matches, and a frame
                // was rendered. With itemIndex 2, frame index 2, renderedFrame true, isActive true
                // and no error or end, the value is false and the video shows. Because it is
                // overwritten on every composition, the true set by PromoPlayer's onRelease lasts
                // only until the next recomposition.
                showLandImage.value = flowEnded || !isActive || (errorState.value.isError && errorState.value.index == itemIndex) || frameState.value.index != itemIndex || !frameState.value.renderedFrame
                // Screens at least 920dp wide get the larger 32dp inner padding for the text
                // column and the shield in the wide layout. Narrower wide screens use 20dp.
                val isWideScreenSpecial = screenWidth >= 920.dp

                if (isWideScreen()) {
                    // For itemWidth 920dp the image height is 400dp but the card is only 352dp
                    // tall (0.88 of it). The image, sized by its 2.3 ratio, runs past the card,
                    // and the clip trims the bottom 48dp.
                    val imageSizeHeight: Dp = settings.itemWidth / 2.3f
                    val shape = RoundedCornerShape(24.dp)

                    Box(
                        modifier = modifier
                            .size(
                                width = settings.itemWidth,
                                height = imageSizeHeight * 0.88f
                            )
                            .clip(shape)
                            .background(color = DsColor.varna.color, shape = shape)
                            .combinedClickable(onClick = onClick)
                            .onVisibilityChanged(remember {
                                { visible: Boolean ->
                                    onVisibilityChanged.invoke(visible)
                                }
                            }),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Starts at IntSize.Zero before the first layout. After that,
                        // onSizeChanged feeds the measured pixel size back into the image fetcher,
                        // which recomposes with the new size.
                        val imageSize = remember { mutableStateOf(IntSize.Zero) }
                        // A null landImageUrl is passed as an empty string rather than skipping
                        // the image, so the Image is always composed.
                        val imagePainter = rememberImageFetcherPainter(
                            holderOrUrl = promoItem.landImageUrl ?: "",
                            placeholderRatio = 1f,
                            size = imageSize
                        )

                        Image(
                            painter = imagePainter,
                            contentDescription = "",
                            modifier = baseModifier
                                .fillMaxWidth()
                                .aspectRatio(settings.itemWidth / imageSizeHeight)
                                .graphicsLayer(remember<GraphicsLayerScope.() -> Unit>(imageSizeHeight) {
                                    {
                                        // The elevation is the image height converted to pixels
                                        // with the current density. It is recomputed only when
                                        // imageSizeHeight changes, because the remember is keyed
                                        // on it.
                                        shadowElevation = imageSizeHeight.toPx()
                                    }
                                })
                                .onSizeChanged(remember {
                                    {
                                        imageSize.value = it
                                    }
                                }),
                            contentScale = ContentScale.FillWidth
                        )

                        // The text column takes 40 percent of the card width, for example 368dp of
                        // 920dp. It sits in the bottom start corner over the image.
                        Column(
                            modifier = baseModifier
                                .padding(if (isWideScreenSpecial) 32.dp else 20.dp)
                                .width(settings.itemWidth * 0.4f)
                                .align(Alignment.BottomStart),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // A logo painter exists only when titleImageUrl is non-null. Otherwise
                            // the title is drawn as text.
                            val logoPainter = promoItem.titleImageUrl?.let { imageUrl ->
                                rememberImageFetcherPainter(
                                    holderOrUrl = imageUrl,
                                    placeholderRatio = 1f,
                                )
                            }
                            if (logoPainter != null) {
                                // With weight and fill false, the logo may shrink to the height
                                // left in the column after the subtitle, instead of pushing the
                                // subtitle out of the card.
                                Image(
                                    painter = logoPainter,
                                    contentDescription = promoItem.title,
                                    contentScale = ContentScale.Fit,
                                    modifier = baseModifier
                                        .padding(vertical = 16.dp)
                                        .weight(1f, fill = false),
                                    alignment = Alignment.CenterStart,
                                )
                            } else {
                                // The text style is picked from the title length, with 0 passed
                                // when the title is null so the lookup always gets a number.
                                DsKitTextView(
                                    modifier = baseModifier.padding(bottom = 16.dp),
                                    text = promoItem.title ?: "",
                                    style = rememberPromoTitleTypo(promoItem.title?.length ?: 0),
                                    color = DsColor.sofia.color,
                                    maxLines = 3,
                                    textAlign = TextAlign.Start
                                )
                            }
                            // The subtitle is always composed, as an empty string when missing. It
                            // is capped at three lines in both layouts.
                            DsKitTextView(
                                text = promoItem.subtitle ?: "",
                                style = DsTypo.metioche,
                                color = DsColor.sofia.color,
                                maxLines = 3,
                                textAlign = TextAlign.Start
                            )
                        }

                        // shieldStyle must be null or the exact name of a DsTextBadge.Style
                        // constant, since valueOf throws IllegalArgumentException for any other
                        // string. Null falls back to Dor.
                        if (null != shieldText) {
                            DsKitTextBadge(
                                modifier = baseModifier
                                    .padding(start = if (isWideScreenSpecial) 32.dp else 20.dp)
                                    .align(Alignment.TopStart),
                                text = shieldText.uppercase(),
                                size = DsTextBadge.Size.Dobra,
                                style = promoItem.shieldStyle?.let { DsTextBadge.Style.valueOf(it) }
                                    ?: DsTextBadge.Style.Dor
                            )
                        }
                        // ageRatingString must parse as an integer, because toInt throws
                        // NumberFormatException otherwise. A null rating draws no badge.
                        promoItem.ageRatingString?.let { ageRating ->
                            DsKitAgeBadge(
                                modifier = baseModifier
                                    .padding(16.dp)
                                    .clip(RoundedCornerShape(8.dp))
                                    .align(Alignment.BottomEnd),
                                ageRating = ageRating.toInt()
                            )
                        }
                    }
                } else {
                    // The narrow card is 1.117 times as tall as it is wide, for example about
                    // 335.1dp for itemWidth 300dp.
                    val imageSizeHeight: Dp = settings.itemWidth * 1.117f
                    val shape = RoundedCornerShape(20.dp)

                    // Unlike the wide layout, this box is not clipped. The rounded shape applies
                    // only to its background, and the children clip themselves.
                    Box(
                        modifier = modifier
                            .padding(horizontal = settings.spacingStartEnd)
                            .size(
                                width = settings.itemWidth,
                                height = imageSizeHeight
                            )
                            .background(color = DsColor.varna.color, shape = shape)
                            .combinedClickable(onClick = onClick)
                            .onVisibilityChanged(remember {
                                { visible: Boolean ->
                                    onVisibilityChanged.invoke(visible)
                                }
                            }),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        // The video area is three quarters of the card width in height, for
                        // example 225dp of a 335.1dp card at itemWidth 300dp. It is pinned to the
                        // top.
                        Box(
                            modifier = baseModifier
                                .width(settings.itemWidth)
                                .height(settings.itemWidth / (4f / 3f))
                                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                                .background(color = DsColor.varna.color)
                                .align(Alignment.TopCenter),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // showLandImage is passed as the MutableState itself, not its value,
                            // so the player's onRelease can write true into it.
                            PromoPlayer(
                                itemIndex = itemIndex,
                                visible = showLandImage,
                                fireEvent = fireEvent,
                                isActiveNow = isActive,
                                modifier = baseModifier
                                    .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                            )
                            // Three evenly spaced stops keep the upper half of the video clear and
                            // fade it to solid background at the bottom edge, where the text area
                            // begins.
                            Box(
                                modifier = baseModifier
                                    .matchParentSize()
                                    .background(
                                        Brush.verticalGradient(
                                            listOf(
                                                DsColor.varna.color.copy(alpha = 0f),
                                                DsColor.varna.color.copy(alpha = 0f),
                                                DsColor.varna.color.copy(alpha = 1f),
                                            )
                                        ),
                                        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                                    )
                            )
                        }

                        // The volume button appears only while the item is active and the static
                        // image is hidden, that is, while video frames are showing.
                        AnimatedVisibilityIfSupported(
                            visible = isActive && !showLandImage.value,
                            modifier = baseModifier.align(Alignment.TopEnd),
                            enter = fadeIn(),
                            exit = fadeOut()
                        ) {
                            PromoVolumeButton(
                                fireEvent = fireEvent,
                                volumeState = volumeState,
                                paddingSize = 8.dp,
                                iconSize = 32.dp
                            )
                        }

                        // This size state is separate from the wide layout's and is reset for this
                        // branch. It is filled by onSizeChanged on the cropped image below.
                        val imageSize = remember { mutableStateOf(IntSize.Zero) }

                        // The image covers the whole card, video included, with a 300ms fade each
                        // way. Hiding it reveals the player underneath once a frame is rendered.
                        AnimatedVisibilityIfSupported(
                            visible = showLandImage.value,
                            modifier = baseModifier.matchParentSize(),
                            enter = fadeIn(tween(300, easing = EaseIn)),
                            exit = fadeOut(tween(300, easing = EaseOut)),
                        ) {
                            // This layout uses imageUrl, not landImageUrl, cropped to fill the
                            // card.
                            Image(
                                painter = rememberImageFetcherPainter(
                                    holderOrUrl = promoItem.imageUrl ?: "",
                                    placeholderRatio = 1f,
                                    size = imageSize
                                ),
                                contentDescription = "",
                                contentScale = ContentScale.Crop,
                                modifier = Modifier
                                    .recomposeTrafficLight()
                                    .clip(RoundedCornerShape(20.dp))
                                    .fillMaxSize()
                                    .onSizeChanged(remember {
                                        {
                                            imageSize.value = it
                                        }
                                    }),
                            )
                        }
                        // Five evenly spaced stops keep the top half clear, reach 0.72 alpha at
                        // three quarters of the height, and turn solid at the bottom. This shades
                        // the area where the bottom-aligned text column sits.
                        Box(
                            modifier = baseModifier
                                .matchParentSize()
                                .background(
                                    Brush.verticalGradient(
                                        listOf(
                                            DsColor.varna.color.copy(alpha = 0f),
                                            DsColor.varna.color.copy(alpha = 0f),
                                            DsColor.varna.color.copy(alpha = 0f),
                                            DsColor.varna.color.copy(alpha = 0.72f),
                                            DsColor.varna.color.copy(alpha = 1f),
                                        )
                                    ),
                                    shape = RoundedCornerShape(16.dp)
                                )
                        )

                        // The card box aligns its content to BottomCenter, so this column sits at
                        // the bottom, over the darkest part of the gradient.
                        Column(
                            modifier = baseModifier
                                .padding(
                                    horizontal = 16.dp,
                                    vertical = 16.dp
                                ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // As in the wide layout, a non-null titleImageUrl replaces the text
                            // title with a logo.
                            val logoPainter = promoItem.titleImageUrl?.let { imageUrl ->
                                rememberImageFetcherPainter(
                                    holderOrUrl = imageUrl,
                                    placeholderRatio = 1f,
                                )
                            }
                            if (logoPainter != null) {
                                // The logo box is fixed at 60 percent of the card width and 25
                                // percent of the card height. For itemWidth 300dp that is 180dp by
                                // about 83.8dp, with the logo fitted and anchored to its bottom.
                                Image(
                                    painter = logoPainter,
                                    contentDescription = promoItem.title ?: "",
                                    contentScale = ContentScale.Fit,
                                    alignment = Alignment.BottomCenter,
                                    modifier = baseModifier
                                        .padding(vertical = 12.dp)
                                        .size(
                                            width = settings.itemWidth * 0.6f,
                                            height = imageSizeHeight * 0.25f
                                        )
                                )
                            } else {
                                // Unlike the wide layout, the title style here is fixed and does
                                // not depend on the title length.
                                DsKitTextView(
                                    modifier = baseModifier
                                        .padding(bottom = 12.dp),
                                    text = promoItem.title ?: "",
                                    style = DsTypo.crephusa,
                                    color = DsColor.sofia.color,
                                    maxLines = 3,
                                    textAlign = TextAlign.Center
                                )
                            }
                            // The subtitle is centred to match the centred column.
                            DsKitTextView(
                                text = promoItem.subtitle ?: "",
                                style = DsTypo.metioche,
                                color = DsColor.sofia.color,
                                maxLines = 3,
                                textAlign = TextAlign.Center
                            )
                        }
                        // The same shieldStyle rules as the wide layout apply. Here the badge is
                        // centred at the top of the card with no extra padding.
                        if (null != shieldText) {
                            DsKitTextBadge(
                                modifier = baseModifier
                                    .align(Alignment.TopCenter),
                                text = shieldText.uppercase(),
                                size = DsTextBadge.Size.Dobra,
                                style = promoItem.shieldStyle?.let { DsTextBadge.Style.valueOf(it) }
                                    ?: DsTextBadge.Style.Dor
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Hosts a PlayerView only while the item is active. When it is created it hands the view to
 * fireEvent, and when it is released it forces the static image back on through the shared visible
 * state.
 */
@Composable
internal fun PromoPlayer(
    itemIndex: Int,
    visible: MutableState<Boolean>,
    fireEvent: (ScreenEvent) -> Unit,
    isActiveNow: Boolean,
    modifier: Modifier,
) {
    // This local flag, not isActiveNow, decides whether the PlayerView exists. It starts false, so
    // the view appears only after the effect's first run.
    val (active, setActive) = remember { mutableStateOf(false) }
    // Keep the player alive a little longer after the item becomes inactive
    LaunchedEffect(isActiveNow) {
        // The effect restarts on each change of isActiveNow. If the item turns inactive and active
        // again within 300ms, the waiting coroutine is cancelled and active never becomes false,
        // so the view survives.
        if (!isActiveNow) delay(300L)
        setActive.invoke(isActiveNow)
    }
    // When active turns false, the AndroidView leaves composition and its onRelease runs.
    if (active) {
        // The factory is remembered by item index and fireEvent, so a change to either gives a new
        // factory lambda. The update and reset callbacks do nothing.
        AndroidView(
            factory = remember(itemIndex, fireEvent) {
                { context: Context ->
                    PlayerView(context).apply {
                        // The view shows no playback controls.
                        useController = false
                        ViewUtils.removeView(subtitleView)
                        // ZOOM fills the view while keeping the video's aspect ratio, cropping
                        // whatever overflows.
                        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                        // The last frame stays on the surface when the player is reset instead of
                        // clearing to black.
                        setKeepContentOnPlayerReset(true)
                        // The new view goes out with its item index and two false flags as they
                        // stand. Nothing else in this file keeps a reference to the view.
                        val surfaceEvent = FlowSurfaceEvent(this, itemIndex, false, false)
                        fireEvent(surfaceEvent)
                    }
                }
            },
            modifier = modifier
                .wrapContentSize(),
            onReset = NoOpUpdate,
            onRelease = remember(visible) {
                { _: PlayerView ->
                    visible.value = true
                }
            },
            update = remember {
                { _: PlayerView -> }
            }
        )
    }
}

/**
 * A square toggle that sends SetVolumeEvent on click and draws the max or off icon from the
 * current volume state. The clicked event itself carries no volume value.
 */
@Composable
internal fun PromoVolumeButton(
    fireEvent: (ScreenEvent) -> Unit,
    volumeState: State<FlowVolumeState>,
    paddingSize: Dp,
    iconSize: Dp
) {
    // The tap area is the icon size inside the padding. For 8dp padding and a 32dp icon, the box
    // takes 48dp in total.
    Box(
        modifier = Modifier
            .recomposeTrafficLight()
            .padding(paddingSize)
            .size(iconSize)
            .combinedClickable(onClick = remember(fireEvent) { { fireEvent(SetVolumeEvent()) } }),
        contentAlignment = Alignment.TopStart
    ) {
        // The alpha layer applies only to this background box. The icon in the sibling below is
        // drawn at full opacity.
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxSize()
                .graphicsLayer(remember<GraphicsLayerScope.() -> Unit> { { alpha = 0.2f } })
                .clip(RoundedCornerShape(paddingSize))
                .background(DsColor.osaka.color, shape = RectangleShape)
        )
        // The icon is drawn only once its painter is available. Until then only the translucent
        // background shows, and a change in isVolumeOn switches the icon on the next
        // recomposition.
        UseDsIconPainterAndComposeOnSuccess(
            soleaItem = SoleaItem(
                item = if (volumeState.value.isVolumeOn) SoleaTypedItem.player_volumeMax_16 else SoleaTypedItem.player_volumeOff_16,
                soleaColors = SoleaColors.white
            )
        ) { painter ->
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .align(Alignment.Center)
            )
        }
    }
}
