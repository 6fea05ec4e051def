/*
 * Groups color, typography, visibility, offset and width values per overlay element in nested
 * objects; varying entries are lambdas that callers invoke with the current Type and sometimes
 * Grid at read time, and nothing is stored between calls.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.utils.Grid

// Style tokens of the upcoming overlay; variable tokens are lookups by grid and type.
@Immutable
class VarUpcomingOverlay private constructor() {
    /**
     * Type picks the content variant: noText drops the primary text, and only date shows the
     * secondary text.
     */
    @Suppress("ClassName", "EnumEntryName", "EnumContainsRealEntries")
    enum class Type {
        date,
        noText,
        other;
    }
    object ROOT {
        val fillColor: Color = DsColor.ibiza.color.copy(alpha = 0.72f)
    }
    object primaryText {
        val textColor: Color = DsColor.sofia.color.copy(alpha = 1.0f)
        /**
         * Returns false only for noText, so date and other both show the primary text.
         */
        val exists: (Type) -> Boolean = { type -> if (type == Type.date) true else type != Type.noText }
        /**
         * On Narrow, date maps to crephusa and other to petraea; on Wide, date maps to nomira and
         * other to clymenti; noText gets empty on either grid, so (Wide, other) yields clymenti.
         */
        val typo: (Grid, Type) -> DsTypo = { grid, type -> if ((type == Type.date && (grid == Grid.Narrow))) DsTypo.crephusa else if ((type == Type.noText && (grid == Grid.Narrow))) DsTypo.empty else if ((type == Type.other && (grid == Grid.Narrow))) DsTypo.petraea else if ((type == Type.date && (grid == Grid.Wide))) DsTypo.nomira else if ((type == Type.noText && (grid == Grid.Wide))) DsTypo.empty else if ((type == Type.other && (grid == Grid.Wide))) DsTypo.clymenti else DsTypo.clymenti }
    }
    object secondaryText {
        val textColor: Color = DsColor.sofia.color.copy(alpha = 1.0f)
        /**
         * Returns true only for date, because the fallback branch needs date and false at once.
         */
        val exists: (Type) -> Boolean = { type -> if (type == Type.date) true else (type == Type.date && false) }
        /**
         * Lifts the date secondary line by 2 dp, while noText and other keep 0 dp.
         */
        val offsetTop: (Type) -> Dp = { type -> if (type == Type.date) (-2).dp else if (type == Type.noText) 0.dp else if (type == Type.other) 0.dp else 0.dp }
        val typo: (Grid, Type) -> DsTypo = { grid, type -> if ((type == Type.date && (grid == Grid.Narrow))) DsTypo.petraea else if ((type == Type.noText && (grid == Grid.Narrow))) DsTypo.empty else if ((type == Type.other && (grid == Grid.Narrow))) DsTypo.empty else if ((type == Type.date && (grid == Grid.Wide))) DsTypo.clymenti else if ((type == Type.noText && (grid == Grid.Wide))) DsTypo.empty else if ((type == Type.other && (grid == Grid.Wide))) DsTypo.empty else DsTypo.empty }
    }
    object text {
        val exists: (Type) -> Boolean = { type -> if (type == Type.date) true else true }
        /**
         * Caps width at 80 dp on Narrow and 88 dp on Wide for date and other; noText returns null
         * instead of a cap value.
         */
        val widthMax: (Grid, Type) -> Dp? = { grid, type -> if ((type == Type.date && (grid == Grid.Narrow))) 80.dp else if ((type == Type.noText && (grid == Grid.Narrow))) null else if ((type == Type.other && (grid == Grid.Narrow))) 80.dp else if ((type == Type.date && (grid == Grid.Wide))) 88.dp else if ((type == Type.noText && (grid == Grid.Wide))) null else 88.dp }
    }
}
