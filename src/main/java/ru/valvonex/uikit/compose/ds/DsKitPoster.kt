/*
 * Renders a poster card in Compose: an image or placeholder stub in an aspect-ratio box, with
 * optional badges, a caption, place-number digits, a fade gradient and overlays stacked on top,
 * and a footer strip below. DsKitPoster picks metrics by width and resolves the image source. It
 * then derives one isImageLoadedOrFailed flag, which the badge, caption, digit and overlay helpers
 * receive as show, so those extras appear only after the image settles and the stub stays until
 * then. The image writes its laid-out size into a MutableState<IntSize>, which TextBadge reads to
 * cap its width, and a caller may pass its own state to observe that size. Each helper takes
 * design-system values from the extras mode and the width-resolved type, and places its element by
 * gravity and offset inside the shared Box.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsAmountBadge
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.organism.DsSubscriptionBadge
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.LoadState
import ru.valvonex.uikit.compose.LoadableBmpPainter
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.gravityToTextAlign
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.toOffsetWithGravity
import ru.valvonex.uikit.compose.withAspectRatio
import ru.valvonex.uikit.compose.withGradient
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.ResourceUtils

/**
 * Builds a Column with an optional DsKitBackPosters row, the image Box and ImageFooter. Most
 * optional arguments add one element when non-null, and for TextBadgeData also only when not
 * isEmpty. Here alpha overrides the image aspect ratio, while aspect is the opacity handed to
 * ImageAndStub. dateOffset defaults to 0dp rather than null.
 */
