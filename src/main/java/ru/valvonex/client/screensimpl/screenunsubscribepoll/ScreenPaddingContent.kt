/*
 * Renders the unsubscribe poll body as a composable taking PaddingValues: a centered, scrolling
 * list of poll content plus a button panel aligned to the bottom center of the enclosing box. The
 * list items come from ScreenPollContent, which gets the same buttonHeightDp state that the panel
 * fills in after layout, so the panel's measured height flows back to the list. The panel stacks
 * its two buttons full width on narrow screens and puts fixed-width buttons in a centered row on
 * wide ones.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.models.screen.state.UnsubscribePollState
import ru.valvonex.models.screen.state.UnsubscribeSvpkPollButtonsState
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.LocalScreenConfig
import ru.valvonex.uikit.compose.statusBarHeightDp

/**
 * All inputs arrive as constructor fields; buttonHeightDp is the one MutableState, written by the
 * panel's measurer and read by the list content, and isWideScreen is passed only to the list,
 * since the panel picks its layout from LocalScreenConfig.
 */
internal class ScreenPaddingContent(
    private val screen: UnsubscribeSvpkPollScreen,
    private val verticalListState: LazyListState,
    private val boxScope: BoxScope,
    private val density: Density,
    private val pollState: State<UnsubscribePollState>,
    private val grid: GridConfig,
    private val isWideScreen: Boolean,
    private val screenWidth: Float,
    private val ctx: Context,
    private val buttonHeightDp: MutableState<Dp>,
    private val buttonsState: State<UnsubscribeSvpkPollButtonsState>,
    private val buttonWidth: Float,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Top padding is the status bar height plus 52 dp, e.g. a 24 dp status bar gives 76 dp.
        // imePadding shrinks the list while the keyboard is open, and Arrangement.Center centers
        // items only while they are shorter than the viewport.
        LazyColumn(
            modifier = Modifier
                .testTag(screen.formatTestTag("Content"))
                .imePadding()
                .fillMaxSize()
                .padding(
                    top = statusBarHeightDp() + 52.dp,
                ),
            state = verticalListState,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = ScreenPollContent(
                pollState = pollState,
                grid = grid,
                isWideScreen = isWideScreen,
                screenWidth = screenWidth,
                ctx = ctx,
                screen = screen,
                buttonHeightDp = buttonHeightDp,
            )
        )
        // The panel is a sibling of the list, not a list item, so it stays pinned while the list
        // scrolls, and its own imePadding lifts it above the keyboard.
        Column(
            modifier = boxScope.run {
                // align is a BoxScope extension, so the modifier is built inside run on the stored
                // boxScope.
                Modifier
                    .align(Alignment.BottomCenter)
                    .imePadding()
            }.onGloballyPositioned(
                // Stores the measured height of the bottom button panel into buttonHeightDp
                remember(density) {
                    // Keyed only on density, so one measurer, built with this buttonHeightDp, is
                    // kept across recompositions until density changes.
                    ButtonHeightMeasurer(
                        density = density,
                        buttonHeightDp = buttonHeightDp,
                    )
                }
            ).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A 16 dp strip fades from transparent to the panel color, so list content scrolling
            // under the panel fades out rather than ending at a hard edge; an endY of infinity
            // spreads the gradient over the strip's full height.
            Spacer(
                Modifier.fillMaxWidth().height(16.dp).background(
                    brush = Brush.verticalGradient(
                        listOf(Color.Transparent, DsColor.ibiza.color),
                        startY = 0f,
                        endY = Float.POSITIVE_INFINITY
                    ),
                )
            )
            // Narrow screens stack the buttons at full width, and wide screens place them in a
            // centered row.
            if (LocalScreenConfig.current.isWideScreen.not()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(DsColor.ibiza.color, RectangleShape),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A null button state gives an empty caption, not a hidden button; each button
                    // fills the width minus 16 dp side margins.
                    screen.Buttons(
                        otherCaption = buttonsState.value.otherButtonState?.caption ?: "",
                        primaryCaption = buttonsState.value.primaryButtonState?.caption ?: "",
                        isOtherButtonEnabled = buttonsState.value.isOtherButtonEnabled,
                        otherButtonModifier = Modifier
                            .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                            .fillMaxWidth(),
                        primaryButtonModifier = Modifier
                            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 24.dp)
                            .fillMaxWidth(),
                    )
                }
            } else {
                // buttonWidth is a plain Float used as dp, and the primary button gets the grid's
                // column gap as start padding, e.g. a width of 300 and a 24 dp gap take 624 dp
                // when both buttons sit in this row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(DsColor.ibiza.color, RectangleShape),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both buttons get 8 dp top and 32 dp bottom padding here, unlike the narrow
                    // layout, so the panel height that buttonHeightDp records differs between the
                    // two layouts.
                    screen.Buttons(
                        isOtherButtonEnabled = buttonsState.value.isOtherButtonEnabled,
                        otherButtonModifier = Modifier
                            .padding(top = 8.dp, bottom = 32.dp)
                            .width(buttonWidth.dp),
                        primaryButtonModifier = Modifier
                            .padding(start = grid.marginBetweenColumnsDp, top = 8.dp, bottom = 32.dp)
                            .width(buttonWidth.dp),
                        otherCaption = buttonsState.value.otherButtonState?.caption ?: "",
                        primaryCaption = buttonsState.value.primaryButtonState?.caption ?: "",
                    )
                }
            }
        }
    }
}
