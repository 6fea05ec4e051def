/*
 * Renders one audio promo block of the infinity feed from the first item of the block state, which
 * must be a ModernPromoItemState, together with the block's promoData. When both are present it
 * draws a rounded, clickable card with a poster, a title (logo image or text), an optional
 * subtitle, an optional listen button and a favourite toggle. When either is missing and the block
 * is loading, a stub of the same size is drawn; otherwise nothing is emitted. Visibility flows
 * from onVisibilityChanged into a remembered flag that SubscribeToVisibleSingleItem watches. Every
 * user action leaves as an event through screenLocals.fire carrying the block id and row index.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.promo

import ru.valvonex.client.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieCompositionSpec

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.compose.rememberImageFetcherPainter
import ru.valvonex.client.screensimpl.infinity.InfinityRocketHelper
import ru.valvonex.client.screensimpl.infinity.blocks.InfinityBlockSettings
import ru.valvonex.client.screensimpl.infinity.VisibleSingleItemEvent
import ru.valvonex.client.screensimpl.infinity.PromoClickEvent
import ru.valvonex.client.screensimpl.infinity.AddToFavouriteClick
import ru.valvonex.client.screensimpl.infinity.AudioPromoButtonClickEvent
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.ModernPromoItemState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.reusablecomponents.rememberPromoTitleTypo
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.aspectRatio
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.parse
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.testTag
import ru.valvonex.uikit.compose.ds.ButtonLottieToggleParams
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Tablet mode and screen width are read separately: isTabletMode picks alignment, poster URL and
 * proportions, while isLargeScreen only widens paddings and gaps.
 */
