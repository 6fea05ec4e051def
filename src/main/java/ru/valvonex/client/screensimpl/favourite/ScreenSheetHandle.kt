/*
 * Draws the inside of the favourite bottom sheet, with a small rounded drag handle centred at the
 * top and FavouriteScreen.BottomSheetContent below it. The coroutine scope, sheet state and
 * isShown flag are passed to BottomSheetContent unchanged.
 */
package ru.valvonex.client.screensimpl.favourite

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.uikit.compose.alpha

internal class ScreenSheetHandle(
    private val screen: FavouriteScreen,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val isShown: MutableState<Boolean>,
) {
    /**
     * The ColumnScope is taken as a parameter because align(Alignment.CenterHorizontally) exists
     * only in that scope. The caller must pass the scope of the column that hosts both children.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Drag handle above the sheet content
        Box(
            modifier = with(columnScope) {
                // The handle is 32 by 4 dp and 8 dp above the content. It is clipped to the
                // rounded shape before being filled with sofia at 48% alpha, so the fill follows
                // the corners.
                Modifier
                    .padding(bottom = 8.dp)
                    .width(32.dp)
                    .height(4.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(alpha(0.48f, DsColor.sofia.color), RectangleShape)
                    .align(Alignment.CenterHorizontally)
            },
        )
        // This is emitted after the handle, so in the column it sits below it.
        screen.BottomSheetContent(scope, sheetState, isShown)
    }
}
