/*
 * Evaluates a fixed list of style tokens and discards the results: Dp.Companion, several DsColor
 * colors, SoleaColors.bypass and DsTypo.amete. The object's init runs this list on first use, and
 * so does each Narrow construction. Reading wide initializes the Wide singleton, which runs
 * Narrow's block first and then its own.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
object DsBankCardStub {
    // Обращение к токенам стиля при инициализации.
    init {
        Dp.Companion
        DsColor.berbera.color
        DsColor.axum.color
        SoleaColors.bypass
        DsColor.berbera.color
        DsColor.varna.color
        DsColor.axum.color
        DsTypo.amete
    }

    /**
     * The first read builds one Narrow and caches it, so Narrow's init runs here once; later reads
     * reuse that instance.
     */
    val narrow: Narrow by lazy { Narrow() }
    val wide: Wide by lazy { Wide }

    @Immutable
    open class Narrow {
        // Обращение к токенам стиля при создании.
        init {
            Dp.Companion
            DsColor.berbera.color
            DsColor.axum.color
            SoleaColors.bypass
            DsColor.berbera.color
            DsColor.varna.color
            DsColor.axum.color
            DsTypo.amete
        }
    }

    /**
     * Wide extends Narrow, so its first use evaluates the same token list twice, the superclass
     * block first.
     */
    @Immutable
    object Wide : Narrow() {
        // Обращение к токенам стиля при инициализации.
        init {
            Dp.Companion
            DsColor.berbera.color
            DsColor.axum.color
            SoleaColors.bypass
            DsColor.berbera.color
            DsColor.varna.color
            DsColor.axum.color
            DsTypo.amete
        }
    }
}
