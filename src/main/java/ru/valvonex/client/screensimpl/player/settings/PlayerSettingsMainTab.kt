/*
 * Builds the player settings panel in Compose. It has a main list of setting rows and a generic
 * subsection list for picking one option by its position. SettingsTab reads subsectionState to
 * choose what to show: null shows the main section, whose quality and speed rows write Quality or
 * Speed into that same state, and a subsection's header writes null back. The quality subsection
 * and the main section's quality superscript both read and trigger through qualityStateHoister.
 * Speed labels and selection take the selected index from a SwitchableRadioState held in a
 * hoister's backing state and map it onto PlayerSpeed.entries.
 */
package ru.valvonex.client.screensimpl.player.settings

import ru.valvonex.client.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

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
 * Renders the main settings rows in a column. The quality, speed, orientation and problem rows are
 * action rows: each gets a constant unchecked StateHoister whose click runs the callback. The
 * marathon row works as a switch bound to the caller's state.
 */
@Composable
internal fun SettingsMainSection(
    title: String,
    hideOrientationToggle: Boolean,
    speedState: State<SpeedState?>,
    orientationStateHoister: StateHoister<Boolean, Unit>?,
    marathonStateHoister: StateHoister<Boolean, Unit>,
    onQualityClick: () -> Unit,
    onSpeedClick: (SpeedState.Available) -> Unit,
    onProblemClick: () -> Unit,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
    testTag: String,
) {
    // SettingsTab removes this section while a subsection is open, so the remembered scroll
    // position is not kept across a visit to a subsection.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SimpleSpacer(verticalSize = 16.dp)
        // The superscript shows the currently selected quality name, which the caller passes in as
        // title.
        DsKitPlainControlButton(
            style = DsPlainControlButton.Style.Loxian,
            caption = stringResource(R.string.kpp_player_settings_quality),
            testTag = "$testTag-Quality",
            startMode = LayoutStartMode.ForceIcon(SoleaTypedItem.player_settings_20),
            endMode = LayoutEndMode.Forward,
            checkState = StateHoister.constant(false) { onQualityClick() },
            superscript = title
        )

        // Picks the click action from the current speed state. Available calls onSpeedClick with
        // that same Available instance, which SettingsTab stores to open the speed subsection.
        // RequiresSubscription uses the action it carries, and null or any other state makes the
        // row do nothing.
        val onSpeedClickAdapted: () -> Unit = when (val speed = speedState.value) {
            is SpeedState.Available -> { { onSpeedClick(speed) } }
            is SpeedState.RequiresSubscription -> { speed.onClick }
            else -> { {} }
        }

        val speedText = when (val speed = speedState.value) {
            is SpeedState.Available -> {
                // The hoister's backing value must be a SwitchableRadioState. Its selectedIndex
                // indexes PlayerSpeed.entries, so it must lie in 0 until entries.size, and the
                // entry's title is a string resource id resolved here; for example, selectedIndex
                // 1 shows the second entry's title.
                PlayerSpeed.entries[(speed.hoister.backingState.value as SwitchableRadioState).selectedIndex].title
                    .let { stringResource(id = it) }
            }
            is SpeedState.RequiresSubscription -> {
                // Without a subscription the label comes from the stored currentIndex instead of a
                // hoister, and the same range rule applies.
                PlayerSpeed.entries[speed.currentIndex].title
                    .let { stringResource(id = it) }
            }
            else -> ""
        }

        // Only the RequiresSubscription state gets the subscription footnote; Available passes
        // null.
        DsKitPlainControlButton(
            style = DsPlainControlButton.Style.Loxian,
            caption = stringResource(R.string.kpp_player_settings_speed),
            testTag = "$testTag-Speed",
            startMode = LayoutStartMode.ForceIcon(SoleaTypedItem.player_speed_20),
            endMode = LayoutEndMode.Forward,
            footnote = when (speedState.value) {
                is SpeedState.Available -> null
                is SpeedState.RequiresSubscription -> stringResource(id = R.string.kpp_player_settings_speed_request_subscription)
                else -> ""
            },
            superscript = speedText,
            isEnabled = ImmutableState(true),
            checkState = StateHoister.constant(false) { onSpeedClickAdapted() }
        )
        // The orientation row is skipped both when the caller hides it and when no orientation
        // hoister is supplied.
        if (!hideOrientationToggle && orientationStateHoister != null) {
            // The caption depends on the hoister's Boolean: true shows the disable string, while
            // false shows the enable string.
            val text = stringResource(
                when (orientationStateHoister.backingState.value) {
                    true -> R.string.kpp_player_settings_orientation_disable
                    else -> R.string.kpp_player_settings_orientation_enable
                }
            )
            // This row never shows as checked; its state appears only through caption and icon,
            // and a click only calls trigger on the hoister.
            DsKitPlainControlButton(
                style = DsPlainControlButton.Style.Loxian,
                caption = text,
                testTag = "$testTag-ForceHorizontalOrientation",
                startMode = LayoutStartMode.ForceIcon(
                    icon = when (orientationStateHoister.backingState.value) {
                        // The icon follows the same true/false choice as the caption, so both
                        // change together.
                        true -> SoleaTypedItem.player_horizontalOrientationOff_20
                        else -> SoleaTypedItem.player_horizontalOrientationOn_20
                    }
                ),
                checkState = StateHoister.constant(false, orientationStateHoister::trigger)
            )
        }
        // Unlike the other rows, the marathon row gets the caller's hoister directly, so the
        // switcher shows that Boolean and clicks go to its trigger.
        DsKitPlainControlButton(
            style = DsPlainControlButton.Style.Loxian,
            caption = stringResource(R.string.kpp_player_settings_marathon),
            testTag = "$testTag-Marathon",
            startMode = LayoutStartMode.ForceIcon(SoleaTypedItem.marathon_20),
            endMode = LayoutEndMode.Switcher,
            checkState = marathonStateHoister,
            footnote = stringResource(R.string.kpp_player_settings_marathon_description)
        )
        // A click just forwards to onProblemClick; this row holds no state of its own.
        DsKitPlainControlButton(
            style = DsPlainControlButton.Style.Loxian,
            caption = stringResource(R.string.kpp_player_settings_problem),
            testTag = "$testTag-ReportProblem",
            startMode = LayoutStartMode.ForceIcon(SoleaTypedItem.player_problem_20),
            checkState = StateHoister.constant(false) { onProblemClick() }
        )
    }
}

