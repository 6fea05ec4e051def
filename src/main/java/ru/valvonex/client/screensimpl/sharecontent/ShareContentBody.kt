/*
 * Draws a bottom sheet's body inside the caller's column: a small rounded bar centred above a
 * panel with rounded top corners that holds the screen's top and bottom blocks. The share state,
 * coroutine scope, sheet state and cancel flag all come in through the constructor and go
 * unchanged to BottomBlock.
 */
package ru.valvonex.client.screensimpl.sharecontent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.models.screen.state.ShareScreenState
import ru.valvonex.uikit.compose.alpha

@OptIn(ExperimentalMaterialApi::class)
internal class ShareContentBody(
    private val screen: ShareContentScreen,
    private val shareState: State<ShareScreenState>,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val needToSendCancelRocket: MutableState<Boolean>
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) = with(columnScope) {
        // A 32 by 4 dp bar with 4 dp corners, drawn at 0.48 alpha and sitting 8 dp above the
        // panel.
        Box(Modifier
            .padding(bottom = 8.dp)
            .width(32.dp)
            .height(4.dp)
            .clip(shape = RoundedCornerShape(4.dp))
            .background(
                color = DsColor.sofia.color.alpha(0.48f),
                shape = RectangleShape
            )
            .align(Alignment.CenterHorizontally)
        )
        // Clipping comes before background, so the fill follows the 16 dp top corners while the
        // lower corners stay square.
        Column(Modifier
            .clip(shape = RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp
            ))
            .background(color = DsColor.metz.color, shape = RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // TopBlock is drawn first, then BottomBlock below it, both stacked from the top and
            // aligned to the start.
            screen.TopBlock()
            screen.BottomBlock(shareState, scope, sheetState, needToSendCancelRocket)
        }
    }
}
