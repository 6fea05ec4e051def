/*
 * Compose screen that lists purchases, driven by the PurchasesScreenState that the presenter's
 * flow supplies. ScreenContent collects that state and hands it to Screen. Screen wraps the body
 * in a nav bar whose control block and header both show the purchases title string. The body is
 * either an empty placeholder or ScreenWithContent. The nav bar's icon button sends
 * PurchasesPlaysClickEvent through sendEvent.
 */
package ru.valvonex.client.screensimpl.screenpurchases

import ru.valvonex.client.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.screenpurchases.blocks.EmptyScreen
import ru.valvonex.client.screensimpl.screenpurchases.blocks.ScreenWithContent
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.organism.DsNavbarRow
import ru.valvonex.models.screen.state.PurchasesScreenState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.ds.ControlBlockData
import ru.valvonex.uikit.compose.ds.DsKitNavbar
import ru.valvonex.uikit.compose.ds.NavBarControlBlockButtonSettings
import ru.valvonex.uikit.compose.ds.NavbarContent
import ru.valvonex.uikit.compose.ds.NavbarHeaderBlock
import ru.valvonex.uikit.compose.ds.RowData

class PurchasesScreenCompose : BaseComposeScreen(PurchasesScreenPresenter::class.java) {

    /**
     * Passed below as the click handler of the nav bar's icon button.
     */
    private fun onPlaysClick() {
        sendEvent(PurchasesPlaysClickEvent())
    }

    @Composable
    private fun Screen(state: State<PurchasesScreenState>) {
        // The empty view appears only when the list is empty and the last page has loaded. For
        // example, an empty list with isLastPageLoaded false still goes to ScreenWithContent, so a
        // first page that hasn't loaded yet isn't shown as empty.
        val isEmpty = state.value.purchases.isEmpty() && state.value.isLastPageLoaded
        val title = stringResource(id = R.string.personal_purchases)
        // Remembered across recompositions and starts as true. The nav bar receives it as
        // isNavbarFullyExpanded, and ScreenWithContent reads its negation as isNavBarCollapsed.
        val isNavBarFullyVisibleState = remember { mutableStateOf(true) }
        // The horizontal spacing of the control row depends on isTabletMode.
        DsKitNavbar(
            rowData = ControlBlockData(
                style = DsNavbarControlBlock.Style.Bigral,
                composition = DsNavbarControlBlock.Composition.Madblast,
                true,
                iconSettings = NavBarControlBlockButtonSettings(
                    onClick = ::onPlaysClick,
                ),
                header = NavbarHeaderBlock(title = title),
                rowData = RowData(
                    xSpace = if (isTabletMode()) DsNavbarRow.XSpace.Gegeen else DsNavbarRow.XSpace.Kaidu,
                ),
            ),
            stableDiffingType = LocalScreen.current.format("Navbar"),
            style = DsNavbar.Style.Noch,
            headerList = ImmutableArray(
                arrayOf(
                    NavbarContent.Header(
                        title = title,
                        size = DsHeader.Size.Igmut,
                        style = DsHeader.Style.Ernie,
                        textTruncateMode = DsHeader.TextTruncateMode.Unlimited,
                        textAlignMode = DsHeader.TextAlignMode.Left,
                        rowData = RowData(
                            xSpace = DsNavbarRow.XSpace.Ariq.Narrow,
                            ySpace = DsNavbarRow.YSpace.Cobalt,
                        ),
                    )
                )
            ),
            expandable = false,
            isNavbarFullyExpanded = isNavBarFullyVisibleState,
            showNavbarImmediately = true,
            content = { values ->
                if (isEmpty) {
                    EmptyScreen(null)
                } else {
                    // Receives the same state holder, along with the values the nav bar passes
                    // into content.
                    ScreenWithContent(
                        state = state,
                        values = values,
                        isNavBarCollapsed = !isNavBarFullyVisibleState.value
                    )
                }
            }
        )
    }

    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // A default PurchasesScreenState is used until the flow emits, so Screen always has a
        // value to read.
        Screen(state = provider.ofType(PurchasesScreenState::class.java).collectAsState(PurchasesScreenState()))
    }

    override val isScrollable: Boolean get() = true
}
