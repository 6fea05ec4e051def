/*
 * Draws a bottom-sheet style panel inside a ColumnScope: a small centred rounded bar sits on top,
 * and below it a column with rounded top corners hosts whatever screen.ScreenArranger composes for
 * the given profilesState. Modifier order matters in both blocks, since clipping comes before the
 * background fill.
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
import androidx.compose.ui.unit.dp
import ru.valvonex.client.screensimpl.accountmanagement.state.AccountManagementScreenState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.uikit.compose.alpha

@Composable
private fun ColumnScope.Screen3(screen: AccountManagementScreen, profilesState: State<AccountManagementScreenState>) {
    // The bar is 32 by 4 dp, with 8 dp of space below it. It is tinted sofia at 0.48 through
    // alpha. Its align call needs the ColumnScope receiver.
    Box(
        Modifier
            .padding(bottom = 8.dp)
            .width(32.dp)
            .height(4.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(alpha(0.48f, DsColor.sofia.color))
            .align(Alignment.CenterHorizontally)
    )
    // Only the top corners are rounded, and clip precedes background so the metz fill follows that
    // shape.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(DsColor.metz.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Children stack from the top and align to the start edge; profilesState is passed on
        // unread.
        screen.ScreenArranger(profilesState)
    }
}
