/*
 * Evaluates references to DsStub rounding modes and styles, plus Dp.Companion, and discards them.
 * This happens once when the object is first used, on each Narrow construction, and when the Wide
 * singleton is initialized, with Narrow's block running before Wide's. Size holds a
 * key-to-instance map over two size objects whose init blocks only touch Dp.Companion and carry no
 * values.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
object DsBlankAccountPlank {
    // Обращение к значениям заглушки при инициализации.
    init {
        DsStub.RoundingMode.Misc
        DsStub.Style.Rodi
        Dp.Companion
        DsStub.RoundingMode.Chorq
        DsStub.Style.Rodi
        DsStub.RoundingMode.Bar
        DsStub.Style.Rodi
        DsStub.RoundingMode.Bar
        DsStub.Style.Rodi
    }

    /**
     * The first read constructs one cached Narrow, running its reference list once for that
     * instance.
     */
    val narrow: Narrow by lazy { Narrow() }
    val wide: Wide by lazy { Wide }

    @Immutable
    open class Narrow {
        // Обращение к значениям заглушки при создании.
        init {
            DsStub.RoundingMode.Misc
            DsStub.Style.Rodi
            Dp.Companion
            DsStub.RoundingMode.Chorq
            DsStub.Style.Rodi
            DsStub.RoundingMode.Bar
            DsStub.Style.Rodi
            DsStub.RoundingMode.Bar
            DsStub.Style.Rodi
        }
    }

    @Immutable
    object Wide : Narrow() {
        // Обращение к значениям заглушки при инициализации.
        init {
            DsStub.RoundingMode.Misc
            DsStub.Style.Rodi
            Dp.Companion
            DsStub.RoundingMode.Chorq
            DsStub.Style.Rodi
            DsStub.RoundingMode.Bar
            DsStub.Style.Rodi
            DsStub.RoundingMode.Bar
            DsStub.Style.Rodi
        }
    }

    @Immutable
    object Size {
        // Все значения размера по ключу.
        val all: Map<String, BaseSize> by lazy {
            // The map is built on the first read of all, which also initializes both objects; a
            // get with any key other than "sarr" or "bed" returns null.
            mapOf("sarr" to Sarr, "bed" to Bed)
        }

        @Immutable
        open class BaseSize {
            init {
                Dp.Companion
            }
        }

        @Immutable
        object Bed : BaseSize() {
            init {
                Dp.Companion
            }
        }

        @Immutable
        object Sarr : BaseSize() {
            init {
                Dp.Companion
            }
        }

    }
}
