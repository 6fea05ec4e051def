/*
 * Shows the settings screen. ScreenContent collects eight state flows from the presenter, each
 * seeded with a default instance, and passes them to Screen. Screen sets up one scroll state and
 * an app bar nested-scroll connection, and derives side margins and a per-section width from the
 * even grid. It wraps each settings section in a composable lambda that turns taps into events
 * sent through fireEvent, and splits those lambdas into two groups of three. SettingsColumn lays
 * the groups out through Grid and adds the version text, while SettingsAppBar shares the same
 * scroll state and alpha animatable.
 */
package ru.valvonex.client.screensimpl.settings

import ru.valvonex.client.R

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.settings.events.ChangeIconClickEvent
import ru.valvonex.client.screensimpl.settings.events.DownloadViaWiFiOnlyClickEvent
import ru.valvonex.client.screensimpl.settings.events.EnablePincodeEvent
import ru.valvonex.client.screensimpl.settings.events.ForceHorizontalOrientationClickEvent
import ru.valvonex.client.screensimpl.settings.events.NotificationsSettingsClickEvent
import ru.valvonex.client.screensimpl.settings.events.OnlyStereoSoundClickEvent
import ru.valvonex.client.screensimpl.settings.events.RemoveAllDownloadsClickEvent
import ru.valvonex.client.screensimpl.settings.events.SetPincodeEvent
import ru.valvonex.client.screensimpl.settings.events.ShowProfilesOnStartClickEvent
import ru.valvonex.client.screensimpl.settings.events.TargetStorageSelectionClickEvent
import ru.valvonex.client.screensimpl.settings.sections.DownloadSection
import ru.valvonex.client.screensimpl.settings.sections.IconsSection
import ru.valvonex.client.screensimpl.settings.sections.NotificationsSection
import ru.valvonex.client.screensimpl.settings.sections.ParentalControlSection
import ru.valvonex.client.screensimpl.settings.sections.PlayerSection
import ru.valvonex.client.screensimpl.settings.sections.ProfileSelection
import ru.valvonex.models.screen.state.ApplicationIconsState
import ru.valvonex.models.screen.state.DownloadViaWiFiOnlyState
import ru.valvonex.models.screen.state.DownloadsState
import ru.valvonex.models.screen.state.ForcePlayerHorizontalOrientationState
import ru.valvonex.models.screen.state.OnlyStereoSoundState
import ru.valvonex.models.screen.state.PincodeState
import ru.valvonex.models.screen.state.SettingsState
import ru.valvonex.models.screen.state.ShowProfilesOnStartState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.nestedscroll.AppBarNestedScrollConnection
import ru.valvonex.uikit.compose.screenWidthDp
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.custom.AppBar
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.utils.BuildConfigUtils

/**
 * The presenter class is handed to BaseComposeScreen here; user actions leave this screen only as
 * events passed to fireEvent.
 */
