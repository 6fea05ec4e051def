/*
 * Holds the style tokens for a text badge as lookup functions keyed by Size, Style or ShadowMode,
 * grouped under its root container, text, icon and picture parts. A renderer picks one Size and
 * one Style and passes them to each lookup it needs to get dimensions, colors, gradients, blur,
 * typography and color sets. Some lookups are inline `when` tables over every Style entry, and the
 * others are function values assigned from elsewhere. The inline tables keep no state, so each
 * call with the same key returns an equal value. `ROOT.shadow` is null and must be checked before
 * it is invoked.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
public object VarTextBadge {
    /**
     * Keys the dimension lookups: heights, paddings, corner radii, typography, offsets and icon or
     * picture sizes.
     */
    public enum class Size {
        dadom,
        klemud,
        rupo,
        nokro,
        huxa,
        dobra,
        blasor,
        dokuta,
        blupra,
        muxu,
        nuboo,
        matra,
        pogok
    }

    /**
     * Keys the color, gradient, stroke and blur lookups; the inline `when` tables below list all
     * 31 entries explicitly.
     */
    public enum class Style {
        dor,
        mul,
        alli,
        surin,
        resh,
        rigan,
        hith,
        gudi,
        lam,
        dale,
        rolin,
        latim,
        dan,
        trul,
        corin,
        marin,
        shun,
        culler,
        abel,
        uruz,
        cudi,
        non,
        bun,
        ran,
        ote,
        issa,
        adia,
        kobe,
        dur,
        lolin,
        gun
    }

    /**
     * Only `ROOT.shadow` takes a ShadowMode, and that lookup is null here, so a caller that
     * invokes it with `?.` gets null for every mode.
     */
    public enum class ShadowMode {
        withShadow,
        noShadow
    }

    /**
     * Tokens for the badge container: size-driven geometry plus style-driven fill, stroke and
     * blur.
     */
    public object ROOT {
        /**
         * Height, vertical padding and horizontal padding are separate per-Size lookups, so each
         * can be changed without touching the others.
         */
        public val height: (Size) -> Dp = VarTextBadgeRootHeight

        public val padY: (Size) -> Dp = VarTextBadgeRootPadY

        public val padX: (Size) -> Dp = VarTextBadgeRootPadX

        /**
         * Shadows depend on both ShadowMode and Style.
         */
        public val shadow: ((ShadowMode, Style) -> DsShadow)? = null

        /**
         * Returns a DsColor with an explicit alpha for each Style; for example, Style.rolin yields
         * sofia at 0.16 opacity and Style.latim yields varna at 0.56. Entries with alpha 0.0 (non,
         * ran, ote, issa, adia, kobe, lolin) give a fully transparent fill. Different styles can
         * share a base color and differ only in alpha, as osaka does for culler (0.72), abel
         * (0.48) and uruz (1.0).
         */
        public val fillColor: (Style) -> Color = { style ->
            when (style) {
                Style.dor -> DsColor.beirut.color.copy(alpha = 1.0f)
                Style.mul -> DsColor.york.color.copy(alpha = 1.0f)
                Style.alli -> DsColor.madrid.color.copy(alpha = 1.0f)
                Style.surin -> DsColor.hanoi.color.copy(alpha = 1.0f)
                Style.resh -> DsColor.dublin.color.copy(alpha = 1.0f)
                Style.rigan -> DsColor.rey.color.copy(alpha = 1.0f)
                Style.hith -> DsColor.sydney.color.copy(alpha = 1.0f)
                Style.gudi -> DsColor.berbera.color.copy(alpha = 1.0f)
                Style.lam -> DsColor.pattani.color.copy(alpha = 1.0f)
                Style.dale -> DsColor.alexandria.color.copy(alpha = 1.0f)
                Style.rolin -> DsColor.sofia.color.copy(alpha = 0.16f)
                Style.latim -> DsColor.varna.color.copy(alpha = 0.56f)
                Style.dan -> DsColor.beirut.color.copy(alpha = 1.0f)
                Style.trul -> DsColor.madrid.color.copy(alpha = 1.0f)
                Style.corin -> DsColor.hanoi.color.copy(alpha = 1.0f)
                Style.marin -> DsColor.alexandria.color.copy(alpha = 1.0f)
                Style.shun -> DsColor.dublin.color.copy(alpha = 1.0f)
                Style.culler -> DsColor.osaka.color.copy(alpha = 0.72f)
                Style.abel -> DsColor.osaka.color.copy(alpha = 0.48f)
                Style.uruz -> DsColor.osaka.color.copy(alpha = 1.0f)
                Style.cudi -> DsColor.sofia.color.copy(alpha = 0.08f)
                Style.non -> DsColor.ibiza.color.copy(alpha = 0.0f)
                Style.bun -> DsColor.ibiza.color.copy(alpha = 0.32f)
                Style.ran -> DsColor.ibiza.color.copy(alpha = 0.0f)
                Style.ote -> DsColor.ibiza.color.copy(alpha = 0.0f)
                Style.issa -> DsColor.ibiza.color.copy(alpha = 0.0f)
                Style.adia -> DsColor.ibiza.color.copy(alpha = 0.0f)
                Style.kobe -> DsColor.ibiza.color.copy(alpha = 0.0f)
                Style.dur -> DsColor.varna.color.copy(alpha = 1.0f)
                Style.lolin -> DsColor.ibiza.color.copy(alpha = 0.0f)
                Style.gun -> DsColor.sofia.color.copy(alpha = 1.0f)
                else -> DsColor.sofia.color.copy(alpha = 1.0f)
            }
        }

        /**
         * Only Style.dur gets a real gradient, and every other entry returns
         * DsGradient.NO_GRADIENT, so fillColor alone defines their fill.
         */
        public val fillGradient: (Style) -> DsGradient = { style ->
            when (style) {
                Style.dor -> DsGradient.NO_GRADIENT
                Style.mul -> DsGradient.NO_GRADIENT
                Style.alli -> DsGradient.NO_GRADIENT
                Style.surin -> DsGradient.NO_GRADIENT
                Style.resh -> DsGradient.NO_GRADIENT
                Style.rigan -> DsGradient.NO_GRADIENT
                Style.hith -> DsGradient.NO_GRADIENT
                Style.gudi -> DsGradient.NO_GRADIENT
                Style.lam -> DsGradient.NO_GRADIENT
                Style.dale -> DsGradient.NO_GRADIENT
                Style.rolin -> DsGradient.NO_GRADIENT
                Style.latim -> DsGradient.NO_GRADIENT
                Style.dan -> DsGradient.NO_GRADIENT
                Style.trul -> DsGradient.NO_GRADIENT
                Style.corin -> DsGradient.NO_GRADIENT
                Style.marin -> DsGradient.NO_GRADIENT
                Style.shun -> DsGradient.NO_GRADIENT
                Style.culler -> DsGradient.NO_GRADIENT
                Style.abel -> DsGradient.NO_GRADIENT
                Style.uruz -> DsGradient.NO_GRADIENT
                Style.cudi -> DsGradient.NO_GRADIENT
                Style.non -> DsGradient.NO_GRADIENT
                Style.bun -> DsGradient.NO_GRADIENT
                Style.ran -> DsGradient.NO_GRADIENT
                Style.ote -> DsGradient.NO_GRADIENT
                Style.issa -> DsGradient.NO_GRADIENT
                Style.adia -> DsGradient.NO_GRADIENT
                Style.kobe -> DsGradient.NO_GRADIENT
                // Builds an anonymous DsGradient from opaque varna at point (0, 0) to opaque
                // berbera at point (1, 1), with each point given as a two-element Float array. Its
                // start color equals dur's fillColor, which is also opaque varna.
                Style.dur -> object : DsGradient() {
                    override val startColor = DsColor.varna.color.copy(alpha = 1.0f)
                    override val startPoint = arrayOf<Float>(0f, 0f)
                    override val endColor = DsColor.berbera.color.copy(alpha = 1.0f)
                    override val endPoint = arrayOf<Float>(1f, 1f)
                }
                Style.lolin -> DsGradient.NO_GRADIENT
                Style.gun -> DsGradient.NO_GRADIENT
                else -> DsGradient.NO_GRADIENT
            }
        }

        /**
         * Stroke color and thickness are both keyed only by Style, so all sizes of one style share
         * the same outline.
         */
        public val strokeColor: (Style) -> Color = VarTextBadgeStrokeColorSelector

        public val strokeThickness: (Style) -> Dp = StrokeThicknessByStyle

        /**
         * Each corner has its own per-Size lookup, so a size can use uneven rounding.
         */
        public val roundingTopLeft: (Size) -> Dp = VarTextBadgeRootRoundingTopLeft

        public val roundingTopRight: (Size) -> Dp = VarTextBadgeRootRoundingTopRight

        public val roundingBottomLeft: (Size) -> Dp = VarTextBadgeRootRoundingBottomLeft

        public val roundingBottomRight: (Size) -> Dp = VarTextBadgeRootRoundingBottomRight

        /**
         * Only Style.bun gets a nonzero radius (16 dp), and every other entry returns 0 dp. Its
         * fill is ibiza at 0.32 alpha, so the blurred backdrop shows through the partly
         * transparent fill.
         */
        public val bgBlurRadius: (Style) -> Dp = { style ->
            when (style) {
                Style.dor -> 0f.dp
                Style.mul -> 0f.dp
                Style.alli -> 0f.dp
                Style.surin -> 0f.dp
                Style.resh -> 0f.dp
                Style.rigan -> 0f.dp
                Style.hith -> 0f.dp
                Style.gudi -> 0f.dp
                Style.lam -> 0f.dp
                Style.dale -> 0f.dp
                Style.rolin -> 0f.dp
                Style.latim -> 0f.dp
                Style.dan -> 0f.dp
                Style.trul -> 0f.dp
                Style.corin -> 0f.dp
                Style.marin -> 0f.dp
                Style.shun -> 0f.dp
                Style.culler -> 0f.dp
                Style.abel -> 0f.dp
                Style.uruz -> 0f.dp
                Style.cudi -> 0f.dp
                Style.non -> 0f.dp
                Style.bun -> 16f.dp
                Style.ran -> 0f.dp
                Style.ote -> 0f.dp
                Style.issa -> 0f.dp
                Style.adia -> 0f.dp
                Style.kobe -> 0f.dp
                Style.dur -> 0f.dp
                Style.lolin -> 0f.dp
                Style.gun -> 0f.dp
                else -> 0f.dp
            }
        }
    }

    public object text {
        /**
         * Returns a nullable DsTypo, so the text renderer must handle a Size with no typography.
         */
        public val typo: (Size) -> DsTypo? = TextTypo

        public val textColor: (Style) -> Color = TextTextColor

        /**
         * A compile-time constant: the badge text is limited to one line for every Size and Style.
         */
        public const val lineCount: Int = 1

        /**
         * Vertical offset of the text, keyed by Size rather than Style.
         */
        public val offsetTop: (Size) -> Dp = TextOffsetTop
    }

    public object icon {
        /**
         * The `as` cast types the result as SoleaColors; a value of another type would throw
         * ClassCastException when the lookup is called.
         */
        public val colorset: (Style) -> SoleaColors = { style -> IconColorByStyle(style) as SoleaColors }

        /**
         * Width and height are nullable per Size, so the caller has to decide how to size the icon
         * when a lookup returns null.
         */
        public val width: (Size) -> Dp? = IconWidthBySize

        public val height: (Size) -> Dp? = IconHeightBySize

        /**
         * Icon placement uses a top offset and a right offset, both keyed by Size.
         */
        public val offsetTop: (Size) -> Dp = IconOffsetTopBySize

        public val offsetRight: (Size) -> Dp = IconOffsetRightBySize
    }

    /**
     * Picture tokens give a nullable height but no width, so only its vertical size is set here.
     */
    public object picture {
        public val colorset: (Style) -> SoleaColors = VarTextBadgePictureColorset

        public val height: (Size) -> Dp? = VarTextBadgePictureHeight

        public val offsetTop: (Size) -> Dp = VarTextBadgePictureOffsetTop

        public val offsetRight: (Size) -> Dp = VarTextBadgePictureOffsetRight
    }

    /**
     * Declares no tokens, so it serves only as a named namespace.
     */
    public object strikeout

    /**
     * Like strikeout, this has no members to read.
     */
    public object strikeoutLine

    /**
     * Like strikeout, this has no members to read.
     */
    public object inlinePicture

}
