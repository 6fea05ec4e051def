/*
 * Groups immutable plank tokens: colour styles and text types, each with a lookup map by lowercase
 * key, plus the Narrow and Wide dimension sets. Narrow's constructor parameters supply the
 * defaults, and Wide is a singleton subclass that passes its own values. The narrow and wide
 * properties each hand out one lazily created instance.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object DsPlankMeta {
    @Immutable
    object Style {
        @Immutable
        object Timun : BaseStyle(
            background = DsColor.sofia.color,
            indicator = DsColor.axum.color,
        )

        @Immutable
        open class BaseStyle(
            val background: Color,
            val indicator: Color,
        )

        val all by lazy {
            mapOf(
                "timun" to Timun
            )
        }
    }


    @Immutable
    object Type {
        @Immutable
        object Samrude : BaseType(
            extraTextStyle = DsTypo.amete,
            decorationSize = 16.dp,
        )

        /**
         * Carries the same values as Samrude, so the two differ only in identity and map key.
         */
        @Immutable
        object Almes : BaseType(
            extraTextStyle = DsTypo.amete,
            decorationSize = 16.dp,
        )

        @Immutable
        open class BaseType(
            val extraTextStyle: DsTypo,
            val decorationSize: Dp,
        )

        val all by lazy {
            mapOf(
                "samrude" to Samrude,
                "almes" to Almes
            )
        }
    }


    /**
     * Open so that Wide can extend it, and a call with no arguments uses these defaults.
     */
    @Immutable
    open class Narrow(
        val spaceBetweenHead: Float = 0.35f,
        val paddings: Dp = 12.dp,
        val stroke: Dp = 1.dp,
        val decorationIcon: SoleaTypedItem = SoleaTypedItem.roundArrowRight_16,
        val sidenoteSize: DsTextBadge.Size.BaseSize = DsTextBadge.Size.Nokro,
        val sidenoteStyle: DsTextBadge.Style.BaseStyle = DsTextBadge.Style.Rolin,
    )

    /**
     * Matches Narrow's defaults except paddings, which is 10.dp instead of 12.dp.
     */
    @Immutable
    object Wide: Narrow(
        spaceBetweenHead = 0.35f,
        paddings = 10.dp,
        stroke = 1.dp,
        decorationIcon = SoleaTypedItem.roundArrowRight_16,
        sidenoteSize = DsTextBadge.Size.Nokro,
        sidenoteStyle = DsTextBadge.Style.Rolin
    )

    /**
     * Built once and then shared, whereas calling Narrow() directly makes a new instance each
     * time.
     */
    val narrow by lazy { Narrow() }

    val wide by lazy { Wide }
}
