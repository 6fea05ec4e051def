/*
 * Evaluates Dp.Companion and a list of DsStub rounding modes and styles, and discards the results,
 * whenever a Narrow is constructed or the Wide singleton is initialized. The outer object has no
 * init of its own, so only reading narrow or wide triggers the list. For Wide, the list runs
 * twice, Narrow's copy first.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
object DsBlankBroadcastPromoSlide {
    /**
     * Constructs and caches one Narrow on first read; the Wide instance is a separate object and
     * does not share this one's evaluation.
     */
    val narrow: Narrow by lazy { Narrow() }
    val wide: Wide by lazy { Wide }

    @Immutable
    open class Narrow {
        // Обращение к значениям заглушки при создании.
        init {
            Dp.Companion
            DsStub.RoundingMode.Bar
            DsStub.Style.Rodi
            DsStub.RoundingMode.Poster.Companion
            DsStub.RoundingMode.Poster.Narrow
            DsStub.Style.Rodi
            DsStub.RoundingMode.Misc
            DsStub.Style.Rodi
            DsStub.RoundingMode.Bar
            DsStub.Style.Rodi
            DsStub.RoundingMode.Bar
            DsStub.Style.Rodi
            DsStub.RoundingMode.Misc
            DsStub.Style.Rodi
        }
    }

    @Immutable
    object Wide : Narrow() {
        // Обращение к значениям заглушки при инициализации.
        init {
            Dp.Companion
            DsStub.RoundingMode.Bar
            DsStub.Style.Rodi
            DsStub.RoundingMode.Poster.Companion
            DsStub.RoundingMode.Poster.Narrow
            DsStub.Style.Rodi
            DsStub.RoundingMode.Misc
            DsStub.Style.Rodi
            DsStub.RoundingMode.Bar
            DsStub.Style.Rodi
            DsStub.RoundingMode.Bar
            DsStub.Style.Rodi
            DsStub.RoundingMode.Misc
            DsStub.Style.Rodi
        }
    }
}
