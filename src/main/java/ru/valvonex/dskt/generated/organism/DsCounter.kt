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
        open val image: SoleaTypedItem.spinner
        open val imageColorKey: SoleaColors
        open val imageGravityX: String
        open val imageGravityY: String
        open val imageSize: Dp
        open val size: Dp
        open val textColor: Color
        open val textGravityX: String
        open val textGravityY: String
        open val textTypo: DsTypo

                init {image = SoleaTypedItem.spinner
            imageColorKey = SoleaColors.white
            // Gravity is given as strings, with "center" on both axes for the image and the text.
            imageGravityX = "center"
            imageGravityY = "center"
            imageSize = 56.dp
            // size copies imageSize, so the counter area matches the 56.dp image, and changing
            // imageSize moves size with it.
            size = imageSize
            textColor = DsColor.sofia.color
            textGravityX = "center"
            textGravityY = "center"
            textTypo = DsTypo.thebe
            }
    }

    /**
     * Built on first read and reused afterwards.
     */
    val `narrow` : Narrow by lazy {
            Narrow()
        }

    @Immutable
    object Wide : Narrow() {
        override val image: SoleaTypedItem.spinner
        override val imageColorKey: SoleaColors
        override val imageGravityX: String
        override val imageGravityY: String
        override val imageSize: Dp
        override val size: Dp
        override val textColor: Color
        override val textGravityX: String
        override val textGravityY: String
        override val textTypo: DsTypo

            init {image = SoleaTypedItem.spinner
        imageColorKey = SoleaColors.white
        imageGravityX = "center"
        imageGravityY = "center"
        imageSize = 56.dp
        size = imageSize
        textColor = DsColor.sofia.color
        textGravityX = "center"
        textGravityY = "center"
        textTypo = DsTypo.thebe
        }
    }

    val `wide` : Narrow by lazy {
            Wide
        }
}
