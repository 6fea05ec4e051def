/*
 * Builds the help and support screen: the injected screen class collects presenter flows into
 * Compose states and hands them to a stateless composable that draws the navbar, the help grid, an
 * optional support-phones button and a footer. User actions flow back as ScreenEvent objects
 * through one fireEvent callback, which the screen class forwards to its presenter. Vertical
 * scrolling starts disabled and is switched on only after a visibility check reports that the
 * content does not fully fit.
 */
package ru.valvonex.client.screensimpl.help

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.ExperimentalMaterialApi
import ru.valvonex.client.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import javax.inject.Inject
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.models.screen.state.FaqState
import ru.valvonex.models.screen.state.LogTileState
import ru.valvonex.models.screen.state.ZenvirenChatState
import ru.valvonex.models.screen.state.SupportInfoState
import ru.valvonex.models.screen.state.UserDataState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screensimpl.help.blocks.HelpFooter
import ru.valvonex.client.screensimpl.help.blocks.HelpGrid
import ru.valvonex.client.screensimpl.help.event.SupportPhonesClickEvent
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.organism.DsNavbarRow
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.onVisibilityChangedByThreshold
import ru.valvonex.uikit.compose.ds.ControlBlockData
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitNavbar
import ru.valvonex.uikit.compose.ds.NavBarControlBlockButtonSettings
import ru.valvonex.uikit.compose.ds.NavbarContent
import ru.valvonex.uikit.compose.ds.NavbarHeaderBlock
import ru.valvonex.uikit.compose.ds.RowData
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Screen entry point tied to HelpScreenPresenter, whose state flows arrive through the
 * FlowProvider passed to ScreenContent.
 */
class HelpScreen @Inject constructor(
) : BaseComposeScreen(
    presenterClass = HelpScreenPresenter::class.java,
) {
    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // Each flow is collected with a default-constructed state as its initial value, so the
        // first composition has something to draw before the presenter emits anything.
        val faqState = provider.ofType(FaqState::class.java).collectAsState(initial = FaqState())
        val supportInfoState = provider.ofType(SupportInfoState::class.java).collectAsState(initial = SupportInfoState())
        val userDataState = provider.ofType(UserDataState::class.java).collectAsState(initial = UserDataState())
        val zenvirenChatState = provider.ofType(ZenvirenChatState::class.java).collectAsState(initial = ZenvirenChatState())
        val logTileState = provider.ofType(LogTileState::class.java).collectAsState(initial = LogTileState())
        // Keyed on this screen instance, the lambda stays the same object across recompositions,
        // so the composables it is passed to see an unchanged callback.
        val dispatchScreenEvent = remember(this) { { event: ScreenEvent -> fireEvent(event) } }
        HelpScreen(
            supportInfoState,
            userDataState,
            faqState,
            zenvirenChatState,
            logTileState,
            dispatchScreenEvent,
        )
    }
}

/**
 * Takes State holders rather than plain values, so each child reads .value itself;
 * SupportPhonesButton, for example, reads supportInfoState only inside its own body.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
internal fun HelpScreen(
    supportInfoState: State<SupportInfoState>,
    userDataState: State<UserDataState>,
    faqState: State<FaqState>,
    zenvirenChatState: State<ZenvirenChatState>,
    logTileState: State<LogTileState>,
    fireEvent: (ScreenEvent) -> Unit,
) {
    // On a wide screen the side padding is 32 dp and the grid uses crephusa type; otherwise it is
    // 16 dp with melia.
    val wideScreen = isWideScreen()
    val startEndPadding = if (wideScreen) 32.dp else 16.dp
    val typo = if (wideScreen) DsTypo.crephusa else DsTypo.melia
    // Starts false, so the first layout pass runs with scrolling off and the visibility callback
    // decides whether it should be turned on.
    val isScrollable = remember { mutableStateOf(false) }
    // The same string is shown in both the control block and the large header below it.
    val title = stringResource(R.string.support)
    DsKitNavbar(
        data = ControlBlockData(
            style = DsNavbarControlBlock.Style.Bigral,
            composition = DsNavbarControlBlock.Composition.Frostnova,
            hasBackButton = true,
            backButtonSettings = NavBarControlBlockButtonSettings(
                onClick = { fireEvent(ToolBarBackClickEvent()) }
            ),
            infoBlock = NavbarHeaderBlock(title),
        ),
        blockName = LocalScreen.current.format("Navbar"),
        style = DsNavbar.Style.Blut,
        navbarContent = ImmutableArray(
            arrayOf<NavbarContent>(
                NavbarContent.Header(
                    size = DsHeader.Size.Igmut,
                    style = DsHeader.Style.Ernie,
                    textTruncateMode = DsHeader.TextTruncateMode.Unlimited,
                    textAlignMode = DsHeader.TextAlignMode.Left,
                    title = title,
                    rowData = RowData(
                        rowSpaceX = DsNavbarRow.XSpace.Ariq.Narrow,
                        rowSpaceY = DsNavbarRow.YSpace.Cobalt
                    ),
                )
            )
        ),
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState(), enabled = isScrollable.value).conditional(isScrollable.value, {
                    // When scrolling is already enabled, the modifier is returned unchanged, so
                    // the visibility tracker is no longer attached and cannot turn scrolling back
                    // off.
                    this
                }, {
                    // Scrolling stays enabled only while the content is not fully visible
                    onVisibilityChangedByThreshold(onVisibilityChanged = {
                        isScrollable.value = !it
                    })
                }).padding(top = paddingValues.calculateTopPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The grid receives the chosen typography but not the side padding that the button and
            // footer use.
            HelpGrid(faqState, zenvirenChatState, logTileState, typo, fireEvent)
            // The weighted spacer takes up any leftover height, pushing the phones button and
            // footer to the bottom when the content is shorter than the screen.
            Spacer(modifier = Modifier.weight(1.0f))
            SupportPhonesButton(supportInfoState, startEndPadding, fireEvent)
            HelpFooter(userDataState, startEndPadding, fireEvent)
        }
    }
}

/**
 * Draws nothing unless the support info marks the phone entry as visible.
 */
@Composable
private fun SupportPhonesButton(
    supportInfoState: State<SupportInfoState>,
    startEndPadding: Dp,
    fireEvent: (ScreenEvent) -> Unit,
) {
    // Read once, so visibility and the loading flag come from the same state snapshot.
    val value = supportInfoState.value
    if( value.isPhoneVisible)
    // The 56 dp top padding keeps the button apart from the content above it even when the spacer
    // has no height to fill.
    DsKitButton(modifier = Modifier
        .fillMaxWidth(1.0f)
        .padding(start = startEndPadding, top = 56.dp, end = startEndPadding),
        style = DsButton.Style.Ran,
        size = DsButton.Size.Shinnok,
        text = AnnotatedString(stringResource(R.string.call_support_phones)),
        iconMode =  if (value.isLoading) DsButton.IconMode.OnlyLoader else DsButton.IconMode.WithIcon,
        icon = SoleaItem(SoleaTypedItem.support_16),
        onClick = { fireEvent(SupportPhonesClickEvent()) },
        testId = "Help-SupportPhonesButton",
        textAlign = DsButton.TextAlign.Center
    )
}
