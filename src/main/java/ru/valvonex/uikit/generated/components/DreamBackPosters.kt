/*
 * Draws up to two empty, full-width bars inside one top-start Box, each only when its flag is
 * true. Every size, offset, colour and corner radius comes from VarBackPosters.firstItem or
 * VarBackPosters.secondItem. The screen width picks a Grid, and that Grid is passed to the
 * corner-rounding lookups so the top corners can change with the width class.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.Grid

@Composable
fun DreamBackPosters(
    hasFirstItem: Boolean,
    hasSecondItem: Boolean,
    testTag: String,
    modifier:  Modifier = Modifier,
	screenWidth: Dp = screenWidthDp(),
) {
    // The 600.dp boundary belongs to Wide, so 599.dp gives Grid.Narrow and 600.dp gives Grid.Wide.
    // The caller can override screenWidth, which otherwise comes from screenWidthDp().
    val _grid = when {
        screenWidth < 600.dp -> Grid.Narrow
        else -> Grid.Wide
    }
    // Box stacks its children in the same area. The bars overlap unless their shiftTop values
    // separate them, and the second bar is drawn over the first.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The offset moves the bar down by shiftTop without changing the space it takes in layout.
        // The same offsetX is passed as both start and end. Only the top corners get a radius,
        // because RoundedCornerShape defaults the bottom corners to 0.dp.
        if (hasFirstItem) Box(
            modifier = Modifier
                .offset(
                    y = VarBackPosters.firstItem.shiftTop
                )
                .reversablePadding(
                    headOffset =  false,
                    start =  VarBackPosters.firstItem.offsetX,
                    end =  VarBackPosters.firstItem.offsetX
                )
                .height((VarBackPosters.firstItem.height))
                .fillMaxWidth(1f)
                .background(
                        color = VarBackPosters.firstItem.fillColor,
                        shape = RoundedCornerShape(
                            topStart = VarBackPosters.firstItem.roundingTopLeft(_grid),
                            topEnd = VarBackPosters.firstItem.roundingTopRight(_grid)
                        )
                ),
            content = {

            },
        )
        // The second bar is built exactly like the first but from secondItem values. It comes
        // later in the Box, so it is drawn on top.
        if (hasSecondItem) Box(
            modifier = Modifier
                .offset(
                    y = VarBackPosters.secondItem.shiftTop
                )
                .reversablePadding(
                    headOffset =  false,
                    start =  VarBackPosters.secondItem.offsetX,
                    end =  VarBackPosters.secondItem.offsetX
                )
                .height((VarBackPosters.secondItem.height))
                .fillMaxWidth(1f)
                .background(
                        color = VarBackPosters.secondItem.fillColor,
                        shape = RoundedCornerShape(
                            topStart = VarBackPosters.secondItem.roundingTopLeft(_grid),
                            topEnd = VarBackPosters.secondItem.roundingTopRight(_grid)
                        )
                ),
            content = {

            },
        )
    }
}
