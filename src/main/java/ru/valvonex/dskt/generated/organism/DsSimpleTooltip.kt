package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable

/**
 * Размеры и стиль тултипа Simple.
 */
@Immutable
object DsSimpleTooltip {

    // ===== Адаптивные токены ([narrow]/[wide]) =====

    val narrow by lazy { Narrow() }

    @Immutable
    open class Narrow

    val wide by lazy { Wide }

    @Immutable
    object Wide : Narrow()

    // ===== Размер тултипа ([Size]) =====

    @Immutable
    object Size {

        @Immutable
        open class BaseSize

        @Immutable
        object Waltee : BaseSize()

        /**
         * Only "waltee" resolves; any other key returns null.
         */
        val all by lazy { mapOf("waltee" to Waltee) }
    }

    // ===== Цветовой стиль тултипа ([Style]) =====

    @Immutable
    object Style {

        @Immutable
        open class BaseStyle

        /** Единственный стиль тултипа Simple. */
        @Immutable
        object Setris : BaseStyle()

        /**
         * Only "setris" resolves; any other key returns null.
         */
        val all by lazy { mapOf("setris" to Setris) }
    }
}
