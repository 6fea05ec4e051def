/*
 * Draws a search result as a horizontal row: a fixed-size media container on the left and, when
 * there is anything to show, a text column with the title and a metadata line. DsKitSearchPoster
 * picks layout values from the screen width and builds one touch-and-focus state. That state goes
 * both to the clickable modifier that scales the row and to TitleAndExtras, which animates the
 * title colour from it. MediaType chooses what fills the media container: Poster, CustomPoster,
 * CustomImage, SearchImage, SearchIcon, Plate or VideoBlock. The text column is split into
 * TitleBlock, which draws plain text or an animated word matrix, and MetaBlock, which puts
 * descriptions, a caption and a text badge in one row.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import ru.valvonex.uikit.compose.LoadableBmpPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.sin
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsSearchPoster
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.tools.soundmanager.ClickSound
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.dskt.TouchState
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.parse
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberImageFetcherPainterWithSizeStateSpecialSafe
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.custom.AnimatedWordsMatrix
import ru.valvonex.uikit.compose.custom.VideoBlock
import ru.valvonex.uikit.compose.custom.WordStyle
import ru.valvonex.uikit.compose.custom.WordsMatrixSettings
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The entry point for the whole row. The defaults for focusRequester and touchAndFocusState are
 * remembered at the call site, so a caller that passes neither still gets one focus requester and
 * one touch state that last across recompositions.
 */
