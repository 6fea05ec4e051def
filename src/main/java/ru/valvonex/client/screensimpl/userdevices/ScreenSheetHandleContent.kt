/*
 * Fills the bottom sheet with a small rounded drag handle centred at the top, then the screen's
 * LogoutScreen. Its ColumnScope receiver stacks the two children one under the other.
 */
package ru.valvonex.client.screensimpl.userdevices

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.models.screen.state.UserDevicesLogoutState
import ru.valvonex.uikit.compose.alpha

internal class ScreenSheetHandleContent(
    private val screen: UserDevicesScreen,
    private val sheetState: ModalBottomSheetState,
    private val logoutState: State<UserDevicesLogoutState>,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) = with(scope) {
        // Padding comes before the size, so the 8 dp gap lies outside the 32 by 4 dp bar. clip
        // comes before background, so the rectangle fill is cut to 4 dp rounded corners.
        Box(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .width(32.dp)
                .height(4.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(DsColor.sofia.color.alpha(0.48f), RectangleShape)
                .align(Alignment.CenterHorizontally)
        )
        screen.LogoutScreen(
            sheetState = sheetState,
            logout = logoutState
        )

    }

}
