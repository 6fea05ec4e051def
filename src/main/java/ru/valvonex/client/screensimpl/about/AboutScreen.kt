/*
 * Renders the about page: a navbar with a back button and title, then a grid of an optional logo,
 * a version line, an optional description and clickable agreement links. ScreenContent collects
 * presenter state flows into Compose State objects and hands them to Screen. Screen wraps Content
 * in the navbar. Content reads the Turkish-series flag and lays out the rows. When that flag is
 * on, the logo, description, certificates and recommendations rows are left out and the remaining
 * rows move up. Every tap is reported only through fireEvent, with one event type per target.
 */
package ru.valvonex.client.screensimpl.about

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.ExperimentalMaterialApi
import ru.valvonex.client.R

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.appcore.events.turkdizi.TurkDiziStateChangeData
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.about.event.CertificatesRulesClickEvent
import ru.valvonex.client.screensimpl.about.event.PrivacyPolicyClickEvent
import ru.valvonex.client.screensimpl.about.event.RecommendationsClickEvent
import ru.valvonex.client.screensimpl.about.event.UserAgreementClickEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsIconedText
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.organism.DsNavbarRow
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.InfoDescriptionState
import ru.valvonex.models.screen.state.RecommendationsVisibilityState
import ru.valvonex.models.screen.state.TurkDiziState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.dimenResource
import ru.valvonex.uikit.compose.intResource
import ru.valvonex.uikit.compose.onVisibilityChangedByThreshold
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid.DsKitGrid
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid.UiKitGridGravity
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid.UiKitGridScope
import ru.valvonex.uikit.compose.ds.ControlBlockData
import ru.valvonex.uikit.compose.ds.DsKitIconedText
import ru.valvonex.uikit.compose.ds.DsKitNavbar
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.NavBarControlBlockButtonSettings
import ru.valvonex.uikit.compose.ds.NavbarContent
import ru.valvonex.uikit.compose.ds.NavbarHeaderBlock
import ru.valvonex.uikit.compose.ds.RowData
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The base constructor receives AboutScreenPresenter's class, which ties this screen to that
 * presenter type; all user actions leave the screen through fireEvent.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
class AboutScreen() : BaseComposeScreen(AboutScreenPresenter::class.java) {