@Composable
fun DsKitSearchPoster(
    size: DsSearchPoster.Size.BaseSize,
    style: DsSearchPoster.Style.BaseStyle,
    type: MediaType,
    aTestTag: String,
    modifier: Modifier,
    imageUrl: String,
    icon: SoleaItem? = null,
    posterBgColor: String = "",
    title: AnnotatedString,
    customTypo: DsTypo? = null,
    customColor: Color? = null,
    wordsMatrixSettings: WordsMatrixSettings? = null,
    metaData: ImmutableArray<DescriptionMetaData>? = null,
    caption: CaptionMetaData? = null,
    textBadgeData: TextBadgeMetaData? = null,
    graphicPlateComposition: DsGraphicPlate.Composition.BaseComposition? = null,
    graphicPlateImage: SoleaItem? = null,
    isEnabled: Boolean = true,
    screenWidth: Dp = screenWidthDp(),
    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    touchAndFocusState: MutableState<TouchState> = rememberTouchAndFocusState(
        remember(focusRequester) { { focusRequester() } }
    ),
    videoContent: (Any?) -> Unit,
    onClick: () -> Unit = remember { {} },
    isFocusable: Boolean = true,
    clickSound: ClickSound = ClickSound.SELECT,
) {
    // Chooses the layout variant by screen width alone. For example, 480.dp takes
    // DsSearchPoster.narrow, while exactly 600.dp or more takes DsSearchPoster.wide. Every later
    // size, typography, colour and timing read from `narrow` follows this choice.
    val narrow = when {
        screenWidth < 600.dp -> DsSearchPoster.narrow
        else -> DsSearchPoster.wide
    }
    // The test tag is written onto the requester before the same requester is handed to
    // combinedClickable below, so the tag is already set when the row becomes focusable.
    focusRequester().aTestTag = aTestTag
    val dpadFocusRequester = focusRequester()
    // Keyed on the chosen variant, so the duration lambda is rebuilt only when the screen width
    // crosses the 600.dp boundary, not on every recomposition.
    val scaleTransition: (TouchState) -> Int = remember(narrow) {
        { touchState -> narrow.transitionDurationByState(touchState) }
    }
    // Builds the row's press and focus scale from the shared touch state, the per-state duration
    // and the variant's scale ratios. The result is passed to combinedClickable as its animation.
    val touchAnimatedScale = ClickAnimation.scaleByTouchState(
        null,
        touchAndFocusState,
        scaleTransition,
        narrow.contentContainerScaleRatioByState,
        narrow.touchedContentContainerScaleRatio,
        null,
    )
    // The whole row, media and text alike, is one clickable and focusable target. It shares
    // touchAndFocusState with the title colour animation, so scale and colour react to the same
    // press or focus.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .combinedClickable(
                touchAndFocusState = touchAndFocusState,
                animation = touchAnimatedScale,
                onClick = onClick,
                dpadFocusRequester = dpadFocusRequester,
                isFocusable = isFocusable,
            )
    ) {
        // The media container has a fixed size from `size`, a right gap from the variant and
        // rounded clipping. It is filled with the style's background colour and aligned vertically
        // by the variant's gravity value, so media smaller than the container shows that colour
        // around it.
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(
                    end = narrow.contentContainerOffsetRight,
                )
                .size(size.contentContainerWidth, size.contentContainerHeight)
                .clip(RoundedCornerShape(size.bgContentBlockRounding))
                .background(style.bgContentBlockFillColor, RectangleShape)
                .align(
                    gravityYToAlignment(
                        narrow.contentContainerGravityY
                    )
                )
        ) {
            // Only the VIDEO branch uses this modifier; the other branches size themselves from
            // `size`.
            val commonPosterModifier = Modifier
                .recomposeTrafficLight()
                .then(Modifier.fillMaxSize())
            // Exactly one media kind is drawn per call. imageUrl is reused under a different
            // parameter name by the poster, image, custom and plate branches.
            when (type) {
                MediaType.POSTER -> Poster(
                    size = size,
                    posterData = imageUrl,
                    posterType = size.posterTypeData,
                    screenWidth = screenWidth
                )

                // The aspect ratio is the container's width divided by its height as a Float. For
                // example, 160.dp by 90.dp gives about 1.78.
                MediaType.VIDEO -> {
                    VideoBlock(
                        videoContent,
                        size.contentContainerWidth / size.contentContainerHeight,
                        commonPosterModifier,
                    )
                }

                // Draws nothing when icon is null, leaving only the container background.
                MediaType.ICON -> SearchIcon(
                    size = size,
                    icon = icon
                )

                // Unlike the other branches, this one also receives the variant, because the
                // image's own width and height come from it rather than from `size`.
                MediaType.IMAGE -> SearchImage(
                    narrow = narrow,
                    size = size,
                    posterData = imageUrl
                )

                // Pinned to the vertical centre of the left edge inside the container. Plate may
                // draw nothing, as its own checks show.
                MediaType.GRAPHIC_PLATE -> Plate(
                    size = size,
                    composition = graphicPlateComposition,
                    image = graphicPlateImage,
                    prerenderLogo = imageUrl,
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .align(Alignment.CenterStart)
                )

                MediaType.CUSTOM_IMAGE -> {
                    CustomImage(
                        size = size,
                        imageUrl = imageUrl
                    )
                }

                MediaType.CUSTOM_POSTER -> {
                    CustomPoster(
                        size = size,
                        posterData = imageUrl,
                        posterBgColor = posterBgColor,
                        posterType = size.posterTypeData,
                        screenWidth = screenWidth,
                    )
                }
            }
        }
        // The text column receives the same touch state as the row, so the title colour follows
        // press and focus on the media container too.
        TitleAndExtras(
            title = title,
            metaData = metaData,
            showCaption = caption,
            textBadgeData = textBadgeData,
            wordsMatrixSettings = wordsMatrixSettings,
            touchAndFocusState = touchAndFocusState,
            narrow = narrow,
            isEnabled = isEnabled,
            customTypo = customTypo,
            customColor = customColor,
            modifier = Modifier
                .recomposeTrafficLight()
        )
    }
}