@Composable
fun DsKitPoster(
    imageUrl: String,
    title: String,
	modifier: Modifier = Modifier,
    type: DsPoster.Type.BaseType = DsPoster.Type.Poster.Narrow,
    mode: DsPoster.ExtrasMode.BaseExtrasMode = DsPoster.ExtrasMode.Alo,
    painter: LoadableBmpPainter? = null,
    imageRes: Int? = null,
    ageRes: Int? = null,
    topData: TextBadgeData? = null,
    dateText: String? = null,
    overlays: ImmutableArray<*>? = null,
    modeData: TextBadgeData? = null,
    ratingData: TextBadgeData? = null,
    auxData: TextBadgeData? = null,
    paymentData: PaymentBadgeData? = null,
    amountData: AmountBadgeData? = null,
    caption: String? = null,
    tensItem: SoleaItem? = null,
    unitsItem: SoleaItem? = null,
    showFooter: Boolean = false,
    dateGravityX: String? = null,
    dateGravityY: String? = null,
    dateOffset: Dp? = Dp(0f),
    dateData: TextBadgeData? = null,
    style: DsStub.Style.BaseStyle = DsStub.Style.Dadel,
    alpha: Float? = null,
    aspect: Float = 1f,
    showGradient: Boolean = true,
    width: Dp = screenWidthDp(),
    failedRectColor: Color = DsColor.varna.color,
    state: MutableState<IntSize>? = null,
    captionPrefix: String = ""
) {
    // Width picks the metric set: 600.dp or more uses DsPoster.wide and anything narrower uses
    // DsPoster.narrow. For example, a 599dp width still gets the narrow footer offsets, date style
    // and place-number gravity.
    val narrow: DsPoster.Narrow = if (width >= 600.dp) DsPoster.wide else DsPoster.narrow
    // The poster type is resolved to its width-specific variant, whose rounding, age, amount and
    // overlay metrics the children read.
    val poster = type.byWidth(width)
    // A non-null alpha replaces the type's image wrapper ratio. The same ratio sizes the Box, the
    // image and the stub, and it is passed to the image fetcher.
    val imageAspectRatio = alpha ?: poster.imageWrapperAspectRatio
    // The title doubles as the test tag for the whole poster.
    Column(
        modifier = modifier
            .testTag(title),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With showFooter, DsKitBackPosters is placed above the image box in the Column, not below
        // it.
        if (showFooter) {
            DsKitBackPosters("", Modifier)
        }
        // Children of this Box are drawn in order, so badges sit above the image, the gradient
        // above the badges and overlays above everything.
        Box(
            modifier = Modifier
                .withAspectRatio(imageAspectRatio)
                .height(IntrinsicSize.Max),
            contentAlignment = Alignment.TopStart,
        ) {
            // imageRes > painter > imageUrl
            val preparedImage: Painter
            if (imageRes != null) {
                preparedImage = painterResource(imageRes)
            } else if (painter != null) {
                preparedImage = painter
            } else {
                // Reached only when neither imageRes nor painter is given; the fetcher receives
                // the url together with the box's aspect ratio.
                val imagePainter = rememberImageFetcherPainter(
                    imageUrl,
                    imageAspectRatio
                )
                // This is assigned on every recomposition, so a changed failedRectColor reaches
                // the remembered painter.
                imagePainter.failedRectColor = failedRectColor
                preparedImage = imagePainter
            }
            // This is true for a resource image. Otherwise it is true only for a
            // LoadableBmpPainter that has loaded or failed. Any other painter type keeps the
            // stub visible and every badge below hidden.
            val isImageLoadedOrFailed: Boolean = if (imageRes != null) {
                true
            } else {
                val loadablePainter = preparedImage as? LoadableBmpPainter
                loadablePainter != null &&
                    (loadablePainter.isLoaded || loadablePainter.isFailed)
            }
            // A caller-supplied state is used as is, letting the caller watch the image's pixel
            // size; otherwise a local state starting at IntSize.Zero is remembered.
            // DsKitPosterImage writes it and TextBadge reads it.
            val poserImageSize = state ?: remember {
                mutableStateOf(IntSize.Zero)
            }
            // CircleShape is a RoundedCornerShape at 50 percent, so both branches fit the
            // RoundedCornerShape parameters downstream. The other branch gives each corner its own
            // poster rounding.
            val clip = if (type.imageIsFullyRounded) CircleShape
                        else RoundedCornerShape(
                            poster.imageRoundingTopLeft,
                            poster.imageRoundingTopRight,
                            poster.imageRoundingBottomRight,
                            poster.imageRoundingBottomLeft
                        )
            // aspect is passed as alpha, so it sets one opacity for image and stub together, while
            // imageAspectRatio sizes them. captionPrefix becomes the image's content description.
            ImageAndStub(
                type = poster,
                shape = clip,
                alpha = aspect,
                painter = preparedImage,
                show = isImageLoadedOrFailed,
                state = poserImageSize,
                style = style,
                aspect = imageAspectRatio,
                contentDescription = captionPrefix,
            )

            // Null and empty captions add nothing. The caption is centred horizontally and takes
            // its vertical gravity from the mode; a blank value falls back to end, so "" gives
            // gravityToAlignment("center", "end").
            if (!caption.isNullOrEmpty()) {
                ImageCaption(
                    mode, caption, isImageLoadedOrFailed,
                    Modifier.align(
                        gravityToAlignment(
                            "center",
                            mode.imageCaptionGravityY.takeUnless { it.isBlank() } ?: "end"
                        )
                    ))
            }
            // When the data names an icon, it is turned into a SoleaItem through iconOf and drawn
            // inside the badge.
            if (topData != null && !topData.isEmpty) {
                TextBadge(
                    poserImageSize,
                    poster,
                    mode,
                    topData,
                    width,
                    isImageLoadedOrFailed,
                    topData.icon?.let { SoleaItem.iconOf(it) },
                    Modifier.align(gravityToAlignment(mode.textBadgeGravityX, mode.textBadgeGravityY)),
                )
            }
            // Any non-null dateText shows the date badge, even without dateData. Explicit
            // gravities override the mode's, and the same pair feeds both the Box alignment here
            // and the offset direction inside DateBadge.
            if (dateText != null) {
                DateBadge(
                    dateOffset,
                    mode,
                    dateGravityX ?: mode.dateTextBadgeGravityX,
                    dateGravityY ?: mode.dateTextBadgeGravityY,
                    dateData,
                    narrow,
                    dateText,
                    width,
                    isImageLoadedOrFailed,
                    Modifier.align(gravityToAlignment(
                        dateGravityX ?: mode.dateTextBadgeGravityX, dateGravityY ?: mode.dateTextBadgeGravityY
                    ))
                )
            }
            if (modeData != null && !modeData.isEmpty) {
                ModeBadge(
                    mode, modeData, width, isImageLoadedOrFailed,
                    Modifier.align(gravityToAlignment(mode.modeTextBadgeGravityX, mode.modeTextBadgeGravityY))
                )
            }
            if (ratingData != null && !ratingData.isEmpty) {
                RatingBadge(
                    mode, ratingData, width, isImageLoadedOrFailed,
                    Modifier.align(gravityToAlignment(mode.ratingTextBadgeGravityX, mode.ratingTextBadgeGravityY))
                )
            }
            if (auxData != null && !auxData.isEmpty) {
                AuxBadge(
                    mode, auxData, poster, width, isImageLoadedOrFailed,
                    Modifier.align(gravityToAlignment(mode.auxTextBadgeGravityX, mode.auxTextBadgeGravityY))
                )
            }
            // The age and amount badges take gravity from the width-resolved poster, not from the
            // mode.
            if (ageRes != null) {
                AgeBadge(
                    ageRes, poster, width, isImageLoadedOrFailed,
                    Modifier.align(gravityToAlignment(poster.ageBadgeGravityX, poster.ageBadgeGravityY)
                ))
            }
            // The amount badge needs a non-empty value plus both size and status; missing any one
            // hides it, so AmountBadge's own fallbacks are never reached from here.
            if (amountData != null && !amountData.value.isNullOrEmpty() && amountData.size != null && amountData.status != null) {
                AmountBadge(
                    poster, amountData, isImageLoadedOrFailed,
                    Modifier.align(gravityToAlignment(poster.amountBadgeGravityX, poster.amountBadgeGravityY))
                )
            }
            if (paymentData != null) {
                SubscriptionBadge(
                    mode, paymentData, isImageLoadedOrFailed, title,
                    Modifier.align(gravityToAlignment(mode.paymentBadgeGravityX, mode.paymentBadgeGravityY)))
            }
            // Either digit alone is enough to show the row. The row is aligned to the bottom
            // ("end"), with horizontal gravity from the width metric set.
            if (tensItem != null || unitsItem != null) {
                PlaceNumbers(
                    tensItem, unitsItem,
                    mode, isImageLoadedOrFailed,
                    Modifier.align(gravityToAlignment(narrow.placeNumberGravityX, "end"))
                )
            }
            // The gradient is skipped when the caller turns it off or the mode has NO_GRADIENT.
            // Unlike the badges, it does not wait for the image.
            if (showGradient && mode.imageFadeFillGradient != DsGradient.NO_GRADIENT) {
                ImageGradient(mode, Modifier.fillMaxSize())
            }
            // Overlays fill the image box and stay hidden until the image settles.
            if (overlays != null) {
                PosterOverlays(overlays, poster, isImageLoadedOrFailed, Modifier.fillMaxSize())
            }
        }
        // The footer sits below the image box in the Column, outside its clipped area.
        ImageFooter(mode, narrow, poster)
    }
}

