/*
 * Draws a promo card for an infinity block from the first item of its state, or a loading stub or
 * empty spacer when that item is not a ModernPromoItemState. The card stacks a background image,
 * an optional top shield, and a bottom column holding a title image or title text, an optional
 * bottom shield and a subtitle. Wide screens change the heights, paddings, alignment and image
 * scaling. The card's visibility modifier writes a remembered flag that the rocket helper reads,
 * together with the screen's start/stop state, to send a VisibleSingleItemEvent through
 * LocalScreen. Shield turns a ShieldState into a DsKitTextBadge and is used for both shields.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.promo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.infinity.InfinityRocketHelper
import ru.valvonex.client.screensimpl.infinity.VisibleSingleItemEvent
import ru.valvonex.client.screensimpl.infinity.blocks.InfinityBlockSettings
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.screen.state.ModernPromoItemState
import ru.valvonex.models.screen.state.ShieldState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.reusablecomponents.rememberPromoTitleTypo
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.parse
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextBadge
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun PromoWithLocationShields(
    state: InfinityBlockState,
    settings: InfinityBlockSettings,
    index: Int,
    visibleState: State<OnStartStopScreenState>,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val isWideScreen = isWideScreen()
    val screen = LocalScreen.current
    val density = LocalDensity.current
    // Card height comes from the item width: a 300dp item on a narrow screen gives 300 × 1.117 =
    // 335.1dp, and a 1000dp item on a wide screen gives 1000 / 2.3 ≈ 434.8dp.
    val heightF =
        if (isWideScreen) {
            settings.itemWidth / 2.3f
        } else {
            settings.itemWidth * 1.117f
        }
    val height = heightF
    // Wide screens size both the loading stub and the real card to 88% of heightF, so the 434.8dp
    // example becomes about 382.6dp. Narrow screens use the full height.
    val stubHeight = heightF * 0.88f
    // Only the first item is shown. A null or empty list, or a first item of another type, leaves
    // promo null.
    val promo = state.items?.firstOrNull() as? ModernPromoItemState
    if (promo == null) {
        // While loading, a rounded stub takes the size the card will have, so the layout does not
        // jump when data arrives.
        if (state.isLoading) {
            Box(
                modifier = Modifier.recomposeTrafficLight().fillMaxWidth(),
                contentAlignment = Alignment.TopCenter
            ) {
                DsKitStub(
                    "",
                    modifier = Modifier.recomposeTrafficLight()
                        .padding(horizontal = settings.spacingStartEnd)
                        .size(width = settings.itemWidth, height = if (isWideScreen) stubHeight else height)
                        .clip(shape = RoundedCornerShape(20.dp))
                )
            }
        } else {
            // With no promo and no loading, the slot holds a Spacer with no set size.
            Spacer(Modifier.recomposeTrafficLight())
        }
    } else {
        val screenDpWidth = screenWidthDp()
        // Kept across recompositions and set only by the card's onVisibilityChanged callback
        // below.
        val isVisible = remember { mutableStateOf(false) }
        val infinityRocketHelper = InfinityRocketHelper()
        // The helper gets the current visibility flag, the row index and the screen start/stop
        // state. Its callback posts the event with this block state, its index and the wide-screen
        // flag.
        infinityRocketHelper.SubscribeToVisibleSingleItem(
            isVisible = isVisible.value,
            rowPos = index,
            startState = visibleState,
            onVisibilityChanged = { screen.event(VisibleSingleItemEvent(state, index, isWideScreen)) }
        )
        // Starts at IntSize.Zero and is replaced by the image's measured size from onSizeChanged,
        // so the painter only sees a real size after the first layout.
        val imageSize = remember { mutableStateOf(IntSize.Zero) }
        Box(
            modifier = modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopCenter
        ) {
            // The clip comes before the background and the click handler, so both keep the 24dp
            // rounded corners. The visibility callback passes isFullyVisible straight into
            // isVisible.
            Box(
                modifier = Modifier.recomposeTrafficLight()
                    .padding(horizontal = settings.spacingStartEnd)
                    .size(width = settings.itemWidth, height = if (isWideScreen) stubHeight else heightF)
                    .clip(shape = RoundedCornerShape(24.dp))
                    .background(
                        shape = RoundedCornerShape(24.dp),
                        color = DsColor.varna.color
                    )
                    .combinedClickable(onClick)
                    .onVisibilityChanged { isFullyVisible ->
                        isVisible.value = isFullyVisible
                    }
                    .testTag(screen.format("PromoWithLocationShields")),
                contentAlignment = Alignment.TopStart
            ) {
                // Wide screens use the landscape image URL. A null URL is passed on through
                // orEmpty rather than skipping the Image.
                val imageHref =
                    if (isWideScreen) promo.landImageUrl else promo.imageUrl
                // Fully qualified so that it calls the client.compose painter and not the imported
                // uikit function of the same name, which is used for the title image further down.
                val painter = ru.valvonex.client.compose.rememberImageFetcherPainter(
                    holderOrUrl = imageHref.orEmpty(),
                    placeholderRatio = 1f,
                    parseHolder = false,
                    size = imageSize,
                )
                // The ratio itemWidth / height makes the image as tall as the card on narrow
                // screens, for example 300 / 335.1 ≈ 0.895. On wide screens the card is shorter
                // (stubHeight), and FillWidth scaling lets the image run past its bottom edge.
                Image(
                    modifier = Modifier.recomposeTrafficLight()
                        .fillMaxWidth()
                        .aspectRatio(ratio = settings.itemWidth / height)
                        .graphicsLayer {
                            // on wide screens the image is lifted slightly
                            if (isWideScreen) {
                                // On wide screens this shifts the image up by 2% of heightF,
                                // converted to pixels through the density, so 434.8dp moves it up
                                // by about 8.7dp.
                                translationY = with(density) { (-heightF * 0.02f).toPx() }
                            }
                        }
                        .onSizeChanged { imageSize.value = it },
                    painter = painter,
                    contentScale = if (isWideScreen) ContentScale.FillWidth else ContentScale.Crop,
                    contentDescription = "PromoSportBroadcastImage"
                )
                // The top shield uses the larger Dobra badge size. It is centred on narrow screens
                // and placed top-left on wide ones, inset by a padding that grows with screen
                // width.
                promo.topShield?.let { shield ->
                    val tag = screen.format("PromoTopShield")
                    val color = shield.color.parse()
                    // The order of the cases matters: 920dp or more gives 32, any other wide
                    // screen gives 20, and narrow screens give 0 because the badge is already
                    // centred.
                    val startPadding = when {
                        screenDpWidth >= 920.dp -> 32
                        isWideScreen -> 20
                        else -> 0
                    }
                    Shield(
                        state = shield,
                        modifier = Modifier.recomposeTrafficLight()
                            .padding(start = startPadding.dp)
                            .align(if (isWideScreen) Alignment.TopStart else Alignment.TopCenter),
                        tag = tag,
                        size = DsTextBadge.Size.Dobra,
                        color = color
                    )
                }

                // Uses the same width steps as the shield padding, but narrow screens get 16 on
                // every side because this column sits at the bottom edge.
                val boxPadding = when {
                    screenDpWidth >= 920.dp -> 32
                    isWideScreen -> 20
                    else -> 16
                }
                // On wide screens the column is limited to itemWidth / 2.6 (about 384.6dp for a
                // 1000dp item) and anchored bottom-left. On narrow screens it spans the card and
                // is centred.
                Column (
                    modifier = Modifier.recomposeTrafficLight()
                        .padding(all = boxPadding.dp)
                        .conditional(
                            isWideScreen,
                            ifTrue = { Modifier.width(settings.itemWidth.div(2.6f)) }
                        )
                        .align(if (isWideScreen) Alignment.BottomStart else Alignment.BottomCenter),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = if (isWideScreen) Alignment.Start else Alignment.CenterHorizontally
                ) {
                    // A title image, when present, takes the place of the title text.
                    if (promo.titleImageUrl != null) {
                        val titleImagePainter = rememberImageFetcherPainter(imageUrl = promo.titleImageUrl!!, 1f)
                        // On narrow screens the title image gets a box as wide as the item and
                        // heightF / 3.2 tall (335.1 / 3.2 ≈ 104.7dp) and fits inside it, aligned
                        // to the bottom. On wide screens it keeps its own size.
                        Image(
                            modifier = Modifier.recomposeTrafficLight()
                                .conditional(
                                    !isWideScreen,
                                    ifTrue = {
                                        Modifier.size(width = settings.itemWidth, height = heightF.div(3.2f))
                                    }
                                ),
                            painter = titleImagePainter,
                            contentDescription = "TitleImage",
                            alignment = Alignment.BottomCenter,
                            contentScale = ContentScale.Fit
                        )
                    } else {
                        // The title's text style depends on its length, and a null title counts as
                        // length 0.
                        val textSize = rememberPromoTitleTypo(promo.title?.length ?: 0)
                        // The promo's text colour is used when it is set, otherwise the
                        // design-system sofia colour.
                        val color = promo.textColor
                            ?.let { it.parse() }
                            ?: DsColor.sofia.color
                        DsKitTextView(
                            typo = textSize,
                            color = color,
                            testTag = screen.format("PromoSportBroadcastTitle"),
                            text = promo.title.orEmpty(),
                            textAlign = if (isWideScreen) TextAlign.Start else TextAlign.Center
                        )
                    }
                    // The bottom shield sits between the title and the subtitle and uses the
                    // smaller Matra badge size.
                    promo.bottomShield?.let { shield ->
                        val color = shield.color.parse()
                        Shield(
                            state = shield,
                            tag = screen.format("PromoBottomShield"),
                            size = DsTextBadge.Size.Matra,
                            color = color
                        )
                    }
                    // The same colour rule as the title, applied again for the subtitle.
                    val color = promo.textColor
                        ?.let { it.parse() }
                        ?: DsColor.sofia.color
                    // The subtitle is capped at three lines and aligned the same way as the title.
                    DsKitTextView(
                        typo = DsTypo.metioche,
                        color = color,
                        testTag = screen.format("PromoSportBroadcastSubtitle"),
                        text = promo.subtitle.orEmpty(),
                        maxLines = 3,
                        textAlign = if (isWideScreen) TextAlign.Start else TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Maps a ShieldState to a text badge, passing the given size, colour and test tag through
 * unchanged.
 */
@Composable
fun Shield(
    state: ShieldState,
    tag: String,
    size: DsTextBadge.Size.BaseSize,
    color: Color?,
    modifier: Modifier = Modifier.recomposeTrafficLight()
) {
    // A null style, or a name that is not a DsTextBadge.Style constant, falls back to Dor.
    val style =
        state.style
            ?.let { DsTextBadge.Style.valueOf(it) }
            ?: DsTextBadge.Style.Dor
    // A blank icon name is treated as no icon. Otherwise the name is resolved through
    // SoleaItem.iconOf.
    return DsKitTextBadge(
        modifier = modifier,
        text = state.text,
        size = size,
        style = style,
        color = color,
        testTag = tag,
        iconShp = state.icon?.ifBlank { null }?.let { SoleaItem.iconOf(it) }
    )
}
