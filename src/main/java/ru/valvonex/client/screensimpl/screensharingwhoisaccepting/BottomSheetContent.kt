/*
 * Builds the content of the who-is-accepting bottom sheet: a rounded, height-capped column with a
 * title, the users list and a bottom spacer. It reads state.value while composing, so any change
 * to the screen state recomposes it. The screen supplies test-tag formatting and draws the list
 * through ListBlock.
 */
package ru.valvonex.client.screensimpl.screensharingwhoisaccepting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.SharingWhoIsAcceptingScreenState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.testTag
import ru.valvonex.uikit.compose.ds.DsKitTextView

internal class BottomSheetContent(
    private val screen: SharingWhoIsAcceptingScreen,
    private val state: State<SharingWhoIsAcceptingScreenState>,
    private val navigationBarHeight: Dp,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier
                .heightIn(max = screenHeightDp() - 48.dp)
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(DsColor.metz.color, RectangleShape)
                .testTag(screen.formatTestTag("bottom_sheet")),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 30.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                DsKitTextView(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 16.dp),
                    ds = DsTypo.melia,
                    color = DsColor.sofia.color,
                    testTag = screen.formatTestTag("who_is_accepting_title"),
                    text = state.value.title ?: "",
                    textAlign = TextAlign.Start
                )
            }

            // Null users are passed through to ListBlock as null; otherwise the list is wrapped in
            // ImmutableArray first.
            val users = state.value.users?.let { ImmutableArray(it) }

            screen.ListBlock(
                array = users
            )

            // Pads the bottom by 16dp plus the navigation bar height. For example, a 48dp bar
            // gives 64dp, keeping the last row above the system bar.
            Spacer(Modifier.height(16.dp + navigationBarHeight))
        }
    }
}
