/*
 * Builds the player settings panel as a two-level navigation: a main list of control rows, and a
 * subsection list of selectable options. SettingsTab reads a shared MutableState holding the
 * current subsection. When it is null, SettingsMainSection is shown, and its quality and speed
 * rows write Quality or Speed into that state. Each subsection's header row writes null back to
 * return to the main list. Selection lives in StateHoister values: the main list shows the current
 * quality name and speed title from them, and the subsection marks the row whose index equals the
 * hoisted value.
 */
package ru.valvonex.client.player.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import ru.valvonex.client.R
import ru.valvonex.client.media.PlayerSpeed
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsPlainControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ImmutableState
import ru.valvonex.uikit.compose.SimpleSpacer
import ru.valvonex.uikit.compose.StateHoister
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.mapState
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.ds.DsKitPlainControlButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.LayoutEndMode
import ru.valvonex.uikit.compose.ds.LayoutStartMode
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Renders four rows, or five when an orientation hoister is supplied, each tagged with testTag
 * plus a suffix. Rows that only act pass StateHoister.constant(false), so they never appear
 * checked and just run their callback when tapped.
 */
@Composable
fun SettingsMainSection(
    qualityText: String,
    speedState: State<SpeedState>,
    horizontalOrientationState: StateHoister<Boolean, Unit>?,
    marathonState: StateHoister<Boolean, Unit>,
    onQualityClick: () -> Unit,
    onSpeedSelected: (SpeedState.Available) -> Unit,
    onReportProblem: () -> Unit,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
    testTag: String,
) {
    // The column scrolls vertically so rows stay reachable on short screens; rememberScrollState
    // keeps the offset across recompositions.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SimpleSpacer(height = 16.dp)

        // The quality row shows the caller's qualityText as superscript and delegates the tap to
        // onQualityClick, which SettingsTab uses to open the quality subsection.
        DsKitPlainControlButton(
            style = DsPlainControlButton.Style.Loxian,
            caption = stringResource(2131954604),
            testTag = "$testTag-Quality",
            superscript = qualityText,
            startMode = LayoutStartMode.ForceIcon(
                SoleaTypedItem.player_settings_20
            ),
            endMode = LayoutEndMode.Forward,
            checkState = StateHoister.constant(false) {
                onQualityClick()
            },
        )

        // Without a subscription the speed button opens the subscription flow instead of the speed list
        val onSpeedClick: () -> Unit = when (val speedStateValue = speedState.value) {
            is SpeedState.Available -> remember(onSpeedSelected, speedStateValue) {
                { onSpeedSelected(speedStateValue) }
            }

            is SpeedState.RequiresSubscription -> speedStateValue.onClick
        }

        // The superscript is the title of the PlayerSpeed entry at the current index; for example,
        // an index of 2 shows the third entry's title. In the Available case the backing value is
        // cast to SwitchableRadioState, and any index outside PlayerSpeed.entries throws. A
        // footnote appears only when a subscription is required.
        DsKitPlainControlButton(
            style = DsPlainControlButton.Style.Loxian,
            caption = stringResource(2131954606),
            testTag = "$testTag-Speed",
            isEnabled = ImmutableState(true),
            superscript = when (val speedStateValue = speedState.value) {
                is SpeedState.Available -> stringResource(
                    PlayerSpeed.entries[(speedStateValue.state.backingState.value as SwitchableRadioState).selectedIndex].title
                )

                is SpeedState.RequiresSubscription -> {
                    stringResource(
                        PlayerSpeed.entries[speedStateValue.currentIndex].title
                    )
                }
            },
            footnote = when (speedState.value) {
                is SpeedState.Available -> null
                is SpeedState.RequiresSubscription -> stringResource(2131954614)
            },
            startMode = LayoutStartMode.ForceIcon(
                SoleaTypedItem.player_speed_20
            ),
            endMode = LayoutEndMode.Forward,
            checkState = StateHoister.constant(false) {
                onSpeedClick()
            },
        )

        // The orientation row is omitted entirely when no hoister is passed. When the boolean is
        // true it shows the alternate caption and the Off icon, otherwise the On icon; a tap calls
        // the hoister's trigger rather than changing anything locally.
        horizontalOrientationState?.let { horizontalOrientationStateHolder ->
            DsKitPlainControlButton(
                style = DsPlainControlButton.Style.Loxian,
                caption = if (horizontalOrientationStateHolder.backingState.value) {
                    stringResource(2131954599)
                } else {
                    stringResource(2131954600)
                },
                testTag = "$testTag-ForceHorizontalOrientation",
                startMode = LayoutStartMode.ForceIcon(
                    if (horizontalOrientationStateHolder.backingState.value) {
                        SoleaTypedItem.player_horizontalOrientationOff_20
                    } else {
                        SoleaTypedItem.player_horizontalOrientationOn_20
                    }
                ),
                checkState = StateHoister.constant(false, horizontalOrientationStateHolder::trigger),
            )
        }

        // This is the only row given a live hoister together with a Switcher end, so the switch
        // both reflects marathonState and reports toggles through it.
        DsKitPlainControlButton(
            style = DsPlainControlButton.Style.Loxian,
            caption = stringResource(2131954603),
            testTag = "$testTag-Marathon",
            footnote = stringResource(R.string.player_settings_main_tab_footnote),
            startMode = LayoutStartMode.ForceIcon(
                SoleaTypedItem.marathon_20
            ),
            endMode = LayoutEndMode.Switcher,
            checkState = marathonState,
        )

        // Like quality, this row is stateless and only forwards the tap to onReportProblem.
        DsKitPlainControlButton(
            style = DsPlainControlButton.Style.Loxian,
            caption = stringResource(2131954605),
            testTag = "$testTag-ReportProblem",
            startMode = LayoutStartMode.ForceIcon(
                SoleaTypedItem.player_problem_20
            ),
            checkState = StateHoister.constant(false) {
                onReportProblem()
            },
        )
    }
}

