/*
 * Holds tile-block tokens: adaptive variants that pick the tile's composition, size and style
 * objects from DsSimpleTile, and the gaps between tiles. Wide subclasses Narrow, so code typed to
 * Narrow accepts either variant, and each variant is produced lazily and reused.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Design-токены блока плиток: данные плитки для адаптивных вариантов и зазоры между плитками.
 */
@Immutable
object DsSimpleTileBlock {

    // ===== Адаптивные токены ([narrow]/[wide]) =====

    val narrow by lazy { Narrow() }

    @Immutable
    open class Narrow {
        open val simpleTileCompositionData: DsSimpleTile.Composition.Bryan = DsSimpleTile.Composition.Bryan
        open val simpleTileSizeData: DsSimpleTile.Size.Pookie = DsSimpleTile.Size.Pookie
        open val simpleTileStyleData: DsSimpleTile.Style.Moon = DsSimpleTile.Style.Moon
    }

    val wide by lazy { Wide }

    @Immutable
    object Wide : Narrow() {
        /**
         * Wide overrides with the very same objects as Narrow, so both variants currently return
         * identical tile data.
         */
        override val simpleTileCompositionData: DsSimpleTile.Composition.Bryan = DsSimpleTile.Composition.Bryan
        override val simpleTileSizeData: DsSimpleTile.Size.Pookie = DsSimpleTile.Size.Pookie
        override val simpleTileStyleData: DsSimpleTile.Style.Moon = DsSimpleTile.Style.Moon
    }

    // ===== Размер плитки ([Size]) =====

    @Immutable
    object Size {

        /**
         * A subclass that does not override simpleTileGapX gets a gap of 0 dp.
         */
        @Immutable
        open class BaseSize {
            /** Зазор по X между соседними плитками. */
            open val simpleTileGapX: Dp = 0.dp
        }

        @Immutable
        object Echo : BaseSize() {
            override val simpleTileGapX: Dp = 8.dp
        }

        @Immutable
        object Rose : BaseSize() {
            override val simpleTileGapX: Dp = 12.dp
        }

        /**
         * Maps names to size objects: all["rose"]?.simpleTileGapX gives 12 dp, while an unknown
         * key gives null.
         */
        val all by lazy {
            mapOf(
                "echo" to Echo,
                "rose" to Rose,
            )
        }
    }
}