/**
 * Shows a back header and a lazy list of options. The row whose position equals selectionState's
 * value is shown checked, and clicking a row calls selectionState.trigger with that position. deco
 * lets a caller wrap each row; the default renders the row unchanged.
 */
@Composable
internal fun SettingsSubsection(
    title: String,
    data: ImmutableArray<PlayerSettingsOption>,
    selectionState: StateHoister<Int, in Int>,
    onSubsectionCloseClick: () -> Unit,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
    deco: @Composable (item: PlayerSettingsOption, content: @Composable (() -> Unit)) -> Unit = { _, content -> content() },
    testTag: String,
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier
    ) {
        SimpleSpacer(verticalSize = 22.dp)
        // The whole header row, arrow and title together, is the click target that closes the
        // subsection.
        Row(
            modifier = Modifier
                .recomposeTrafficLight()
                .combinedClickable(onSubsectionCloseClick)
                .fillMaxWidth(1.0f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SimpleSpacer(horizontalSize = 16.dp)
            Image(
                painter = rememberSoleaPainter(
                    SoleaItem(SoleaTypedItem.arrowLeft_6x16, SoleaColors.white),
                    1.0f
                ),
                contentDescription = "",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .size(width = 6.dp, height = 16.dp)
                    .alpha(0.72f)
            )
            SimpleSpacer(horizontalSize = 6.dp)

            DsKitTextView(
                typo = DsTypo.maira,
                color = DsColor.sofia.color,
                text = title.uppercase(),
                tag = "$testTag-TextView",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .alpha(0.72f)
            )
        }
        SimpleSpacer(verticalSize = 8.dp)
        LazyColumn() {
            // Rows are keyed by option id, or by position when the id is null. LazyColumn needs
            // every key to be unique, so ids must not repeat or equal the position of a row with
            // no id. Selection works by position, so reordering data changes which option is
            // checked.
            items(
                count = data.size,
                key = { index -> data.array[index].id ?: index },
                itemContent = { index ->
                    deco(data.array[index]) {
                        val item = data.array[index]
                        // The checked flag is derived from selectionState and the row's position.
                        // For example, with value 2 only the third row is checked, and clicking
                        // the first row calls trigger(0).
                        DsKitPlainControlButton(
                            style = DsPlainControlButton.Style.Loxian,
                            caption = item.name,
                            testTag = "$testTag-PlainControlButton",
                            footnote = item.footnote?.unpack(),
                            startMode = LayoutStartMode.FromIconMode(DsPlainControlButton.IconMode.Check),
                            isEnabled = ImmutableState(item.isEnabled),
                            checkState = StateHoister(
                                derivedStateOf { selectionState.backingState.value == index },
                                { selectionState.trigger(index) }
                            )
                        )
                    }
                }
            )
        }
        SimpleSpacer(verticalSize = 24.dp)
    }
}