/**
 * Shows a header row (a back arrow plus the title in upper case) whose tap runs onClick. Below it
 * is a lazy list of options with check icons, tied to one index-valued hoister. itemDecoration
 * lets callers wrap each option's button; by default it just invokes the content.
 */
@Composable
fun SettingsSubsection(
    title: String,
    options: ImmutableArray<PlayerSettingsOption>,
    selectionState: StateHoister<Int, Int>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
    itemDecoration: @Composable (PlayerSettingsOption, @Composable () -> Unit) -> Unit = { _, content -> content() },
    testTag: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SimpleSpacer(height = 22.dp)

        // fillMaxWidth makes the whole header strip tappable, not only the arrow and text.
        Row(
            modifier = Modifier
                .recomposeTrafficLight()
                .combinedClickable(
                    onClick = onClick,
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SimpleSpacer(width = 16.dp)
            // The arrow is decorative, so its content description is empty; it is sized 6x16 dp to
            // match the asset and dimmed to the same 0.72 alpha as the title.
            Image(
                painter = rememberSoleaPainter(
                    SoleaItem(SoleaTypedItem.arrowLeft_6x16, SoleaColors.white),
                    1f,
                ),
                contentDescription = "",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .size(
                        width = 6.dp,
                        height = 16.dp,
                    )
                    .alpha(0.72f),
            )
            SimpleSpacer(width = 6.dp)
            DsKitTextView(
                typo = DsTypo.maira,
                color = DsColor.sofia.color,
                testTag = "$testTag-TextView",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .alpha(0.72f),
                text = title.uppercase(),
            )
        }
        SimpleSpacer(height = 8.dp)

        LazyColumn {
            // Items are keyed by option name, so names must be unique within a subsection;
            // LazyColumn rejects duplicate keys at runtime.
            items(options.size, key = { options.array[it].name }) { i ->
                val option = options.array[i]
                itemDecoration(option) {
                    // Each row's checked state is derived from the hoister: it is checked only
                    // while the hoisted value equals this row's index. For example, a value of 1
                    // checks only the second row.
                    DsKitPlainControlButton(
                        style = DsPlainControlButton.Style.Loxian,
                        caption = option.name,
                        testTag = "$testTag-PlainControlButton",
                        isEnabled = ImmutableState(option.isEnabled),
                        footnote = option.footnote?.unpack(),
                        startMode = LayoutStartMode.FromIconMode(DsPlainControlButton.IconMode.Check),
                        checkState = StateHoister.takeOverRememberDerived(
                            { selectionState.backingState.value == i },
                            {
                                // Tapping passes this row's index to the hoister, so tapping the
                                // third row calls trigger(2); the hoister decides whether the
                                // selection actually changes.
                                selectionState.trigger(i)
                            },
                        ),
                    )
                }
            }
        }

        SimpleSpacer(height = 24.dp)
    }
}

/**
 * Switches between the main list and one subsection using the tab state. Reading tab.value here
 * subscribes to it, so assigning it from any callback below recomposes into the other branch.
 */
@Composable
fun SettingsTab(
    tab: MutableState<SettingsSubsection?>,
    qualityOptions: (State<ImmutableArray<PlayerSettingsOption>>),
    qualityState: StateHoister<Int, Int>,
    speedState: State<SpeedState>,
    horizontalOrientationState: StateHoister<Boolean, Unit>?,
    marathonState: StateHoister<Boolean, Unit>,
    onReportProblem: () -> Unit
) {
    when (val selectedTab = tab.value) {
        // qualityText indexes the current quality options with the hoisted quality index, so that
        // index must stay within the options array. The Available state handed to onSpeedSelected
        // is stored inside Speed so the subsection can read its selection later.
        null -> SettingsMainSection(
            qualityText = qualityOptions.value.array[qualityState.backingState.value].name,
            onQualityClick = {
                tab.value = SettingsSubsection.Quality
            },
            onSpeedSelected = {
                tab.value = SettingsSubsection.Speed(it)
            },
            speedState = speedState,
            horizontalOrientationState = horizontalOrientationState,
            marathonState = marathonState,
            testTag = "SettingsMainSection",
            onReportProblem = onReportProblem
        )

        is SettingsSubsection.Quality -> SettingsSubsection(
            title = stringResource(2131954604),
            options = qualityOptions.value,
            selectionState = qualityState,
            onClick = {
                tab.value = null
            },
            itemDecoration = { _, content -> content() },
            testTag = "SettingsQualitySection",
        )
        is SettingsSubsection.Speed -> SettingsSubsection(
            title = stringResource(2131954606),
            options = ImmutableArray(
                PlayerSpeed.entries
                    .map {
                        // The speed options are built from every PlayerSpeed entry in declaration
                        // order, each named by its localized title. This keeps row i aligned with
                        // entry i, the same entry that the selectedIndex mapped just below refers
                        // to.
                        PlayerSettingsOption(
                            it.title,
                            stringResource(it.title),
                        )
                    }
                    .toTypedArray()
            ),
            selectionState = selectedTab.state.state.mapState { it.selectedIndex },
            onClick = {
                tab.value = null
            },
            testTag = "SettingsSpeedSection",
        )
    }
}
