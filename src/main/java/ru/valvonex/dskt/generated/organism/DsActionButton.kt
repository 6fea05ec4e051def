package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.solea.SoleaColors

/**
 * ActionButton — кнопка действия.
 */
@Immutable
public object DsActionButton {
    /**
     * Компактный вариант.
     */
    public val narrow: Narrow by lazy {
        // Narrow is an open class, so one instance is built on first access and reused by every
        // later read.
        Narrow()
    }

    /**
     * Широкий вариант.
     */
    public val wide: Wide by lazy {
        // Wide is an object, so this returns its singleton and no constructor runs.
        Wide
    }

    /**
     * Компактный вариант.
     */
    @Immutable
    public open class Narrow {
        /**
         * Выравнивание иконки по горизонтали
         */
        public open val iconGravityX: String = "end"

        /**
         * Выравнивание иконки по вертикали
         */
        public open val iconGravityY: String = "center"

        /**
         * Размер иконки кнопки
         */
        public open val iconSize: Dp = 20.dp
    }

    /**
     * Стили ActionButton; `all` содержит все стили по ключу.
     */
    @Immutable
    public object Style {
        /**
         * A style that doesn't override iconColorKey keeps bypass.
         */
        @Immutable
        public open class BaseStyle {
            /**
             * Цвет иконки кнопки
             */
            public open val iconColorKey: SoleaColors = SoleaColors.bypass
        }

        /**
         * Стиль Limaik.
         */
        @Immutable
        public object Limaik : BaseStyle() {
            override val iconColorKey: SoleaColors = SoleaColors.white
        }

        /**
         * Built on first read. Keys are lower-case style names; get returns null for any other
         * key, such as "Limaik".
         */
        public val all: Map<String, BaseStyle> by lazy {
            mapOf("limaik" to Limaik)
        }
    }

    /**
     * Широкий вариант.
     */
    @Immutable
    public object Wide : Narrow() {
        /**
         * Выравнивание иконки по горизонтали
         */
        override val iconGravityX: String = "end"

        /**
         * Выравнивание иконки по вертикали
         */
        override val iconGravityY: String = "center"

        /**
         * Размер иконки кнопки
         */
        override val iconSize: Dp = 20.dp
    }
}
