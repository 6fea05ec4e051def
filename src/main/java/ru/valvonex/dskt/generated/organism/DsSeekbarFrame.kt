/*
 * Holds the seekbar frame's style tokens: a background color, a title typography and a title
 * color, all taken from DsColor and DsTypo. The same three values appear at the top level, in the
 * Narrow class and in its Wide override, so both width variants resolve to the same tokens.
 * ContentMode adds a shadow only to the variant with content.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsSeekbarFrame {
    val background: Color = DsColor.sofia.color
    val title: DsTypo = DsTypo.amete
    val titleColor: Color = DsColor.osaka.color

    @Immutable
    open class Narrow {
        open val background: Color = DsColor.sofia.color
        open val title: DsTypo = DsTypo.amete
        open val titleColor: Color = DsColor.osaka.color
    }

    @Immutable
    object Wide : Narrow() {
        override val background: Color = DsColor.sofia.color
        override val title: DsTypo = DsTypo.amete
        override val titleColor: Color = DsColor.osaka.color
    }

    /**
     * Lazy, so every read returns the one Narrow instance made on first access.
     */
    val narrow: Narrow by lazy { Narrow() }

    /**
     * Typed as Narrow, so callers read either width variant through one type.
     */
    val wide: Narrow by lazy { Wide }

    @Immutable
    object ContentMode {
        @Immutable
        open class BaseContentMode

        @Immutable
        object WithoutContent : BaseContentMode()

        @Immutable
        object WithContent : BaseContentMode() {
            val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 40.dp
                override val color: Color = Color(0x28D9D7E0)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 16.dp
            }
        }

        /**
         * Keys are lowercase variant names; a lookup with any other key returns null.
         */
        val all: Map<String, BaseContentMode> by lazy {
            mapOf(
                "withoutcontent" to WithoutContent,
                "withcontent" to WithContent
            )
        }
    }
}
