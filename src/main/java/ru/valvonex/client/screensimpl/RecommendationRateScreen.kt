/*
 * Shows a rating prompt with a title, a fixed subtitle and a row of option captions taken from
 * RecommendationRateScreenState. RecommendationRateScreen collects the start/stop and rating
 * states and passes them to the Screen composable. Screen drives D-pad focus through one
 * remembered DpadFocusController. Each time the screen is started again, it moves focus to the
 * selected option, or to the middle one. Clicks fire OptionClickEvent with the caption's index and
 * back presses fire BackEvent, while the highlight follows selectedRating in the state.
 */
package ru.valvonex.client.screensimpl

import ru.valvonex.client.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import javax.inject.Inject
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.RecommendationRateScreenState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.events.OptionClickEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsOptionSelector
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.DpadFocusedPosition
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.LocalFocusManager
import ru.valvonex.uikit.compose.dpad
import ru.valvonex.uikit.compose.ds.CaptionOption
import ru.valvonex.uikit.compose.ds.DsKitOptionSelector
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.OptionItem

class RecommendationRateScreen @Inject constructor() :
    BaseComposeScreen(
        presenterClass = RecommendationRateScreenPresenter::class.java
    ) {

    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        val onStartStopState = flowProvider.ofType<OnStartStopScreenState>().collectAsState(OnStartStopScreenState(0, 0))
        // Until the first state arrives, a default RecommendationRateScreenState is shown.
        val state = flowProvider.ofType<RecommendationRateScreenState>().collectAsState(RecommendationRateScreenState())
        Screen(
            startStopScreenState = onStartStopState,
            recommendationRateState = state,
            fireEvent = this::fireEvent,
        )
    }
}

@Composable
fun Screen(
    startStopScreenState: State<OnStartStopScreenState>,
    recommendationRateState: State<RecommendationRateScreenState>,
    fireEvent: (ScreenEvent) -> Unit,
) {
    // Shared by the outer box and the option selector's boxWidth, so both use the same 488 dp.
    val contentWidth = 488.dp
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // Remembered once, so the controller keeps the scope, focus manager and fireEvent captured in
    // the first composition. Its onBackPressed callback sends BackEvent.
    val controller = remember {
        DpadFocusController(
            mScope = scope,
            focusManager = focusManager,
            onBackPressed = {
                fireEvent(BackEvent())
            },
        )
    }
    // Read on every recomposition, so the grid bounds follow the current number of captions.
    val optionsCount = recommendationRateState.value.rating.size
    controller.updateLastIndexXYForGrid(
    gridLastIndexX = optionsCount,
    gridLastIndexY = optionsCount,
    )

    LaunchedEffect(
        startStopScreenState.value.countStart
    ) {
        // Skips the initial zero count from the default state, so focus moves only after a real
        // start; the state is read when the effect runs. For example, with 5 options and
        // selectedRating -1, focus goes to x = (5 - 1) / 2 = 2, and with 4 options to x = 1.
        if (startStopScreenState.value.countStart > 0) {
            // Without a valid selection the focus goes to the middle option
            controller.moveFocusOnGrid(
                position = DpadFocusedPosition.Grid(
                    x = recommendationRateState.value.selectedRating.takeIf { it >= 0 }
                        ?: ((optionsCount - 1) / 2),
                    y = 0,
                )
            )
        }
    }

    // The dpad modifier hooks the whole box into the controller above.
    Box(
        modifier = Modifier
            .dpad(controller)
            .fillMaxSize()
            .width(contentWidth),
    ) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .align(Alignment.Center)
        ) {
            DsKitTextView(
                text = recommendationRateState.value.title
                    ?: stringResource(R.string.pages_card_card_rec_a11y_close),
                modifier = Modifier,
                textStyle = DsTypo.menippe,
                color = DsColor.sofia.color,
                typoTag = LocalScreen.current.format("RateTitle"),
            )
            DsKitTextView(
                text = stringResource(R.string.page_rate_scren_text),
                modifier = Modifier
                    .padding(top = 4.dp),
                textStyle = DsTypo.clonia,
                color = DsColor.tbilisi.color,
                typoTag = LocalScreen.current.format("RateSubtitle"),
            )
            // Remembered once. It maps an option index to grid cell (index, 0), since all options
            // lie on the first row, and returns what the controller gives for that cell, which
            // onItemFocus then invokes to get the requester.
            val focusRequesterProvider = remember {
                { index: Int -> controller.focusRequester(DpadFocusedPosition.Grid(index, 0)) }
            }
            // A click only fires OptionClickEvent with the clicked caption's index. The highlighted
            // option changes only when selectedRating in the state changes.
            val selectedCaption = remember {
                // getOrNull yields null for a negative or too large selectedRating, so nothing is
                // highlighted then; readers recompose only when the resulting caption changes.
                derivedStateOf {
                    recommendationRateState.value.rating.getOrNull(recommendationRateState.value.selectedRating)
                }
            }
            // onItemClick maps the caption back with indexOf, which returns the first match, so
            // two equal captions both report the lower index. onItemFocus moves focus to the
            // controller's cell for the focused index.
            DsKitOptionSelector(
                modifier = Modifier
                    .padding(top = 20.dp),
                size = DsOptionSelector.Size.Podom,
                style = DsOptionSelector.Style.Huthy,
                array = ImmutableArray(
                    recommendationRateState.value.rating.map {
                        // Each rating string becomes a caption option in the same order, so a
                        // caption's position here matches its index in rating.
                        OptionItem(CaptionOption(it))
                    }.toTypedArray()
                ),
                onItemClick = { caption ->
                    fireEvent(
                        OptionClickEvent(recommendationRateState.value.rating.indexOf(caption))
                    )
                },
                selectedState = selectedCaption,
                boxWidth = contentWidth,
                fillWidth = true,
                onItemFocus = { index -> focusRequesterProvider(index)().requestFocus() },
                testTag = LocalScreen.current.format("OptionSelector"),
            )
        }
    }
}