@Composable
fun PromoAudio(
    blockState: InfinityBlockState,
    settings: InfinityBlockSettings,
    index: Int,
    state: State<OnStartStopScreenState>,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    // screenLocals is the single channel for outgoing events and for building test tags, so every
    // fire and format call below goes through it.
    val screenLocals: ScreenLocals = LocalScreen.current
    val isTabletMode = isTabletMode()
    val isLargeScreen = screenWidthDp() >= 744.dp
    val startEndPadding = if (isLargeScreen) 32.dp else 16.dp
    // Passed as the height in size(itemWidth, promoWidth), so it sets card height from width: on a
    // phone with itemWidth 360dp the card is 360dp by about 402dp, on a tablet 360dp by about
    // 157dp.
    val promoWidth = if (isTabletMode) settings.itemWidth / 2.3f else settings.itemWidth * 1.117f
    val corners = if (isTabletMode) 24.dp else 16.dp

    // Null items, an empty list or a first item of another type all give null here, which skips
    // the card and falls through to the loading check.
    val promoItem = blockState.items?.getOrNull(0) as? ModernPromoItemState
    val promoData = blockState.promoData

    if (promoItem != null && promoData != null) {
        // Both states are remembered inside the branch, so they restart from false and
        // IntSize.Zero whenever the card leaves and re-enters composition.
        val visible = remember { mutableStateOf(false) }
        val imageSize = remember { mutableStateOf(IntSize.Zero) }
        // Width over height of the card: 1 / 1.117, about 0.895, on a phone and 2.3 on a tablet,
        // reused for the poster placeholder and its aspect ratio.
        val blockAspectRatio = settings.itemWidth / promoWidth
        // Receives the current visibility flag and the start/stop screen state, and fires
        // VisibleSingleItemEvent with the block, its row and the tablet flag when its visibility
        // callback runs.
        InfinityRocketHelper().SubscribeToVisibleSingleItem(
            isVisible = visible.value,
            rowPos = index,
            startState = state,
            onVisibilityChanged = {
                screenLocals.fire(VisibleSingleItemEvent(blockState, index, isTabletMode))
            }
        )

        Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
            // Padding comes before size, so the card content stays exactly itemWidth by promoWidth
            // with the side spacing added outside it; clip and background share the same corner
            // shape.
            Box(
                Modifier
                    .recomposeTrafficLight()
                    .padding(horizontal = settings.spacingStartEnd)
                    .size(settings.itemWidth, promoWidth)
                    .clip(RoundedCornerShape(corners))
                    .background(DsColor.varna.color, RoundedCornerShape(corners))
                    .combinedClickable({
                        // A tap anywhere on the card that no inner button consumes reports the
                        // block id and row index.
                        screenLocals.fire(PromoClickEvent(blockState.id, index))
                    })
                    .onVisibilityChanged { visible.value = it }
                    .testTag(screenLocals.format("PromoAudio")),
                contentAlignment = Alignment.TopStart,
            ) {
                // Tablets use the landscape image; a null URL reaches the fetcher as an empty
                // string.
                val posterUrl = if (isTabletMode) promoItem.landImageUrl else promoItem.imageUrl
                Image(
                    painter = rememberImageFetcherPainter(
                        holderOrUrl = posterUrl ?: "",
                        placeholderRatio = blockAspectRatio,
                        size = imageSize,
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .testTag(screenLocals.format("PromoAudio-Poster"))
                        .fillMaxWidth()
                        .aspectRatio(blockAspectRatio)
                        .onSizeChanged {
                            // Feeds the measured pixel size back to the painter through imageSize;
                            // before the first layout pass it is still IntSize.Zero.
                            imageSize.value = it
                        },
                )
                // On tablets the text column takes half the card width and sits bottom-left; on
                // phones it spans the card and is centred at the bottom.
                val contentWidth = if (isTabletMode) settings.itemWidth * 0.5f else settings.itemWidth
                // The conditional padding is applied after width, so it eats into contentWidth: on
                // a tablet only the start inset is removed, on a phone both sides are.
                Column(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .padding(
                            top = if (isTabletMode) 16.dp else 0.dp,
                            bottom = if (isLargeScreen) 32.dp else 16.dp
                        )
                        .width(contentWidth)
                        .align(alignment = if (isTabletMode) Alignment.BottomStart else Alignment.BottomCenter)
                        .conditional(
                            predicate = isTabletMode,
                            ifTrue = { padding(start = startEndPadding) },
                            ifFalse = { padding(horizontal = startEndPadding) },
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = if (isTabletMode) Alignment.Start else Alignment.CenterHorizontally
                ) {
                    // Title receives the full card width rather than contentWidth, so the logo
                    // size scales with the card, not with the text column.
                    Title(
                        width = settings.itemWidth,
                        state = promoItem,
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .testTag(screenLocals.format("PromoAudio-Title"))
                    )
                    // An empty subtitle is left out entirely, so its top padding adds no gap
                    // either.
                    if (promoItem.subtitle.isNotEmpty()) {
                        DsKitTextView(
                            typo = DsTypo.metioche,
                            color = DsColor.sofiaHemza.color,
                            testTag = screenLocals.format("PromoAudio-Subtitle"),
                            content = promoItem.subtitle,
                            maxLines = 3,
                            modifier = Modifier
                                .recomposeTrafficLight()
                                .padding(top = if (isTabletMode) 12.dp else 8.dp),
                            textAlign = if (isTabletMode) TextAlign.Start else TextAlign.Center,
                        )
                    }
                    Row(
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .padding(top = if (isLargeScreen) 20.dp else 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(if (isTabletMode) 12.dp else 8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The listen button appears only for a non-null, non-empty label, while
                        // the favourite button is always drawn, so the row may hold just one
                        // button.
                        val buttonText = promoItem.buttonText
                        if (!buttonText.isNullOrEmpty()) {
                            val listenButtonClickListener = describedInteractionHandler(
                                label = "",
                                action = {
                                    screenLocals.fire(AudioPromoButtonClickEvent(blockState.id, index))
                                }
                            )
                            DsKitButton(
                                interactionHandler = listenButtonClickListener,
                                testTag = screenLocals.format("PromoAudio-ListenButton"),
                                modifier = Modifier
                                    .recomposeTrafficLight(),
                                size = DsButton.Size.Cage,
                                style = DsButton.Style.Betane,
                                iconMode = DsButton.IconMode.WithIcon,
                                iconItem = SoleaItem(SoleaTypedItem.player_play_16),
                                text = AnnotatedString(buttonText),
                            )
                        }
                        // The event carries the current isInFavourite value, so whoever handles it
                        // can tell whether the click adds or removes the item.
                        val buttonFavouriteClickListener = describedInteractionHandler(label = "", action = {
                            screenLocals.fire(
                                AddToFavouriteClick(
                                    promoData.objectId(),
                                    promoData.kind(),
                                    blockState.id,
                                    blockState.type,
                                    blockState.version,
                                    index,
                                    promoData.isInFavourite,
                                    promoData.previewId(),
                                )
                            )
                        })
                        // The favourite state drives both the test tag and the Lottie toggle's
                        // selected flag, so both change only when promoData is rebuilt with a new
                        // value.
                        DsKitButton(
                            listener = buttonFavouriteClickListener,
                            testTag = screenLocals.format(if (promoData.isInFavourite) "PromoAudio-FavouriteRemoveButton" else "PromoAudio-FavouriteButton"),
                            modifier = Modifier
                                .recomposeTrafficLight()
                                .size(size = 40.dp),
                            size = DsButton.Size.Kame,
                            style = DsButton.Style.Betane,
                            icon = DsButton.IconMode.WithLottie,
                            lottieParams = ButtonLottieToggleParams(
                                unselectedSpec = LottieCompositionSpec.RawRes(R.raw.uikit_button_favorite_on_lottie_animation),
                                selectedSpec = LottieCompositionSpec.RawRes(R.raw.uikit_button_favorite_off_lottie_animation),
                                isSelected = promoData.isInFavourite
                            ),
                        )
                    }
                }
            }
        }
    } else if (blockState.isLoading) {
        // The stub reuses the card's padding, size and corners, so the placeholder takes the same
        // space as the loaded card.
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxWidth(),
            contentAlignment = Alignment.TopCenter
        ) {
            DsKitStub(
                testTag = "",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(horizontal = settings.spacingStartEnd)
                    .size(settings.itemWidth, promoWidth)
                    .clip(RoundedCornerShape(corners)),
            )
        }
    }
}

/**
 * Draws the promo title as a logo image when titleImageUrl is non-empty and as styled text
 * otherwise, aligning start on tablets and centre on phones.
 */
@Composable
fun Title(
    width: Dp,
    state: ModernPromoItemState,
    modifier: Modifier = Modifier,
) {
    val imageUrl = state.titleImageUrl
    val isTabletMode = isTabletMode()
    // The logo box follows the card width: for a 360dp card it is 144dp wide and about 59.5dp
    // high.
    val logoWidth = (width * 0.4f)
    val logoHeight = logoWidth / 2.42f
    val logoImageSize = remember { mutableStateOf(IntSize.Zero) }
    if (!imageUrl.isNullOrEmpty()) {
        // On tablets the box only caps the logo at that size, so a smaller logo keeps its own
        // size; on phones the box is fixed at that size and the logo sits at its bottom edge.
        Box(
            modifier = modifier
                .conditional(
                    predicate = isTabletMode,
                    ifTrue = {
                        this
                            .sizeIn(maxWidth = logoWidth, maxHeight = logoHeight)
                    },
                    ifFalse = {
                        this
                            .size(width = logoWidth, height = logoHeight)
                    },
                ),
            contentAlignment = if (isTabletMode) Alignment.BottomStart else Alignment.BottomCenter
        ) {
            // The painter and the aspect ratio both use titleImageAspectRatio, and onSizeChanged
            // reports the laid-out size back through logoImageSize, as the poster does.
            Image(
                painter = rememberImageFetcherPainter(
                    holderOrUrl = imageUrl ?: "",
                    placeholderRatio = state.titleImageAspectRatio,
                    size = logoImageSize,
                ),
                contentDescription = null,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .aspectRatio(state.titleImageAspectRatio)
                    .onSizeChanged { logoImageSize.value = it },
            )
        }
    } else {
        // The text style is chosen from the title's character count, so longer titles can get a
        // different typography.
        val fontTypo = rememberPromoTitleTypo(state.title.length)
        // A null textColor, or one that parse() can't read, falls back to the default colour.
        val color = state.textColor?.let { color ->
            color.parse() ?: DsColor.sofia.color
        } ?: DsColor.sofia.color
        // Without a logo, the caller's modifier, with its test tag, goes to the text view, and the
        // text allows at most three lines.
        DsKitTextView(
            typo = fontTypo,
            color = color,
            testTag = "",
            content = state.title,
            maxLines = 3,
            modifier = modifier,
            textAlign = if (isTabletMode) TextAlign.Start else TextAlign.Center,
        )
    }
}
