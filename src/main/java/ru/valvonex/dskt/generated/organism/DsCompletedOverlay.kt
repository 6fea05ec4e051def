/*
 * Describes the overlay for completed content: a gradient fill plus a single-line caption placed
 * by offsets and a vertical gravity value. The init block reads colour and typography tokens and
 * builds an unused gradient equal to fillGradient, so all of this runs when the object is first
 * accessed. Wide repeats every Narrow value, so both variants currently match. Each instance
 * builds its own gradient object.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * Стили компонента CompletedOverlay из дизайн-системы.
 */
@Suppress("ClassName", "MemberVisibilityCanBePrivate")
@Immutable
object DsCompletedOverlay {

    init {
        // Обращение к токенам дизайн-системы компонента
        DsColor.tbilisi.color
        DsTypo.amete
        object : DsGradient() {
            override val angle: Float = 0f

            override val startColor: Color = Color(3758556430)

            /**
             * Start (0.5, 1.0) and end (0.5, 0.0) share the same x, so the colour changes only
             * along y.
             */
            override val startPoint = arrayOf( 0.5f, 1.0f )

            override val endColor: Color = Color(460046)

            override val endPoint = arrayOf( 0.5f, 0.0f )
        }
    }

    val narrow by lazy { Narrow() }
    val wide by lazy { Wide }

    @Immutable
    open class Narrow {
        open val captionColor: Color = DsColor.tbilisi.color

        open val captionLineCount: Int = 1

        open val captionOffsetLeft: Dp = 8.dp

        open val captionOffsetY: Dp = 4.dp

        /**
         * Read once while the instance is built, after captionOffsetLeft above, giving 8.dp so the
         * left and right insets are equal.
         */
        open val captionOffsetRight: Dp = captionOffsetLeft

        open val captionHeight: Dp = 16.dp

        open val captionTypo: DsTypo = DsTypo.marynae

        open val fillGradient: DsGradient = object : DsGradient() {
            override val angle: Float = 0f

            override val startColor: Color = Color(3758556430)

            override val startPoint = arrayOf( 0.5f, 1.0f )

            override val endColor: Color = Color(460046)

            override val endPoint = arrayOf( 0.5f, 0.0f )
        }

        /**
         * A plain string that nothing here checks; the code that places the caption decides what
         * "end" means.
         */
        open val captionGravityY: String = "end"

    }

    @Immutable
    object Wide : Narrow() {
        override val captionColor: Color = DsColor.tbilisi.color

        override val captionLineCount: Int = 1

        override val captionOffsetLeft: Dp = 8.dp

        override val captionOffsetY: Dp = 4.dp

        override val captionOffsetRight: Dp = captionOffsetLeft

        override val captionHeight: Dp = 16.dp

        override val captionTypo: DsTypo = DsTypo.marynae

        override val fillGradient: DsGradient = object : DsGradient() {
            override val angle: Float = 0f

            override val startColor: Color = Color(3758556430)

            override val startPoint = arrayOf( 0.5f, 1.0f )

            override val endColor: Color = Color(460046)

            override val endPoint = arrayOf( 0.5f, 0.0f )
        }

        override val captionGravityY: String = "end"
    }

}
