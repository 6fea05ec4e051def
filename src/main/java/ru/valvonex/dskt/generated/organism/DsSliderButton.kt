/*
 * Defines the slider button's default width, icon placement and description colors, with a lambda
 * that maps a swipe state name to a description color, and lists four style variants. Narrow holds
 * the defaults, and Wide repeats them unchanged. Callers reach either set through narrow or wide.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
object DsSliderButton {

    /**
     * descriptionColorByState is open, so a subclass can replace the whole mapping rather than
     * just the two colors. Only "firstPartSwiped" picks the first color, and every other name,
     * known or unknown, yields the second.
     */
    @Immutable
    open class Narrow(
        open val defaultSliderWidth: Dp = 54.dp,
        open val firstPartSwipedDescriptionColor: Color = DsColor.sofiaHemza.color,
        open val secondPartSwipedDescriptionColor: Color = DsColor.sofia.color,
        open val iconGravityX: String = "end",
        open val iconGravityY: String = "center",
        open val iconOffsetRight: Dp = 24.dp
    ) {

        // Description color for the given swipe state name
        open val descriptionColorByState: (String) -> Color = { componentState ->
            when(componentState) {
                "firstPartSwiped" -> firstPartSwipedDescriptionColor
                "secondPartSwiped" -> secondPartSwipedDescriptionColor
                else -> secondPartSwipedDescriptionColor
            }
        }
    }


    @Immutable
    internal object Wide : DsSliderButton.Narrow(
        defaultSliderWidth = 54.dp,
        firstPartSwipedDescriptionColor = DsColor.sofiaHemza.color,
        secondPartSwipedDescriptionColor = DsColor.sofia.color,
        iconGravityX = "end",
        iconGravityY = "center",
        iconOffsetRight = 24.dp
    )

    val narrow by lazy { Narrow() }

    val wide: Narrow by lazy { Wide }

    /**
     * The variant objects are empty markers derived from BaseVariant. all builds them lazily into
     * a list in the fixed order Ossi, Mara, Mulla, Idal.
     */
    @Immutable
    object Variant {

        @Immutable
        open class BaseVariant

        @Immutable
        object Ossi : BaseVariant()

        @Immutable
        object Mara : BaseVariant()

        @Immutable
        object Mulla : BaseVariant()

        @Immutable
        object Idal : BaseVariant()

        val all by lazy { listOf(Ossi, Mara, Mulla, Idal) }
    }
}
