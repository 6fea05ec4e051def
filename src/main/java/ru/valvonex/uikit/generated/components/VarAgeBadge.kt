/*
 * Holds constant styling data for an age badge: a fixed 24 by 16 dp root size, one icon colour
 * set, and lambdas that turn a Value into an icon key and a typed icon. Nothing here is mutable,
 * so callers may read the properties in any order, and the chosen Value is the only input that
 * changes a result.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object VarAgeBadge {

    /**
     * Each entry selects one age icon through icon.iconRef, for example num0 maps to age00 and
     * num6 to age06.
     */
    enum class Value {
        num0,
        num6,
        num12,
        num16,
        num18
    }

    @StabilityInferred(parameters = 0)
    object ROOT {
        val width: Dp = 24.dp
        val height: Dp = 16.dp
    }

    @StabilityInferred(parameters = 0)
    object icon {
        val colorset: SoleaColors = SoleaColors.plate1
        
        val sizekey: (value: Value) -> String = { value ->
            when (value) {
                Value.num0 -> ""
                Value.num6 -> ""
                Value.num12 -> ""
                else -> ""
            }
        }
        
        val iconRef: (value: Value) -> SoleaTypedItem? = { value ->
            when (value) {
                Value.num0 -> SoleaTypedItem.age00
                Value.num6 -> SoleaTypedItem.age06
                Value.num12 -> SoleaTypedItem.age12
                Value.num16 -> SoleaTypedItem.age16
                Value.num18 -> SoleaTypedItem.age18
                else -> SoleaTypedItem.age18
            }
        }
    }

}