    /**
     * Each collectAsState starts with a default-constructed state, so the first frame renders
     * before any flow emits.
     */
    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        val infoDescriptionState =
            flowProvider.ofType(InfoDescriptionState::class.java).collectAsState(InfoDescriptionState())
        flowProvider.ofType(RecommendationsVisibilityState::class.java)
            .collectAsState(RecommendationsVisibilityState())
        // Only the enabled flag of this state is read later, in the private Content overload.
        val turkDiziState = flowProvider.ofType(TurkDiziState::class.java)
            .collectAsState(TurkDiziState())
        Screen(
            descriptionState = infoDescriptionState,
            turkDiziState = turkDiziState,
        )
    }

    /**
     * States are passed unread, so .value is read inside Content; a change to either flow
     * recomposes the content from there.
     */
    @Composable
    fun Screen(
        descriptionState: State<InfoDescriptionState>,
        turkDiziState: State<TurkDiziState>,
    ) {
        val title = stringResource(R.string.about_title)
        // The same title string feeds both the compact header in the control block and the large
        // header row below it.
        val controlBlockLeft = ControlBlockData(
            style = DsNavbarControlBlock.Style.Bigral,
            composition = DsNavbarControlBlock.Composition.Frostnova,
            hasBackButton = true,
            button = NavBarControlBlockButtonSettings(onClick = { fireEvent(ToolBarBackClickEvent()) }),
            headerData = NavbarHeaderBlock(title = title)
        )
        // The navbar's trailing lambda supplies the padding its bars occupy; Content applies only
        // the top part of it.
        DsKitNavbar(
            testTag = LocalScreen.current.format("Navbar"),
            data = controlBlockLeft,
            style = DsNavbar.Style.Blut,
            headers = ImmutableArray(
                arrayOf(
                    NavbarContent.Header(
                        DsHeader.Size.Igmut,
                        DsHeader.Style.Ernie,
                        DsHeader.TextTruncateMode.Unlimited,
                        DsHeader.TextAlignMode.Left,
                        title,
                        rowData = RowData(
                            xSpace = DsNavbarRow.XSpace.Ariq.Narrow,
                            ySpace = DsNavbarRow.YSpace.Cobalt,
                        )
                    )
                )
            ),
        ) { navbarPadding ->
            Content(descriptionState, turkDiziState, navbarPadding)
        }
    }

    /**
     * Unwraps the Turkish flag so the public overload can take a plain Boolean.
     */
    @Composable
    private fun Content(
        descriptionState: State<InfoDescriptionState>,
        turkDiziState: State<TurkDiziState>,
        navbarPadding: PaddingValues,
    ) {
        Content(descriptionState, turkDiziState.value.enabled, navbarPadding)
    }

    /**
     * Public overload taking a plain flag, so a caller can render the layout without a
     * TurkDiziState.
     */
    @Composable
    fun Content(
        descriptionState: State<InfoDescriptionState>,
        isTurkish: Boolean,
        navbarPadding: PaddingValues,
    ) {
        // Starts false, so scrolling stays off until the visibility check reports that the content
        // does not fit.
        var isScrollable by remember { mutableStateOf(false) }
        // The modifier order matters: scroll and visibility are set on the outer Box, then the top
        // padding pushes the grid below the navbar.
        Box(
            modifier = Modifier
                .verticalScroll(
                    rememberScrollState(),
                    enabled = isScrollable
                )
                .conditional(
                    isScrollable,
                    { this },
                    {
                        // This watcher is attached only while isScrollable is false; when content
                        // is not fully visible, scrolling turns on. The true branch then returns
                        // the modifier unchanged, so the watcher is dropped and nothing in this
                        // code sets the flag back to false.
                        onVisibilityChangedByThreshold(
                            onVisibilityChanged = { isFullyVisible ->
                                isScrollable = !isFullyVisible
                            }
                        )
                    })
                .padding(top = navbarPadding.calculateTopPadding()),
            contentAlignment = Alignment.TopStart
        ) {
            // Rows are placed by explicit indices via row(), so any row that is left out must
            // shift the indices of the rows after it.
            DsKitGrid(
                "",
                modifier = Modifier.padding(vertical = dimenResource(R.dimen.material_grid_fixed_padding).dp),
                type = UiKitGridType.EVEN,
            ) {
                // Number of optional rows shown above, used to shift the rows below
                var c = 0
                // The logo box takes row 1 only for non-Turkish mode; its .also increments c so
                // the version line moves to row 2.
                if (!isTurkish)
                    Box(
                        modifier = Modifier
                            .row(1)
                            .column(intResource(R.integer.grid_col_count))
                            .columnSpan(intResource(R.integer.grid_col_span))
                            .height(dimenResource(R.dimen.about_logo_text_wh).dp)
                            .width(dimenResource(R.dimen.about_logo_icon_wh).dp)
                            .gravity(UiKitGridGravity.START),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The image has its own width and height, centred inside a box whose size
                        // comes from separate logo dimensions.
                        Image(
                            modifier = Modifier
                                .width(dimenResource(R.dimen.about_logo_wh).dp)
                                .height(dimenResource(2131166243).dp)
                                .align(Alignment.Center),
                            painter = painterResource(id = R.drawable.test),
                            contentDescription = null
                        )
                    }.also { c++ }

                // Density turns pixels into dp, so the width test below is independent of screen
                // density.
                val displayMetrics = LocalContext.current.resources.displayMetrics
                // Example: 1440 px at density 3.0 gives 480 dp, below 600; 1800 px at density 2.0
                // gives 900 dp, at least 600.
                val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density
                // This value is compared with the screen width in dp, derived from displayMetrics.
                val thresholdForScreenWidth = 600

                DsKitTextView(
                    when {
                        // Widths of 600 dp or more use crephusa; narrower screens use melia. The
                        // description row below switches between oronia and clonia on the same
                        // test.
                        screenWidthDp >= thresholdForScreenWidth -> DsTypo.crephusa
                        else -> DsTypo.melia
                    },
                    DsColor.sofia.color,
                    "",
                    Modifier
                        .padding(top = dimenResource(R.dimen.material_grid_fixed_padding).dp)
                        .row(1 + c)
                        .column(intResource(R.integer.grid_col_count))
                        .columnSpan(intResource(R.integer.grid_col_span)),
                    text = stringResource(id = R.string.about_version),
                )
                // A null infoDescription shows as an empty string. The row exists only when not
                // Turkish, and its c++ shifts the agreement rows by one more.
                if (!isTurkish)
                    DsKitTextView(
                        when {
                            screenWidthDp >= thresholdForScreenWidth -> DsTypo.oronia
                            else -> DsTypo.clonia
                        },
                        DsColor.mexico.color,
                        "",
                        Modifier
                            .padding(top = dimenResource(R.dimen.uikit_pad_s).dp)
                            .row(2 + c)
                            .column(intResource(R.integer.grid_col_count))
                            .columnSpan(intResource(R.integer.grid_col_span)),
                        text = descriptionState.value.infoDescription ?: "",
                    ).also { c++ }

                // Rows traced: non-Turkish gives c = 2, so the user agreement is row 4, privacy
                // row 5, certificates row 6 and recommendations row 7; Turkish gives c = 0, so the
                // version is row 1, the user agreement row 2 and privacy row 3.
                Agreement(
                    R.string.about_user_agreement,
                    dimenResource(R.dimen.uikit_pad_extra_s).dp,
                    2 + c,
                    { fireEvent(UserAgreementClickEvent()) })
                // Privacy and the rows after it use a fixed 20 dp top gap instead of a dimension
                // resource.
                Agreement(
                    R.string.about_privacy_policy,
                    20.dp,
                    3 + c,
                    { fireEvent(PrivacyPolicyClickEvent()) })
                // Certificates and recommendations rows appear only in non-Turkish mode; being
                // last, their absence shifts nothing.
                if (!isTurkish) {
                    Agreement(
                        R.string.about_certificates_rules,
                        20.dp,
                        4 + c,
                        { fireEvent(CertificatesRulesClickEvent()) })
                    // RecommendationsClickEvent is passed without a constructor call, unlike the
                    // other events.
                    Agreement(
                        R.string.ad_recommendations_rules,
                        20.dp,
                        5 + c,
                        { fireEvent(RecommendationsClickEvent) })
                }
            }
        }
    }

    /**
     * Builds one tappable link row with a shared icon, colour, size and style; only the text, top
     * gap, row index and click action differ.
     */
    @Composable
    private fun UiKitGridScope.Agreement(
        @StringRes stringRes: Int,
        paddingTop: Dp,
        row: Int,
        onClick: () -> Unit,
    ) {
        // Every link uses the same 16-size agreement icon in red and the same grid columns as the
        // other rows.
        DsKitIconedText(
            stringResource(id = stringRes),
            SoleaItem(
                icon = SoleaTypedItem.agreement_16,
                color = SoleaColors.red
            ),
            "",
            Modifier
                .padding(top = paddingTop)
                .row(row)
                .column(intResource(R.integer.grid_col_count))
                .columnSpan(intResource(R.integer.grid_col_span)),
            sizeIn = DsIconedText.Size.Caner,
            styleIn = DsIconedText.Style.Aurel,
            onClick = onClick
        )
    }

    /**
     * The preview passes fixed states instead of presenter flows, with Turkish series disabled and
     * a non-null description, so the description row has text to show.
     */
    @Preview
    @Composable
    fun Preview() {
        Screen(
            descriptionState = remember {
                // The description is set after default construction, so the description row has
                // text in the preview.
                mutableStateOf(InfoDescriptionState().apply {
                    infoDescription =
                        "some generic text for preview to see how it can be rendered"
                })
            },
            turkDiziState = remember {
                // remember keeps both fixed states across preview recompositions; with both flags
                // false, every optional row is shown.
                mutableStateOf(
                    TurkDiziState(
                        TurkDiziStateChangeData(
                            isEnabled = false,
                            isAvailable = false,
                        )
                    )
                )
            }
        )
    }
}
