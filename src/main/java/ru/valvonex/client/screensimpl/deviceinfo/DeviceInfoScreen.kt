/*
 * Renders a device information screen with a speed-test control. ScreenContent collects three
 * state flows from the FlowProvider, seeding each with a default, and passes them as Compose State
 * objects to Screen. Screen crossfades between a centred spinner while device info loads and a
 * header above a horizontal grid. InfoGrid merges static device entries, one synthetic button slot
 * and speed-test entries into a single list, and the button click is sent out through fireEvent as
 * a SpeedTestClickEvent. One focus-requester lambda is created in Screen and shared with the
 * button, so Screen's effect can move focus onto it.
 */
package ru.valvonex.client.screensimpl.deviceinfo

import ru.valvonex.client.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import javax.inject.Inject

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.deviceinfo.event.SpeedTestClickEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsLoader
import ru.valvonex.models.screen.state.DeviceInfoState
import ru.valvonex.models.screen.state.SpeedtestInfoState
import ru.valvonex.reusablecomponents.BaseHeader
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitLoader
import ru.valvonex.uikit.compose.ds.DsKitTextView

/**
 * The presenter class handed to the base constructor is what BaseComposeScreen is given to pair
 * with this screen; the constructor itself takes no dependencies.
 */
class DeviceInfoScreen @Inject constructor() : BaseComposeScreen(DeviceInfoScreenPresenter::class.java) {