/**
 * Fades the painter in once show turns true. Both the visibility wrapper and DsKitPosterImage use
 * alpha as the aspect ratio. ImageAndStub calls this with the shape and size state that
 * DsKitPoster set up.
 */
@Composable
fun Image(
    painter: Painter,
    show: Boolean,
    shape: RoundedCornerShape,
    alpha: Float,
    state: MutableState<IntSize>,
    contentDescription: String = ""
) {
    AnimatedVisibilityIfSupported(
        show,
        Modifier.withAspectRatio(alpha),
        enter = fadeIn()
    ) {
        DsKitPosterImage(
            alpha = alpha,
            shape = shape,
            stateIntSize = state,
            painter = painter,
            contentDescription = contentDescription,
        )
    }
}

/**
 * The poster's loaded image: cropped to fill a box of the given aspect ratio (alpha), clipped to
 * the poster's shape, and reporting its laid-out size to stateIntSize.
 */
@Composable
private fun DsKitPosterImage(
    alpha: Float,
    shape: RoundedCornerShape,
    stateIntSize: MutableState<IntSize>,
    painter: Painter,
    contentDescription: String,
) {
    // onSizeChanged fires after layout, so the shared state holds the image's pixel size only once
    // the image has been laid out. Until then readers see the earlier value, which starts as
    // IntSize.Zero.
    androidx.compose.foundation.Image(
        painter = painter,
        contentDescription = contentDescription,
        contentScale = androidx.compose.ui.layout.ContentScale.Crop,
        modifier = Modifier
            .withAspectRatio(alpha)
            .clip(shape)
            .onSizeChanged { stateIntSize.value = it },
    )
}

