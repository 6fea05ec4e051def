/*
 * Describes a counter's look: a white-tinted spinner image, centred text with a fixed colour and
 * typography, and a 56.dp size. Narrow holds the defaults, and Wide overrides each one with the
 * same value. Both are exposed as lazily resolved properties typed as Narrow.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object DsCounter {

    // Touches the referenced design tokens so they are initialized with this object
    init {
        SoleaTypedItem.spinner
        SoleaColors.bypass
        DsColor.sofia.color
        DsTypo.amete
    }

    @Immutable
    open class Narrow {
        open val image: SoleaTypedItem.spinner get() = SoleaTypedItem.spinner
        open val imageColorKey: SoleaColors get() = SoleaColors.white
        open val imageGravityX: String get() = "center"
        open val imageGravityY: String get() = "center"
        open val imageSize: Dp get() = 56.dp
        /**
         * Reads imageSize through the open getter, so a subclass that changes imageSize also
         * changes size unless it overrides size too.
         */
        open val size: Dp get() = imageSize
        open val textColor: Color get() = DsColor.sofia.color
        open val textGravityX: String get() = "center"
        open val textGravityY: String get() = "center"
        open val textTypo: DsTypo get() = DsTypo.thebe

                
    }

    val `narrow` : Narrow by lazy {
            Narrow()
        }

    @Immutable
    object Wide : Narrow() {
        /**
         * Each override repeats the Narrow default, so Wide and narrow report identical values; an
         * edit here affects only Wide.
         */
        override val image: SoleaTypedItem.spinner get() = SoleaTypedItem.spinner
        override val imageColorKey: SoleaColors get() = SoleaColors.white
        override val imageGravityX: String get() = "center"
        override val imageGravityY: String get() = "center"
        override val imageSize: Dp get() = 56.dp
        override val size: Dp get() = imageSize
        override val textColor: Color get() = DsColor.sofia.color
        override val textGravityX: String get() = "center"
        override val textGravityY: String get() = "center"
        override val textTypo: DsTypo get() = DsTypo.thebe

            
    }

    /**
     * Returns the Wide singleton, while narrow above builds one Narrow instance on first read and
     * then reuses it.
     */
    val `wide` : Narrow by lazy {
            Wide
        }
}
