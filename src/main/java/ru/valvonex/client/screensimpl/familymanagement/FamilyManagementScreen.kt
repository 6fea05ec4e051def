/*
 * Renders the family management screen from three state flows that the presenter supplies through
 * the provider. Until account info has loaded, it shows only a centred loader. After that, a Box
 * stacks a bottom-pinned action button over a navbar, and the navbar's body comes from
 * FamilyManagementContentLambda. A remembered child-mode flag, isEmpty, is handed to that content.
 * It decides whether the bottom button and the navbar add button add a child profile or run the
 * account share action. Clicks leave the screen either as FamilyManagementScreenEvents through
 * fireEvent or through AddAccountPlankClick.
 */
package ru.valvonex.client.screensimpl.familymanagement

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.ExperimentalMaterialApi
import ru.valvonex.client.R

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import ru.valvonex.appcore.utils.LanguageUtils
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.client.screensimpl.familymanagement.event.FamilyManagementScreenEvents
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsLoader
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.organism.DsNavbarRow
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.FeatureToggleState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.ControlBlockData
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitLoader
import ru.valvonex.uikit.compose.ds.DsKitNavbar
import ru.valvonex.uikit.compose.ds.NavBarControlBlockButtonSettings
import ru.valvonex.uikit.compose.ds.NavbarContent
import ru.valvonex.uikit.compose.ds.NavbarHeaderBlock
import ru.valvonex.uikit.compose.ds.RowData
import ru.valvonex.uikit.utils.SoleaItem

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
class FamilyManagementScreen : BaseComposeScreen(FamilyManagementScreenPresenter::class.java) {

    /**
     * Each flow starts from a default instance, so the first composition has state to draw before
     * the presenter emits anything.
     */
    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        val profileListState = provider.ofType(ProfileListState::class.java).collectAsState(ProfileListState())
        // Setting isLoading on the initial value makes the first frames show the loader instead of
        // empty lists. The real emission then replaces it.
        val userAccountInfo = provider.ofType(UserAccountInfoState::class.java).collectAsState(UserAccountInfoState().also { it.isLoading = true })
        val featureToggleState = provider.ofType(FeatureToggleState::class.java).collectAsState(FeatureToggleState())

