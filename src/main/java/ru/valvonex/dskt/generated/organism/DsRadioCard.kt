/*
 * Supplies the style values of a radio card as constant Compose properties, with no logic beyond
 * one state-to-color lambda. Layout, color and motion tokens live in Narrow and its subtype Wide.
 * Type holds per-variant typography, badge styles, the checked overlay gradient and the radio
 * button's vertical gravity, with defaults from BaseType. A caller picks a size through narrow or
 * wide and a variant from Type independently, then reads both. The object's own image values apply
 * to either size.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
object DsRadioCard {
    @Immutable
    open class Narrow {
        open val idleFillColor = Color(0xFF1B1923)
        open val hoveredFillColor = Color(0xFF24222F)
        open val focusedFillColor = Color(0xFF121017)
        open val touchedFillColor = Color(0xFF121017)
        /**
         * Built once per instance as an anonymous DsGradient; its start and end points share y 0.5
         * and differ only in x, and its colors come from the shared DsColor palette rather than
         * from literals.
         */
        open val checkedBgOverlayStrokeFillGradient = object: DsGradient() {
            override val angle = 90.0f
            override val startPoint = arrayOf(0.0F, 0.5F)
            override val endPoint = arrayOf(1.0F, 0.5F)
            override val startColor = DsColor.berbera.color
            override val endColor = DsColor.jaffa.color
        }
        open val touchedScaleRatio = 0.96f
        /**
         * The card uses one of these two opacities: 0.48 while disabled and 1.0 while enabled.
         */
        open val disabledOpacity = 0.48f
        open val enabledOpacity = 1.0f
        open val transitionDuration = 200
        open val rounding = 16.dp
        open val padTop = 16.dp
        open val padRight = 16.dp
        open val padLeft = 16.dp
        open val padBottom = 16.dp
        open val listOffsetTop = 16.dp
        open val bgOverlayRounding = 16.dp
        open val bgOverlayOffsetX = 1.dp
        open val bgOverlayOffsetY = 1.dp
        open val bgOverlayStrokeThickness = 1.dp
        open val separatorColor = Color(0x14FFFFFF)
        open val separatorHeight = 1.dp
        open val separatorOffsetTop = 16.dp
        open val separatorOffsetBottom = 16.dp
        open val radiobuttonOffsetLeft = 12.dp
        /**
         * This is a plain String key, whereas the sale badge size below is a typed object, so a
         * renamed radio button size must be mirrored here by hand.
         */
        open val radiobuttonSizeKey = "bugi"
        open val radiobuttonStyleData = DsRadiobutton.Style.Carmel
        open val motivationBadgeOffsetRight = 12.dp
        open val listItemOffsetBottom = 12.dp
        open val titleColor = Color(0xFFFFFFFF)
        open val subtitleColor = Color(0xA3FFFFFF)
        open val subtitleOffsetTop = 4.dp
        open val saleBadgeOffsetLeft = 12.dp
        open val saleBadgeSizeData = DsTextBadge.Size.Nokro
        open val listTitleTextColor = Color(0xA3FFFFFF)
        open val bottomBlockOffsetTop = 20.dp
        open val listTitleLineCountMax = 2
        open val listTitleTypo = DsTypo.metioche
        open val listItemIconWidth = 20.dp
        open val listItemIconHeight = 20.dp
        open val listItemIconOffsetRight = 12.dp
        open val listItemIconColorKey = SoleaColors.white
        open val listItemIconOpacity = 0.64f
        open val listItemTextColor = Color(0xA3FFFFFF)
        open val listItemTextTypo = DsTypo.metioche
        open val additionalInfoTypo = DsTypo.amphiris
        open val additionalInfoColor = Color(0xA3FFFFFF)
        open val additionalInfoLineCountMax = 1
        /**
         * The lambda reads the four color properties when it is called, not when it is built. So
         * although Narrow's constructor sets it, in Wide it returns Wide's overrides:
         * fillColorByState(TouchState.Hovered) read through wide yields Wide.hoveredFillColor.
         * Focused and touched map to the same color value.
         */
        open val fillColorByState: (TouchState) -> Color = {
            baseState -> when(baseState) {
                // Any state not named in these branches falls back to touchedFillColor through the
                // else branch.
                TouchState.Idle -> idleFillColor
                TouchState.Hovered -> hoveredFillColor
                TouchState.Focused -> focusedFillColor
                TouchState.Touched -> touchedFillColor
                else -> touchedFillColor
            }
        }
    }
    /**
     * Restates every Narrow value with an identical one, so both sizes render alike. A value
     * changed only in Narrow does not reach Wide, so each must be edited on its own. It inherits
     * fillColorByState unchanged.
     */
    @Immutable
    object Wide: Narrow() {
        override val idleFillColor = Color(0xFF1B1923)
        override val hoveredFillColor = Color(0xFF24222F)
        override val focusedFillColor = Color(0xFF121017)
        override val touchedFillColor = Color(0xFF121017)
        override val checkedBgOverlayStrokeFillGradient = object: DsGradient() {
            override val angle = 90.0f
            override val startPoint = arrayOf(0.0F, 0.5F)
            override val endPoint = arrayOf(1.0F, 0.5F)
            override val startColor = DsColor.berbera.color
            override val endColor = DsColor.jaffa.color
        }
        override val touchedScaleRatio = 0.96f
        override val disabledOpacity = 0.48f
        override val enabledOpacity = 1.0f
        override val transitionDuration = 200
        override val rounding = 16.dp
        override val padTop = 16.dp
        override val padRight = 16.dp
        override val padLeft = 16.dp
        override val padBottom = 16.dp
        override val listOffsetTop = 16.dp
        override val bgOverlayRounding = 16.dp
        override val bgOverlayOffsetX = 1.dp
        override val bgOverlayOffsetY = 1.dp
        override val bgOverlayStrokeThickness = 1.dp
        override val separatorColor = Color(0x14FFFFFF)
        override val separatorHeight = 1.dp
        override val separatorOffsetTop = 16.dp
        override val separatorOffsetBottom = 16.dp
        override val radiobuttonOffsetLeft = 12.dp
        override val radiobuttonSizeKey = "bugi"
        override val radiobuttonStyleData = DsRadiobutton.Style.Carmel
        override val motivationBadgeOffsetRight = 12.dp
        override val listItemOffsetBottom = 12.dp
        override val titleColor = Color(0xFFFFFFFF)
        override val subtitleColor = Color(0xA3FFFFFF)
        override val subtitleOffsetTop = 4.dp
        override val saleBadgeOffsetLeft = 12.dp
        override val saleBadgeSizeData = DsTextBadge.Size.Nokro
        override val listTitleTextColor = Color(0xA3FFFFFF)
        override val bottomBlockOffsetTop = 20.dp
        override val listTitleLineCountMax = 2
        override val listTitleTypo = DsTypo.metioche
        override val listItemIconWidth = 20.dp
        override val listItemIconHeight = 20.dp
        override val listItemIconOffsetRight = 12.dp
        override val listItemIconColorKey = SoleaColors.white
        override val listItemIconOpacity = 0.64f
        override val listItemTextColor = Color(0xA3FFFFFF)
        override val listItemTextTypo = DsTypo.metioche
        override val additionalInfoTypo = DsTypo.amphiris
        override val additionalInfoColor = Color(0xA3FFFFFF)
        override val additionalInfoLineCountMax = 1
    }
    @Immutable
    object Type {
        /**
         * Defaults for a variant are null typos and badge data, zero subtitle lines,
         * DsGradient.NO_GRADIENT and an empty gravity string. Code reading a variant that leaves a
         * field unset must handle these values.
         */
        @Immutable
        open class BaseType {
            open val titleTypo: DsTypo? = null
            open val subtitleTypo: DsTypo? = null
            open val subtitleLineCountMax = 0
            open val motivationBadgeSizeData: DsTextBadge.Size.BaseSize? = null
            open val motivationBadgeStyleData: DsTextBadge.Style.BaseStyle? = null
            open val saleBadgeStyleData: DsTextBadge.Style.BaseStyle? = null
            /**
             * Non-nullable, unlike the typo and badge fields, so readers get a gradient object
             * even for a variant that sets none; each of the three variants below overrides it.
             */
            open val checkedBgOverlayFillGradient: DsGradient = DsGradient.NO_GRADIENT
            open val radiobuttonGravityY: String = ""
        }
        /**
         * Resolved on first read and cached; the when has only an else branch, so it is always
         * Xavier.
         */
        val all: BaseType by lazy { when {
            else -> Xavier
        }}
        /**
         * Honest and Honey share title and subtitle typography, subtitle line count, overlay
         * gradient and "start" gravity. They differ in sale badge style, and only Honest sets
         * motivation badge data.
         */
        @Immutable
        object Honest: BaseType() {
            override val saleBadgeStyleData = DsTextBadge.Style.Alli
            override val titleTypo = DsTypo.amete
            override val motivationBadgeSizeData = DsTextBadge.Size.Matra
            override val motivationBadgeStyleData = DsTextBadge.Style.Non
            override val subtitleTypo = DsTypo.metioche
            override val subtitleLineCountMax = 2
            override val checkedBgOverlayFillGradient = object: DsGradient() {
                override val angle = 90.0f
                override val startPoint = arrayOf(0.0F, 0.5F)
                override val endPoint = arrayOf(1.0F, 0.5F)
                override val startColor = Color(0x004B4767)
                override val endColor = Color(0xA34B4767)
            }
            override val radiobuttonGravityY = "start"
        }
        /**
         * Leaves motivationBadgeSizeData and motivationBadgeStyleData at BaseType's null.
         */
        @Immutable
        object Honey: BaseType() {
            override val saleBadgeStyleData = DsTextBadge.Style.Rolin
            override val titleTypo = DsTypo.amete
            override val subtitleTypo = DsTypo.metioche
            override val subtitleLineCountMax = 2
            override val checkedBgOverlayFillGradient = object: DsGradient() {
                override val angle = 90.0f
                override val startPoint = arrayOf(0.0F, 0.5F)
                override val endPoint = arrayOf(1.0F, 0.5F)
                override val startColor = Color(0x004B4767)
                override val endColor = Color(0xA34B4767)
            }
            override val radiobuttonGravityY = "start"
        }
        /**
         * Differs from the other two variants in its typos, a one-line subtitle and "center"
         * gravity. Its gradient ends with DsColor.berbera, the same token that starts the size
         * classes' stroke gradient.
         */
        @Immutable
        object Xavier: BaseType() {
            override val saleBadgeStyleData = DsTextBadge.Style.Alli
            override val titleTypo = DsTypo.amphiris
            override val motivationBadgeSizeData = DsTextBadge.Size.Matra
            override val motivationBadgeStyleData = DsTextBadge.Style.Non
            override val subtitleTypo = DsTypo.kleodora
            override val subtitleLineCountMax = 1
            override val checkedBgOverlayFillGradient = object: DsGradient() {
                override val angle = 90.0f
                override val startPoint = arrayOf(0.0F, 0.5F)
                override val endPoint = arrayOf(1.0F, 0.5F)
                override val startColor = Color(0x00282534)
                override val endColor = DsColor.berbera.color
            }
            override val radiobuttonGravityY = "center"
        }
    }
    /**
     * Creates a Narrow on first access and reuses it afterwards.
     */
    val narrow: Narrow by lazy { Narrow() }
    /**
     * Wide is already a singleton object, so the lazy wrapper only defers its first reference
     * until wide is read.
     */
    val wide: Wide by lazy { Wide }
    val imageOffsetRight = 16.dp
    val imageHeight = 40.dp
    /**
     * Set from imageHeight when the object is initialized, so the image is square at 40 by 40 dp.
     * Changing imageHeight changes both, and this line must stay after imageHeight's declaration.
     */
    val imageWidth = imageHeight
}