class SettingsComposeScreen : BaseComposeScreen(SettingsScreenPresenter::class.java) {

    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        // Each collectAsState gets a freshly constructed default, so the first frame draws with
        // default values before the presenter emits anything of that type.
        val settingsState = flowProvider.ofType(SettingsState::class.java).collectAsState(SettingsState())
        val downloadsState = flowProvider.ofType(DownloadsState::class.java).collectAsState(DownloadsState())
        val downloadViaWiFiState = flowProvider.ofType(DownloadViaWiFiOnlyState::class.java).collectAsState(DownloadViaWiFiOnlyState())
        val pinCodeState = flowProvider.ofType(PincodeState::class.java).collectAsState(PincodeState())
        val forcePlayerHorizontalOrientationState = flowProvider.ofType(ForcePlayerHorizontalOrientationState::class.java).collectAsState(ForcePlayerHorizontalOrientationState())
        val onlyStereoSoundState = flowProvider.ofType(OnlyStereoSoundState::class.java).collectAsState(OnlyStereoSoundState())
        val showProfileOnStartState = flowProvider.ofType(ShowProfilesOnStartState::class.java).collectAsState(ShowProfilesOnStartState())
        val applicationIconState = flowProvider.ofType(ApplicationIconsState::class.java).collectAsState(ApplicationIconsState())
        // Arguments are positional and follow Screen's parameter order; every State has a
        // different type, so swapping two of them fails to compile instead of passing wrong data.
        Screen(applicationIconState, downloadsState, downloadViaWiFiState, forcePlayerHorizontalOrientationState, onlyStereoSoundState, pinCodeState, settingsState, showProfileOnStartState)
    }

    @Composable
    fun Screen(
        applicationIcons: State<ApplicationIconsState>,
        downloadState: State<DownloadsState>,
        downloadViaWiFiOnly: State<DownloadViaWiFiOnlyState>,
        forcePlayerHorizontalOrientation: State<ForcePlayerHorizontalOrientationState>,
        onlyStereoSound: State<OnlyStereoSoundState>,
        pincodeState: State<PincodeState>,
        settingsState: State<SettingsState>,
        showProfilesOnStart: State<ShowProfilesOnStartState>,
    ) {
        val coroutineScope = rememberCoroutineScope()
        val context = LocalContext.current
        val density = LocalDensity.current
        // Starts at 1f. The same Animatable is passed to the nested-scroll connection and to
        // SettingsAppBar, where its value also sets the spacer height.
        val appBarAlpha = remember { Animatable(1f) }
        val showingAppBar = remember { mutableStateOf(true) }
        val view = LocalHapticFeedback.current
        // Remembered with no keys, so one connection lives for the whole composition and keeps the
        // scope, animatable and flag captured on first composition.
        val rememberNestedScrollInteropConnection = remember {
            AppBarNestedScrollConnection(
                coroutineScope, appBarAlpha, showingAppBar, mHaptic = view,
            )
        }
        val verticalScrollState = rememberScrollState()
        // Uses the same scroll state that the settings column scrolls with, so the connection and
        // the column see one position.
        rememberNestedScrollInteropConnection.AutoFold(verticalScrollState)

        val modifier = Modifier
            .fillMaxSize()
            .nestedScroll(rememberNestedScrollInteropConnection)
        // The grid margin comes back as a pixel value, and the next line turns it into Dp with the
        // current density.
        val startEnd20 = GridHelper.getStartEndColumnMargin(UiKitGridType.EVEN.value, context)
        val startMargin = with(density) { startEnd20.toDp() }
        val screenWidth = screenWidthDp()
        val columnsCount = GridHelper.getAllColumnsCount(UiKitGridType.EVEN.value, context)
        // Half the grid columns, and half again on wide screens. Example: 12 columns gives 6f, so
        // 6 on a narrow screen and 3 on a wide one; 5 columns gives 2.5f, so 2 or 1 after toInt
        // truncation.
        val visibleItemsCount = columnsCount / 2f
        val visibleColumns = if (isWideScreen()) (visibleItemsCount / 2).toInt() else visibleItemsCount.toInt()
        // Keyed on screenWidth, so the width is recomputed when the screen width changes. It is
        // held in a MutableState because SettingsColumn and Grid take the state itself.
        val itemsWidth = remember(screenWidth) {
            mutableStateOf(
                density.run { GridHelper.getItemWidth(context, UiKitGridType.EVEN.value, visibleColumns).toDp() }
            )
        }
        val screenWidth2 = screenWidthDp()
        // Keyed on the screen instance, so the same lambda object is reused across recompositions
        // while this screen object stays the same.
        val onChevronBack = remember(this) {
            {
                fireEvent(BackEvent())
            }
        }
        // First group: parental control, downloads and icons. On wide screens it fills the left
        // column.
        val distributionColumn = ImmutableArray<@Composable () -> Unit>(
            {
                // pincodeState.value is read when the click happens, not at composition, so the
                // event carries the pinEncoded current at tap time. The key is the State holder,
                // not its value.
                val onSetPincodeClick = remember(this, pincodeState) { { fireEvent(SetPincodeEvent(pincodeState.value.pinEncoded)) } }
                val onEnablePincodeClick = remember(this, pincodeState) { { fireEvent(EnablePincodeEvent(pincodeState.value.pinEncoded)) } }
                ParentalControlSection(itemsWidth.value, pincodeState, onSetPincodeClick, onEnablePincodeClick)
            },
            {
                val onDownloadViaWiFiClick = remember(this) { { fireEvent(DownloadViaWiFiOnlyClickEvent()) } }
                val onTargetStorageSelectionClick = remember(this) { { fireEvent(TargetStorageSelectionClickEvent()) } }
                val onRemoveAllDownloadsClick = remember(this) { { fireEvent(RemoveAllDownloadsClickEvent()) } }
                DownloadSection(itemsWidth.value, downloadState, downloadViaWiFiOnly, onDownloadViaWiFiClick, onTargetStorageSelectionClick, onRemoveAllDownloadsClick)
            },
            {
                // Unlike the other handlers, this one takes a ChangeIconClickEvent built by
                // IconsSection and forwards it unchanged.
                val onChangeIconClick = remember(this) { { event: ChangeIconClickEvent -> fireEvent(event) } }
                IconsSection(itemsWidth.value, applicationIcons, onChangeIconClick)
            },
        )
        // Second group: player, notifications and profile selection. On wide screens it fills the
        // right column.
        val distributionColumn2 = ImmutableArray<@Composable () -> Unit>(
            {
                val onForcePlayerHorizontalOrientationClick = remember(this) { { fireEvent(ForceHorizontalOrientationClickEvent()) } }
                val onOnlyStereoSoundClick = remember(this) { { fireEvent(OnlyStereoSoundClickEvent()) } }
                PlayerSection(itemsWidth.value, forcePlayerHorizontalOrientation, onlyStereoSound, settingsState, onForcePlayerHorizontalOrientationClick, onOnlyStereoSoundClick)
            },
            {
                val onNotificationsSettingsClick = remember(this) { { fireEvent(NotificationsSettingsClickEvent()) } }
                NotificationsSection(itemsWidth.value, settingsState, onNotificationsSettingsClick)
            },
            {
                val onProfilesSettingsClick = remember(this) { { fireEvent(ShowProfilesOnStartClickEvent()) } }
                ProfileSelection(itemsWidth.value, settingsState, showProfilesOnStart, onProfilesSettingsClick)
            },
        )
        // The nested-scroll modifier sits on this outer column, so scroll deltas from the inner
        // verticalScroll pass through the connection before reaching the app bar.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SettingsAppBar(verticalScrollState, appBarAlpha, rememberNestedScrollInteropConnection, startMargin, screenWidth2, onChevronBack)
            // Only this part gets the verticalScroll modifier, so the app bar stays above the
            // scrolling content.
            SettingsColumn(
                distributionColumn,
                distributionColumn2,
                itemsWidth,
                startMargin,
                Modifier.verticalScroll(verticalScrollState),
                screenWidth
            )
        }
    }
}

