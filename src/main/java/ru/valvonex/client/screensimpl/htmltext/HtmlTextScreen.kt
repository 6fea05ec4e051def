/*
 * Shows a screen with a navbar title and a column of text, both taken from state flows.
 * ScreenContent collects the HtmlTextState and HtmlTextScreenTitleState flows from the flow
 * provider and passes the resulting State objects to Screen. Screen sizes the content from the
 * grid helper, builds a navbar whose back button fires ToolBarBackClickEvent, and places
 * HtmlColumn in a vertical scroll container. Scrolling starts disabled and is switched on only
 * through a visibility callback attached to the container.
 */
package ru.valvonex.client.screensimpl.htmltext

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.organism.DsNavbarRow
import ru.valvonex.models.screen.state.HtmlTextScreenTitleState
import ru.valvonex.models.screen.state.HtmlTextState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.ControlBlockData
import ru.valvonex.uikit.compose.ds.DsKitNavbar
import ru.valvonex.uikit.compose.ds.NavBarControlBlockButtonSettings
import ru.valvonex.uikit.compose.ds.NavbarContent
import ru.valvonex.uikit.compose.ds.NavbarHeaderBlock
import ru.valvonex.uikit.compose.ds.RowData
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.onVisibilityChangedByThreshold

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
class HtmlTextScreen : BaseComposeScreen(HtmlTextScreenPresenter::class.java) {

    @Composable
    fun Screen(textState: State<HtmlTextState>, titleState: State<HtmlTextScreenTitleState>) {
        val context = LocalContext.current
        val density = LocalDensity.current
        val screenWidth = screenWidthDp()
        val wideScreen = isWideScreen()
        // The start/end margin comes from GridHelper in pixels and is converted to dp with the
        // current density, so it is recomputed when the context, density or screen width changes.
        val paddingStartEnd = remember(context, density, screenWidth) {
            with(density) { GridHelper.getStartEndColumnMargin(UiKitGridType.EVEN.value, context).toDp() }
        }

        // The column count is keyed on screenWidth alone, so a width change is what triggers a new
        // value.
        val columnsCount = remember(screenWidth) {
            GridHelper.getColumnsCount(UiKitGridType.EVEN.value, context)
        }
        val width = remember(context, density, screenWidth) {
            // On wide screens the item width always spans 4 grid columns; otherwise it spans the
            // full count, so a 6-column grid gives a width for 6 columns.
            with(density) { GridHelper.getItemWidth(context, UiKitGridType.EVEN.value, if (wideScreen) 4 else columnsCount).toDp() }
        }
        // navbar
        val scrollState = rememberScrollState()
        // This starts false, which keeps verticalScroll disabled until the visibility callback
        // below sets it to true.
        val isScrollable = remember { mutableStateOf(false) }
        // The title text feeds both the control block header and the large header, so both show
        // the same title.
        DsKitNavbar(
            data = ControlBlockData(
                style = DsNavbarControlBlock.Style.Bigral,
                composition = DsNavbarControlBlock.Composition.Frostnova,
                isVisible = true,
                backButtonSettings = NavBarControlBlockButtonSettings(
                    onClick = remember(this) {{ fireEvent(ToolBarBackClickEvent()) }},
                ),
                headerBlock = NavbarHeaderBlock(headerText = titleState.value.screenTitle),
            ),
            testTag = LocalScreen.current.format("Navbar"),
            style = DsNavbar.Style.Blut,
            headers = ImmutableArray(
                NavbarContent.Header(
                    size = DsHeader.Size.Igmut,
                    style = DsHeader.Style.Ernie,
                    textTruncateMode = DsHeader.TextTruncateMode.Unlimited,
                    textAlignMode = DsHeader.TextAlignMode.Left,
                    title = titleState.value.screenTitle,
                    rowData = RowData(xSpace = DsNavbarRow.XSpace.Ariq.Narrow, ySpace = DsNavbarRow.YSpace.Cobalt)
                ),
            ),
        ) { paddings ->
            val backgroundModifier = Modifier
            // conditional gets isScrollable together with two branches: the unchanged modifier `{
            // this }`, and a remembered lambda that attaches the visibility callback. remember
            // keeps that lambda the same instance across recompositions. The top padding comes
            // after verticalScroll, so the navbar inset is part of the scrolled content.
            val scrollModifier = backgroundModifier
                .fillMaxSize()
                .verticalScroll(scrollState, enabled = isScrollable.value)
                .conditional(isScrollable.value, { this }, remember<(Modifier) -> Modifier> {
                    { modifier ->
                        modifier.onVisibilityChangedByThreshold {
                            // The flag the callback passes in is inverted before it is stored, so
                            // a true report disables scrolling and a false report enables it.
                            isScrollable.value = !it
                        }
                    }
                })
                .padding(top = paddings.calculateTopPadding())

            // Content is stacked from the top and aligned to the start edge.
            Column(verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = scrollModifier) {
                // The width computed from the grid columns sets HtmlColumn's size, and the grid
                // margin is applied as its padding.
                HtmlColumn(width = width,
                    textState = textState,
                    modifier = Modifier.padding(paddingStartEnd)
                )
            }
        }


    }

    @Composable
    override fun ScreenContent(flowProvider: BaseComposeScreen.FlowProvider) {
        // Each flow is collected with a default-constructed state, so the screen can render before
        // the presenter emits anything.
        Screen(textState = flowProvider
            .ofType(HtmlTextState::class.java)
            .collectAsState(HtmlTextState()),
        titleState = flowProvider
            .ofType(HtmlTextScreenTitleState::class.java)
            .collectAsState(HtmlTextScreenTitleState()))
    }
}