/**
 * Routes between the main section and the two subsections through subsectionState, the only
 * navigation state here. onSectionShown is called directly in the composition of a branch, so it
 * can run on every recomposition of that branch, not once per visit.
 */
@Composable
internal fun SettingsTab(
    hideOrientationToggle: Boolean,
    subsectionState: MutableState<SettingsSubsection?>,
    optionsState: State<ImmutableArray<PlayerSettingsOption>>,
    qualityStateHoister: StateHoister<Int, Int>,
    speedState: State<SpeedState?>,
    orientationStateHoister: StateHoister<Boolean, Unit>?,
    marathonStateHoister: StateHoister<Boolean, Unit>,
    onProblemClick: () -> Unit,
    onSectionShown: () -> Unit,
) {
    when (val subsection = subsectionState.value) {
        // Null means no subsection is open. The Available state passed by the speed click is kept
        // inside SettingsSubsection.Speed, so that subsection keeps the hoister it was opened
        // with.
        null -> {
            onSectionShown()
            // The quality superscript indexes the options array with the hoister's Int value, so
            // that value must be a valid position in optionsState's array; for example, value 0
            // shows the first option's name.
            SettingsMainSection(
                title = optionsState.value.array[qualityStateHoister.backingState.value].name,
                hideOrientationToggle = hideOrientationToggle,
                speedState = speedState,
                orientationStateHoister = orientationStateHoister,
                marathonStateHoister = marathonStateHoister,
                onQualityClick = {
                    subsectionState.value = SettingsSubsection.Quality
                },
                onSpeedClick = { speed ->
                    subsectionState.value = SettingsSubsection.Speed(speed)
                },
                onProblemClick = onProblemClick,
                testTag = "SettingsMainSection"
            )
        }

        is SettingsSubsection.Quality -> {
            onSectionShown()
            // Every quality row is wrapped in a TrackableScroller, and all rows get the same
            // ContentId. Selection reads and triggers qualityStateHoister, the same hoister that
            // supplies the main section's superscript.
            SettingsSubsection(
                title = stringResource(R.string.kpp_player_settings_quality),
                data = optionsState.value,
                selectionState = qualityStateHoister,
                onSubsectionCloseClick = { subsectionState.value = null },
                deco = { _, content ->
                    TrackableScroller(
                        trackableScrollerContentId = ContentId(""),
                        modifier = Modifier,
                        content = { content() }
                    )
                },
                testTag = "SettingsQualitySection"
            )
        }

        is SettingsSubsection.Speed -> {
            // Follows the current speed selection while it differs from the one the subsection was opened with
            val speedTransientState = (speedState.value as? SpeedState.Available)
                ?.hoister
                ?.takeIf { hoister -> (hoister.backingState.value as SwitchableRadioState).selectedIndex != (subsection.state.hoister.backingState.value as SwitchableRadioState).selectedIndex }

            // When the current selection differs from the one the subsection was opened with, the
            // current hoister drives the list and onSectionShown is not called. Otherwise,
            // including when speedState is no longer Available, the stored hoister is used and
            // onSectionShown fires. For example, if the subsection opened at index 2 and the
            // selection is now 3, index 3 is checked without a shown event; back at 2, the stored
            // hoister is used again and the event fires.
            val analyticsStateHoister: StateHoister<Int, in Int> = speedTransientState
                ?.mapState { (it as SwitchableRadioState).selectedIndex }
                ?: run {
                    onSectionShown()
                    subsection.state.hoister.mapState { (it as SwitchableRadioState).selectedIndex }
                }

            // Options are built from PlayerSpeed.entries in enum order, so a row's position equals
            // the selectedIndex it maps to. Each id is the title resource id and serves as the
            // list key. No deco is passed, so rows render unwrapped.
            SettingsSubsection(
                title = stringResource(R.string.kpp_player_settings_speed),
                data = ImmutableArray(
                    PlayerSpeed.entries.map { speed: PlayerSpeed ->
                        PlayerSettingsOption(
                            id = speed.title,
                            name = stringResource(id = speed.title)
                        )
                    }.toTypedArray()
                ),
                selectionState = analyticsStateHoister,
                onSubsectionCloseClick = {
                    subsectionState.value = null
                },
                testTag = "SettingsSpeedSection"
            )
        }
    }
}
