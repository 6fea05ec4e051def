package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * Стили компонента ContentReleaseInfo из дизайн-системы.
 * Имеет 2 стиля: Wide и Narrow.
 */
@Suppress("ClassName", "MemberVisibilityCanBePrivate")
@Immutable
object DsContentReleaseInfo {

    val narrow by lazy { Narrow() }
    val wide by lazy { Wide }

    @Immutable
    open class Narrow {
        /**
         * The Color values are discarded. Only the DsTypo access has an effect. Building Wide runs
         * this block and then Wide's own.
         */
        init {
            // Обращение к токенам дизайн-системы компонента
            Color(2748962784)
            DsTypo.amete
            Color(2748962784)
            DsTypo.amete
        }

    }

    @Immutable
    object Wide : Narrow() {
        init {
            // Обращение к токенам дизайн-системы компонента
            Color(2748962784)
            DsTypo.amete
            Color(2748962784)
            DsTypo.amete
        }
    }

}
