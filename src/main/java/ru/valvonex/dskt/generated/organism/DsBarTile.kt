package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable

@Immutable
object DsBarTile {
    /**
     * Both holders are empty markers, and wide is the single Wide object.
     */
    val narrow: Narrow by lazy { Narrow() }
    val wide: Wide by lazy { Wide }

    @Immutable
    open class Narrow

    @Immutable
    object Wide : Narrow()

    @Immutable
    object Size {
        @Immutable
        open class BaseSize

        @Immutable
        object Ala : BaseSize()

        @Immutable
        object Citt : BaseSize()

        // Все значения размера по ключу.
        val all: Map<String, BaseSize> by lazy {
            /**
             * Keys are lowercase. get with any other key returns null, and iteration keeps this
             * entry order.
             */
            mapOf("ala" to Ala, "citt" to Citt)
        }

    }

    @Immutable
    object Style {
        @Immutable
        open class BaseStyle

        @Immutable
        object Default : BaseStyle()

        @Immutable
        object Samsung : BaseStyle()

        @Immutable
        object Mercy : BaseStyle()

        // Все значения стиля по ключу.
        val all: Map<String, BaseStyle> by lazy {
            /**
             * Same rules as Size.all: lowercase keys, null for unknown ones, insertion order kept.
             */
            mapOf("default" to Default, "samsung" to Samsung, "mercy" to Mercy)
        }

    }
}
