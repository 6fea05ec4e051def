/*
 * Holds corner, padding, aspect-ratio, color and typography values for a picture plate, in two
 * sets read through narrow and wide. Narrow supplies every value as a constructor default. Wide
 * subclasses it and passes the same values explicitly, so both sets currently resolve to identical
 * values.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsPicturePlate {

    @Immutable
    open class Narrow(
        open val rounding: Dp = 16.dp,
        open val padLeft: Dp = 16.dp,
        open val padTop: Dp = 16.dp,
        open val padRight: Dp = 16.dp,
        open val padBottom: Dp = 16.dp,
        open val descriptionOffsetTop: Dp = 8.dp,
        open val imageAspectRatio: Float = 1.3333334f,
        open val titleTextColor: Color = DsColor.sofia.color,
        open val descriptionTextColor: Color = DsColor.sofiaDere.color,
        open val titleTypo: DsTypo = DsTypo.crephusa,
        open val descriptionTypo: DsTypo = DsTypo.metioche,
        open val contentGravityY: String = "end"
    )

    /**
     * Every argument here matches the Narrow default, so changing a default in Narrow alone would
     * make the two sets diverge.
     */
    @Immutable
    internal object Wide : DsPicturePlate.Narrow(

        contentGravityY = "end",

        rounding = 16.dp,
        padLeft = 16.dp,
        padTop = 16.dp,
        padRight = 16.dp,
        padBottom = 16.dp,
        descriptionOffsetTop = 8.dp,
        imageAspectRatio = 1.3333334f,
        titleTextColor = DsColor.sofia.color,
        descriptionTextColor = DsColor.sofiaDere.color,
        titleTypo = DsTypo.crephusa,
        descriptionTypo = DsTypo.metioche
    )

    val narrow by lazy { Narrow() }

    /**
     * Wide is internal, so outside the module it is reachable only through this property, typed as
     * Narrow; lazy hands back the same singleton on every read.
     */
    val wide: Narrow by lazy { Wide }
}
