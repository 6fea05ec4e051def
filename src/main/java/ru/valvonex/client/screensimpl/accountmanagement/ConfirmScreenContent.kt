/*
 * Draws the confirm screen's content inside a caller's ColumnScope: first a small drag handle
 * centered on top, then a column with only its top corners rounded, whose body comes from the
 * screen's ScreenArranger. Both states are passed on as State objects and are not read here.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import ru.valvonex.client.screensimpl.accountmanagement.state.AccountManagementConfirmScreenState
import ru.valvonex.client.screensimpl.accountmanagement.state.AccountManagementScreenState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.uikit.compose.alpha

class ConfirmScreenContent(
    private val screen: AccountManagementConfirmScreen,
    private val profilesState: State<AccountManagementScreenState>,
    private val confirmState: State<AccountManagementConfirmScreenState>
,
) {

    /**
     * Takes the ColumnScope as a parameter because the handle needs ColumnScope.align, so this
     * must be called from inside a Column.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val columnScope = scope
        // Drag handle above the sheet body
        Box(
            modifier = with(columnScope) {
                // Clip comes before background, so the muted sofia fill (alpha 0.48) takes the
                // rounded outline even though the background shape is rectangular.
                Modifier
                    .padding(bottom = 8.dp)
                    .width(32.dp)
                    .height(4.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(
                        color = alpha(0.48f, DsColor.sofia.color),
                        shape = RectangleShape
                    )
                    .align(Alignment.Companion.CenterHorizontally)
            }
        )
        // The clip again comes before background, so the metz fill follows the top-rounded
        // outline.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(shape = RectangleShape, color = DsColor.metz.color),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The State objects are handed over unread, so any read of their values happens inside
            // ScreenArranger.
            screen.ScreenArranger(profilesState, confirmState)
        }
    }
}
