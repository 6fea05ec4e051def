package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Дизайн-компонент оверлея состояния «идёт скачивание».
 */
@Immutable
object DsDownloadingOverlay {

    init {
        Color(0xB707050E)
    }

    /**
     * Lazy, so Narrow's defaults are built only on first read of narrow.
     */
    val narrow: Narrow by lazy { Narrow() }

    val wide: Wide by lazy { Wide }

    /**
     * Узкая раскладка.
     */
    @Immutable open class Narrow {
        /** Цвет заливки оверлея. */
        open val fillColor: Color = Color(0xB707050E)

        /** Положение лоадера по горизонтали и вертикали. */
        open val loaderGravityX: String = "center"
        /**
         * Both axes default to "center"; Wide sets the same values.
         */
        open val loaderGravityY: String = "center"
    }

    /**
     * Широкая раскладка.
     */
    @Immutable object Wide: Narrow() {
        override val fillColor: Color = Color(0xB707050E)
        override val loaderGravityX: String = "center"
        override val loaderGravityY: String = "center"
    }
}
