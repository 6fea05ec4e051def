/*
 * Builds the help screen: ScreenContent collects five state flows from the provider and hands
 * them, still wrapped as Compose State holders, to HelpComposeScreenBody, which lays out a top bar
 * over a column of the help grid, a filler spacer, an optional support phones button and a footer.
 * User actions travel back as ScreenEvent objects through the fireEvent callback passed down to
 * every block. The spacer's measured height is the only state shared inside the body, and it
 * decides whether the column's scroll gestures are enabled.
 */
package ru.valvonex.client.screensimpl.help

import ru.valvonex.client.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import javax.inject.Inject

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.models.screen.state.FaqState
import ru.valvonex.models.screen.state.LogTileState
import ru.valvonex.models.screen.state.ZenvirenChatState
import ru.valvonex.models.screen.state.SupportInfoState
import ru.valvonex.models.screen.state.UserDataState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screensimpl.help.blocks.HelpFooter
import ru.valvonex.client.screensimpl.help.blocks.HelpGrid
import ru.valvonex.client.screensimpl.help.event.SupportPhonesClickEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.custom.TopAppBar
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Passes HelpScreenPresenter's class to BaseComposeScreen and takes no injected dependencies of
 * its own.
 */
class HelpComposeScreen @Inject constructor() : BaseComposeScreen(HelpScreenPresenter::class.java) {
    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // collectAsState needs an initial value, so each state is its default-constructed instance
        // until its flow first emits, and the first frame renders with those defaults.
        val faqStateFlow = provider.ofType<FaqState>()
        val faqState = faqStateFlow.collectAsState(FaqState())

        val supportInfoStateFlow = provider.ofType<SupportInfoState>()
        val supportInfoState = supportInfoStateFlow.collectAsState(SupportInfoState())

        val userDataStateFlow = provider.ofType<UserDataState>()
        val userDataState = userDataStateFlow.collectAsState(UserDataState())

        val zenvirenChatStateFlow = provider.ofType<ZenvirenChatState>()
        val zenvirenChatState = zenvirenChatStateFlow.collectAsState(ZenvirenChatState())

        val logTileStateFlow = provider.ofType<LogTileState>()
        val logTileState = logTileStateFlow.collectAsState(LogTileState())

        // The State holders are passed unread, so each value is read only inside the child
        // composable that uses it, and ::fireEvent binds the base class method as the callback.
        HelpComposeScreenBody(
            supportInfoState = supportInfoState,
            userDataState = userDataState,
            faqState = faqState,
            zenvirenChatState = zenvirenChatState,
            logTileState = logTileState,
            fireEvent = ::fireEvent
        )
    }
}

@Composable
private fun HelpComposeScreenBody(
    supportInfoState: State<SupportInfoState>,
    userDataState: State<UserDataState>,
    faqState: State<FaqState>,
    zenvirenChatState: State<ZenvirenChatState>,
    logTileState: State<LogTileState>,
    fireEvent: (ScreenEvent) -> Unit,
) {
    val density = LocalDensity.current
    // Padding and title typography both follow isWideScreen, giving 32.dp and crephusa on wide
    // screens or 16.dp and melia otherwise, and the padding is shared with the button and footer.
    val startEndPadding = if (isWideScreen()) 32.dp else 16.dp
    val typo =
        if (isWideScreen()) {
            DsTypo.crephusa
        } else {
            DsTypo.melia
        }

    val scrollState = rememberScrollState()

    // Scrolling is only needed once the filler spacer has collapsed to zero height
    var spacerHeight by remember { mutableStateOf(0.dp) }
    // Keyed on spacerHeight, so the derived state is rebuilt on each height change, and it is true
    // only at exactly 0.dp. For example, a measured height of 120.dp leaves scroll gestures off,
    // and 0.dp turns them on.
    val isScrollEnabled by remember(spacerHeight) { derivedStateOf { spacerHeight == 0.dp } }

    TopAppBar(
        onClick = {
            fireEvent(ToolBarBackClickEvent())
        },
        titleText = stringResource(id = R.string.fragment_help_title),
        paddingStartEnd = startEndPadding,
        containerColor = DsColor.varna.color,
        contentPadding = PaddingValues(bottom = if (screenWidthDp() > 600.dp) 12.dp else 16.dp),
    ) { paddingValues ->
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues = paddingValues)
                    .verticalScroll(state = scrollState, enabled = isScrollEnabled),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            HelpGrid(
                faqState = faqState,
                zenvirenChatState = zenvirenChatState,
                logTileState = logTileState,
                titleStyle = typo,
                fireEvent = fireEvent,
            )

            // weight(1f, fill = true) gives the spacer whatever height the column has left after
            // the other children, which pushes the button and footer below it.
            // onGloballyPositioned converts the measured pixel height to dp with the density read
            // at the top and writes it to spacerHeight, which feeds isScrollEnabled.
            Spacer(
                modifier =
                    Modifier
                        .onGloballyPositioned { coordinates ->
                            spacerHeight = with(density) { coordinates.size.height.toDp() }
                        }
                        .weight(weight = 1f, fill = true),
            )

            // Placed after the spacer so it sits directly above the footer.
            SupportPhonesButton(
                startEndPadding = startEndPadding,
                supportInfoState = supportInfoState,
                fireEvent = fireEvent,
            )

            HelpFooter(
                userDataState = userDataState,
                startEndPadding = startEndPadding,
                fireEvent = fireEvent,
            )
        }
    }
}

@Composable
private fun SupportPhonesButton(
    startEndPadding: Dp,
    supportInfoState: State<SupportInfoState>,
    fireEvent: (ScreenEvent) -> Unit,
) {
    // Delegating here reads the value inside this composable, so a SupportInfoState change
    // recomposes this button and not the whole body.
    val state by supportInfoState
    // When isPhoneVisible is false nothing is emitted, and the 56.dp top padding, which belongs to
    // the button's modifier, disappears along with it.
    if (state.isPhoneVisible) {
        DsKitButton(
            onClick = { fireEvent(SupportPhonesClickEvent()) },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = startEndPadding,
                        top = 56.dp,
                        end = startEndPadding,
                    ),
            text = AnnotatedString(stringResource(R.string.fragment_help_support_number)),
            style = DsButton.Style.Ran,
            iconMode = if (state.isLoading) DsButton.IconMode.OnlyLoader else DsButton.IconMode.WithIcon,
            icon = SoleaItem(SoleaTypedItem.support_16),
            size = DsButton.Size.Shinnok,
            textAlign = DsButton.TextAlign.Center,
            testTag = "Help-SupportPhonesButton",
        )
    }
}
