/*
 * Supplies checkbox-label theme values: Style holds per-theme text colors, and Narrow and Wide
 * hold text typos. Each exposes a lambda that maps a state string to its value. Callers pick a
 * theme from Style.all by name and a layout through wide or narrow, then call the lambda with
 * "primary" or "secondary".
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsCheckboxLabel {
    @Immutable
    object Style {
        /**
         * The lambda reads primaryTextColor and secondaryTextColor through their getters each time
         * it runs, so a subclass such as Lupin gets its own overridden colors rather than the
         * transparent defaults.
         */
        @Immutable
        open class BaseStyle {
            // Unknown states fall back to the secondary color
            val textColorByState: (String) -> Color = { state ->
                when (state) {
                    "primary" -> primaryTextColor
                    "secondary" -> secondaryTextColor
                    else -> secondaryTextColor
                }
            }

            open val primaryTextColor: Color = Color.Transparent
            open val secondaryTextColor: Color = Color.Transparent
        }

        @Immutable
        object Passiflora : BaseStyle() {
            override val primaryTextColor: Color = DsColor.varna.color
            override val secondaryTextColor: Color = Color(0xA31F1B2E)
        }

        @Immutable
        object Lupin : BaseStyle() {
            override val primaryTextColor: Color = DsColor.sofia.color
            override val secondaryTextColor: Color = Color(0xA3FFFFFF)
        }

        /**
         * Keys are lowercase theme names, so a lookup with any other key, such as "Lupin", returns
         * null instead of a style.
         */
        val all by lazy {
            mapOf(
                "lupin" to Lupin,
                "passiflora" to Passiflora,
            )
        }
    }

    @Immutable
    open class Narrow {
        open val primaryTextTypo: DsTypo = DsTypo.amphiris
        open val secondaryTextTypo: DsTypo = DsTypo.marynae

        // Unknown states fall back to the secondary typo
        val textTypoByState: (String) -> DsTypo = { state ->
            when (state) {
                "primary" -> primaryTextTypo
                "secondary" -> secondaryTextTypo
                else -> secondaryTextTypo
            }
        }
    }

    @Immutable
    object Wide : Narrow() {
        override val primaryTextTypo: DsTypo = DsTypo.amphiris
        override val secondaryTextTypo: DsTypo = DsTypo.marynae
    }

    val wide by lazy { Wide }

    val narrow by lazy { Narrow() }
}
