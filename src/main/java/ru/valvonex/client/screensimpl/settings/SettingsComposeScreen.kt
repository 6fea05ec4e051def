package ru.valvonex.client.screensimpl.settings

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

class SettingsComposeScreen : BaseComposeScreen(SettingsScreenPresenter::class.java) {

    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        // Each flow is collected with a default-constructed state, so every section can render
        // before its first emission arrives.
        val settingsState = flowProvider.ofType(SettingsState::class.java).collectAsState(SettingsState())
        val downloadsState = flowProvider.ofType(DownloadsState::class.java).collectAsState(DownloadsState())
        val downloadViaWiFiState = flowProvider.ofType(DownloadViaWiFiOnlyState::class.java).collectAsState(DownloadViaWiFiOnlyState())
        val pinCodeState = flowProvider.ofType(PincodeState::class.java).collectAsState(PincodeState())
        val forcePlayerHorizontalOrientationState = flowProvider.ofType(ForcePlayerHorizontalOrientationState::class.java).collectAsState(ForcePlayerHorizontalOrientationState())
        val onlyStereoSoundState = flowProvider.ofType(OnlyStereoSoundState::class.java).collectAsState(OnlyStereoSoundState())
        val showProfileOnStartState = flowProvider.ofType(ShowProfilesOnStartState::class.java).collectAsState(ShowProfilesOnStartState())
        val applicationIconState = flowProvider.ofType(ApplicationIconsState::class.java).collectAsState(ApplicationIconsState())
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
        val appBarAlpha = remember { Animatable(1f) }
        val showingAppBar = remember { mutableStateOf(true) }
        val view = LocalHapticFeedback.current
        // This is built once, without keys. It shares the same alpha animatable and showing flag
        // that the app bar reads, so both always see the same values.
        val rememberNestedScrollInteropConnection = remember {
            AppBarNestedScrollConnection(
                coroutineScope, appBarAlpha, showingAppBar, hapticFeedback = view,
            )
        }
        val verticalScrollState = rememberScrollState()
        // The same scroll state is also given to the app bar and to the scrolling column below, so
        // folding follows the column's own scroll position.
        rememberNestedScrollInteropConnection.AutoFold(verticalScrollState)

        // The nested scroll connection sits on the parent. Scroll deltas from the inner
        // verticalScroll reach it before and after the column consumes them.
        val modifier = Modifier
            .fillMaxSize()
            .nestedScroll(rememberNestedScrollInteropConnection)
        // The start/end margin comes back in pixels and is converted to dp in the next line.
        val startEnd20 = GridHelper.getStartEndColumnMargin(UiKitGridType.EVEN.value, context)
        val startMargin = with(density) { startEnd20.toDp() }
        val screenWidth = screenWidthDp()
        val columnsCount = GridHelper.getAllColumnsCount(UiKitGridType.EVEN.value, context)
        // A 12-column grid gives 6 here, then 3 on a wide screen and 6 otherwise. The values are
        // truncated, so 5 columns gives 2.5, then 1 on a wide screen and 2 otherwise.
        val visibleItemsCount = columnsCount / 2f
        val visibleColumns = if (isWideScreen()) (visibleItemsCount / 2).toInt() else visibleItemsCount.toInt()
        // This is recomputed only when the screen width changes. Grid values and the wide-screen
        // check are read only at that moment.
        val itemsWidth = remember(screenWidth) {
            mutableStateOf(
                density.run { GridHelper.getItemWidth(context, UiKitGridType.EVEN.value, visibleColumns).toDp() }
            )
        }
        val screenWidth2 = screenWidthDp()
        // These are keyed on the screen instance so that callbacks keep the same identity across
        // recompositions.
        val onChevronBack = remember(this) {
            {
                fireEvent(BackEvent())
            }
        }
        // The first group holds parental control, downloads and icons. Each array's order is the
        // order in which its sections reach SettingsColumn.
        val distributionColumn = ImmutableArray<@Composable () -> Unit>(
            {
                // pincodeState.value is read when the click happens, so the event carries the pin
                // current at that moment, not the pin from when the lambda was created.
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
                // The icon section builds the event itself, and the event is forwarded unchanged.
                val onChangeIconClick = remember(this) { { event: ChangeIconClickEvent -> fireEvent(event) } }
                IconsSection(itemsWidth.value, applicationIcons, onChangeIconClick)
            },
        )
        // The second group holds the player, notification and profile sections.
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
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The app bar sits outside the scrolling column, so it stays in place. Its alpha is
            // driven by the shared connection.
            SettingsAppBar(verticalScrollState, appBarAlpha, rememberNestedScrollInteropConnection, startMargin, screenWidth2, onChevronBack)
            // Only this column scrolls, and it uses the shared scroll state that AutoFold and the
            // app bar also use.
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