/**
 * Opt-in is needed for testTagsAsResourceId in the semantics block below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun SettingsAppBar(
    state: ScrollState,
    appBarExpandedPercent: Animatable<Float, AnimationVector1D>,
    nestedScrollConnection: AppBarNestedScrollConnection,
    paddingStartEnd: Dp,
    screenWidth: Dp,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Uses the same 600dp breakpoint as Grid. Narrower screens get the thebe title style, others
    // get menippe.
    val titleTypo = if (screenWidth < 600.dp) DsTypo.thebe else DsTypo.menippe
    val subtitleTypo = DsTypo.clymenti

    // The clickable modifier covers the bar's wrapped size. A tap calls animateToTop on the
    // connection with the shared scroll state.
    AppBar(
        titleTypo,
        stringResource(R.string.settings_screen_title),
        onBackClick,
        { },
        modifier
            .wrapContentSize()
            .clickable(
                onClick = {
                    nestedScrollConnection.animateToTop(state)
                }
            )
            .semantics {
                testTag = "SettingsAppBar"
                // Exposes the test tag as a resource id, so UI Automator tests can find the bar by
                // that tag.
                testTagsAsResourceId = true
            },
        subtitleTypo,
        appBarExpandedPercent = appBarExpandedPercent,
        paddingStartEnd = paddingStartEnd,
    ) {
        // Reading the animatable value during composition makes the spacer follow the animation.
        // For example, 1f gives 8dp and 0.5f gives 4dp.
        Spacer(Modifier.height((appBarExpandedPercent.value * 8).dp))
    }
}

/**
 * screenWidth defaults to screenWidthDp(), so callers that omit it get the current width. Screen
 * passes its own value.
 */
@Composable
internal fun SettingsColumn(
    sectionsLeftSide: ImmutableArray<@Composable () -> Unit>,
    sectionsRightSide: ImmutableArray<@Composable () -> Unit>,
    itemsWidth: MutableState<Dp>,
    paddingStartEnd: Dp,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
) {
    val density = LocalDensity.current

    // The caller's modifier, carrying verticalScroll, is applied before fillMaxSize and padding,
    // so the side margins scroll with the content. Padding applies only at the start and end.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = paddingStartEnd,
                top = 0.dp,
                end = paddingStartEnd,
                bottom = 0.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Grid(screenWidth, sectionsLeftSide, sectionsRightSide, itemsWidth)

        // Placed after the grid, so the version text comes last in the scrolled content. Its
        // bottom padding reuses the side margin.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(top = 40.dp, bottom = paddingStartEnd)
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart,
        ) {
            val context = LocalContext.current

            // The text is built from the app's version name and code by BuildConfigUtils.
            DsKitTextView(
                typo = DsTypo.kleodora,
                color = DsColor.dublin.color,
                text = BuildConfigUtils.getVersionNameAndCode(context),
                testTag = "VersionNameAndCodeText",
            )
        }
    }
}

// Narrow screens stack both sides in one column, wider ones place them side by side
@Composable
fun Grid(
    screenWidth: Dp,
    sectionsLeftSide: ImmutableArray<@Composable () -> Unit>,
    sectionsRightSide: ImmutableArray<@Composable () -> Unit>,
    itemsWidth: MutableState<Dp>,
) {
    // Below 600dp all six sections are stacked, left group first, then right group. No width is
    // set on this column; each section receives itemsWidth through its own parameter.
    if (screenWidth < 600.dp) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            sectionsLeftSide.array.forEach { sectionLeftSide -> sectionLeftSide() }
            sectionsRightSide.array.forEach { sectionRightSide -> sectionRightSide() }
        }
    } else {
        // Two columns, each exactly itemsWidth wide, with a 24dp gap. Example: a width of 300dp
        // takes up 624dp across.
        Row(
            modifier = Modifier.wrapContentHeight(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            Column(
                modifier = Modifier
                    .width(itemsWidth.value)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                sectionsLeftSide.array.forEach { sectionLeftSide -> sectionLeftSide() }
            }
            Column(
                modifier = Modifier
                    .width(itemsWidth.value)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                sectionsRightSide.array.forEach { sectionRightSide -> sectionRightSide() }
            }
        }
    }
}