@Composable
fun RowScope.TitleAndExtras(
    title: AnnotatedString,
    metaData: ImmutableArray<DescriptionMetaData>?,
    showCaption: CaptionMetaData?,
    textBadgeData: TextBadgeMetaData?,
    wordsMatrixSettings: WordsMatrixSettings?,
    touchAndFocusState: MutableState<TouchState>,
    narrow: DsSearchPoster.Narrow,
    isEnabled: Boolean,
    customTypo: DsTypo?,
    customColor: Color?,
    modifier: Modifier,
) {
    // Keyed on the title, so a later change of title shows or hides the title block for an item
    // that is already on screen.
    val doesHaveTitle = remember(title) { mutableStateOf(title.isNotEmpty()) }
    // Keyed on the extras, so it is worked out again when they change. Extras count as present
    // when there is at least one metadata entry, a text badge or a caption.
    val doesHaveExtras = remember(metaData, textBadgeData, showCaption) {
        // For example, an empty metadata array with no badge and no caption gives false, while a
        // null array with only a caption gives true.
        mutableStateOf(
            !(metaData?.array.isNullOrEmpty()
                    && textBadgeData == null && showCaption == null)
        )
    }

    // With neither a title nor extras, no Column is emitted and the row holds only the media
    // container.
    if (doesHaveTitle.value || doesHaveExtras.value) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = modifier.fillMaxHeight()
                .align(gravityYToAlignment(narrow.textBlockGravityY))
        ) {
            if (doesHaveTitle.value) {
                // Uses the same per-state duration as the row's scale, so the colour change and
                // the scale change run for the same time.
                val titleColorTransition: (TouchState) -> Int = remember(narrow) {
                    { touchState -> narrow.transitionDurationByState(touchState) }
                }
                // A customColor replaces the colour for every state, so the animated value never
                // changes while it is set. Otherwise isEnabled picks the "matched" or "unmatched"
                // colour set from the variant.
                val titleColorByState: (TouchState) -> Color = remember(narrow, customColor, isEnabled) {
                    { touchState -> customColor ?: narrow.titleTextColorByState(if (isEnabled) "matched" else "unmatched", touchState) }
                }
                // The animated colour comes back as a State, and TitleBlock reads its value while
                // composing, so each animation frame recomposes the title.
                val titleTextColorWithAnimation = animateTouchFocusColor(
                    touchAndFocusState,
                    "titleColor",
                    titleColorTransition,
                    titleColorByState,
                )
                // The bottom gap under the title depends on whether the extras line follows. A
                // custom typography reaches only the plain text path of TitleBlock.
                TitleBlock(
                    narrow = narrow,
                    state = titleTextColorWithAnimation,
                    typo = customTypo ?: narrow.titleTypo,
                    title = title,
                    hasExtras = doesHaveExtras.value,
                    wordsMatrixSettings = wordsMatrixSettings
                )
            }
            if (doesHaveExtras.value) {
                MetaBlock(
                    metaData = metaData,
                    showCaption = showCaption,
                    textBadgeData = textBadgeData,
                    narrow = narrow
                )
            }
        }
    }
}

/**
 * Draws the title either as plain text or as an animated word matrix. Both paths use the variant's
 * maximum line count and the same bottom gap rule.
 */
@Composable
fun TitleBlock(
    narrow: DsSearchPoster.Narrow,
    state: State<Color>,
    typo: DsTypo,
    title: AnnotatedString,
    hasExtras: Boolean,
    wordsMatrixSettings: WordsMatrixSettings?
) {
    // Plain text is used when smooth animations are turned off, when no matrix settings are given,
    // or when the matrix has zero or one entry. The word matrix appears only with at least two
    // entries.
    if (AppConfiguration.isSmoothAnimationsDisabled() || wordsMatrixSettings == null || wordsMatrixSettings.wordsMatrix.size <= 1) {
        DsKitTextView(
            text = title,
            typo = typo,
            color = state.value,
            testTag = "DsKitSearchPosterTitle",
            maxLines = narrow.titleLineCountMax,
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(
                    bottom = if (hasExtras) {
                        // The gap is applied only when MetaBlock is drawn below the title, so a
                        // lone title sits without extra space beneath it.
                        narrow.titleOffsetBottom
                    } else {
                        0.dp
                    }
                )
        )
    } else {
        // The settings are copied rather than changed. The caller's wordStyle is kept if present;
        // otherwise a style is built from the variant's title typography and the current animated
        // colour, not from the `typo` parameter.
        AnimatedWordsMatrix(
            wordsMatrixSettings.copy(
                wordStyle = wordsMatrixSettings.wordStyle ?: WordStyle(
                    typo = narrow.titleTypo,
                    color = state.value,
                ),
                maxLines = narrow.titleLineCountMax,
            ),
            false,
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(
                    bottom = when {
                        hasExtras -> narrow.titleOffsetBottom
                        else -> 0.dp
                    }
                ),
        )
    }
}