/**
 * Stacks the image and the stub in one clipped box of ratio aspect so they swap in place: as show
 * turns true, the image fades in and the stub fades out. alpha sets one opacity for both, and the
 * type argument is forwarded to Stub.
 */
@Composable
fun ImageAndStub(
    type: DsPoster.Type.BaseType,
    shape: RoundedCornerShape,
    alpha: Float,
    painter: Painter,
    show: Boolean,
    state: MutableState<IntSize>,
    style: DsStub.Style.BaseStyle,
    aspect: Float,
    modifier: Modifier = Modifier,
    contentDescription: String = ""
) {
    Box(
        modifier = modifier
            .withAspectRatio(aspect)
            .clip(shape).alpha(alpha),
        contentAlignment = Alignment.TopStart
    ) {
        // Image is composed first and Stub second, so while both are visible during the transition
        // the stub is drawn on top.
        Image(painter, show, shape, aspect, state, contentDescription)
        Stub(show, type, shape, style, aspect)
    }
}

/**
 * The stub is visible while show is false, that is until the image has loaded or failed, and it
 * fades out when show turns true.
 */
@Composable
fun Stub(
    show: Boolean,
    type: DsPoster.Type.BaseType,
    shape: RoundedCornerShape,
    style: DsStub.Style.BaseStyle,
    alpha: Float
) {
    AnimatedVisibilityIfSupported(
        visible = !show,
        modifier = Modifier.withAspectRatio(alpha),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The stub takes the image's aspect ratio (alpha here) and is clipped to the poster's
        // shape; the poster type adds nothing the stub reads.
        DsKitStub(
            modifier = Modifier.clip(shape),
            aspectRatio = alpha,
            stubStyle = style,
        )
    }
}

/**
 * Draws the mode badge only after the image has settled. alpha is the poster width and fills
 * DsKitTextBadge's sixth, screen-width parameter.
 */
@Composable
fun ModeBadge(
    mode: DsPoster.ExtrasMode.BaseExtrasMode,
    data: TextBadgeData,
    alpha: Dp,
    show: Boolean,
    modifier: Modifier = Modifier
) {
    if (show) {
        // Each axis offset goes through toOffsetWithGravity with that axis's gravity, the same
        // gravity DsKitPoster used to align this badge in the Box.
        val modifiedModifier = modifier.offset(
            mode.modeTextBadgeOffsetX.toOffsetWithGravity(mode.modeTextBadgeGravityX),
            mode.modeTextBadgeOffsetY.toOffsetWithGravity(mode.modeTextBadgeGravityY)
        )
        // Size precedence is the data's own size, then the mode's, then Klemud; with both null the
        // result is Klemud. Style falls back to the data's defaultStyle.
        val dsSize = data.size ?: mode.modeTextBadgeSizeData ?: DsTextBadge.Size.Klemud
        val dsStyle = data.style ?: data.defaultStyle
        DsKitTextBadge(
            data.text.orEmpty(),
            dsSize,
            dsStyle,
            "DsKitPosterModeBadge",
            modifiedModifier,
            alpha,
        )
    }
}

/**
 * title is the date text to draw, and alpha is the poster width passed as screenWidth. narrow
 * supplies the default style for the current width metric set.
 */
