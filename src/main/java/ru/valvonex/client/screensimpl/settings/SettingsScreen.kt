/*
 * Renders the settings screen. ScreenContent turns eight typed state flows from the FlowProvider
 * into Compose State objects and passes them to Screen. Screen builds a navbar with a back button
 * and a column of settings sections, split into a left-hand list (parental control, downloads,
 * icons) and a right-hand list (player, notifications, profile selection). Each section gets the
 * State holders themselves rather than snapshots, so it reads current values when it recomposes.
 * Every callback handed to a section, and the back button, reports the user action by passing an
 * event object to fireEvent.
 */
package ru.valvonex.client.screensimpl.settings

import ru.valvonex.client.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.event.BackEvent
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
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.organism.DsNavbarRow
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
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.onVisibilityChangedByThreshold
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.ControlBlockData
import ru.valvonex.uikit.compose.ds.DsKitNavbar
import ru.valvonex.uikit.compose.ds.NavBarControlBlockButtonSettings
import ru.valvonex.uikit.compose.ds.NavbarContent
import ru.valvonex.uikit.compose.ds.NavbarHeaderBlock
import ru.valvonex.uikit.compose.ds.RowData

class SettingsScreen : BaseComposeScreen(SettingsScreenPresenter::class.java) {

    /**
     * Takes State holders rather than plain values so the section lambdas built here keep reading
     * the latest value on recomposition; all layout sizes come from GridHelper using the even grid
     * type.
     */
    @Composable
    fun Screen(
        applicationIcons: State<ApplicationIconsState>,
        downloadState: State<DownloadsState>,
        downloadViaWiFiOnly: State<DownloadViaWiFiOnlyState>,
        forcePlayerHorizontalOrientation: State<ForcePlayerHorizontalOrientationState>,
        onlyStereoSound: State<OnlyStereoSoundState>,
        pincodeState: State<PincodeState>,
        settingsState: State<SettingsState>,
        showProfilesOnStart: State<ShowProfilesOnStartState>
    ) {
        val context = LocalContext.current
        val density = LocalDensity.current
        val gridType = UiKitGridType.EVEN
        // Horizontal grid margin from GridHelper, converted from pixels to Dp with the current
        // density.
        val paddingStartEnd = with(density) {
            GridHelper.getStartEndColumnMargin(gridType.value, context).toDp()
        }
        val screenWidth = screenWidthDp()
        // Each section takes half of the grid columns, and half of that on wide screens
        var columnsCount = (GridHelper.getAllColumnsCount(gridType.value, context) / 2f).toInt()
        // For example, 12 grid columns give 6 per section and 3 on a wide screen; an odd total
        // such as 5 gives 2.5, truncated to 2, then 1 after the integer division.
        if (isWideScreen()) {
            columnsCount /= 2
        }
        // Recomputed only when screenWidth changes, so a change in density or columnsCount without
        // a width change keeps the cached value. The same holder is passed to SettingsColumn,
        // while the sections get its current Dp value.
        val itemsWidth = remember(screenWidth) {
            mutableStateOf(with(density) {
                GridHelper.getItemWidth(
                    context,
                    gridType.value,
                    columnsCount
                ).toDp()
            })
        }
        // Starts false, so scrolling stays off until the visibility callback below reports that
        // the column no longer fits; nothing sets it back to false afterwards.
        val isScrollable = remember { mutableStateOf(false) }
        // Both section lists are rebuilt on every recomposition of Screen and capture the item
        // width as a plain Dp, so they only pick up a new width when Screen recomposes.
        val sectionsLeftSide = createSectionsLeftSide(
            itemsWidth.value,
            pincodeState,
            downloadState,
            downloadViaWiFiOnly,
            applicationIcons
        )
        // Uses the same width as the left side; settingsState is shared by all three right-hand
        // sections.
        val sectionsRightSide = createSectionsRightSide(
            itemsWidth.value,
            forcePlayerHorizontalOrientation,
            onlyStereoSound,
            settingsState,
            showProfilesOnStart
        )
        // The settings title string is used twice: once in the control block's info block and once
        // as the large header row in the navbar content. The back button fires a BackEvent.
        DsKitNavbar(
            style = DsNavbar.Style.Blut,
            contentDescription = LocalScreen.current.format("Navbar"),
            navigationControlBlock = ControlBlockData(
                style = DsNavbarControlBlock.Style.Bigral,
                composition = DsNavbarControlBlock.Composition.Frostnova,
                hasBackButton = true,
                backButtonSettings = NavBarControlBlockButtonSettings(
                    onClick = { fireEvent(BackEvent()) }
                ),
                infoBlock = NavbarHeaderBlock(
                    title = stringResource(R.string.settings_screen_title),
                )
            ),
            navbarContent = ImmutableArray(arrayOf(
                NavbarContent.Header(
                    size = DsHeader.Size.Igmut,
                    style = DsHeader.Style.Ernie,
                    textTruncateMode = DsHeader.TextTruncateMode.Unlimited,
                    textAlignMode = DsHeader.TextAlignMode.Left,
                    title = stringResource(R.string.settings_screen_title),
                    rowData = RowData(
                        xSpace = DsNavbarRow.XSpace.Ariq.Narrow,
                        ySpace = DsNavbarRow.YSpace.Cobalt,
                    )
                )
            ))
        ) { paddingValues ->
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Remembered inside the navbar content lambda so the scroll position survives
                // recomposition of this block.
                val scrollState = rememberScrollState()
                // verticalScroll comes before the top padding, so the navbar inset is part of the
                // scrolled content rather than fixed. Once isScrollable turns true, conditional
                // takes the ifTrue branch and keeps the modifier unchanged, which drops the
                // visibility callback and leaves scrolling enabled.
                SettingsColumn(
                    sectionsLeftSide = sectionsLeftSide,
                    sectionsRightSide = sectionsRightSide,
                    itemsWidth = itemsWidth,
                    paddingStartEnd = paddingStartEnd,
                    modifier = Modifier
                        .verticalScroll(
                            state = scrollState,
                            enabled = isScrollable.value
                        )
                        .conditional(condition = isScrollable.value, ifTrue = { this }, ifFalse = {
                            // While not scrollable, enable scrolling once the content is no longer fully visible
                            onVisibilityChangedByThreshold { isVisible ->
                                isScrollable.value = !isVisible
                            }
                        })
                        .padding(top = paddingValues.calculateTopPadding()),
                    screenWidth = screenWidth
                )
            }
        }
    }

    /**
     * Builds the left-hand column as three composable lambdas in display order: parental control,
     * downloads, icons. The array always holds three entries, even when the icons entry draws
     * nothing.
     */
    private fun createSectionsLeftSide(
        itemsWidth: Dp,
        pincodeState: State<PincodeState>,
        downloadState: State<DownloadsState>,
        downloadViaWiFiOnly: State<DownloadViaWiFiOnlyState>,
        applicationIcons: State<ApplicationIconsState>
    ): ImmutableArray<@Composable () -> Unit> = ImmutableArray(arrayOf<@Composable () -> Unit>(
        {
            // Both pincode callbacks read pinEncoded from the State at click time, so they send
            // the encoded pin current at that moment, not the one present when the lambda was
            // created.
            ParentalControlSection(
                itemsWidth = itemsWidth,
                pincodeState = pincodeState,
                onSetPincodeClick = { fireEvent(SetPincodeEvent(pincodeState.value.pinEncoded)) },
                onEnablePincodeClick = { fireEvent(EnablePincodeEvent(pincodeState.value.pinEncoded)) }
            )
        },
        {
            // Each download action fires its own parameterless event; choosing the download
            // location maps to TargetStorageSelectionClickEvent.
            DownloadSection(
                itemsWidth = itemsWidth,
                downloadState = downloadState,
                downloadViaWiFiOnly = downloadViaWiFiOnly,
                onDownloadViaWiFiOnlyClick = { fireEvent(DownloadViaWiFiOnlyClickEvent()) },
                onDownloadLocationClick = { fireEvent(TargetStorageSelectionClickEvent()) },
                onRemoveAllDownloadsClick = { fireEvent(RemoveAllDownloadsClickEvent()) }
            )
        },
        {
            // Checked each time this lambda composes, so the icons section appears or disappears
            // as ApplicationIconsState.isVisible changes; when it is false the lambda emits no UI.
            if (applicationIcons.value.isVisible) {
                // onChangeIconClick passes the event object built by IconsSection to fireEvent
                // unchanged.
                IconsSection(
                    itemsWidth = itemsWidth,
                    iconsState = applicationIcons,
                    onChangeIconClick = { fireEvent(it) }
                )
            }
        }
    ))

    /**
     * Builds the right-hand column in display order: player, notifications, profile selection.
     */
    private fun createSectionsRightSide(
        itemsWidth: Dp,
        forcePlayerHorizontalOrientation: State<ForcePlayerHorizontalOrientationState>,
        onlyStereoSound: State<OnlyStereoSoundState>,
        settingsState: State<SettingsState>,
        showProfilesOnStart: State<ShowProfilesOnStartState>
    ): ImmutableArray<@Composable () -> Unit> = ImmutableArray(arrayOf<@Composable () -> Unit>(
        {
            // The orientation and stereo toggles fire events that carry no value; the current
            // setting is only read from the State objects passed alongside.
            PlayerSection(
                itemsWidth = itemsWidth,
                forcePlayerHorizontalOrientation = forcePlayerHorizontalOrientation,
                onlyStereoSound = onlyStereoSound,
                settingsState = settingsState,
                onForcePlayerHorizontalOrientationClick = { fireEvent(ForceHorizontalOrientationClickEvent()) },
                onOnlyStereoSoundClick = { fireEvent(OnlyStereoSoundClickEvent()) }
            )
        },
        {
            NotificationsSection(
                itemsWidth = itemsWidth,
                settingsState = settingsState,
                onNotificationClick = { fireEvent(NotificationsSettingsClickEvent()) }
            )
        },
        {
            ProfileSelection(
                itemsWidth = itemsWidth,
                settingsState = settingsState,
                showProfilesOnStart = showProfilesOnStart,
                onShowProfilesOnStartClick = { fireEvent(ShowProfilesOnStartClickEvent()) }
            )
        }
    ))

    /**
     * Each of the eight states starts as a default-constructed instance and is replaced whenever
     * the flow returned by ofType for that class emits.
     */
    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        val settingsState = flowProvider.ofType(SettingsState::class.java).collectAsState(SettingsState())
        val downloadsState = flowProvider.ofType(DownloadsState::class.java).collectAsState(DownloadsState())
        val downloadViaWiFiOnlyState = flowProvider.ofType(DownloadViaWiFiOnlyState::class.java).collectAsState(DownloadViaWiFiOnlyState())
        val pincodeState = flowProvider.ofType(PincodeState::class.java).collectAsState(PincodeState())
        val forcePlayerHorizontalOrientationState = flowProvider.ofType(ForcePlayerHorizontalOrientationState::class.java).collectAsState(ForcePlayerHorizontalOrientationState())
        val onlyStereoSoundState = flowProvider.ofType(OnlyStereoSoundState::class.java).collectAsState(OnlyStereoSoundState())
        val showProfilesOnStartState = flowProvider.ofType(ShowProfilesOnStartState::class.java).collectAsState(ShowProfilesOnStartState())
        val applicationIconsState = flowProvider.ofType(ApplicationIconsState::class.java).collectAsState(ApplicationIconsState())
        // The arguments are listed in a different order from Screen's parameters; named arguments
        // keep each collected state tied to the right parameter.
        Screen(
            applicationIcons = applicationIconsState,
            downloadState = downloadsState,
            downloadViaWiFiOnly = downloadViaWiFiOnlyState,
            forcePlayerHorizontalOrientation = forcePlayerHorizontalOrientationState,
            onlyStereoSound = onlyStereoSoundState,
            pincodeState = pincodeState,
            settingsState = settingsState,
            showProfilesOnStart = showProfilesOnStartState
        )
    }

}