        Screen(featureToggleState, profileListState, userAccountInfo)
    }

    /**
     * Takes State holders rather than plain values, so it reads values during composition and
     * recomposes when any of the three flows emits.
     */
    @Composable
    fun Screen(featureToggleState: State<FeatureToggleState>, profileListState: State<ProfileListState>, userAccountInfo: State<UserAccountInfoState>) {
        // This scope is bound to the composition and is cancelled when the screen leaves it. It is
        // passed only to the content lambda.
        val coroutineScope = rememberCoroutineScope()
        val context = LocalContext.current
        val density = LocalDensity.current
        val sectionMarginSv =
                UiKitGridType.EVEN.value
        // The grid helper returns a start/end column margin in pixels for the EVEN grid type. It
        // is converted to dp here and used as the horizontal padding of the info block and both
        // buttons, and is also handed to the content.
        val with = with(density) { GridHelper.getStartEndColumnMargin(sectionMarginSv, context).toDp() }

        // Remembered so the list keeps its scroll position across recompositions; the content
        // lambda owns its use.
        val listState = rememberLazyListState()

        val featureTogglesHash = featureToggleState.value.featureTogglesHash
        // Keyed on the toggles hash, so the value is recomputed only when the toggle set changes.
        // It is true only when SWITCH_TO_TURKDIZI is on and the app language is Turkish.
        val photoBurgerTuple = remember(featureTogglesHash) {
            AppConfiguration.FeatureToggles.Toggle.SWITCH_TO_TURKDIZI.isOn && LanguageUtils.isTurkish
        }
        // Needs a share action and then either at least one free slot or canBeDonor explicitly
        // false. A null slot count counts as zero, and a null canBeDonor does not satisfy the
        // second clause. For example, with a share action, numOfFreeSlots null and canBeDonor
        // null, the result is false; change canBeDonor to false and it becomes true.
        val isSubscriptionShareEnabled = userAccountInfo.value.shareAction != null && ((userAccountInfo.value.numOfFreeSlots
            ?: 0) > 0 || userAccountInfo.value.canBeDonor == false)

        // Handed to FamilyManagementContentLambda below as its child-mode flag; this screen only
        // reads it, and it survives recomposition
        // because remember has no key.
        val isEmpty = remember { mutableStateOf(false) }

        // Resolved once so that the navbar info block and the large header show the same title.
        val motaroTitle = stringResource(R.string.family_screen_main_header)


        val isLoading = userAccountInfo.value.isLoading
        // While loading, the whole screen is just the loader, and nothing else in this method is
        // composed.
        if(isLoading){
            Box(modifier = Modifier.fillMaxSize()) {
                DsKitLoader("", modifier = Modifier
                    .align(Alignment.Center),
                    size = DsLoader.Size.Eskor)
            }
        }
        else{
            // Children drawn later in a Box sit on top, so the navbar would cover the buttons
            // composed before it. Their zIndex(2f) lifts them back above it.
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                if (isEmpty.value) {
                    // free profile slots out of five
                    val slotsToAdd =
                        5 - profileListState.value.adultProfiles.size - profileListState.value.childProfiles.size
                    // The value is the free slots out of five. For example, 2 adults and 1 child
                    // give 2, so the button is shown with a "2" plural subtitle. With five or more
                    // profiles the value is zero or negative, and neither the info block nor the
                    // button is drawn.
                    if (slotsToAdd > 0) {
                        // The empty-state info block appears only while there are no child
                        // profiles yet. The add button below it is shown either way.
                        if (profileListState.value.childProfiles.size == 0) {
                            DsKitInfoBlock(
                                "",
                                modifier = Modifier
                                    .padding(horizontal = with)
                                    .padding(top = 100.dp)
                                    .fillMaxWidth()
                                    .widthIn(max = 536.dp)
                                    .align(alignment = Alignment.Center),
                                title = stringResource(id = R.string.family_empty_title),
                                description = stringResource(id = R.string.family_empty_text),
                                icon = SoleaItem(
                                    SoleaTypedItem.kidsAvatar_56,
                                    SoleaColors.sofiaAxum
                                ),
                                size = DsInfoBlock.Size.Limbo,
                                align = DsInfoBlock.Align.Mad,
                            )
                        }
                        // The slot count fills both the plural selector and its format argument,
                        // so the subtitle's wording and number always agree. Clicking fires an
                        // AddChildPlankClickEvent for the presenter.
                        DsKitButton(
                            modifier = Modifier
                                .widthIn(max = 536.dp)
                                .fillMaxWidth()
                                .padding(bottom = 24.dp)
                                .padding(horizontal = with)
                                .align(Alignment.BottomCenter)
                                .zIndex(2f),
                            text = buildAnnotatedString {
                                append(stringResource(R.string.family_screen_main_button))
                            },
                            subtitle = pluralStringResource(
                                R.plurals.numOfDevicesPlurals,
                                slotsToAdd,
                                slotsToAdd
                            ),
                            icon = SoleaItem(SoleaTypedItem.add_16, SoleaColors.sofiaAxum),
                            iconMode = DsButton.IconMode.WithIcon,
                            size = DsButton.Size.Motaro,
                            style = DsButton.Style.Kioshi,
                            align = DsButton.TextAlign.Center,
                            onClick = { fireEvent(FamilyManagementScreenEvents.AddChildPlankClickEvent()) },
                            testTag = formatTestTag("AddChildButton")
                        )
                    }
                } else if (isSubscriptionShareEnabled) {
                    // The caption comes straight from shareAction; a null caption gives an
                    // empty label.
                    DsKitButton(
                        modifier = Modifier
                            .widthIn(max = 536.dp)
                            .fillMaxWidth()
                            .padding(bottom = 24.dp)
                            .padding(horizontal = with)
                            .align(Alignment.BottomCenter)
                            .zIndex(2f),
                        text = buildAnnotatedString { append(userAccountInfo.value.shareAction?.caption ?: "") },
                        subtitle = if (userAccountInfo.value.numOfFreeSlots
                                ?: 0 > 0
                        ) pluralStringResource(
                            R.plurals.numOfDevicesPlurals,
                            userAccountInfo.value.numOfFreeSlots ?: 0,
                            userAccountInfo.value.numOfFreeSlots ?: 0
                        ) else null,
                        iconMode = DsButton.IconMode.NoIcon,
                        size = DsButton.Size.Motaro,
                        style = DsButton.Style.Toshi,
                        align = DsButton.TextAlign.Center,
                        onClick = AddAccountPlankClick(this@FamilyManagementScreen, userAccountInfo),
                        testTag = formatTestTag("ShareSubscriptionButton")
                    )
                }
                // Composed after the bottom buttons, so it fills the Box behind them. Its content
                // slot builds a fresh FamilyManagementContentLambda on each recomposition and
                // immediately invokes it with the navbar's inner padding. That content receives
                // the list state, the isEmpty holder, the margin, both data states, the share
                // flag, the toggle flag, this screen and the coroutine scope.
                DsKitNavbar(
                    controlBlockData = ControlBlockData(
                        style = DsNavbarControlBlock.Style.Bigral,
                        composition = DsNavbarControlBlock.Composition.Frostnova,
                        // The add button at the end of the control block adds to the list shown: a child
                        // profile in child mode, an account through the share action otherwise.
                        extraButtonSettings = NavBarControlBlockButtonSettings(
                            onClick = if (isEmpty.value) {
                                { fireEvent(FamilyManagementScreenEvents.AddChildPlankClickEvent()) }
                            } else {
                                // Uses the same handler as the bottom share button, so both entry
                                // points behave alike outside child mode.
                                AddAccountPlankClick(this@FamilyManagementScreen, userAccountInfo)
                            }
                        ),
                        infoBlock = NavbarHeaderBlock(motaroTitle)
                    ),
                    style = DsNavbar.Style.Blut,
                    testTag = LocalScreen.current.format("Navbar"),
                    headers = ImmutableArray(
                        arrayOf<NavbarContent>(
                            NavbarContent.Header(
                                DsHeader.Size.Igmut,
                                DsHeader.Style.Ernie,
                                DsHeader.TextTruncateMode.Unlimited,
                                DsHeader.TextAlignMode.Left,
                                motaroTitle,
                                rowData = RowData(DsNavbarRow.XSpace.Ariq.Narrow, DsNavbarRow.YSpace.Cobalt)
                            )
                        )
                    ),
                    content = { innerPadding ->
                        FamilyManagementContentLambda(listState, isEmpty, with, profileListState, userAccountInfo, isSubscriptionShareEnabled, photoBurgerTuple, this@FamilyManagementScreen, coroutineScope)(innerPadding)
                    }
                )
            }
        }

    }
}