@Composable
fun DateBadge(
    dPos: Dp?, mode: DsPoster.ExtrasMode.BaseExtrasMode, dateGravityX: String, dateGravityY: String,
    data: TextBadgeData?, narrow: DsPoster.Narrow, title: String, alpha: Dp, show: Boolean, modifier: Modifier = Modifier
) {
    if (show) {
        // One dPos drives both axes, and only a null dPos falls back to the mode's separate X and
        // Y offsets. Because DsKitPoster defaults dateOffset to 0dp, the mode offsets apply only
        // when a caller passes null. For example, dPos = 4dp shifts the badge by 4dp on each axis
        // before gravity is applied.
        val modifiedModifier = modifier.offset(
            (dPos ?: mode.dateTextBadgeOffsetX).toOffsetWithGravity(dateGravityX),
            (dPos ?: mode.dateTextBadgeOffsetY).toOffsetWithGravity(dateGravityY)
        )
        // Size comes from data, then the mode, then Klemud. When data is null, size and style both
        // use their fallbacks.
        val dsSize = data?.size ?: mode.dateTextBadgeSizeData ?: DsTextBadge.Size.Klemud
        val dsStyle = data?.style ?: narrow.dateTextBadgeStyleData
        DsKitTextBadge(title, dsSize, dsStyle, "DsKitPosterDateBadge", modifiedModifier, alpha)
    }
}

/**
 * Shows the payment badge with the data's style and brand once the image has settled. It is tagged
 * posterBadge and offset along the mode's payment gravities.
 */
@Composable
fun SubscriptionBadge(
    mode: DsPoster.ExtrasMode.BaseExtrasMode,
    data: PaymentBadgeData, show: Boolean, title: String, modifier: Modifier = Modifier) {
    // The fallback is the mode's payment size or Zellu, and a non-null data.size wins over both.
    val size = mode.paymentBadgeSizeData ?: DsSubscriptionBadge.Size.Zellu
    if (show) {
        DsKitSubscriptionBadge(
            style = data.style,
            brand = data.brand,
            size = data.size ?: size,
            testTag = "posterBadge",
            modifier = modifier.offset(
                mode.paymentBadgeOffsetX.toOffsetWithGravity(mode.paymentBadgeGravityX),
                mode.paymentBadgeOffsetY.toOffsetWithGravity(mode.paymentBadgeGravityY)
            ),
        )
    }
}

/**
 * Top text badge whose width is capped so it fits inside the laid-out image.
 */
@Composable
fun TextBadge(state: MutableState<IntSize>,
                      type: DsPoster.Type.BaseType,
                      mode: DsPoster.ExtrasMode.BaseExtrasMode,
                      data: TextBadgeData, alpha: Dp, show: Boolean,
                      iconOfSolea: SoleaItem?, modifier: Modifier = Modifier) {
    if (show) {
        val context = LocalContext.current
        // The image's laid-out width in pixels, converted to dp through the context. It is 0 until
        // the image reports a size.
        val mD = ResourceUtils.pxToDp(state.value.width, context)
        // The cap subtracts the absolute type offset once when that offset is negative, and twice
        // when it is zero or positive. For a 360dp image, textBadgeOffsetX 8dp gives a max of 360
        // - 16 = 344dp, while -8dp gives 360 - 8 = 352dp.
        val offsetX = if (type.textBadgeOffsetX < 0.dp) -type.textBadgeOffsetX else type.textBadgeOffsetX
        val multi = if (type.textBadgeOffsetX < 0.dp) 1 else 2
        // widthIn caps the badge, wrapContentSize lets it shrink to its content, and the mode
        // offsets then move it. The cap is taken from the type's offset, but the position comes
        // from the mode's.
        val modifiedModifier =
            modifier
                .widthIn(
                    max = mD.dp - offsetX * multi
                )
                .wrapContentSize()
                .offset(
                    mode.textBadgeOffsetX.toOffsetWithGravity(mode.textBadgeGravityX),
                    mode.textBadgeOffsetY.toOffsetWithGravity(mode.textBadgeGravityY)
                )
        // Uses the same precedence as ModeBadge, with the mode's text badge size in the middle.
        val dsSize = data.size ?: mode.textBadgeSizeData ?: DsTextBadge.Size.Klemud
        val dsStyle = data.style ?: data.defaultStyle
        DsKitTextBadge(
            data.text.orEmpty(),
            dsSize,
            dsStyle,
            "DsKitPosterTextBadge",
            modifiedModifier,
            alpha,
            iconOfSolea = iconOfSolea,
        )
    }
}

