/*
 * Renders a TV payment screen with Jetpack Compose. A vertical tab menu of payment methods sits on
 * the left. On the right is the panel for the selected tab: a saved-accounts list, a QR block, a
 * Google Play plank or an embedded bank-card view. A header, a footer, loader overlays and an
 * error block are drawn over them. ScreenContent collects the provider's flows into State objects
 * for Screen, which owns the remembered UI state (selected indexes, focus-requester lists, QR
 * loader flags, template visibility and loaded flag) and hands it to the child composables, which
 * read and write it directly. Tab changes go through navigatePsMenu, which resets that state and
 * fires PaymentPsMenuItemClickEvent; focus is steered by focusProperties and requestFocus calls
 * made after recomposition.
 */
package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.client.R

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.tv.foundation.lazy.list.TvLazyColumn
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import javax.inject.Inject
import ru.valvonex.billing.bankcard.BankCardTemplate
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.screenpayment.event.PaymentExistingPsMenuItemClickEvent
import ru.valvonex.client.screensimpl.screenpayment.event.PaymentGooglePlayMenuItemClickEvent
import ru.valvonex.client.screensimpl.screenpayment.event.PaymentPsMenuItemClickEvent
import ru.valvonex.client.screensimpl.screenpayment.event.PaymentTermOfUseEvent
import ru.valvonex.models.screen.state.payment.ExistingPsMenuItemState
import ru.valvonex.models.screen.state.payment.PayByNewBankCardState
import ru.valvonex.models.screen.state.payment.PayByNewSberPayState
import ru.valvonex.models.screen.state.payment.PayByNewSbpState
import ru.valvonex.models.screen.state.payment.PaymentErrorState
import ru.valvonex.models.screen.state.payment.PaymentLoaderState
import ru.valvonex.models.screen.state.payment.PaymentState
import ru.valvonex.models.screen.state.payment.PsMenuItemState
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.GridHelperV2
import ru.valvonex.uikit.compose.GridTypeV2
import ru.valvonex.uikit.compose.LoadableImage
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitAccountPlank
import ru.valvonex.uikit.compose.ds.DsKitHeader
import ru.valvonex.uikit.compose.ds.DsKitIconContainer
import ru.valvonex.uikit.compose.ds.DsKitLink
import ru.valvonex.uikit.compose.ds.DsKitPoster
import ru.valvonex.uikit.compose.ds.DsKitTabsV2
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.TabsItemDataV2
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.dskt.DsUtils
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsAccountPlank
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsLink
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsTabs
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

/**
 * Compose screen tied to PaymentScreenPresenter through BaseComposeScreen; the injected
 * constructor takes no dependencies, and all input arrives as flows through the provider in
 * ScreenContent.
 */