    @Composable
    fun Screen(deviceInfoState: State<DeviceInfoState>,
               speedtestInfoState: State<SpeedtestInfoState>,
               startStopScreenState: State<OnStartStopScreenState>,
               modifier: Modifier = Modifier,
    ) {
        // These reads happen during composition, so any change in the three states recomposes
        // Screen and re-keys the effect below.
        val isLoading = deviceInfoState.value.isLoading
        val isButtonEnabled = speedtestInfoState.value.isButtonEnabled
        val focusRequester = rememberFocusRequesterLambda()
        val countStart = startStopScreenState.value.countStart

        // Focus the measure button once the screen has been started and the button is usable
        LaunchedEffect(countStart, isLoading, isButtonEnabled) {
            // The effect restarts whenever countStart, isLoading or isButtonEnabled changes. For
            // example, loading finishing (true to false) or a new start incrementing countStart
            // both re-run this check and refocus the button if it is enabled.
            if(countStart > 0 && !isLoading && isButtonEnabled){
                focusRequester().requestFocus()
            }
        }

        // The 300 ms crossfade is keyed on isLoading alone, so speed-test updates swap content
        // without animating; the caller's modifier applies only to this container.
        CrossfadeIfSupported(
            targetState = isLoading,
            modifier = modifier,
            animationSpec = tweenIfSupported(300),
        ) { targetValue ->
            if (targetValue) {
                // The box fills the screen so the loader's own align(Center) places it in the
                // middle, overriding the TopStart content alignment.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    DsKitLoader(
                        testTag = "",
                        modifier = Modifier.align(Alignment.Center),
                        mode = DsLoader.Mode.Spinner,
                        size = DsLoader.Size.Siba,
                        style = DsLoader.Style.Ceas
                    )
                }
            } else {
                Column(
                    modifier = Modifier.padding(
                        start = 68.dp,
                        end = 68.dp
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    BaseHeader(
                        title = stringResource(R.string.deviceinfo_screen_title),
                        titleTestTag = "DeviceInfoTitle"
                    )

                    //Device Info
                    InfoGrid(
                        modifier = Modifier.padding(top = 24.dp),
                        deviceInfoState = deviceInfoState,
                        speedtestInfoState = speedtestInfoState,
                        focusRequester = focusRequester
                    )
                }
            }
        }
    }


    @Composable
    private fun InfoGrid(
        deviceInfoState: State<DeviceInfoState>,
        speedtestInfoState: State<SpeedtestInfoState>,
        focusRequester: () -> DpadFocusRequester,
        modifier: Modifier = Modifier,
    ) {
        // Entries are copied into lists in the maps' iteration order, which decides the on-screen
        // order.
        val staticDeviceInfo = deviceInfoState.value.deviceInfo.entries.toList()
        val speedtestInfo = speedtestInfoState.value.speedtestInfo.entries.toList()
        val progress = speedtestInfoState.value.progress
        val isButtonEnabled = speedtestInfoState.value.isButtonEnabled
        val buttonText = speedtestInfoState.value.buttonText

        // A fake entry with an empty value marks where the button goes; neither info map may
        // contain this key, or that entry would also render as a button.
        val measureButtonRowKey = "MeasureButtonRowKey"
        val buttonItems = mapOf(measureButtonRowKey to "").entries.toList()

        // Order is device info, then the button slot, then speed-test results; with 10 device
        // entries the button sits at index 10 and results start at 11.
        val combinedInfo = staticDeviceInfo + buttonItems + speedtestInfo

        // A horizontal grid fills each column top to bottom before starting the next: with 16
        // fixed rows, items 0–15 form the first column and item 16 starts the second. 344 dp over
        // 16 rows gives 21.5 dp per row.
        LazyHorizontalGrid(
            rows = GridCells.Fixed(16),
            modifier = modifier.height(344.dp),
        ) {
            // Keys join entry key and value, so a changed value yields a new item identity; the
            // same key and value pair must not occur in both maps, since lazy grid keys have to be
            // unique.
            items(
                count = combinedInfo.size,
                key = {
                    val entry = combinedInfo[it]
                    "info_item_${entry.key}_${entry.value}"
                },
            ) { index ->
                val entry = combinedInfo[index]

                if (entry.key == measureButtonRowKey) {
                    Row(
                        modifier = Modifier.width(412.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The inner 220 dp row matches the label width used in the else branch, so
                        // the progress figure lines up with the value column.
                        Row(
                            modifier = Modifier.width(220.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The click only emits the event; the presenter side is expected to
                            // update SpeedtestInfoState, which drives enabled state, text and
                            // progress here.
                            SpeedTestButton(
                                onClick = { fireEvent(SpeedTestClickEvent()) },
                                isEnabled = isButtonEnabled,
                                buttonText = buttonText,
                                focusRequester = focusRequester,
                            )
                        }

                        // Progress is printed with a space and percent sign, e.g. 42 becomes "42
                        // %".
                        DsKitTextView(
                            typographyStyle = DsTypo.amphiris,
                            colorStyle = DsColor.sofia.color,
                            contentDescription = "",
                            text = "$progress %",
                            maxLines = 1,
                        )
                    }
                } else {
                    Row(
                        modifier = Modifier.width(412.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // A fixed 220 dp label width keeps all values starting at the same x
                        // position; maxLines = 1 stops long labels from growing the row.
                        DsKitTextView(
                            typographyStyle = DsTypo.metioche,
                            colorStyle = DsColor.axum.color,
                            contentDescription = "",
                            text = entry.key,
                            maxLines = 1,
                            modifier = Modifier.width(220.dp)
                        )

                        DsKitTextView(
                            typographyStyle = DsTypo.amphiris,
                            colorStyle = DsColor.sofia.color,
                            contentDescription = "",
                            text = entry.value,
                            maxLines = 1,
                        )
                    }
                }
            }
        }
    }

    /**
     * Thin wrapper over DsKitButton; the test tag is produced by formatting "MeasureButton"
     * through the current LocalScreen, and the shared focus requester lets Screen's effect target
     * this button.
     */
    @Composable
    private fun SpeedTestButton(
        onClick: () -> Unit,
        isEnabled: Boolean,
        buttonText: String,
        focusRequester: () -> DpadFocusRequester,
        modifier: Modifier = Modifier,
    ) {
        DsKitButton(
            onClick = onClick,
            testTag = LocalScreen.current.format("MeasureButton"),
            text = AnnotatedString(buttonText),
            size = DsButton.Size.Sindel,
            style = DsButton.Style.Makoto,
            iconMode = DsButton.IconMode.NoIcon,
            textAlign = DsButton.TextAlign.Center,
            enabled = isEnabled,
            focusRequester = focusRequester,
            modifier = modifier,
        )
    }

    /**
     * Until each flow emits, the defaults are shown: an empty DeviceInfoState, an empty
     * SpeedtestInfoState and a start/stop state built from two zeros.
     */
    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        val deviceInfoState = flowProvider.ofType<DeviceInfoState>().collectAsState(
            DeviceInfoState()
        )
        val speedtestInfoState = flowProvider.ofType<SpeedtestInfoState>().collectAsState(
            SpeedtestInfoState()
        )
        val startStopScreenState = flowProvider.ofType<OnStartStopScreenState>().collectAsState(
            OnStartStopScreenState(0, 0)
        )

        Screen(
            deviceInfoState = deviceInfoState,
            speedtestInfoState = speedtestInfoState,
            startStopScreenState = startStopScreenState,
        )
    }

    companion object {
    }
}