/**
 * Reserves a strip of the mode's footer height under the image, inset by the width metric set's
 * offsets, only when that height is non-zero and the mode has a gradient. Its background is
 * transparent, so it takes up space without painting a fill.
 */
@Composable
fun ImageFooter(mode: DsPoster.ExtrasMode.BaseExtrasMode, narrow: DsPoster.Narrow, type: DsPoster.Type.BaseType) {
    if (mode.imageFadeFooterHeight != 0.dp && mode.imageFadeFillGradient != DsGradient.NO_GRADIENT) {
        Box(
            modifier = Modifier
                .padding(
                    start = narrow.imageFadeFooterOffsetLeft,
                    end = narrow.imageFadeFooterOffsetRight,
                    bottom = narrow.imageFadeFooterOffsetBottom
                )
                .fillMaxWidth(1f)
                .height(mode.imageFadeFooterHeight)
                .background(
                    Color.Transparent,
                    RoundedCornerShape(
                        bottomEnd = type.imageFadeFooterRoundingBottomRight,
                        bottomStart = type.imageFadeFooterRoundingBottomLeft
                    )
                )
        )
    }
}

/**
 * Padding comes before the aspect ratio and clip, so the gradient is inset from the image edges by
 * the mode's offsets, then rounded, then filled with the mode's gradient.
 */
@Composable
fun ImageGradient(mode: DsPoster.ExtrasMode.BaseExtrasMode, modifier: Modifier = Modifier) {
    Box(modifier = modifier
        .padding(
            start = mode.imageFadeOffsetLeft,
            end = mode.imageFadeOffsetRight,
            bottom = mode.imageFadeOffsetBottom
        )
        .withAspectRatio(mode.imageFadeAspectRatio)
        .clip(RoundedCornerShape(mode.imageFadeRounding))
        .withGradient(mode.imageFadeFillGradient)
    )
}

/**
 * The rating offsets are applied as given rather than through toOffsetWithGravity. Size falls back
 * to the mode's rating size, then Klemud.
 */
@Composable
fun RatingBadge(
    mode: DsPoster.ExtrasMode.BaseExtrasMode,
    data: TextBadgeData,
    alpha: Dp,
    show: Boolean, modifier: Modifier = Modifier) {
    if (show) {
        val modifiedModifier = modifier.offset(mode.ratingTextBadgeOffsetX, mode.ratingTextBadgeOffsetY)
        val dsSize = data.size ?: mode.ratingTextBadgeSizeData ?: DsTextBadge.Size.Klemud
        val dsStyle = data.style ?: data.defaultStyle
        DsKitTextBadge(
            data.text.orEmpty(),
            dsSize,
            dsStyle,
            "DsKitPosterRatingBadge",
            modifiedModifier,
            alpha,
        )
    }
}

/**
 * Both painters are obtained before the show check, so those calls run whatever show is. Each
 * digit is drawn only after its painter has left LoadState.Initial, at the mode's digit height.
 */
@Composable
fun PlaceNumbers(
    tensItem: SoleaItem?, unitsItem: SoleaItem?, mode: DsPoster.ExtrasMode.BaseExtrasMode,
    show: Boolean, modifier: Modifier = Modifier) {
    val tens = tensItem?.let { rememberSoleaPainter(it, 0f) }
    val units = unitsItem?.let { rememberSoleaPainter(it, 0f) }
    if (show) {
        // Row height and bottom padding come from the mode, and the digits start at the row's
        // leading edge.
        Row(
            modifier = modifier
                .padding(
                    bottom = mode.placeNumberOffsetBottom
                )
                .height(mode.placeNumberHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            tens?.let {
                if (it.loadState != LoadState.Initial) {
                    // The gap after the tens digit applies only when a units digit follows; a lone
                    // tens digit gets no end padding.
                    Image(
                        painter = it,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = if (units != null) mode.placeNumberDigitGapX else 0.dp)
                            .height(mode.placeNumberHeight)
                    )
                }
            }
            units?.let {
                if (it.loadState != LoadState.Initial) {
                    Image(painter = it, contentDescription = null,
                        modifier = Modifier.height(mode.placeNumberHeight))
                }
            }
        }
    }
}

