/*
 * Evaluates Dp.Companion and four pairs of DsStub.RoundingMode.Bar and DsStub.Style.Rodi, and
 * discards the results. The list runs in the object's own init, in each Narrow construction, and
 * when the Wide singleton is initialized.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
object DsBlankFilterTile {
    // Обращение к значениям заглушки при инициализации.
    init {
        Dp.Companion
        DsStub.RoundingMode.Bar
        DsStub.Style.Rodi
        DsStub.RoundingMode.Bar
        DsStub.Style.Rodi
        DsStub.RoundingMode.Bar
        DsStub.Style.Rodi
        DsStub.RoundingMode.Bar
        DsStub.Style.Rodi
    }

    val narrow: Narrow by lazy { Narrow() }
    val wide: Wide by lazy { Wide }

    @Immutable
    open class Narrow {
        // Обращение к значениям заглушки при создании.
        init {
            Dp.Companion
            DsStub.RoundingMode.Bar
            DsStub.Style.Rodi
            DsStub.RoundingMode.Bar
            DsStub.Style.Rodi
            DsStub.RoundingMode.Bar
            DsStub.Style.Rodi
            DsStub.RoundingMode.Bar
            DsStub.Style.Rodi
        }
    }

    /**
     * Because Wide extends Narrow, initializing it runs Narrow's list first and then this
     * identical one.
     */
    @Immutable
    object Wide : Narrow() {
        // Обращение к значениям заглушки при инициализации.
        init {
            Dp.Companion
            DsStub.RoundingMode.Bar
            DsStub.Style.Rodi
            DsStub.RoundingMode.Bar
            DsStub.Style.Rodi
            DsStub.RoundingMode.Bar
            DsStub.Style.Rodi
            DsStub.RoundingMode.Bar
            DsStub.Style.Rodi
        }
    }
}