@Composable
fun Poster(
    size: DsSearchPoster.Size.BaseSize,
    posterData: String,
    posterType: DsPoster.Type.BaseType?,
    screenWidth: Dp
) {
    // A null posterType falls back to DsPoster.Type.Poster.Narrow, and the extras mode is always
    // Alo.Narrow. The poster is placed by its own right and top offsets inside the container.
    DsKitPoster(
        posterData,
        "Poster",
        Modifier
            .recomposeTrafficLight()
            .padding(
                end = size.posterOffsetRight,
                top = size.posterOffsetTop
            )
            .size(
                size.posterWidth,
                size.posterHeight
            ),
        posterType ?: DsPoster.Type.Poster.Narrow,
        DsPoster.ExtrasMode.Alo.Narrow,
        width = screenWidth,
    )
}

@Composable
fun CustomPoster(
    size: DsSearchPoster.Size.BaseSize,
    posterData: String,
    posterBgColor: String,
    posterType: DsPoster.Type.BaseType?,
    screenWidth: Dp
) {
    // The box matches the media container's size, so the background block and the poster below it
    // overlap in one coordinate space.
    Box(
        modifier = Modifier
            .recomposeTrafficLight()
            .size(
                size.contentContainerWidth,
                size.contentContainerHeight,
            )
    ) {
        // Shifts the rotated block by half its height across and half its width down, each times
        // the sine of the angle. For example, 30 degrees with a 100.dp height and a 60.dp width
        // gives x = -25.dp and y = 15.dp. Zero degrees gives no shift, and a negative angle
        // reverses both signs.
        val dataModifier = Modifier
            .recomposeTrafficLight()
            .padding(
                start = size.bgContentBlockOffsetLeft,
                bottom = size.bgContentBlockOffsetBottom
            )
            .size(
                size.bgContentBlockWidth,
                size.bgContentBlockHeight
            )
            .rotate(
                size.bgContentBlockRotation
            )
            .offset(
                x = -(size.bgContentBlockHeight / 2) * sin(
                    Math.toRadians(size.bgContentBlockRotation.toDouble()).toFloat()
                ), // Translate on rotate angle to left
                y = (size.bgContentBlockWidth / 2) * sin(
                    Math.toRadians(size.bgContentBlockRotation.toDouble()).toFloat()
                ), // Translate on rotate angle to right
            )
            .clip(RoundedCornerShape(size.bgContentBlockRounding))
        // A colour string that parse cannot read gives a transparent block, so only the poster
        // remains visible.
        Box(
            modifier = dataModifier
                .background(
                    posterBgColor.parse() ?: Color.Transparent,
                    RectangleShape
                ),
        )
        // Drawn after the block, so the poster sits on top of it. It uses the same sine shift with
        // its own rotation and size, then adds a 16.dp shadow.
        DsKitPoster(
            posterData,
            "Poster",
            Modifier
                .recomposeTrafficLight()
                .padding(
                    end = size.posterOffsetRight,
                    top = size.posterOffsetTop
                )
                .size(
                    size.posterWidth,
                    size.posterHeight
                )
                .rotate(size.posterRotation)
                .offset(
                    x = -(size.posterHeight / 2) * sin(
                        Math.toRadians(size.posterRotation.toDouble()).toFloat()
                    ),
                    y = (size.posterWidth / 2) * sin(
                        Math.toRadians(size.posterRotation.toDouble()).toFloat()
                    ),
                )
                .shadow(16.dp),
            posterType ?: DsPoster.Type.Poster.Narrow,
            DsPoster.ExtrasMode.Alo.Narrow,
            width = screenWidth,
        )
    }
}


