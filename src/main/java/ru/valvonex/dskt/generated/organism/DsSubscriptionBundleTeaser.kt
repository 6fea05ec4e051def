package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable

/**
 * Тизер пакета подписок: варианты для узкой и широкой раскладки.
 */
@Immutable
object DsSubscriptionBundleTeaser {
    val narrow: Narrow by lazy { Narrow() }

    /**
     * Declared as Narrow but holds the Wide singleton, so both layouts share one type.
     */
    val wide: Narrow by lazy { Wide }

    /** Варианты `Size`, доступные по ключу через [all]. */
    @Immutable
    object Size {
        /**
         * Iteration follows insertion order: Goose, then Nimty.
         */
        val all: Map<String, BaseSize> by lazy {
            mapOf(
                "goose" to Goose,
                "nimty" to Nimty,
            )
        }

        @Immutable
        open class BaseSize

        @Immutable
        object Goose : BaseSize()

        @Immutable
        object Nimty : BaseSize()
    }

    /** Базовый класс для Wide/Narrow. */
    @Immutable
    open class Narrow

    /** Wide-only extension of Narrow. */
    @Immutable
    object Wide : Narrow()
}
