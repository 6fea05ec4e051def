/*
 * Renders a clickable, focusable teaser tile as a vertical stack of an optional shadow image, an
 * optional background overlay with up to two corner images, and an optional content row holding a
 * picture, an icon and a caption. A single touch-and-focus state drives the tile. It feeds the
 * animated root fill color, overlay opacity and caption color, and the root shadow and icon
 * colorset read it directly. Size picks dimensions and rounding from VarTeaserTile, while style
 * picks colors and icons. The small classes and objects beside it supply the animation targets,
 * durations, draw-behind block and layer block that the tile remembers.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer

import ru.valvonex.dskt.TouchState
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.animateTouchFocusFloat
import ru.valvonex.uikit.compose.coloredShadow
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Each has* flag adds or drops one piece, and the string arguments matter only when their flag is
 * true. testTag names the focus requester and, with a suffix, the caption text.
 */
@Composable
fun DreamTeaserTile(
    hasShadowImage: Boolean,
    hasBgOverlay: Boolean,
    hasBgOverlayCorner1Image: Boolean,
    hasBgOverlayCorner2Image: Boolean,
    hasContent: Boolean,
    hasPicture: Boolean,
    pictureUrl: String,
    hasIcon: Boolean,
    iconName: String,
    hasCaption: Boolean,
    captionStr: String,
    size: VarTeaserTile.Size,
    style: VarTeaserTile.Style,
    testTag: String,
    modifier: Modifier = Modifier,
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
) {
    // Built from the same provider the clickable uses below, so focus and touch changes land in
    // one state that every animation reads.
    val touchState = rememberTouchAndFocusState(focusRequesterProvider)
    // The provider is called on every composition. The default comes from
    // rememberFocusRequesterLambda.
    val focusRequester = focusRequesterProvider()
    // Reassigned on each composition, so a changed testTag reaches the requester on the next
    // recomposition.
    focusRequester.aTestTag = testTag
    // The target lambda is remembered per style, so a style change builds a new
    // DreamTeaserTileRootFillState. A touch change only moves the animation toward ROOT.fillColor
    // for the new state. DreamTeaserTileDrawBehind reads the resulting State at draw time.
    val rootFillColorTransitionState = animateTouchFocusColor(
        touchState,
        "fillColor",
        DreamTeaserTileRootFillDuration,
        remember(style) { DreamTeaserTileRootFillState(style) },
    )
    // Animates the root scale toward ROOT.scaleRatio for the current touch state, with the
    // duration from DreamTeaserTileRootScaleDuration. The click scaling itself comes from
    // ClickAnimation.scaleByTouchState below.
    animateTouchFocusFloat(
        touchState,
        "scaleRatio",
        DreamTeaserTileRootScaleDuration,
        DreamTeaserTileRootScaleValue,
    )
    // Read straight from the current touch state with no animation, so the shadow color, blur and
    // offsets jump to their new values when the state changes.
    val rootShadowExist = VarTeaserTile.ROOT.shadow(style, touchState.value)
    // remembered but never read
    remember { mutableStateOf(0) }
    // the root layout is never reversed
    val isRtlLayout = remember { false }
    // Modifier order matters. Size is set first. A null width token leaves the width
    // unconstrained. The shadow is drawn first, then the fill on top of it behind the content, and
    // click handling wraps the sized box.
    val rootModifier = modifier
        .height(height = VarTeaserTile.ROOT.height(size))
        .let { m -> VarTeaserTile.ROOT.width(size)?.let { m.width(width = it) } ?: m }
        .coloredShadow(
            rootShadowExist.color,
            VarTeaserTile.ROOT.rounding(size),
            rootShadowExist.blurRadius,
            rootShadowExist.offsetY,
            rootShadowExist.offsetX,
        )
        .drawBehind(remember(size, rootFillColorTransitionState) { DreamTeaserTileDrawBehind(rootFillColorTransitionState, size) })
        .combinedClickable(
            onClick = onClick,
            focusRequester = focusRequester,
            touchState = touchState,
            animation = ClickAnimation.scaleByTouchState(
                null,
                touchState,
                VarTeaserTile.ROOT.transitionDuration,
                VarTeaserTile.ROOT.scaleRatio,
                VarTeaserTile.ROOT.scaleRatio(TouchState.Touched),
                null,
            ),
        )
    // Children stack top to bottom from the start edge: shadow image, then overlay, then content
    // row. Each appears only when its flag is set.
    Column(
        modifier = rootModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The shadow image has no bottom padding. Its end padding is the root's right pad for the
        // size, while its start and top offsets follow the style.
        if (hasShadowImage) {
            Image(
                painter = rememberSoleaPainter(VarTeaserTile.shadowImage.iconRef(style).let { SoleaItem(it, VarTeaserTile.shadowImage.colorset(style)) }, 1f),
                contentDescription = "content description: TeaserTile-shadowImage",
                modifier = Modifier
                    .reversablePadding(
                        paddingStart = VarTeaserTile.shadowImage.offsetLeft(style),
                        paddingTop = VarTeaserTile.shadowImage.offsetTop(style),
                        paddingEnd = VarTeaserTile.ROOT.padRight(size),
                        rtlLayout = isRtlLayout,
                    ),
            )
        }
        // Called before the hasBgOverlay check, so the opacity animation is composed and keeps its
        // state even while the overlay is hidden. Its target is 1.0f for every state.
        val bgOverlayOpacity = animateTouchFocusFloat(
            touchState,
            "opacity",
            BgOverlayOpacityDuration,
            remember(style) { BgOverlayOpacityState(style) },
        )
        if (hasBgOverlay) {
            // graphicsLayer comes first, so the alpha applies to the border and the corner images
            // alike. Padding precedes height, so the Box takes the overlay height plus offsetY
            // above and below. The border is drawn around the inner full-width area, inside the
            // padding.
            Box(
                modifier = Modifier
                    .graphicsLayer(remember(bgOverlayOpacity) { DreamTeaserTileBgOverlayAlpha(bgOverlayOpacity) })
                    .reversablePadding(
                        paddingStart = VarTeaserTile.bgOverlay.offsetX,
                        paddingTop = VarTeaserTile.bgOverlay.offsetY,
                        paddingEnd = VarTeaserTile.bgOverlay.offsetX,
                        paddingBottom = VarTeaserTile.bgOverlay.offsetY,
                        rtlLayout = isRtlLayout,
                    )
                    .height(height = VarTeaserTile.bgOverlay.height(size))
                    .fillMaxWidth()
                    .border(
                        width = VarTeaserTile.bgOverlay.strokeThickness(size),
                        color = VarTeaserTile.bgOverlay.strokeColor(style),
                        shape = RectangleShape,
                    ),
            ) {
                // Both corner images sit in the same Box and are placed by their gravity pair. A
                // null height or width leaves that dimension unconstrained, and the colorset does
                // not depend on style.
                if (hasBgOverlayCorner1Image) {
                    Image(
                        painter = rememberSoleaPainter(VarTeaserTile.bgOverlayCorner1Image.iconRef(style).let { SoleaItem(it, VarTeaserTile.bgOverlayCorner1Image.colorset) }, 1f),
                        contentDescription = "content description: TeaserTile-bgOverlayCorner1Image",
                        modifier = Modifier
                            .let { m -> VarTeaserTile.bgOverlayCorner1Image.height(style)?.let { m.height(height = it) } ?: m }
                            .let { m -> VarTeaserTile.bgOverlayCorner1Image.width(style)?.let { m.width(width = it) } ?: m }
                            .align(VarTeaserTile.bgOverlayCorner1Image.gravityX.gravityToAlignment(VarTeaserTile.bgOverlayCorner1Image.gravityY)),
                    )
                }
                // Composed after the first corner image, so this image draws on top wherever the
                // two overlap.
                if (hasBgOverlayCorner2Image) {
                    Image(
                        painter = rememberSoleaPainter(VarTeaserTile.bgOverlayCorner2Image.iconRef(style).let { SoleaItem(it, VarTeaserTile.bgOverlayCorner2Image.colorset) }, 1f),
                        contentDescription = "content description: TeaserTile-bgOverlayCorner2Image",
                        modifier = Modifier
                            .let { m -> VarTeaserTile.bgOverlayCorner2Image.height(style)?.let { m.height(height = it) } ?: m }
                            .let { m -> VarTeaserTile.bgOverlayCorner2Image.width(style)?.let { m.width(width = it) } ?: m }
                            .align(VarTeaserTile.bgOverlayCorner2Image.gravityX.gravityToAlignment(VarTeaserTile.bgOverlayCorner2Image.gravityY)),
                    )
                }
            }
        }
        // the content row is never reversed
        val isRtlContent = remember { false }
        // The row's own padding uses isRtlLayout, while its children use isRtlContent. The top
        // offset depends on size, and the height is a fixed token.
        if (hasContent) {
            Row(
                modifier = Modifier
                    .reversablePadding(
                        paddingStart = VarTeaserTile.content.offsetX,
                        paddingTop = VarTeaserTile.content.offsetTop(size),
                        paddingEnd = VarTeaserTile.content.offsetX,
                        rtlLayout = isRtlLayout,
                    )
                    .height(height = VarTeaserTile.content.height)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Loaded from pictureUrl through the image fetcher. Only the height is set here,
                // with no width, and gravityY places the picture within the row's height.
                if (hasPicture) {
                    Image(
                        painter = rememberImageFetcherPainter(pictureUrl, 1f),
                        contentDescription = "content description: TeaserTile-picture",
                        modifier = Modifier
                            .reversablePadding(
                                paddingTop = VarTeaserTile.picture.offsetTop,
                                rtlLayout = isRtlContent,
                            )
                            .height(height = VarTeaserTile.picture.height(size))
                            .align(VarTeaserTile.picture.gravityY.gravityYToAlignment()),
                    )
                }
                if (hasIcon) {
                    // The colorset is looked up from the current touch state without animation, so
                    // the icon's colors switch at once on touch or focus.
                    Image(
                        painter = rememberSoleaPainter(SoleaItem.iconOf(iconName, VarTeaserTile.icon.colorset(style, touchState.value)), 1f),
                        contentDescription = "content description: TeaserTile-icon",
                        modifier = Modifier
                            .height(height = VarTeaserTile.icon.height(size))
                            .width(width = VarTeaserTile.icon.width(size))
                            .align(VarTeaserTile.icon.gravityY.gravityYToAlignment()),
                    )
                }
                // Like the opacity, this is animated outside the hasCaption check, so the color
                // keeps its animation state when the caption is toggled.
                val captionTextColorState = animateTouchFocusColor(
                    touchState,
                    "textColor",
                    CaptionTextColorDuration,
                    remember(style) { CaptionTextColorState(style) },
                )
                if (hasCaption) {
                    // The caption's test tag extends the tile's, so testTag "promo" gives
                    // "promo-CaptionText". maxLines is set to caption.lineCount.
                    DsKitTextView(
                        VarTeaserTile.caption.typo,
                        captionTextColorState.value,
                        testTag + "-CaptionText",
                        Modifier
                            .reversablePadding(
                                paddingTop = VarTeaserTile.caption.offsetTop,
                                rtlLayout = isRtlContent,
                            ),
                        text = captionStr,
                        maxLines = VarTeaserTile.caption.lineCount,
                    )
                }
                // Holds no content. Its only effect is the end padding
                // pictureContainer.offsetRight, which reserves that width after the caption.
                Box(
                    modifier = Modifier
                        .reversablePadding(
                            paddingEnd = VarTeaserTile.pictureContainer.offsetRight,
                            rtlLayout = isRtlContent,
                        ),
                ) {
                }
            }
        }
    }
}