/**
 * Draws the caption over the image, inset by the mode's left, right and bottom offsets and capped
 * at the mode's maximum height and line count. Typography falls back to amphiris, and text
 * alignment comes from the mode's horizontal text gravity.
 */
@Composable
fun ImageCaption(mode: DsPoster.ExtrasMode.BaseExtrasMode,
                         caption: String, show: Boolean, modifier: Modifier = Modifier) {
    if (show) {
        val bottomOffset = mode.imageCaptionOffsetBottom
        val modifiedModifier = modifier
            .padding(
                start = mode.imageCaptionOffsetLeft,
                end = mode.imageCaptionOffsetRight,
                bottom = bottomOffset
            )
            .heightIn(
                max = mode.imageCaptionHeightMax
            )
        DsKitTextView(
            typo = mode.imageCaptionTypo ?: DsTypo.amphiris,
            color = mode.imageCaptionTextColor,
            testTag = "",
            text = caption,
            modifier = modifiedModifier,
            maxLines = mode.imageCaptionLineCountMax,
            textAlign = mode.imageCaptionTextGravityX.gravityToTextAlign()
        )

    }
}

/**
 * DsKitPoster's ageRes arrives as age and is passed on as the rating. The badge is positioned with
 * the type's offsets and gravities.
 */
@Composable
fun AgeBadge(age: Int,
                     type: DsPoster.Type.BaseType,
                     alpha: Dp,
                     show: Boolean,
                     modifier: Modifier = Modifier) {
    if (show) {
        DsKitAgeBadge(
            ageRating = age,
            testTag = "DsKitPosterAgeBadgeText",
            modifier = modifier.offset(
                type.ageBadgeOffsetX.toOffsetWithGravity(type.ageBadgeGravityX),
                type.ageBadgeOffsetY.toOffsetWithGravity(type.ageBadgeGravityY)
            ),
            // alpha carries the poster's width here (the caller passes it), which picks the
            // badge's narrow or wide metrics.
            screenWidth = alpha,
        )
    }
}

/**
 * Places the amount badge by the type's offsets and gravities. The Milta and Default fallbacks
 * apply only when size or status is null, which DsKitPoster's check rules out.
 */
@Composable
fun AmountBadge(
    type: DsPoster.Type.BaseType,
    data: AmountBadgeData,
    show: Boolean,
    modifier: Modifier = Modifier
) {
    if (show) {
        val resultModifier = modifier.offset(
                type.amountBadgeOffsetX.toOffsetWithGravity(type.amountBadgeGravityX),
                type.amountBadgeOffsetY.toOffsetWithGravity(type.amountBadgeGravityY)
            )
        DsKitAmountBadge(
            textIn = data.value.orEmpty(),
            sizeIn = data.size ?: DsAmountBadge.Size.Milta,
            statusIn = data.status ?: DsAmountBadge.Status.Default,
            testTag = "DsKitPosterAmountBadgeText",
            modifier = resultModifier,
        )
    }
}

/**
 * Positions the auxiliary badge by the mode's aux offsets and gravities. Size falls back through
 * the mode to Klemud, and style falls back to the data's defaultStyle.
 */
@Composable
fun AuxBadge(
    mode: DsPoster.ExtrasMode.BaseExtrasMode,
    data: TextBadgeData,
    type: DsPoster.Type.BaseType,
    alpha: Dp,
    show: Boolean,
    modifier: Modifier = Modifier
) {
    if (show) {
        val resultModifier = modifier.offset(
            mode.auxTextBadgeOffsetX.toOffsetWithGravity(mode.auxTextBadgeGravityX),
            mode.auxTextBadgeOffsetY.toOffsetWithGravity(mode.auxTextBadgeGravityY)
        )
        val dsSize = data.size ?: mode.ratingTextBadgeSizeData ?: DsTextBadge.Size.Klemud
        val dsStyle = data.style ?: data.defaultStyle
        DsKitTextBadge(
            text = data.text.orEmpty(),
            size = dsSize,
            style = dsStyle,
            testTag = "DsKitPosterAuxBadge",
            modifier = resultModifier,
            // alpha carries the poster's width (see AgeBadge).
            screenWidth = alpha,
        )
    }
}

