package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * Стили компонента CodeInput из дизайн-системы.
 * Имеет 2 стиля: Wide и Narrow.
 */
@Suppress("ClassName", "MemberVisibilityCanBePrivate")
@Immutable
object DsCodeInput {

    /**
     * Each value is discarded; the block only forces DsTypo and DsColor to initialize the first
     * time DsCodeInput is accessed.
     */
    init {
        // Обращение к токенам дизайн-системы компонента
        DsTypo.amete
        DsColor.hanoi.color
        DsColor.hanoi.color
        DsColor.sofia.color
        DsColor.sofia.color
        DsTypo.amete
        DsColor.berbera.color
    }

    /**
     * narrow builds one Narrow on first read and caches it. wide is the Wide singleton, whose
     * creation runs Narrow's init and then its own.
     */
    val narrow by lazy { Narrow() }
    val wide by lazy { Wide }

    @Immutable
    open class Narrow {
        init {
            // Обращение к токенам дизайн-системы компонента
            DsTypo.amete
            DsColor.hanoi.color
            DsColor.hanoi.color
            DsColor.sofia.color
            DsColor.sofia.color
            DsTypo.amete
            DsColor.berbera.color
        }

    }

    @Immutable
    object Wide : Narrow() {
        init {
            // Обращение к токенам дизайн-системы компонента
            DsTypo.amete
            DsColor.hanoi.color
            DsColor.hanoi.color
            DsColor.sofia.color
            DsColor.sofia.color
            DsTypo.amete
            DsColor.berbera.color
        }
    }
}