@Composable
fun CustomImage(
    size: DsSearchPoster.Size.BaseSize,
    imageUrl: String
) {
    // The aspect ratio passed to the fetcher comes from the poster type data when present.
    val ratio = size.posterTypeData?.aspectRatio ?: (0.72f)//дефолтные значения, если придет пустое значение
    // Returns the painter and a size state. CustomImageContent writes the measured image size into
    // that state through onSizeChanged.
    val (imagePainter, onSizeChanged) = rememberImageFetcherPainterWithSizeStateSpecialSafe(
        imageUrl,
        ratio
    )
    val sizeMod = Modifier
        .recomposeTrafficLight()
        .size(
            width = size.contentContainerWidth,
            height = size.contentContainerHeight
        )
    // The image is kept unless loading has failed and fades in when shown, so during loading it is
    // composed alongside the placeholder.
    AnimatedVisibilityIfSupported(
        visible = !imagePainter.isFailed,
        enter = fadeIn(),
        modifier = sizeMod,
    ) {
        CustomImageContent(
            imagePainter = imagePainter,
            size = size,
            onSizeChanged = onSizeChanged
        )
    }
    // The placeholder is shown while the painter has not loaded, fading in and out as that flag
    // changes.
    AnimatedVisibilityIfSupported(
        visible = !imagePainter.isLoaded,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        CustomImagePlaceholder(
            size = size
        )
    }
}

/**
 * The loaded image of [CustomImage], cropped to fill its container; its measured size goes into
 * the fetcher's size state.
 */
@Composable
private fun CustomImageContent(
    imagePainter: LoadableBmpPainter,
    size: DsSearchPoster.Size.BaseSize,
    onSizeChanged: MutableState<IntSize>,
) {
    // Crop fills the whole container at the fetch ratio and trims the overflow. Clipping with the
    // background's rounding keeps the corners matching the container.
    Image(
        painter = imagePainter,
        contentDescription = "",
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(size.bgContentBlockRounding))
            .onSizeChanged { onSizeChanged.value = it },
    )
}

/**
 * The stub shown over [CustomImage] until its image has loaded, at the container's size.
 */
@Composable
private fun CustomImagePlaceholder(size: DsSearchPoster.Size.BaseSize) {
    // Sized to the same container width and height as the image, so swapping between them does not
    // move the layout.
    DsKitStub(
        modifier = Modifier.size(width = size.contentContainerWidth, height = size.contentContainerHeight),
    )
}

@Composable
fun SearchImage(
    narrow: DsSearchPoster.Narrow,
    size: DsSearchPoster.Size.BaseSize,
    posterData: String
) {
    // Fetched with a ratio of 1f, unlike CustomImage, which takes its ratio from the poster type.
    val (imagePainter, sizeState)
        = rememberImageFetcherPainterWithSizeStateSpecialSafe(
            posterData,
            1f
        )
    // Remembered per size state so the onSizeChanged modifier receives the same lambda instance
    // across recompositions.
    val onSizeChanged: (IntSize) -> Unit = remember(sizeState) {
        { sizeState.value = it }
    }
    // The padding comes from `size` but the width and height come from the variant, so the image's
    // box depends on both the size and the screen width.
    Image(
        painter = imagePainter,
        contentDescription = "",
        modifier = Modifier
            .recomposeTrafficLight()
            .padding(
                start = size.imageOffsetLeft,
                top = size.imageOffsetTop,
                end = size.imageOffsetRight,
                bottom = size.imageOffsetBottom,
            )
            .size(
                width = narrow.imageWidth,
                height = narrow.imageHeight
            )
            .onSizeChanged(onSizeChanged)
    )
}