/**
 * Draws each array element as a full-size overlay in array order, so later elements sit on top.
 * Every element must be an OverlayData, since any other element makes the cast throw a
 * ClassCastException.
 */
@Composable
fun PosterOverlays(array: ImmutableArray<*>, type: DsPoster.Type.BaseType, show: Boolean, modifier: Modifier = Modifier) {
    if (show)
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            array.array.forEach {
                PosterOverlay(it as OverlayData, type, Modifier.fillMaxSize())
            }
        }
}

/**
 * Chooses the overlay composable by the data's subtype and clips it to the type's rounding for
 * that overlay. The downloading and dislike overlays reuse iconOverlayRounding, and any other
 * subtype draws nothing.
 */
@Composable
fun PosterOverlay(
    data: OverlayData,
    type: DsPoster.Type.BaseType,
    modifier: Modifier = Modifier
) {
    when(data) {
        is CurrentContentOverlayData -> {
            val resultModifier = modifier
                .clip(RoundedCornerShape(type.currentContentOverlayRounding))
            // hasCaption is derived from the caption itself, so a null or empty caption hides it.
            DsKitCurrentContentOverlay(
                testTag = "",
                modifier = resultModifier,
                hasIcon = data.hasIcon,
                hasCaption= !data.caption.isNullOrEmpty(),
                caption = data.caption,
            )
        }
        is BroadcastOverlayData ->  {
            val resultModifier = modifier.clip(RoundedCornerShape(type.broadcastOverlayRounding))
            // Each has-flag is true only for a non-null, non-empty string; for example, an
            // imageUrl of "" gives hasImage false.
            DsKitBroadcastOverlay(
                testTag = "",
                modifier = resultModifier,
                hasImage = data.imageUrl.isNullOrEmpty().not(),
                imageUrl = data.imageUrl,
                hasTitle = data.title.isNullOrEmpty().not(),
                title = data.title,
                hasExtra = data.subtitle.isNullOrEmpty().not(),
                extra = data.subtitle,
            )
        }

        is CompletedOverlayData -> {
            val resultModifier = modifier.clip(RoundedCornerShape(type.completedOverlayRounding))
            DsKitCompletedOverlay(
                testTag = "",
                modifier = resultModifier,
                caption = data.caption
            )
        }

        is ProgressOverlayData -> {
            val resultModifier = modifier.clip(RoundedCornerShape(type.progressOverlayRounding))
            DsKitProgressOverlay(
                testTag = "",
                modifier = resultModifier,
                style = data.style,
                hasFlood = data.hasFlood,
                progressValue = data.progressValue,
            )
        }

        is UpcomingOverlayData -> {
            DsKitUpcomingOverlay(
                size = data.size,
                testTag = "",
                modifier = modifier.clip(RoundedCornerShape(type.upcomingOverlayRounding)),
                primaryText = data.primaryText,
                secondaryText = data.secondaryText,
            )
        }
        is IconOverlayData -> {
            DsKitIconOverlay(
                testTag = "",
                modifier = modifier.clip(RoundedCornerShape(type.iconOverlayRounding)),
                soleaItem = data.soleaItem,
            )
        }
        is DownloadingOverlayData -> {
            val resultModifier = modifier.clip(RoundedCornerShape(type.iconOverlayRounding))
            // The data's click handler is handed to the overlay together with its loader style,
            // size and mode.
            DsKitDownloadingOverlay(
                modifier = resultModifier,
                testTag = "",
                progress = data.progress,
                style = data.loaderStyle,
                size = data.loaderSize,
                soleaItem = data.soleaItem,
                mode = data.loaderMode,
                onClick = data.onClick
            )
        }
        is DislikeOverlayData -> {
            val resultModifier = modifier.clip(RoundedCornerShape(type.iconOverlayRounding))
            DsKitDislikeOverlay(
                testTag = "",
                modifier = resultModifier,
            )
        }
        else -> {}
    }
}
