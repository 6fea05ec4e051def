/*
 * Renders a screen offering two season payment options as focusable tiles under a back icon and a
 * title. ScreenContent collects the start/stop state and the items state from the flow provider,
 * each with an initial value so the first frame can draw, and passes both State holders to Screen.
 * Screen moves D-pad focus to the first tile after a screen start, reports the items as visible
 * once both titles are present, and fires a click event per tile. CardButton wraps the
 * design-system tile at a fixed size.
 */
package ru.valvonex.client.screensimpl

import ru.valvonex.client.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import javax.inject.Inject
import kotlinx.coroutines.delay
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.event.SeasonPaymentVariantItemClickEvent
import ru.valvonex.client.screensimpl.event.SeasonPaymentVariantItemsVisibleEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsTile
import ru.valvonex.models.screen.state.SeasonPaymentVariantsScreenItemsState
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.DsKitTile

/**
 * The presenter class goes to the base constructor; this class holds no fields, so everything
 * shown comes from the collected flows.
 */
class SeasonPaymentVariantsScreen @Inject constructor() : BaseComposeScreen(SeasonPaymentVariantsScreenPresenter::class.java) {

    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        // The initial value is used until the flow emits; with its countStart of 0, the focus
        // effect in Screen stays idle until a later state raises countStart above zero.
        val startStopScreenState = flowProvider.ofType(OnStartStopScreenState::class.java)
            .collectAsState(initial = OnStartStopScreenState(0, 0))
        val screenState = flowProvider.ofType(SeasonPaymentVariantsScreenItemsState::class.java)
            .collectAsState(initial = SeasonPaymentVariantsScreenItemsState())
        Screen(startStopScreenState, screenState)
    }

    @Composable
    fun Screen(
        startStopScreenState: State<OnStartStopScreenState>,
        screenState: State<SeasonPaymentVariantsScreenItemsState>,
    ) {
        // Remembered across recompositions so the focus effect and the tiles use the same
        // requester instances.
        val firstFocusRequester = rememberFocusRequester()
        val secondFocusRequester = rememberFocusRequester()
        val tData = screenState.value
        val firstButtonTitle = tData.firstButtonTitle
        val secondButtonTitle = tData.secondButtonTitle

        val countStart = startStopScreenState.value.countStart
        // Keyed on countStart alone, so the effect restarts only when the start counter changes,
        // not on title updates, and it reads the latest state when it runs. Example: countStart
        // going from 0 to 1 while the screen is active waits 300 ms, then focuses the first tile;
        // if the check fails, nothing is focused.
        LaunchedEffect(countStart) {
            // Move focus to the first card each time the active screen is started
            if (startStopScreenState.value.countStart > 0 && startStopScreenState.value.isScreenActive()) {
                delay(300L)
                firstFocusRequester.requestFocus()
            }
        }

        // Keyed on both titles and the whole start/stop state, so the visible event fires again
        // after any start/stop change as well as after a title change, but never while either
        // title is empty.
        LaunchedEffect(firstButtonTitle, secondButtonTitle, startStopScreenState.value) {
            if (firstButtonTitle.isNotEmpty() && secondButtonTitle.isNotEmpty()) {
                SeasonPaymentVariantItemsVisibleEvent(firstButtonTitle, secondButtonTitle).fireEvent()
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    modifier = Modifier.size(20.dp),
                    painter = painterResource(R.drawable.icon_back_stb_20),
                    contentDescription = "content description: icon back_stb_20"
                )
                DsKitTextView(
                    modifier = Modifier.padding(start = 24.dp),
                    text = tData.title,
                    dsTypo = DsTypo.menippe,
                    dsColor = DsColor.sofia.color,
                    testTag = "ScreenTitle"
                )
            }
            Row(
                modifier = Modifier
                    .padding(top = 104.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The boolean tells which tile was clicked, true for the first and false for the
                // second, and the tile's title is sent with it.
                CardButton(
                    onClick = { SeasonPaymentVariantItemClickEvent(true, firstButtonTitle).fireEvent() },
                    title = firstButtonTitle,
                    focusRequester = { firstFocusRequester },
                    testTag = "FirstCardButton"
                )

                Spacer(Modifier.width(16.dp))

                CardButton(
                    onClick = { SeasonPaymentVariantItemClickEvent(false, secondButtonTitle).fireEvent() },
                    title = secondButtonTitle,
                    focusRequester = { secondFocusRequester },
                    testTag = "SecondCardButton"
                )
            }
        }
    }

    /**
     * The focus requester reaches DsKitTile as a provider lambda. The 232 dp height is given both
     * to size and to heightIn, so a change to the tile height needs both values changed.
     */
    @Composable
    fun CardButton(
        title: String,
        onClick: () -> Unit,
        focusRequester: () -> DpadFocusRequester,
        modifier: Modifier = Modifier,
        testTag: String = "",
    ) {
        DsKitTile(
            modifier = modifier.size(width = 194.dp, height = 232.dp),
            typeIn = DsTile.Type.Arolf.Narrow,
            title = title,
            testTag = testTag,
            heightIn = 232.dp,
            contentVerticalArrangement = Arrangement.Center,
            focusRequesterProvider = focusRequester,
            onClick = onClick
        )
    }
}
