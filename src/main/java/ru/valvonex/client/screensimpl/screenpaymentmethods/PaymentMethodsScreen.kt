/*
 * Renders the payment-methods screen in Compose. ScreenContent turns the provider's two state
 * flows into Compose State and hands them to PaymentMethods. PaymentMethods draws a navbar with
 * the title and then picks one body: a visible login stub comes first, a count of exactly zero
 * shows the empty stub, and any other case shows the grid. User actions, including the back
 * button's ToolBarBackClickEvent, go out through the screen's fireEvent.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import javax.inject.Inject
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.screenpaymentmethods.blocks.EmptyStub
import ru.valvonex.client.screensimpl.screenpaymentmethods.blocks.LoginStub
import ru.valvonex.client.screensimpl.screenpaymentmethods.blocks.PsMethodsGrid
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.organism.DsNavbarRow
import ru.valvonex.models.screen.state.paymentmethods.PaymentMethodsLoginStubState
import ru.valvonex.models.screen.state.paymentmethods.PaymentMethodsState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.ControlBlockData
import ru.valvonex.uikit.compose.ds.DsKitNavbar
import ru.valvonex.uikit.compose.ds.NavBarControlBlockButtonSettings
import ru.valvonex.uikit.compose.ds.NavbarContent
import ru.valvonex.uikit.compose.ds.NavbarHeaderBlock
import ru.valvonex.uikit.compose.ds.RowData

/**
 * The presenter class is handed to BaseComposeScreen. This class holds no instance state, and its
 * only values are the companion constants.
 */
class PaymentMethodsScreen @Inject constructor() :
    BaseComposeScreen(PaymentMethodsScreenPresenter::class.java) {

    /**
     * Takes State holders rather than plain values. The .value reads happen inside the composable
     * lambdas, so the navbar and body recompose whenever either flow emits.
     */
    @Composable
    fun PaymentMethods(
        loginStubState: State<PaymentMethodsLoginStubState>,
        screenState: State<PaymentMethodsState>,
    ) {
        // The title is shown both in the control block and in the header. A null title renders as
        // empty text in both places.
        DsKitNavbar(
            controlBlock = ControlBlockData(
                style = DsNavbarControlBlock.Style.Bigral,
                composition = DsNavbarControlBlock.Composition.Frostnova,
                isVisible = true,
                button = NavBarControlBlockButtonSettings(
                    onClick = { fireEvent(ToolBarBackClickEvent()) }
                ),
                content = NavbarHeaderBlock(
                    text = screenState.value.title.orEmpty()
                )
            ),
            testTagsPrefix = LocalScreen.current.format("Navbar"),
            style = DsNavbar.Style.Blut,
            headerBlock = ImmutableArray(
                arrayOf(
                    NavbarContent.Header(
                        style = DsHeader.Style.Ernie,
                        size = DsHeader.Size.Igmut,
                        textAlignMode = DsHeader.TextAlignMode.Left,
                        textTruncateMode = DsHeader.TextTruncateMode.Unlimited,
                        title = screenState.value.title.orEmpty(),
                        rowData = RowData(
                            xSpace = DsNavbarRow.XSpace.Ariq.Narrow,
                            ySpace = DsNavbarRow.YSpace.Cobalt,
                        )
                    )
                )
            )
        ) { paddings ->
            if (loginStubState.value.isLoginVisible) {
                // Login takes priority: while isLoginVisible is true, neither the empty stub nor
                // the grid is drawn, whatever psMethodCount holds. The login and empty stubs apply
                // only the top inset from paddings, while the grid receives the full paddings.
                LoginStub(
                    state = loginStubState,
                    fireEvent = ::fireEvent,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = paddings.calculateTopPadding())
                        .testTag("PsMethod-LoginStub")
                )
            } else if (screenState.value.psMethodCount == 0) {
                // Chosen only when the count is exactly 0; a count of 3, for example, falls
                // through to the grid. Unlike the other two bodies, this one gets no fireEvent, so
                // it cannot raise events.
                EmptyStub(
                    state = screenState,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = paddings.calculateTopPadding())
                )
            } else {
                // An unknown count still shows the grid
                PsMethodsGrid(
                    state = screenState,
                    modifier = Modifier.fillMaxSize(),
                    fireEvent = ::fireEvent,
                    paddingValues = paddings
                )
            }
        }
    }

    /**
     * Both flows start from default-constructed states. Until the provider emits, the first frames
     * render with those defaults, and that includes which body is chosen.
     */
    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        PaymentMethods(
            loginStubState = provider.ofType(PaymentMethodsLoginStubState::class.java).collectAsState(
                PaymentMethodsLoginStubState()
            ),
            screenState = provider.ofType(PaymentMethodsState::class.java).collectAsState(
                PaymentMethodsState()
            ),
        )
    }

    /**
     * Public dp spacing constants, reachable as PaymentMethodsScreen.groupTitlePaddingBottom and
     * PaymentMethodsScreen.psMethodVerticalPadding.
     */
    companion object {
        val groupTitlePaddingBottom = 12.dp
        val psMethodVerticalPadding = 4.dp
    }
}