class PaymentScreen @Inject constructor() : BaseComposeScreen(
    presenterClass = PaymentScreenPresenter::class.java,
) {
    val gridType = GridTypeV2.STB_GRID_ALT

    /**
     * Each flow is collected with a default-constructed initial value, so Screen can read every
     * .value before the first emission; OnStartStopScreenState starts as (0, 0), and its
     * countStart is a key of the focus LaunchedEffect in Screen, so a changed start count re-runs
     * the initial tab selection and focus.
     */
    @Composable
    override fun ScreenContent(provider: BaseComposeScreen.FlowProvider) {
        Screen(
            onStartStopScreenState = provider.ofType(OnStartStopScreenState::class.java)
                .collectAsState(OnStartStopScreenState(0, 0)),
            state = provider.ofType(PaymentState::class.java).collectAsState(PaymentState()),
            stateSberPay = provider.ofType(PayByNewSberPayState::class.java).collectAsState(PayByNewSberPayState()),
            stateSbpPay = provider.ofType(PayByNewSbpState::class.java).collectAsState(PayByNewSbpState()),
            stateNewCard = provider.ofType(PayByNewBankCardState::class.java).collectAsState(PayByNewBankCardState()),
            loaderState = provider.ofType(PaymentLoaderState::class.java).collectAsState(PaymentLoaderState()),
            errorState = provider.ofType(PaymentErrorState::class.java).collectAsState(PaymentErrorState()),
        )
    }

    /**
     * Children are added to one Box in draw order: tabs, the selected tab's panel, the bank-card
     * template, header, footer, then the QR overlay, full loader and error block, so each later
     * layer covers the earlier ones. The remembered holders below survive recomposition and are
     * shared by reference with the children, so a write in any child recomposes Screen.
     */
    @Composable
    fun Screen(
        onStartStopScreenState: State<OnStartStopScreenState>,
        state: State<PaymentState>,
        stateSberPay: State<PayByNewSberPayState>,
        stateSbpPay: State<PayByNewSbpState>,
        stateNewCard: State<PayByNewBankCardState>,
        loaderState: State<PaymentLoaderState>,
        errorState: State<PaymentErrorState>
    ) {
        val context = LocalContext.current
        val gridType = gridType
        // Side offset of the grid, converted to dp; Header, Footer and the QR panels use it as
        // their horizontal inset.
        val sideOffset = GridHelperV2.getSideOffset(context, gridType).dp
        // The tab menu is two grid items wide plus 4 dp; for example an item width of 300 gives a
        // 304 dp menu.
        val psMenuWidth = (GridHelperV2.getItemWidth(context, gridType, 2) + 4).dp
        val columnWidth = GridHelperV2.getColumnWidth(context, gridType)
        // Raw grid numbers, not dp: two columns plus two gaps. With columnWidth 100, gap 20 and
        // side offset 48 this is 240, and the end padding below becomes (100 - 40) / 2 + 48 + 240
        // = 318 dp, centering the 40 dp animation in its column.
        val twoColumnsWidth = GridHelperV2.getColGap(context, gridType) * 2 + columnWidth * 2
        // The QR loader is centered inside the third column from the right edge
        val qrLoaderEndPadding =
            ((columnWidth - 40) / 2f + (GridHelperV2.getSideOffset(context, gridType) + twoColumnsWidth)).dp
        // One Lottie loader composition, shared by the QR overlay, the QrCodeLoader placeholders
        // and PaymentLoader; the delegated value is null until the raw resource has been parsed.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.animation_uikit_loader_vertical)
        )
        // One flag per QR-style tab: navigatePsMenu sets the new tab's flag and clears the others.
        // The SberPay and Sbp panels clear theirs once a QR URL is present, and Template clears
        // the bank-card flag once loaded. While any flag is true and no error shows, the overlay
        // animation is drawn.
        val showSberPayQRLoader = remember {
            mutableStateOf(false)
        }
        val showSbpQRLoader = remember {
            mutableStateOf(false)
        }
        val showBankCardQRLoader = remember {
            mutableStateOf(false)
        }
        // Focus requesters of the payment system tabs, filled while the tabs are composed
        val psMenuItemList = remember {
            // A plain list, not snapshot state, so appending does not trigger recomposition;
            // PsMenu appends a requester only for an index past the end, keeping list index equal
            // to tab index.
            mutableListOf<DpadFocusRequester>()
        }
        // Selected tab index; -1 means none yet. The panel branch in Screen runs only when it is
        // above -1, and the start LaunchedEffect coerces -1 to 0 to select the first tab.
        val psMenuItemSelected = remember {
            mutableIntStateOf(-1)
        }
        // Focus requesters of the saved-account rows, appended by ExistingPsMenu in the same
        // index-aligned way as the tab list.
        val existingPsMenuItemList = remember {
            mutableListOf<DpadFocusRequester>()
        }
        // Index of the focused saved-account row; -1 means not placed yet. navigatePsMenu resets
        // it to -1 on every tab change, Screen then seeds it from selectedExistingPsMenuItemIndex,
        // and each row writes its own index when it gains focus.
        val existingPsMenuItemSelected = remember {
            mutableIntStateOf(-1)
        }
        // Attached to the AndroidView in Template; the NEW_BANK_CARD branch requests it once the
        // template reports loaded.
        val templateFocusRequester = remember {
            FocusRequester()
        }
        // Visibility code of the bank-card template: -1 before any tab change, 0 after one, 1
        // while the NEW_BANK_CARD branch is composed. Template shows the view for -1 and 1, so it
        // is shown until the first navigatePsMenu call sets 0.
        val templateVisibility = remember {
            mutableIntStateOf(-1)
        }
        // Set to true by the bridge's onReady and onQrCodeLoadedUi callbacks in Template; nothing
        // in this file sets it back to false.
        val isTemplateLoaded = remember {
            mutableStateOf(false)
        }
        // Focus target of the Google Play plank, requested by the GOOGLE_PLAY branch.
        val googlePlayFocusRequester = rememberFocusRequester()
        // Passed to the footer's terms-of-use link and to Template.
        val footerLinkFocusRequester = rememberFocusRequester()
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            PsMenu(
                state,
                psMenuItemSelected,
                psMenuItemList,
                psMenuWidth,
                showSberPayQRLoader,
                showSbpQRLoader,
                showBankCardQRLoader,
                existingPsMenuItemSelected,
                templateVisibility
            )
            // The selected index is used to index psMenuItems directly, so it must stay below the
            // list size while the list is non-empty.
            if (state.value.psMenuItems.isNotEmpty() && psMenuItemSelected.intValue > -1) {
                when (state.value.psMenuItems[psMenuItemSelected.intValue].type) {
                    PsMenuItemState.Type.MY_ACCOUNTS -> {
                        // The first pass after a tab change finds -1 and seeds the index from the
                        // state, with 0 when the state has none. That write recomposes Screen, and
                        // the next pass asks the seeded row for focus once its requester exists.
                        // For example, selectedExistingPsMenuItemIndex 2 gives index 2, and row 2
                        // is focused when the list holds at least three requesters.
                        ExistingPsMenu(state, existingPsMenuItemSelected, existingPsMenuItemList, psMenuItemList)
                        val selectedIndex = state.value.selectedExistingPsMenuItemIndex ?: 0
                        if (existingPsMenuItemSelected.intValue == -1) {
                            existingPsMenuItemSelected.intValue = selectedIndex
                        } else if (existingPsMenuItemSelected.intValue > -1 && existingPsMenuItemSelected.intValue < existingPsMenuItemList.size) {
                            existingPsMenuItemList[existingPsMenuItemSelected.intValue].requestFocus()
                        }
                    }

                    // The QR panel is shown while focus is put back on the selected tab; that tab
                    // cancels right moves in PsMenu, so focus stays in the menu.
                    PsMenuItemState.Type.NEW_SBERPAY -> {
                        SberPayPaymentMethod(stateSberPay, sideOffset, showSberPayQRLoader, composition)
                        psMenuItemList[psMenuItemSelected.intValue].requestFocus()
                    }

                    // Same handling as NEW_SBERPAY, with the Sbp state and its own loader flag.
                    PsMenuItemState.Type.NEW_SBP -> {
                        SbpPaymentMethod(stateSbpPay, sideOffset, showSbpQRLoader, composition)
                        psMenuItemList[psMenuItemSelected.intValue].requestFocus()
                    }

                    // The bank-card view is composed by Template outside this branch; here it is
                    // only made visible. The effect is keyed on the loaded flag, so it re-runs
                    // when the bridge reports ready and then moves focus into the view.
                    PsMenuItemState.Type.NEW_BANK_CARD -> {
                        templateVisibility.intValue = 1
                        LaunchedEffect(isTemplateLoaded.value) {
                            if (isTemplateLoaded.value) {
                                templateFocusRequester.requestFocus()
                            }
                        }
                    }

                    // The effect runs on entering this branch and again if the template's loaded
                    // flag changes; the plank it focuses is composed only when googlePlayMenuItem
                    // has a caption.
                    PsMenuItemState.Type.GOOGLE_PLAY -> {
                        GooglePlayMethod(state, psMenuItemList, googlePlayFocusRequester)
                        LaunchedEffect(isTemplateLoaded.value) {
                            googlePlayFocusRequester.requestFocus()
                        }
                    }

                    else -> {}
                }
            }
            // Composed for every tab, so the AndroidView and its web page persist across tab
            // changes; templateVisibility only hides or shows it.
            Template(
                stateNewCard,
                psMenuItemList,
                psMenuItemSelected,
                templateFocusRequester,
                showBankCardQRLoader,
                isTemplateLoaded,
                templateVisibility,
                footerLinkFocusRequester
            )
            // Header and footer come after the panels so their opaque areas and gradients draw
            // over them.
            Header(state, sideOffset)
            Footer(state, psMenuItemList, sideOffset, footerLinkFocusRequester)
            // The QR overlay is hidden while the error block is visible; it sits 260 dp below the
            // top, and its end padding, computed above, centers it in the third column from the
            // right edge.
            if (!errorState.value.isVisible &&
                (showSberPayQRLoader.value || showSbpQRLoader.value || showBankCardQRLoader.value)
            ) {
                LottieAnimation(
                    composition,
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 260.dp, end = qrLoaderEndPadding)
                        .width(40.dp)
                        .height(40.dp),
                    isPlaying = true,
                    iterations = Int.MAX_VALUE
                )
            }
            // Drawn after the header and footer, with an opaque metz background filling the Box,
            // so it hides everything below it while loading.
            if (loaderState.value.isLoading) {
                PaymentLoader(composition)
            }
            // Drawn last, above even the full-screen loader.
            if (errorState.value.isVisible) {
                PaymentError(context, this@PaymentScreen.gridType, errorState.value.title, errorState.value.subtitle)
            }
            // Re-runs when the start count or the number of tabs changes. On the first run the
            // index is -1, so 0 is used: navigatePsMenu selects tab 0, fires its event and tab 0
            // gets focus. On a later restart with tab 2 selected, index 2 already matches, so no
            // event fires and only focus returns to tab 2. getOrNull skips focus if that tab's
            // requester has not been added yet.
            LaunchedEffect(onStartStopScreenState.value.countStart, state.value.psMenuItems.size) {
                if (state.value.psMenuItems.isNotEmpty()) {
                    val index = psMenuItemSelected.intValue.coerceAtLeast(0)
                    navigatePsMenu(
                        state,
                        index,
                        psMenuItemSelected,
                        existingPsMenuItemSelected,
                        templateVisibility,
                        showSberPayQRLoader,
                        showSbpQRLoader,
                        showBankCardQRLoader
                    )
                    psMenuItemList.getOrNull(index)?.requestFocus()
                }
            }
        }
    }

    /**
     * Does nothing when the index is already selected, so repeated calls for the same tab fire no
     * event. Otherwise it resets all panel state (saved-row index to -1, template hidden with 0,
     * all QR flags false), raises only the new tab's QR flag and fires the click event last. The
     * index must be within psMenuItems.
     */
    internal fun navigatePsMenu(
        state: State<PaymentState>,
        index: Int,
        psMenuItemSelected: MutableIntState,
        existingPsMenuItemSelected: MutableIntState,
        templateVisibility: MutableIntState,
        showSberPayQRLoader: MutableState<Boolean>,
        showSbpQRLoader: MutableState<Boolean>,
        showBankCardQRLoader: MutableState<Boolean>
    ) {
        if (psMenuItemSelected.intValue != index) {
            psMenuItemSelected.intValue = index
            existingPsMenuItemSelected.intValue = -1
            templateVisibility.intValue = 0
            showSberPayQRLoader.value = false
            showSbpQRLoader.value = false
            showBankCardQRLoader.value = false
            // Only the three QR-style types start a loader; MY_ACCOUNTS, GOOGLE_PLAY and any other
            // type leave all flags false.
            when (state.value.psMenuItems[index].type) {
                PsMenuItemState.Type.NEW_SBERPAY -> showSberPayQRLoader.value = true
                PsMenuItemState.Type.NEW_SBP -> showSbpQRLoader.value = true
                PsMenuItemState.Type.NEW_BANK_CARD -> showBankCardQRLoader.value = true
                else -> {}
            }
            fireEvent(PaymentPsMenuItemClickEvent(index))
        }
    }

    /**
     * Builds one TabsItemDataV2 per psMenuItems entry and hands the array and the selected index
     * state to DsKitTabsV2, whose callback routes every tab selection through navigatePsMenu.
     */
    @Composable
    fun PsMenu(
        state: State<PaymentState>,
        psMenuItemSelected: MutableIntState,
        psMenuItemList: MutableList<DpadFocusRequester>,
        width: Dp,
        showSberPayQRLoader: MutableState<Boolean>,
        showSbpQRLoader: MutableState<Boolean>,
        showBankCardQRLoader: MutableState<Boolean>,
        existingPsMenuItemSelected: MutableIntState,
        templateVisibility: MutableIntState
    ) {
        // Requesters are reused by index; a new one is remembered and appended only for an index
        // past the end of the list, so tabs added later get requesters while existing ones keep
        // theirs.
        val items = state.value.psMenuItems.mapIndexed { index, item ->
            val focusRequester = if (index >= 0 && index < psMenuItemList.size) {
                psMenuItemList[index]
            } else {
                rememberFocusRequester().also { psMenuItemList.add(it) }
            }
            // The focusProperties block reads the selected index each time it runs, so it tracks
            // the current selection. MY_ACCOUNTS, NEW_BANK_CARD and GOOGLE_PLAY tabs cancel right
            // moves unless selected, letting only the selected tab lead right into its panel.
            // NEW_SBERPAY and NEW_SBP tabs always cancel right moves.
            val modifier = when (item.type) {
                PsMenuItemState.Type.MY_ACCOUNTS,
                PsMenuItemState.Type.NEW_BANK_CARD,
                PsMenuItemState.Type.GOOGLE_PLAY -> Modifier.focusProperties {
                    if (psMenuItemSelected.intValue != index) {
                        right = FocusRequester.Cancel
                    }
                }

                PsMenuItemState.Type.NEW_SBERPAY,
                PsMenuItemState.Type.NEW_SBP -> Modifier.focusProperties {
                    right = FocusRequester.Cancel
                }

                else -> Modifier
            }
            // Icon per tab type; unknown types get SoleaItem.NOTHING.
            val icon = when (item.type) {
                PsMenuItemState.Type.MY_ACCOUNTS -> SoleaItem(SoleaTypedItem.card_20, SoleaColors.sofiaAkbu)
                PsMenuItemState.Type.NEW_SBERPAY -> SoleaItem(SoleaTypedItem.bank_sberbank, SoleaColors.sberbank)
                PsMenuItemState.Type.NEW_SBP -> SoleaItem(SoleaTypedItem.sbpCompact)
                PsMenuItemState.Type.NEW_BANK_CARD -> SoleaItem(SoleaTypedItem.cardAdd_20, SoleaColors.sofiaAkbu)
                PsMenuItemState.Type.GOOGLE_PLAY -> SoleaItem(SoleaTypedItem.googleplayLogoColored)
                else -> SoleaItem.NOTHING
            }
            TabsItemDataV2(index, focusRequester, modifier, leftIconImage = icon, captionText = item.caption)
        }.toTypedArray()
        // Placed 48 dp from the left and 140 dp from the top, with the width computed in Screen.
        DsKitTabsV2(
            DsTabs.Style.Fir,
            DsTabs.Variation.Eshta,
            psMenuItemSelected,
            items,
            Modifier
                .padding(start = 48.dp, top = 140.dp)
                .width(width),
            formatTestTag("PsMenu")
        ) { index ->
            navigatePsMenu(
                state,
                index,
                psMenuItemSelected,
                existingPsMenuItemSelected,
                templateVisibility,
                showSberPayQRLoader,
                showSbpQRLoader,
                showBankCardQRLoader
            )
        }
    }

    /**
     * Lists the saved accounts at the top end, with its right edge one column and one gap in from
     * the side offset and a width of three grid items. Each row gets an index-aligned requester
     * and is drawn by one of four plank composables chosen by type; types not in the when get a
     * requester but draw nothing.
     */
    @Composable
    fun BoxScope.ExistingPsMenu(
        state: State<PaymentState>,
        existingPsMenuItemSelected: MutableIntState,
        existingPsMenuItemList: MutableList<DpadFocusRequester>,
        psMenuItemList: List<DpadFocusRequester>
    ) {
        val context = LocalContext.current
        val gridType = gridType
        val sideOffset = GridHelperV2.getSideOffset(context, gridType)
        val columnWidth = GridHelperV2.getColumnWidth(context, gridType)
        val colGap = GridHelperV2.getColGap(context, gridType)
        val itemWidth = GridHelperV2.getItemWidth(context, gridType, 3).dp
        TvLazyColumn(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 52.dp, end = (sideOffset + columnWidth + colGap).dp, bottom = 32.dp)
                .width(itemWidth)
                .focusProperties {
                    // The column takes focus only after Screen has seeded a row index and only
                    // when there are rows, so focus moves cannot land in an empty or unplaced
                    // list.
                    canFocus = existingPsMenuItemSelected.intValue > -1 &&
                        state.value.existingPsMenuItems.isNotEmpty()
                },
            verticalArrangement = Arrangement.spacedBy(12.dp),
            userScrollEnabled = state.value.existingPsMenuItems.size > 4,
        ) {
            val existingItems = state.value.existingPsMenuItems
            // Rows are looked up by index from a snapshot of the list taken when the lazy content
            // is built.
            items(existingItems.size) { index ->
                val item = existingItems[index]
                val focusRequester = if (index < existingPsMenuItemList.size) {
                    existingPsMenuItemList[index]
                } else {
                    rememberFocusRequester().also { existingPsMenuItemList.add(it) }
                }
                when (item.type) {
                    ExistingPsMenuItemState.Type.EXISTING_BANK_CARD ->
                        ExistingBankCard(index, item, existingPsMenuItemSelected, psMenuItemList, focusRequester)

                    ExistingPsMenuItemState.Type.EXISTING_SBERPAY ->
                        ExistingSberPay(index, item, existingPsMenuItemSelected, psMenuItemList, focusRequester)

                    ExistingPsMenuItemState.Type.EXISTING_SBP ->
                        ExistingSbp(index, item, existingPsMenuItemSelected, psMenuItemList, focusRequester)

                    ExistingPsMenuItemState.Type.IVI_ACCOUNT ->
                        IviAccount(index, item, existingPsMenuItemSelected, psMenuItemList, focusRequester)

                    else -> {}
                }
            }
        }
    }

    /**
     * Account plank showing the bank from DsUtils.getBank(bankKey) and the card system from
     * psTypeKey. Its nav rules get the first tab's native requester, and first() throws on an
     * empty list; PsMenu runs earlier in the same Box and adds a requester per tab. Clicking fires
     * the row index; gaining focus stores it so Screen can refocus this row after recomposition.
     */
    @Composable
    internal fun ExistingBankCard(
        index: Int,
        itemState: ExistingPsMenuItemState,
        existingPsMenuItemSelected: MutableIntState,
        psMenuItemList: List<DpadFocusRequester>,
        focusRequester: DpadFocusRequester
    ) {
        DsKitAccountPlank(
            size = DsAccountPlank.Size.Erica,
            style = DsAccountPlank.Style.Anii,
            testTag = formatTestTag("ExistingBankCard_" + itemState.psAccountId),
            modifier = Modifier.existingPsMenuItemNavRules(psMenuItemList.first().nativeFocusRequester()),
            bank = DsUtils.getBank(itemState.bankKey),
            bankCardCardSystem = itemState.psTypeKey,
            title = itemState.title,
            extra = itemState.extra,
            dpadFocusRequester = { focusRequester },
            onClick = { fireEvent(PaymentExistingPsMenuItemClickEvent(index)) },
            onFocusChanged = { isFocused ->
                if (isFocused) {
                    existingPsMenuItemSelected.intValue = index
                }
            }
        )
    }

    /**
     * Same plank and handling as ExistingBankCard, bank and card system included; only the test
     * tag prefix differs.
     */
    @Composable
    internal fun ExistingSberPay(
        index: Int,
        itemState: ExistingPsMenuItemState,
        existingPsMenuItemSelected: MutableIntState,
        psMenuItemList: List<DpadFocusRequester>,
        focusRequester: DpadFocusRequester
    ) {
        DsKitAccountPlank(
            size = DsAccountPlank.Size.Erica,
            style = DsAccountPlank.Style.Anii,
            testTag = formatTestTag("ExistingSberPay_" + itemState.psAccountId),
            modifier = Modifier.existingPsMenuItemNavRules(psMenuItemList.first().nativeFocusRequester()),
            bank = DsUtils.getBank(itemState.bankKey),
            bankCardCardSystem = itemState.psTypeKey,
            title = itemState.title,
            extra = itemState.extra,
            dpadFocusRequester = { focusRequester },
            onClick = { fireEvent(PaymentExistingPsMenuItemClickEvent(index)) },
            onFocusChanged = { isFocused ->
                if (isFocused) {
                    existingPsMenuItemSelected.intValue = index
                }
            }
        )
    }

    /**
     * Draws a graphic plate in place of the bank logo and shows no extra line; otherwise clicks,
     * focus tracking and nav rules match ExistingBankCard.
     */
    @Composable
    internal fun ExistingSbp(
        index: Int,
        itemState: ExistingPsMenuItemState,
        existingPsMenuItemSelected: MutableIntState,
        psMenuItemList: List<DpadFocusRequester>,
        focusRequester: DpadFocusRequester
    ) {
        DsKitAccountPlank(
            size = DsAccountPlank.Size.Erica,
            style = DsAccountPlank.Style.Anii,
            testTag = formatTestTag("ExistingSbp_" + itemState.psAccountId),
            modifier = Modifier.existingPsMenuItemNavRules(psMenuItemList.first().nativeFocusRequester()),
            graphicComposition = DsGraphicPlate.Composition.Sbp,
            graphicSize = DsGraphicPlate.Size.Oplia,
            graphicStyle = DsGraphicPlate.Style.Kairat,
            title = itemState.title,
            dpadFocusRequester = { focusRequester },
            onClick = { fireEvent(PaymentExistingPsMenuItemClickEvent(index)) },
            onFocusChanged = { isFocused ->
                if (isFocused) {
                    existingPsMenuItemSelected.intValue = index
                }
            }
        )
    }

    /**
     * Plank with a graphic plate and a payment icon; unlike the other rows, its test tag is fixed
     * and carries no psAccountId.
     */
    @Composable
    internal fun IviAccount(
        index: Int,
        itemState: ExistingPsMenuItemState,
        existingPsMenuItemSelected: MutableIntState,
        psMenuItemList: List<DpadFocusRequester>,
        focusRequester: DpadFocusRequester
    ) {
        DsKitAccountPlank(
            size = DsAccountPlank.Size.Erica,
            style = DsAccountPlank.Style.Anii,
            testTag = formatTestTag("IviAccount"),
            modifier = Modifier.existingPsMenuItemNavRules(psMenuItemList.first().nativeFocusRequester()),
            graphicComposition = DsGraphicPlate.Composition.Glo,
            graphicSize = DsGraphicPlate.Size.Pafros,
            graphicStyle = DsGraphicPlate.Style.Kairat,
            icon = SoleaItem(SoleaTypedItem.payment_20),
            title = itemState.title,
            dpadFocusRequester = { focusRequester },
            onClick = { fireEvent(PaymentExistingPsMenuItemClickEvent(index)) },
            onFocusChanged = { isFocused ->
                if (isFocused) {
                    existingPsMenuItemSelected.intValue = index
                }
            }
        )
    }

    /**
     * Shown only when googlePlayMenuItem has a caption; it sits 140 dp from the top with the same
     * end inset and three-item width as the saved-accounts column. Its nav rules get the last
     * tab's native requester, and last() throws on an empty list. A click fires
     * PaymentGooglePlayMenuItemClickEvent with no index.
     */
    @Composable
    fun BoxScope.GooglePlayMethod(
        state: State<PaymentState>,
        psMenuItemList: List<DpadFocusRequester>,
        googlePlayFocusRequester: DpadFocusRequester
    ) {
        val context = LocalContext.current
        val gridType = gridType
        val sideOffset = GridHelperV2.getSideOffset(context, gridType)
        val columnWidth = GridHelperV2.getColumnWidth(context, gridType)
        val colGap = GridHelperV2.getColGap(context, gridType)
        val itemWidth = GridHelperV2.getItemWidth(context, gridType, 3).dp
        val endPadding = (sideOffset + columnWidth + colGap).dp
        val caption = state.value.googlePlayMenuItem?.caption
        if (caption != null) {
            DsKitAccountPlank(
                size = DsAccountPlank.Size.Erica,
                style = DsAccountPlank.Style.Anii,
                testTag = formatTestTag("GooglePlayMethod"),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 140.dp, end = endPadding)
                    .width(itemWidth)
                    .googlePlayItemNavRules(psMenuItemList.last().nativeFocusRequester()),
                graphicComposition = DsGraphicPlate.Composition.Glo,
                graphicSize = DsGraphicPlate.Size.Pafros,
                graphicStyle = DsGraphicPlate.Style.Kairat,
                icon = SoleaItem(SoleaTypedItem.googleplayLogoColored),
                title = caption,
                dpadFocusRequester = { googlePlayFocusRequester },
                onClick = { fireEvent(PaymentGooglePlayMenuItemClickEvent()) }
            )
        }
    }

    /**
     * Placeholder for a QR image that is still loading: it fills the QR box and centers a 40 dp
     * looping animation; with a null composition the animation draws nothing.
     */
    @Composable
    internal fun QrCodeLoader(composition: LottieComposition?) {
        Box(
            modifier = Modifier
                .testTag(formatTestTag("LoaderContainer"))
                .fillMaxSize()
        ) {
            LottieAnimation(
                composition,
                Modifier
                    .testTag(formatTestTag("Loader"))
                    .align(Alignment.Center)
                    .width(40.dp)
                    .height(40.dp),
                isPlaying = true,
                iterations = Int.MAX_VALUE
            )
        }
    }

    /**
     * Draws a 92 dp strip on the metz background inside the side offsets, then a gradient below
     * it. The poster appears only when contentUrl is non-null; null title or subtitle become empty
     * strings, and the subtitle flag is true only for non-blank text.
     */
    @Composable
    fun Header(state: State<PaymentState>, sideOffset: Dp) {
        Column(
            modifier = Modifier
                .padding(start = sideOffset, end = sideOffset)
                .fillMaxWidth()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(92.dp)
                    .background(DsColor.metz.color, RectangleShape)
            ) {
                val contentUrl = state.value.contentUrl
                if (contentUrl != null) {
                    DsKitPoster(
                        contentUrl,
                        formatTestTag("ContentPoster"),
                        Modifier
                            .padding(top = 28.dp, end = 16.dp)
                            .size(112.dp, 64.dp),
                        DsPoster.Type.HorizontalPosterAlt,
                        DsPoster.ExtrasMode.Dosh
                    )
                }
                DsKitHeader(
                    DsHeader.Size.Haguk,
                    DsHeader.Style.Ernie,
                    DsHeader.TextTruncateMode.T1s1,
                    DsHeader.TextAlignMode.Left,
                    formatTestTag("HeaderTitleSubtitle"),
                    Modifier.padding(top = 28.dp),
                    state.value.title ?: "",
                    state.value.subtitle ?: "",
                    !state.value.subtitle.isNullOrBlank()
                )
            }
            HeaderGradient()
        }
    }

    /**
     * 24 dp fade from opaque metz to transparent, extending the header background down over the
     * content.
     */
    @Composable
    fun HeaderGradient() {
        Box(
            modifier = Modifier
                .testTag(formatTestTag("HeaderGradient"))
                .fillMaxWidth()
                .height(24.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(DsColor.metz.color, DsColor.metz.color.alpha(0.0f))
                    )
                )
        )
    }

    /**
     * Bottom-aligned column: a fade gradient, then an opaque block holding the divider, the
     * optional description and a row with the link title and terms-of-use link.
     */
    @Composable
    fun BoxScope.Footer(
        state: State<PaymentState>,
        psMenuItemList: List<DpadFocusRequester>,
        sideOffset: Dp,
        footerLinkFocusRequester: DpadFocusRequester
    ) {
        Column(
            modifier = Modifier
                .testTag(formatTestTag("Footer"))
                .align(Alignment.BottomStart)
                .fillMaxWidth()
        ) {
            FooterGradient(sideOffset)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(DsColor.metz.color, RectangleShape)
            ) {
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                ) {
                    FooterDivider(sideOffset)
                    FooterDescription(state, sideOffset)
                    Row(
                        modifier = Modifier
                            .padding(start = sideOffset, bottom = 23.dp)
                            .fillMaxWidth()
                    ) {
                        FooterLinkTitle(state)
                        FooterTermOfUseLink(state, psMenuItemList, footerLinkFocusRequester)
                    }
                }
            }
        }
    }

    /**
     * Mirror of the header gradient: transparent at the top to opaque metz at the bottom, leading
     * into the footer block.
     */
    @Composable
    fun FooterGradient(sideOffset: Dp) {
        Box(
            modifier = Modifier
                .testTag(formatTestTag("FooterGradient"))
                .padding(start = sideOffset, end = sideOffset)
                .fillMaxWidth()
                .height(24.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(DsColor.metz.color.alpha(0.0f), DsColor.metz.color)
                    )
                )
        )
    }

    /**
     * 1 dp line in sofia at 16% alpha, with 11 dp of space below it before the description.
     */
    @Composable
    fun FooterDivider(sideOffset: Dp) {
        Box(
            modifier = Modifier
                .testTag(formatTestTag("FooterDivider"))
                .padding(start = sideOffset, end = sideOffset, bottom = 11.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(DsColor.sofia.color.alpha(0.16f), RectangleShape)
        )
    }

    /**
     * Skipped when the description is null or blank, so an empty footer has no spare padding.
     */
    @Composable
    fun FooterDescription(state: State<PaymentState>, sideOffset: Dp) {
        val description = state.value.description
        if (!description.isNullOrBlank()) {
            DsKitTextView(
                style = DsTypo.kleodora,
                color = DsColor.dublin.color,
                testTag = formatTestTag("FooterDescription"),
                modifier = Modifier
                    .padding(start = sideOffset, end = sideOffset, bottom = 4.dp)
                    .fillMaxWidth(),
                text = description
            )
        }
    }

    /**
     * Only null hides the title; an empty or blank string is still drawn.
     */
    @Composable
    fun FooterLinkTitle(state: State<PaymentState>) {
        val linkTitle = state.value.linkTitle
        if (linkTitle != null) {
            DsKitTextView(
                style = DsTypo.kleodora,
                color = DsColor.dublin.color,
                testTag = formatTestTag("FooterLinkTitle"),
                text = linkTitle
            )
        }
    }

    /**
     * Shown only when termOfUse is non-null; a click fires PaymentTermOfUseEvent. Pressing up
     * moves to the last tab's native requester, or to the default focus search when there are no
     * tabs.
     */
    @Composable
    fun FooterTermOfUseLink(
        state: State<PaymentState>,
        psMenuItemList: List<DpadFocusRequester>,
        footerLinkFocusRequester: DpadFocusRequester
    ) {
        val termOfUse = state.value.termOfUse
        if (termOfUse != null) {
            DsKitLink(
                { fireEvent(PaymentTermOfUseEvent()) },
                DsLink.Size.Kerzed,
                DsLink.Style.Chaf,
                DsTypo.marynae,
                termOfUse,
                DsColor.dublin.color,
                true,
                formatTestTag("FooterTermOfUseLink"),
                Modifier
                    .padding(start = 8.dp)
                    .focusProperties {
                        up = psMenuItemList.lastOrNull()?.nativeFocusRequester() ?: FocusRequester.Default
                    },
                true,
                { footerLinkFocusRequester }
            )
        }
    }

    /**
     * Column five grid items wide at the top end, 130 dp down and inset by the side offset,
     * stacking a fail icon, the title and the subtitle; both texts use empty test tags.
     */
    @Composable
    fun BoxScope.PaymentError(
        context: Context,
        gridType: GridTypeV2,
        title: String,
        subtitle: String
    ) {
        val itemWidth = GridHelperV2.getItemWidth(context, gridType, 5).dp
        Column(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = 130.dp,
                    end = GridHelperV2.getSideOffset(context, gridType).dp
                )
                .width(itemWidth),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            DsKitIconContainer(
                formatTestTag("FailIcon"),
                styleIn = DsIconContainer.Style.Ardel
            )
            DsKitTextView(
                style = DsTypo.crephusa,
                color = DsColor.sofia.color,
                testTag = "",
                modifier = Modifier.padding(top = 24.dp),
                text = title
            )
            DsKitTextView(
                style = DsTypo.metioche,
                color = DsColor.axum.color,
                testTag = "",
                modifier = Modifier.padding(top = 12.dp),
                text = subtitle
            )
        }
    }

    /**
     * Full-screen opaque box that hides the whole screen; the animation and the localized loading
     * text are centered together as one column.
     */
    @Composable
    fun PaymentLoader(composition: LottieComposition?) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(DsColor.metz.color, RectangleShape),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top
            ) {
                LottieAnimation(
                    composition,
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .width(40.dp)
                        .height(40.dp),
                    isPlaying = true,
                    iterations = Int.MAX_VALUE
                )
                DsKitTextView(
                    style = DsTypo.kleodora,
                    color = DsColor.axum.color,
                    testTag = "",
                    modifier = Modifier.padding(top = 12.dp),
                    text = stringResource(R.string.payment_button_loading)
                )
            }
        }
    }

    /**
     * Hosts a BankCardTemplate view, two gaps plus five items wide, through AndroidView. On each
     * recomposition with a bridge present, its callbacks are reassigned so they use the current
     * holders: onReady and onQrCodeLoadedUi mark the template loaded, and onFocusLeavingUi clears
     * the view's focus and refocuses the selected tab. A web client is set whenever the state
     * carries one.
     */
    @Composable
    fun BoxScope.Template(
        stateNewCard: State<PayByNewBankCardState>,
        psMenuItemList: List<DpadFocusRequester>,
        psMenuItemSelected: MutableIntState,
        templateFocusRequester: FocusRequester,
        showBankCardQRLoader: MutableState<Boolean>,
        isTemplateLoaded: MutableState<Boolean>,
        templateVisibility: MutableIntState,
        footerLinkFocusRequester: DpadFocusRequester
    ) {
        val context = LocalContext.current
        val gridType = gridType
        val templateWidth =
            (GridHelperV2.getColGap(context, gridType) * 2 + GridHelperV2.getItemWidth(context, gridType, 5)).dp
        // Remembered without keys, so one view instance lives for as long as Template stays in
        // composition; the AndroidView factory returns this same instance.
        val template = remember { BankCardTemplate(context) }
        val bridge = stateNewCard.value.bridge
        if (bridge != null) {
            bridge.onReady = { isTemplateLoaded.value = true }
            bridge.onFocusLeavingUi = {
                template.clearFocus()
                psMenuItemList.getOrNull(psMenuItemSelected.intValue)?.requestFocus()
            }
            bridge.onQrCodeLoadedUi = { isTemplateLoaded.value = true }
            template.setBridge(bridge)
        }
        val webViewClient = stateNewCard.value.webViewClient
        if (webViewClient != null) {
            template.setWebClient(webViewClient)
        }
        // The template stays laid out while hidden so that the web page keeps its state
        val isVisible = templateVisibility.intValue == -1 || templateVisibility.intValue == 1
        // When the Compose node gains focus, focus is forwarded to the Android view. A left key
        // down returns focus to the selected tab and is consumed; all other keys are left
        // unhandled. The update block makes the view focusable only once it is loaded and the
        // state has a bridge.
        AndroidView(
            factory = { template },
            modifier = Modifier
                .visibility(isVisible)
                .align(Alignment.TopEnd)
                .padding(top = 124.dp, end = 52.dp, bottom = 16.dp)
                .width(templateWidth)
                .fillMaxHeight()
                .focusRequester(templateFocusRequester)
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        template.requestFocus()
                    }
                }
                .focusable(true)
                .onKeyEvent { keyEvent ->
                    if (keyEvent.type == KeyEventType.KeyDown && keyEvent.key == Key.DirectionLeft) {
                        psMenuItemList.getOrNull(psMenuItemSelected.intValue)?.requestFocus()
                        true
                    } else {
                        false
                    }
                },
            update = { view ->
                view.isFocusable = isTemplateLoaded.value && stateNewCard.value.bridge != null
            }
        )
        // Once loaded, the bank-card loader flag is cleared on every recomposition, which also
        // hides the overlay in Screen when this was the only flag set.
        if (isTemplateLoaded.value) {
            showBankCardQRLoader.value = false
        }
    }

    /**
     * Block five items wide at the top end, 140 dp down. A text card three items minus 32 dp wide,
     * rounded except at the bottom-end corner, holds the optional title and description. A square
     * QR box is placed at the top end; its side is two items plus one gap, so an item width of 300
     * and a gap of 24 give 324 dp, with the code inset 32 dp on each side.
     */
    @Composable
    fun BoxScope.SberPayPaymentMethod(
        sberPayPaymentMethodState: State<PayByNewSberPayState>,
        sideOffset: Dp,
        showSberPayQRLoader: MutableState<Boolean>,
        composition: LottieComposition?
    ) {
        val context = LocalContext.current
        val gridType = gridType
        val blockWidth = GridHelperV2.getItemWidth(context, gridType, 5).dp
        val textBlockWidth = (GridHelperV2.getItemWidth(context, gridType, 3) - 32).dp
        val itemWidth = GridHelperV2.getItemWidth(context, gridType, 2)
        val qrSize = (GridHelperV2.getColGap(context, gridType) + itemWidth).dp
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 140.dp, end = sideOffset)
                .width(blockWidth)
        ) {
            Column(
                modifier = Modifier
                    .width(textBlockWidth)
                    .background(
                        DsColor.sofia.color.alpha(0.08f),
                        RoundedCornerShape(20.dp, 20.dp, 0.dp, 20.dp)
                    )
            ) {
                val qrTitle = sberPayPaymentMethodState.value.qrTitle
                if (qrTitle != null) {
                    DsKitTextView(
                        style = DsTypo.rhetia,
                        color = DsColor.sofia.color,
                        testTag = formatTestTag("SberPayQrTitle"),
                        modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp),
                        text = qrTitle
                    )
                }
                val qrDescription = sberPayPaymentMethodState.value.qrDescription
                if (qrDescription != null) {
                    DsKitTextView(
                        style = DsTypo.kleodora,
                        color = DsColor.axum.color,
                        testTag = formatTestTag("SberPayQrDescription"),
                        modifier = Modifier.padding(
                            start = 20.dp, top = 8.dp, end = 20.dp, bottom = 20.dp
                        ),
                        text = qrDescription
                    )
                }
            }
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(qrSize)
            ) {
                // Background and code are drawn only once a URL exists; until then the QR box is
                // empty and the overlay in Screen shows instead.
                val qrCodeUrl = sberPayPaymentMethodState.value.qrCodeUrl
                if (qrCodeUrl != null) {
                    Image(
                        painterResource(2131231819),
                        "SberPayQrBackground",
                        Modifier.fillMaxSize()
                    )
                    LoadableImage(
                        qrCodeUrl,
                        1.0f,
                        "SberPayQrCode",
                        Modifier
                            .padding(32.dp)
                            .fillMaxSize(),
                        Modifier.clip(RoundedCornerShape(20.dp)),
                        placeHolder = { QrCodeLoader(composition) }
                    )
                    // The flag is cleared as soon as the URL exists, while the image may still be
                    // loading; from then on the QrCodeLoader placeholder inside the box takes over
                    // from the overlay.
                    showSberPayQRLoader.value = false
                }
            }
        }
    }

    /**
     * Same layout and loader handover as SberPayPaymentMethod, reading PayByNewSbpState and using
     * Sbp test tags and descriptions.
     */
    @Composable
    fun BoxScope.SbpPaymentMethod(
        sbpPaymentMethodState: State<PayByNewSbpState>,
        sideOffset: Dp,
        showSbpQRLoader: MutableState<Boolean>,
        composition: LottieComposition?
    ) {
        val context = LocalContext.current
        val gridType = gridType
        val blockWidth = GridHelperV2.getItemWidth(context, gridType, 5).dp
        val textBlockWidth = (GridHelperV2.getItemWidth(context, gridType, 3) - 32).dp
        val itemWidth = GridHelperV2.getItemWidth(context, gridType, 2)
        val qrSize = (GridHelperV2.getColGap(context, gridType) + itemWidth).dp
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 140.dp, end = sideOffset)
                .width(blockWidth)
        ) {
            Column(
                modifier = Modifier
                    .width(textBlockWidth)
                    .background(
                        DsColor.sofia.color.alpha(0.08f),
                        RoundedCornerShape(20.dp, 20.dp, 0.dp, 20.dp)
                    )
            ) {
                val qrTitle = sbpPaymentMethodState.value.qrTitle
                if (qrTitle != null) {
                    DsKitTextView(
                        style = DsTypo.rhetia,
                        color = DsColor.sofia.color,
                        testTag = formatTestTag("SbpQrTitle"),
                        modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp),
                        text = qrTitle
                    )
                }
                val qrDescription = sbpPaymentMethodState.value.qrDescription
                if (qrDescription != null) {
                    DsKitTextView(
                        style = DsTypo.kleodora,
                        color = DsColor.axum.color,
                        testTag = formatTestTag("SbpQrDescription"),
                        modifier = Modifier.padding(
                            start = 20.dp, top = 8.dp, end = 20.dp, bottom = 20.dp
                        ),
                        text = qrDescription
                    )
                }
            }
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(qrSize)
            ) {
                val qrCodeUrl = sbpPaymentMethodState.value.qrCodeUrl
                if (qrCodeUrl != null) {
                    Image(
                        painterResource(2131231819),
                        "SbpQrBackground",
                        Modifier.fillMaxSize()
                    )
                    LoadableImage(
                        qrCodeUrl,
                        1.0f,
                        "SbpQrCode",
                        Modifier
                            .padding(32.dp)
                            .fillMaxSize(),
                        Modifier.clip(RoundedCornerShape(20.dp)),
                        placeHolder = { QrCodeLoader(composition) }
                    )
                    // The overlay hands over to the QrCodeLoader placeholder as soon as the URL
                    // exists, as in the SberPay panel.
                    showSbpQRLoader.value = false
                }
            }
        }
    }

}

// The Google Play item's focus rules and the template's visibility modifier, built from their
// lambdas PaymentModifiersGooglePlayItemNavRules1/2 and PaymentModifiersVisibility1.
private fun Modifier.googlePlayItemNavRules(focusRequester: FocusRequester): Modifier =
    focusProperties(PaymentModifiersGooglePlayItemNavRules1(focusRequester))
        .onKeyEvent(PaymentModifiersGooglePlayItemNavRules2(focusRequester))

/**
 * Used only by Template, with true while templateVisibility is -1 or 1.
 */
private fun Modifier.visibility(visible: Boolean): Modifier =
    layout(PaymentModifiersVisibility1(visible))
