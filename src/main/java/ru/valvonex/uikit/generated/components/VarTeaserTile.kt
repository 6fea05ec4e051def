/*
 * Defines the design tokens of a teaser tile: the Size and Style enums pick a variant, and each
 * nested object groups the values for one visual part (root, overlay, corner images, caption,
 * content, icon, picture, shadow). Most tokens are lambdas of Size, Style and/or TouchState, so a
 * renderer passes the current variant and touch state on every lookup. Many lambdas only forward
 * to a VarTeaserTile… function and cast its result to the declared type.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object VarTeaserTile {
    /**
     * Selects the size-dependent tokens such as ROOT.height, icon and picture sizes.
     */
    enum class Size {
        laralla,
        avatu,
        ruslan,
        fopea,
    }

    /**
     * Selects the style-dependent tokens such as fill, stroke and corner images.
     */
    enum class Style {
        faisi,
        haesh,
        selvires,
        nindi,
    }

    object ROOT {
        /**
         * Typed Dp?, so a size may yield no width at all.
         */
        val width: (Size) -> Dp? = VarTeaserTileRootWidth1

        /**
         * Only laralla differs: laralla gives 56.dp, while avatu, ruslan, fopea and the final else
         * all give 48.dp.
         */
        val height: (Size) -> Dp = { size ->
            if (size == Size.laralla) 56.dp else if (size == Size.avatu) 48.dp else if (size == Size.ruslan) 48.dp else if (size == Size.fopea) 48.dp else 48.dp
        }

        val rounding: (Size) -> Dp = { _ -> 16.dp }

        val padLeft: (Size) -> Dp = { _ -> 16.dp }

        val padRight: (Size) -> Dp = { _ -> 16.dp }

        /**
         * Covers all 16 Style and TouchState pairs. Idle uses a DsColor token (varna for faisi,
         * haesh and selvires, madrid for nindi), while other states use fixed ARGB values. Hovered
         * and Focused share one color per style. The else returns the same color as nindi Touched.
         * copy(alpha = 1f) forces full opacity.
         */
        val fillColor: (Style, TouchState) -> Color = { style, state ->
            when {
                style == Style.faisi && state == TouchState.Idle -> DsColor.varna.color.copy(alpha = 1f)
                style == Style.faisi && state == TouchState.Hovered -> Color(0xFF231F34).copy(alpha = 1f)
                style == Style.faisi && state == TouchState.Focused -> Color(0xFF231F34).copy(alpha = 1f)
                style == Style.faisi && state == TouchState.Touched -> Color(0xFF191524).copy(alpha = 1f)
                style == Style.haesh && state == TouchState.Idle -> DsColor.varna.color.copy(alpha = 1f)
                style == Style.haesh && state == TouchState.Hovered -> Color(0xFF28233B).copy(alpha = 1f)
                style == Style.haesh && state == TouchState.Focused -> Color(0xFF28233B).copy(alpha = 1f)
                style == Style.haesh && state == TouchState.Touched -> Color(0xFF161321).copy(alpha = 1f)
                style == Style.selvires && state == TouchState.Idle -> DsColor.varna.color.copy(alpha = 1f)
                style == Style.selvires && state == TouchState.Hovered -> Color(0xFF231F34).copy(alpha = 1f)
                style == Style.selvires && state == TouchState.Focused -> Color(0xFF231F34).copy(alpha = 1f)
                style == Style.selvires && state == TouchState.Touched -> Color(0xFF191524).copy(alpha = 1f)
                style == Style.nindi && state == TouchState.Idle -> DsColor.madrid.color.copy(alpha = 1f)
                style == Style.nindi && state == TouchState.Hovered -> Color(0xFFF93E6F).copy(alpha = 1f)
                style == Style.nindi && state == TouchState.Focused -> Color(0xFFF93E6F).copy(alpha = 1f)
                style == Style.nindi && state == TouchState.Touched -> Color(0xFFCB063A).copy(alpha = 1f)
                else -> Color(0xFFCB063A).copy(alpha = 1f)
            }
        }

        /**
         * Idle, Hovered and Focused keep full size. Any other state, such as Touched, gives 0.96,
         * so a 200 dp tile is drawn at 192 dp.
         */
        val scaleRatio: (TouchState) -> Float = { state ->
            when {
                state == TouchState.Idle -> 1.0f
                state == TouchState.Hovered -> 1.0f
                state == TouchState.Focused -> 1.0f
                else -> 0.96f
            }
        }

        /**
         * The cast to Int throws ClassCastException at call time if the forwarded result has
         * another type. The same holds for the other as casts below.
         */
        val transitionDuration: (TouchState) -> Int = { state -> VarTeaserTileRootTransitionDuration1(state) as Int }

        val shadow: (Style, TouchState) -> DsShadow = VarTeaserTileRootShadow1
    }

    object bgImage {

    }

    object bgOverlay {
        val offsetX = 0.dp
        /**
         * Reads offsetX, so both offsets are 0.dp and stay equal if offsetX changes.
         */
        val offsetY = offsetX
        val height: (Size) -> Dp = VarTeaserTileBgOverlayHeight1

        val strokeThickness: (Size) -> Dp = VarTeaserTileBgOverlayStrokeThickness1

        val strokeColor: (Style) -> Color = VarTeaserTileBgOverlayStrokeColor1

        val opacity: (Style, TouchState) -> Float = VarTeaserTileBgOverlayOpacity1
    }

    object bgOverlayCorner1Image {
        val colorset = SoleaColors.bypass
        /**
         * The result is cast to the non-null SoleaTypedItem, so a null result makes the call
         * throw.
         */
        val iconRef: (Style) -> SoleaTypedItem = { style -> VarTeaserTileBgOverlayCorner1ImageIconRef1(style) as SoleaTypedItem }
        val height: (Style) -> Dp? = VarTeaserTileBgOverlayCorner1ImageHeight1
        /**
         * The cast to Dp? accepts a null width.
         */
        val width: (Style) -> Dp? = { style -> VarTeaserTileBgOverlayCorner1ImageWidth1(style) as Dp? }
        /**
         * Anchored at start/start, while bgOverlayCorner2Image uses end/end, placing the two
         * images at opposite corners.
         */
        val gravityX = "start"
        val gravityY = "start"

    }

    object bgOverlayCorner2Image {
        val colorset = SoleaColors.bypass
        val iconRef: (Style) -> SoleaTypedItem = { style -> VarTeaserTileBgOverlayCorner2ImageIconRef1(style) as SoleaTypedItem }
        val height: (Style) -> Dp? = { style -> VarTeaserTileBgOverlayCorner2ImageHeight1(style) as Dp? }
        val width: (Style) -> Dp? = { style -> VarTeaserTileBgOverlayCorner2ImageWidth1(style) as Dp? }
        val gravityX = "end"
        val gravityY = "end"

    }

    object caption {
        val typo = DsTypo.amphiris
        val textColor: (Style, TouchState) -> Color = { style, state -> VarTeaserTileCaptionTextColor1(style, state) as Color }
        /**
         * Limits the caption to a single line.
         */
        val lineCount = 1
        val offsetTop = 6.dp

    }

    object content {
        val height = 32.dp
        val offsetX = 0.dp
        val offsetTop: (Size) -> Dp = { size -> VarTeaserTileContentOffsetTop1(size) as Dp }

    }

    object icon {
        val height: (Size) -> Dp = { size -> VarTeaserTileIconHeight1(size) as Dp }
        val width: (Size) -> Dp = { size -> VarTeaserTileIconWidth1(size) as Dp }
        val gravityY = "center"
        val colorset: (Style, TouchState) -> SoleaColors = { style, state -> VarTeaserTileIconColorset1(style, state) as SoleaColors }

    }

    object picture {
        val height: (Size) -> Dp = { size -> VarTeaserTilePictureHeight1(size) as Dp }
        val offsetTop = 0.dp
        val gravityY = "center"

    }

    object pictureContainer {
        val offsetRight = 8.dp

    }

    object shadowImage {
        val offsetLeft: (Style) -> Dp? = VarTeaserTileShadowImageOffsetLeft
        val offsetTop: (Style) -> Dp? = VarTeaserTileShadowImageOffsetTop
        /**
         * Unlike the corner images, a null icon falls back to SoleaTypedItem.NOTHING instead of
         * throwing.
         */
        val iconRef: (Style) -> SoleaTypedItem = { style -> VarTeaserTileShadowImageIconRef(style) ?: SoleaTypedItem.NOTHING }
        val colorset: (Style) -> SoleaColors = { style -> VarTeaserTileShadowImageColorset1(style) as SoleaColors }

    }

}
