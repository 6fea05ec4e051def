/*
 * Renders a screen of text from HtmlTextState under a top app bar titled from
 * HtmlTextScreenTitleState, laid out on the even UiKit grid. ScreenContent turns the provider's
 * streams for the two state types into Compose State and passes them to Screen, so each new
 * emission recomposes it. Screen works out margins and widths from GridHelper, then puts a
 * vertically scrolling Column in the bar's content slot, padded by the insets the bar supplies.
 * Pressing back only fires ToolBarBackClickEvent.
 */
package ru.valvonex.client.screensimpl.htmltext

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.models.screen.state.HtmlTextScreenTitleState
import ru.valvonex.models.screen.state.HtmlTextState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.custom.TopAppBar
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * The base class is given HtmlTextScreenPresenter's class.
 */
class HtmlTextComposeScreen : BaseComposeScreen(
    presenterClass = HtmlTextScreenPresenter::class.java
) {

    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // The default-constructed states are shown until each stream first emits, so the first
        // frame renders without any data.
        Screen(
            provider.ofType(HtmlTextState::class.java).collectAsState(initial = HtmlTextState()),
            provider.ofType(HtmlTextScreenTitleState::class.java).collectAsState(initial = HtmlTextScreenTitleState())
        )
    }

    @Composable
    fun Screen(
        textState: State<HtmlTextState>,
        titleState: State<HtmlTextScreenTitleState>
    ) {
        val context: Context = LocalContext.current
        val density = LocalDensity.current

        val screenWidth = screenWidthDp()
        val isWideScreen = isWideScreen()

        // GridHelper's result is converted to dp through the current density. Keying on the screen
        // width recomputes the margin when the window is resized or rotated.
        val startEndMargin = remember(context, density, screenWidth) {
            with(density) { (
                GridHelper.getStartEndColumnMargin(UiKitGridType.EVEN.value, context)
            ).toDp() }
        }
        val columnsCount = remember(screenWidth) {
            GridHelper.getColumnsCount(UiKitGridType.EVEN.value, context)
        }
        // On wide screens the text spans a fixed four columns
        val itemWidth = remember(context, density, screenWidth) {
            with(density) { (
                GridHelper.getItemWidth(context, UiKitGridType.EVEN.value, if (isWideScreen) 4 else columnsCount)
            ).toDp() }
        }

        val scroll = rememberScrollState()
        val screenTitle = titleState.value.screenTitle
        // For example, a 720dp-wide screen gets 12dp of bottom padding and a 360dp one gets 16dp.
        val contentPadding = PaddingValues(
            bottom = if (screenWidthDp() > 600.dp) 12.dp else 16.dp
        )

        TopAppBar(
            title = screenTitle,
            contentPadding = contentPadding,
            padding = startEndMargin,
            background = DsColor.varna.color,
            onBack = remember(this) { { fireEvent(ToolBarBackClickEvent()) } }
        ) { insets ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(insets)
                    .verticalScroll(scroll),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The text gets the same start and end grid margin that TopAppBar receives as its
                // padding.
                HtmlColumn(
                    itemWidth,
                    textState,
                    Modifier.padding(startEndMargin)
                )
            }
        }
    }
}
