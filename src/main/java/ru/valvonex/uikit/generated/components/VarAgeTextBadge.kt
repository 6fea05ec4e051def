/*
 * Gives the geometry, fill and caption styling of a text age badge in three sizes. Each
 * size-dependent value is a lambda taking Size, so a caller picks one Size and passes it to
 * ROOT.height, width and rounding and to caption.typo and height to get a matching set. Colours,
 * alignment and line count stay fixed.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object VarAgeTextBadge {

    enum class Size {
        jambert,
        eadwyn,
        ceonred
    }

    @StabilityInferred(parameters = 0)
    object ROOT {
        /**
         * jambert is the largest, 32 dp high and 44 wide, and ceonred the smallest, 16 by 24; the
         * else branch repeats the ceonred value.
         */
        val height: (size: Size) -> Dp = { size ->
            when (size) {
                Size.jambert -> 32.dp
                Size.eadwyn -> 28.dp
                Size.ceonred -> 16.dp
                else -> 16.dp
            }
        }
        val width: (size: Size) -> Dp = { size ->
            when (size) {
                Size.jambert -> 44.dp
                Size.eadwyn -> 40.dp
                Size.ceonred -> 24.dp
                else -> 24.dp
            }
        }
        val rounding: (size: Size) -> Dp = { size ->
            when (size) {
                Size.jambert -> 8.dp
                Size.eadwyn -> 8.dp
                Size.ceonred -> 4.dp
                else -> 4.dp
            }
        }
        /**
         * The fill is berbera at 40 percent opacity, so whatever lies behind the badge shows
         * through.
         */
        val fillColor: Color = DsColor.berbera.color.copy(alpha=0.4f)
    }

    @StabilityInferred(parameters = 0)
    object caption {
        val lineCount: Int = 1
        val gravityX: String = "center"
        val gravityY: String = "center"
        val typo: (size: Size) -> DsTypo? = { size ->
            when (size) {
                Size.jambert -> DsTypo.metioche
                Size.eadwyn -> DsTypo.kleodora
                Size.ceonred -> DsTypo.maira
                else -> DsTypo.maira
            }
        }
        val textColor: Color = DsColor.sofia.color.copy(alpha=0.48f)
        /**
         * Caption height is 12 dp below the root height for jambert and eadwyn (20 vs 32, 16 vs
         * 28) and 4 dp below it for ceonred (12 vs 16).
         */
        val height: (size: Size) -> Dp = { size ->
            when (size) {
                Size.jambert -> 20.dp
                Size.eadwyn -> 16.dp
                Size.ceonred -> 12.dp
                else -> 12.dp
            }
        }
    }

}
