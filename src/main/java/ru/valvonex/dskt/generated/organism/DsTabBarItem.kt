/*
 * Design-token tables for a tab bar item. Size sets caption typography and height, Style picks
 * caption and lottie colors by selection state, and Narrow and Wide hold layout values for the
 * icon, lottie, bulb and text badge. Each variant subclasses a base with neutral defaults and
 * overrides only what it sets.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsTabBarItem {

    @Immutable
    object Size {
        /**
         * Built on first access. The order is Gid, Syrn, Nod, Gern, which is not the order the
         * objects are declared in.
         */
        val all by lazy {
            listOf(Gid, Syrn, Nod, Gern)
        }

        /**
         * With these defaults a size that overrides nothing has no typography, zero caption lines
         * and zero caption height.
         */
        @Immutable
        open class BaseSize {
            open val captionTypo: DsTypo? = null
            open val captionLineCount = 0
            open val captionHeight: Dp = 0.dp
        }

        /**
         * Gern, Gid and Syrn carry the same values: maira, one line and 12 dp. Nod alone uses
         * marynae at 16 dp. captionTypo is a getter, so it reads DsTypo on every access.
         */
        @Immutable
        object Gern : BaseSize() {
            override val captionTypo get() = DsTypo.maira
            override val captionLineCount = 1
            override val captionHeight: Dp = 12.dp
        }

        @Immutable
        object Gid : BaseSize() {
            override val captionTypo get() = DsTypo.maira
            override val captionLineCount = 1
            override val captionHeight: Dp = 12.dp
        }

        @Immutable
        object Nod : BaseSize() {
            override val captionTypo get() = DsTypo.marynae
            override val captionLineCount = 1
            override val captionHeight: Dp = 16.dp
        }

        @Immutable
        object Syrn : BaseSize() {
            override val captionTypo get() = DsTypo.maira
            override val captionLineCount = 1
            override val captionHeight: Dp = 12.dp
        }
    }

    @Immutable
    object Style {
        val all by lazy {
            listOf(Maldo, Vexus)
        }

        /**
         * All four colors default to transparent, so a style that overrides none draws its caption
         * and lottie invisibly in both states.
         */
        @Immutable
        open class BaseStyle {
            open val unselectedCaptionTextColor = Color.Transparent
            // Picks the caption color for the selected / unselected state
            val captionTextColorByState: (isCurrent: Boolean) -> Color = { isCurrent ->
                if (isCurrent) {
                    // The lambda reads the property when it is invoked, so a subclass getter
                    // decides the result. For example, Maldo's lambda returns DsColor.sofia.color
                    // for true and DsColor.sofiaTesa.color for false.
                    selectedCaptionTextColor
                } else if (!isCurrent) {
                    unselectedCaptionTextColor
                } else {
                    unselectedCaptionTextColor
                }
            }

            open val selectedCaptionTextColor = Color.Transparent
            open val unselectedLottieColor = Color.Transparent
            // Picks the lottie color for the selected / unselected state
            val lottieColorByState: (isCurrent: Boolean) -> Color = { isCurrent ->
                if (isCurrent) {
                    selectedLottieColor
                } else if (!isCurrent) {
                    unselectedLottieColor
                } else {
                    unselectedLottieColor
                }
            }

            open val selectedLottieColor = Color.Transparent
        }

        @Immutable
        object Maldo : BaseStyle() {
            /**
             * These are getters, not stored values, so each read goes back to DsColor.
             */
            override val selectedCaptionTextColor get() = DsColor.sofia.color

            override val selectedLottieColor get() = DsColor.sofia.color

            override val unselectedCaptionTextColor get() = DsColor.sofiaTesa.color

            override val unselectedLottieColor get() = DsColor.sofiaTesa.color
        }

        @Immutable
        object Vexus : BaseStyle() {
            override val selectedCaptionTextColor get() = DsColor.sofia.color

            override val selectedLottieColor get() = DsColor.sofia.color

            override val unselectedCaptionTextColor get() = DsColor.sofiaZeton.color

            override val unselectedLottieColor get() = DsColor.sofiaZeton.color
        }
    }

    /**
     * For a plain Narrow, several sizes chain in declaration order. The 20 dp iconHeight becomes
     * iconWidth, then the image wrapper height and width, then the lottie height and width, giving
     * a 20 dp square. Likewise, the -4 dp bulbOffsetX feeds bulbOffsetY and then textBadgeOffsetY.
     */
    @Immutable
    open class Narrow {
        /**
         * Gravity values are plain strings. The bulb and text badge both take end and start, while
         * the item itself takes center on both axes.
         */
        open val bulbGravityX = "end"
        open val bulbGravityY = "start"
        open val bulbIsShadowEnabled = true
        open val bulbOffsetX: Dp = -4.dp
        open val bulbOffsetY: Dp = bulbOffsetX
        open val bulbSizeData = DsBulb.Size.Mukos
        open val bulbStyleData = DsBulb.Style.Dwafa
        open val captionOffsetTop = 4.dp
        open val gravityX = "center"
        open val gravityY = "center"
        open val height = 48.dp
        open val iconHeight = 20.dp
        open val iconWidth: Dp = iconHeight
        open val imageWrapperHeight: Dp = iconWidth
        open val imageWrapperWidth: Dp = imageWrapperHeight
        open val lottieHeight = imageWrapperWidth
        open val lottieWidth = lottieHeight
        open val textBadgeGravityX = "end"
        open val textBadgeGravityY = "start"
        open val textBadgeOffsetX = -18.dp
        open val textBadgeOffsetY: Dp = bulbOffsetY
        open val textBadgeSizeData = DsTextBadge.Size.Huxa
        open val textBadgeStyleData = DsTextBadge.Style.Trul
    }

    /**
     * A single Narrow instance, created on the first read and reused afterwards.
     */
    val narrow: Narrow by lazy { Narrow() }

    /**
     * Every property is overridden with the value Narrow declares, and each derived one restates
     * its chain from Wide's own properties, so narrow and wide expose equal values.
     */
    @Immutable
    object Wide : Narrow() {
        override val bulbGravityX = "end"
        override val bulbGravityY = "start"
        override val bulbIsShadowEnabled = true
        override val bulbOffsetX: Dp = -4.dp
        override val bulbOffsetY: Dp = bulbOffsetX
        override val bulbSizeData = DsBulb.Size.Mukos
        override val bulbStyleData = DsBulb.Style.Dwafa
        override val captionOffsetTop = 4.dp
        override val gravityX = "center"
        override val gravityY = "center"
        override val height = 48.dp
        override val iconHeight = 20.dp
        override val iconWidth: Dp = iconHeight
        override val imageWrapperHeight: Dp = iconWidth
        override val imageWrapperWidth: Dp = imageWrapperHeight
        override val lottieHeight = imageWrapperWidth
        override val lottieWidth = lottieHeight
        override val textBadgeGravityX = "end"
        override val textBadgeGravityY = "start"
        override val textBadgeOffsetX = -18.dp
        override val textBadgeOffsetY: Dp = bulbOffsetY
        override val textBadgeSizeData = DsTextBadge.Size.Huxa
        override val textBadgeStyleData = DsTextBadge.Style.Trul
    }

    /**
     * Wide is already a singleton, so the lazy only defers the first reference to it.
     */
    val wide: Wide by lazy { Wide }
}
