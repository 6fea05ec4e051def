/*
 * Groups the values for two backing layers drawn behind posters. Each layer is a nested object:
 * its corner radii are lookups by Grid, and its other values are constants.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.uikit.utils.Grid

/**
 * ### Подложки, в зависимости от брейкпоинта
 * * **Back_Posters/ROOT**
 * * **Back_Posters/First_Item**
 * * **Back_Posters/Second_Item**
 */
@Immutable
object VarBackPosters {

    object ROOT {

    }

    /** ### Первая подложка */
    object firstItem {

        /**
         * shiftTop is the negative of height here, and likewise in secondItem.
         */
        val height: Dp = 6.dp
        val shiftTop: Dp = (-6).dp
        val offsetX: Dp = 16.dp
        /**
         * These are function references rather than values and must be called with a Grid; all
         * four lookups return 12 dp for Narrow and 16 dp for Wide.
         */
        val roundingTopLeft: (Grid) -> Dp = VarBackPostersFirstItemRoundingTopLeft
        val roundingTopRight: (Grid) -> Dp = VarBackPostersFirstItemRoundingTopRight
        /**
         * Fully opaque, unlike secondItem, which uses the same token at alpha 0.64.
         */
        val fillColor: Color = DsColor.varna.color.copy(alpha = 1f)
    }

    /** ### Вторая подложка */
    object secondItem {

        /**
         * Twice the height of firstItem.
         */
        val height: Dp = 12.dp
        val shiftTop: Dp = (-12).dp
        /**
         * This is 8 dp more than firstItem's offsetX, while the height is 6 dp more.
         */
        val offsetX: Dp = 24.dp
        val roundingTopLeft: (Grid) -> Dp = VarBackPostersSecondItemRoundingTopLeft
        val roundingTopRight: (Grid) -> Dp = VarBackPostersSecondItemRoundingTopRight
        val fillColor: Color = DsColor.varna.color.copy(alpha = 0.64f)
    }

}
