/*
 * Gives a colour badge its size and fill colour, with layout variants and colour styles kept
 * apart. narrow is built once on first read and then reused, and wide returns the Wide singleton.
 * Wide overrides each size with the same value, so both give a 12 by 4 dp badge with 2 dp
 * rounding. Fill colour comes only from a Style object, chosen separately from the layout.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor

/**
 * Стили компонента ColorBadge из дизайн-системы.
 */
@Suppress("ClassName", "MemberVisibilityCanBePrivate")
@Immutable
object DsColorBadge {

    val narrow by lazy { Narrow() }
    val wide by lazy { Wide }

    @Immutable
    open class Narrow {
        open val width: Dp = 12.dp

        open val height: Dp = 4.dp

        open val rounding: Dp = 2.dp

    }

    @Immutable
    object Wide : Narrow() {
        override val width: Dp = 12.dp

        override val height: Dp = 4.dp

        override val rounding: Dp = 2.dp
    }

    @Immutable
    object Style {

        @Immutable
        open class BaseStyle {
            /**
             * Transparent by default, so a plain BaseStyle draws no fill.
             */
            open val fillColor: Color = Color.Transparent
        }

        @Immutable
        object Red : BaseStyle() {
            override val fillColor: Color = DsColor.madrid.color
        }

        @Immutable
        object Green : BaseStyle() {
            override val fillColor: Color = DsColor.beirut.color
        }

        @Immutable
        object Yellow : BaseStyle() {
            override val fillColor: Color = DsColor.rome.color
        }

        @Immutable
        object Blue : BaseStyle() {
            override val fillColor: Color = DsColor.alexandria.color
        }

        /**
         * Keys are lowercase and case-sensitive, and any other key gets null from the map.
         */
        val all by lazy {
            mapOf(
                "red" to Red,
                "green" to Green,
                "yellow" to Yellow,
                "blue" to Blue,
            )
        }

    }

}