@Composable
fun SearchIcon(
    size: DsSearchPoster.Size.BaseSize,
    icon: SoleaItem?
) {
    // With a null icon nothing is composed here and no painter is remembered.
    if (icon != null) {
        val painter = rememberSoleaPainter(icon, 1f)
        // The icon keeps the painter's own size and is centred in a box of the poster's width and
        // height.
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .size(
                    width = size.posterWidth,
                    height = size.posterHeight
                )
        ) {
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

@Composable
fun Plate(
    size: DsSearchPoster.Size.BaseSize,
    composition: DsGraphicPlate.Composition.BaseComposition?,
    image: SoleaItem?,
    prerenderLogo: String,
    modifier: Modifier
) {
    // Each of these three checks returns before drawing when its data is missing: no size data, no
    // style data or no composition. In any of those cases the plate is skipped and the container
    // shows only its background.
    val graphicPlateSizeData = size.graphicPlateSizeData ?: return
    val graphicPlateStyleData = size.graphicPlateStyleData ?: return
    if (composition == null) return
    // The empty string is passed as this plate's test tag, and imageUrl from the caller arrives
    // here as prerenderLogo.
    DsKitGraphicPlate(
        composition,
        graphicPlateSizeData,
        graphicPlateStyleData,
        "",
        modifier,
        prerenderLogo,
        iconIn = image,
    )
}

@Composable
fun MetaBlock(
    metaData: ImmutableArray<DescriptionMetaData>?,
    showCaption: CaptionMetaData?,
    textBadgeData: TextBadgeMetaData?,
    narrow: DsSearchPoster.Narrow,
    modifier: Modifier = Modifier.recomposeTrafficLight()
) {
    // The outer row spans the full width and centres its children vertically, so the caption and
    // badge line up with the middle of the description row.
    Row(
        modifier = modifier
            .fillMaxWidth(1.0f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment
            .CenterVertically,
    ) {
        // Only the descriptions are spaced by the variant's horizontal gap; the caption and badge
        // that follow get no gap from it.
        Row(
            horizontalArrangement = Arrangement.spacedBy(narrow.metaDescriptionGapX),
            modifier = Modifier
                .recomposeTrafficLight(),
            verticalAlignment = Alignment.Top
        ) {
            // Each description is one line, tagged by its index. For example, the second entry
            // gets "DsKitSearchPosterMetaDescriptionText_1". A null metadata array draws an empty
            // row.
            metaData?.array?.forEachIndexed { i, it ->
                DsKitTextView(
                    modifier = Modifier
                        .recomposeTrafficLight(),
                    typo = narrow.metaDescriptionItemTypo,
                    testTag = "DsKitSearchPosterMetaDescriptionText_$i",
                    textColor = narrow.metaDescriptionItemTextColor,
                    text = it.description,
                    maxLines = 1,
                    isSingleLine = true,
                )
            }
        }
        // A caption object with a null caption still draws an empty text view. A null captionColor
        // falls back to the variant's caption colour.
        showCaption?.let {
            DsKitTextView(
                modifier = Modifier
                    .recomposeTrafficLight(),
                typo = narrow.metaCaptionTypo,
                textColor = showCaption.captionColor
                    ?: narrow.metaCaptionTextColor,
                text = it.caption ?: "",
                maxLines = 1,
                testTag = "DsKitSearchPosterMetaCaptionText",
                isSingleLine = true
            )
        }
        // The inner `it` shadows the lambda parameter and holds the wrapped badge data. Size, text
        // and style each fall back separately: to the variant's badge size, an empty string and
        // the Dur style.
        textBadgeData?.let {
            val it = textBadgeData.textBadgeData
            DsKitTextBadge(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(
                        start = narrow.metaTextBadgeOffsetLeft,
                    ),
                size = it.size ?: narrow.metaTextBadgeSizeData,
                testTag = "DsKitSearchPosterMetaTextBadge",
                text = it.text ?: "",
                style = it.style ?: DsTextBadge.Style.Dur,
            )
        }
    }
}
