/*
 * Builds a bank-card linking screen for D-pad navigation from two state flows supplied by the
 * presenter. ScreenContent collects LinkBankCardState and LinkBankCardTemplateState and hands them
 * to Screen. Screen owns the shared state: the loader flag, the template-ready flag, the selected
 * tab and the focus requesters. It passes that state down to the header, the one-tab menu, the
 * embedded BankCardTemplate view, the spinner and the footer. The template's bridge callbacks mark
 * it ready and hide the spinner, which lets Screen move focus into the view. Back, or focus
 * leaving the view, returns focus to the menu, and footer link clicks go back to the presenter as
 * events.
 */
package ru.valvonex.client.screensimpl.screenlinkbankcard

import ru.valvonex.client.R

import android.view.KeyEvent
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
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import javax.inject.Inject
import ru.valvonex.billing.bankcard.BankCardTemplate
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.screenlinkbankcard.event.LinkBankCardCertificateRulesOfUseEvent
import ru.valvonex.client.screensimpl.screenlinkbankcard.event.LinkBankCardTermOfUseEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsLink
import ru.valvonex.dskt.generated.organism.DsTabs
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.initdata.LinkBankCardInitData
import ru.valvonex.models.screen.state.payment.LinkBankCardState
import ru.valvonex.models.screen.state.payment.LinkBankCardTemplateState
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.GridHelperV2
import ru.valvonex.uikit.compose.GridTypeV2
import ru.valvonex.uikit.compose.ds.DsKitHeader
import ru.valvonex.uikit.compose.ds.DsKitLink
import ru.valvonex.uikit.compose.ds.DsKitTabsV2
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.TabsItemDataV2
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Injected screen; the base class is given LinkBankCardScreenPresenter as its presenter type, and
 * every grid measurement below uses gridType.
 */
class LinkBankCardScreen @Inject constructor() :
    BaseComposeScreen(
        presenterClass = LinkBankCardScreenPresenter::class.java,
    ) {
    /**
     * Screen and Template both read this one grid type, so the menu, footer offsets and template
     * width come from the same grid.
     */
    val gridType: GridTypeV2 = GridTypeV2.STB_GRID_ALT

    @Composable
    override fun ScreenContent(flowProvider: BaseComposeScreen.FlowProvider) {
        // Each flow is filtered to one state type and starts from a default-constructed state, so
        // the first frame renders empty defaults before the presenter emits anything.
        val screenState = flowProvider.ofType(LinkBankCardState::class.java).collectAsState(LinkBankCardState())
        val templateState = flowProvider.ofType(LinkBankCardTemplateState::class.java).collectAsState(LinkBankCardTemplateState())
        Screen(
            screenState = screenState,
            templateState = templateState,
        )
    }

    @Composable
    fun Screen(
        screenState: State<LinkBankCardState>,
        templateState: State<LinkBankCardTemplateState>,
    ) {
        val context = LocalContext.current
        val sideOffset = GridHelperV2.getSideOffset(context, gridType).dp
        // Menu width is the width of two grid items plus 4, used directly as dp.
        val menuWidth = GridHelperV2.getItemWidth(context, gridType, 2) + 4
        val columnWidth = GridHelperV2.getColumnWidth(context, gridType)
        // Places the spinner from the right edge: two column gaps, two columns, the side offset,
        // and half of what a column leaves around a 40 dp spinner. With gap 20, column 100 and
        // side offset 50 this gives 40 + 200 + 50 + 30 = 320 dp.
        val footerPadding = GridHelperV2.getColGap(context, gridType) * 2 + columnWidth * 2 +
                GridHelperV2.getSideOffset(context, gridType) +
                (columnWidth - 40) / 2
        // The spinner starts visible and is hidden only by the bridge's onReady or
        // onQrCodeLoadedUi callbacks in Template.
        val isLoaderVisible = remember { mutableStateOf(true) }
        val loader by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.ic_spinner))

        val menuFocusRequester = rememberFocusRequester(callNative = true)
        // The menu has one tab, so the selected index stays at 0 unless the tab component changes
        // it.
        val tabIndex = remember { mutableIntStateOf(0) }

        // Set to true by the bridge callbacks and back to false when focus leaves the template.
        // Each new ready event therefore changes the LaunchedEffect key and focuses the template
        // again.
        val templateReady = remember { mutableStateOf(false) }
        // A plain FocusRequester, because it is attached to the AndroidView wrapper through
        // Modifier.focusRequester.
        val templateFocusRequester = remember { FocusRequester() }

        // These link requesters are created here so that Footer and Template get the same
        // instances.
        val termOfUseLinkFocusRequester = rememberFocusRequester(callNative = true)
        val certificateRulesOfUseLinkFocusRequester = rememberFocusRequester(callNative = true)

        // Box draws its children in order, so the spinner sits over the template and the footer is
        // pinned to the bottom over everything else.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            Header(
                modifier = Modifier
                    .padding(start = sideOffset, top = 28.dp, end = sideOffset)
                    .fillMaxWidth(),
                state = screenState
            )
            MenuBlock(
                modifier = Modifier
                    .padding(start = 48.dp, top = 140.dp)
                    .width(menuWidth.dp),
                state = screenState,
                selectedIndex = tabIndex,
                requester = menuFocusRequester,
            )
            Template(
                templateState = templateState,
                menuFocusRequester = menuFocusRequester,
                templateFocusRequester = templateFocusRequester,
                isLoaderVisible = isLoaderVisible,
                isTemplateReady = templateReady,
                termOfUseLinkFocusRequester = termOfUseLinkFocusRequester,
                certificateRulesOfUseLinkFocusRequester = certificateRulesOfUseLinkFocusRequester,
            )
            // The spinner is composed only while the loader flag is true; once a callback clears
            // it, the animation leaves the tree.
            if (isLoaderVisible.value) {
                LottieAnimation(
                    composition = loader,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 260.dp, end = footerPadding.dp)
                        .width(40.dp)
                        .height(40.dp),
                    isPlaying = isLoaderVisible.value,
                    iterations = LottieConstants.IterateForever
                )
            }
            Footer(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .testTag(formatTestTag("Footer"))
                    .padding(start = sideOffset)
                    .fillMaxWidth(),
                sideOffset = sideOffset,
                state = screenState,
                termOfUseLinkFocusRequester = termOfUseLinkFocusRequester,
                certificateRulesOfUseLinkFocusRequester = certificateRulesOfUseLinkFocusRequester,
            )
        }

        // The effect restarts whenever the ready flag changes. When it becomes true, it waits 100
        // ms and then focuses the template. If the flag drops back to false within those 100 ms,
        // the coroutine is cancelled and no focus request is made.
        LaunchedEffect(templateReady.value) {
            if (templateReady.value) {
                delay(100)
                templateFocusRequester.requestFocus()
            }
        }
    }

    /**
     * A one-tab strip captioned with the payment method from state. Its requester is where
     * Template sends focus on Back or when focus leaves the view.
     */
    @Composable
    fun MenuBlock(
        state: State<LinkBankCardState>,
        selectedIndex: MutableIntState,
        requester: DpadFocusRequester,
        modifier: Modifier = Modifier,
    ) {
        DsKitTabsV2(
            modifier = modifier,
            style = DsTabs.Style.Fir,
            variation = DsTabs.Variation.Eshta,
            selectedIndex = selectedIndex,
            items = arrayOf(
                TabsItemDataV2(
                    0,
                    focusRequester = requester,
                    leftIconImage = SoleaItem(SoleaTypedItem.cardAdd_20, SoleaColors.sofiaAkbu),
                    captionText = state.value.psMethod,
                )
            ),
            testTag = formatTestTag("Menu"),
        )
    }

    /**
     * Screen title; a null title renders as an empty string.
     */
    @Composable
    fun Header(
        state: State<LinkBankCardState>,
        modifier: Modifier = Modifier,
    ) {
        DsKitHeader(
            modifier = modifier,
            size = DsHeader.Size.Haguk,
            style = DsHeader.Style.Ernie,
            textTruncateMode = DsHeader.TextTruncateMode.T1s1,
            textAlignMode = DsHeader.TextAlignMode.Left,
            title = state.value.title.orEmpty(),
            tag = formatTestTag("Title"),
        )
    }

    /**
     * Bottom block with a divider, the description, a link title and up to two links. Clicking a
     * link fires an event for the presenter instead of navigating here.
     */
    @Composable
    fun Footer(
        state: State<LinkBankCardState>,
        sideOffset: Dp,
        termOfUseLinkFocusRequester: DpadFocusRequester,
        certificateRulesOfUseLinkFocusRequester: DpadFocusRequester,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A 1 dp divider drawn in the sofia colour at 16% alpha, stopping sideOffset short of
            // the right edge.
            Box(
                modifier = Modifier
                    .testTag(formatTestTag("Divider"))
                    .padding(end = sideOffset, bottom = 11.dp)
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(DsColor.sofia.color.alpha(0.16f), RectangleShape)
            )
            DsKitTextView(
                tag = formatTestTag("Description"),
                modifier = Modifier
                    .padding(end = sideOffset, bottom = 4.dp)
                    .fillMaxWidth(),
                typo = DsTypo.kleodora,
                textColor = DsColor.dublin.color,
                text = state.value.description.orEmpty(),
            )
            Row(
                modifier = Modifier
                    .padding(bottom = 23.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                DsKitTextView(
                    tag = formatTestTag("LinkTitle"),
                    typo = DsTypo.kleodora,
                    textColor = DsColor.dublin.color,
                    text = state.value.linkTitle.orEmpty(),
                )
                with(state.value) {
                    // The terms link appears only when termOfUse is non-null. Setting left to
                    // Cancel stops D-pad Left from moving focus out of it.
                    termOfUse?.let {
                        DsKitLink(
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .focusProperties { left = FocusRequester.Cancel },
                            size = DsLink.Size.Kerzed,
                            style = DsLink.Style.Chaf,
                            typo = DsTypo.marynae,
                            textColor = DsColor.dublin.color,
                            text = it,
                            enabled = true,
                            testTag = formatTestTag("TermOfUse"),
                            focusable = true,
                            focusRequesterProvider = { termOfUseLinkFocusRequester },
                            onClick = { fireEvent(LinkBankCardTermOfUseEvent()) },
                        )
                    }
                    // The certificate-rules link is shown only for the
                    // LINK_BEFORE_CERTIFICATE_ACTIVATION type, and then only if its text is
                    // non-null.
                    if (type == LinkBankCardInitData.Type.LINK_BEFORE_CERTIFICATE_ACTIVATION) {
                        with(certificateRulesOfUse) {
                            // return@with leaves only this with block, so a null text skips the
                            // link and the rest of the footer still renders.
                            if (this == null) return@with
                            // Setting up to Cancel stops D-pad Up from moving focus away from this
                            // link.
                            DsKitLink(
                                modifier = Modifier
                                    .padding(start = 8.dp)
                                    .focusProperties { up = FocusRequester.Cancel },
                                size = DsLink.Size.Kerzed,
                                style = DsLink.Style.Chaf,
                                typo = DsTypo.marynae,
                                textColor = DsColor.dublin.color,
                                text = this,
                                enabled = true,
                                testTag = formatTestTag("CertificateRulesOfUse"),
                                focusable = true,
                                focusRequesterProvider = { certificateRulesOfUseLinkFocusRequester },
                                onClick = { fireEvent(LinkBankCardCertificateRulesOfUseEvent()) },
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Hosts the BankCardTemplate view at the top-right of the Box. It connects the presenter's
     * bridge callbacks to the shared loader, ready and focus state, and loads the redirect URL.
     */
    @Composable
    fun BoxScope.Template(
        templateState: State<LinkBankCardTemplateState>,
        menuFocusRequester: DpadFocusRequester,
        templateFocusRequester: FocusRequester,
        isLoaderVisible: MutableState<Boolean>,
        isTemplateReady: MutableState<Boolean>,
        termOfUseLinkFocusRequester: DpadFocusRequester,
        certificateRulesOfUseLinkFocusRequester: DpadFocusRequester,
    ) {
        val context = LocalContext.current
        // Template width is two column gaps plus the width of five grid items, in dp.
        val templateWidth = GridHelperV2.getColGap(context, gridType) * 2 + GridHelperV2.getItemWidth(context, gridType, 5)

        // Created once with the current context and kept across recompositions, so the bridge,
        // client and URL always go to the same view instance.
        val bankCardTemplate = remember { BankCardTemplate(context) }
        // This runs on every recomposition while a bridge is present: the callbacks are reassigned
        // and setBridge is called again on the same view.
        templateState.value.bridge?.let {
            // Keyed on the two remembered state holders, so the same lambda instance is reused
            // across recompositions.
            it.onReady = remember(isTemplateReady, isLoaderVisible) {
                {
                    isTemplateReady.value = true
                    isLoaderVisible.value = false
                }
            }
            // Focus moves to the menu through the view's message queue, so it happens after the
            // current view callback. The ready flag is cleared at once, so the next ready event
            // refocuses the template.
            it.onFocusLeavingUi = {
                bankCardTemplate.post {
                    menuFocusRequester.requestFocus()
                }
                isTemplateReady.value = false
            }
            // A loaded QR code has the same effect as onReady: it marks the template ready and
            // hides the spinner.
            it.onQrCodeLoadedUi = remember(isTemplateReady, isLoaderVisible) {
                {
                    isTemplateReady.value = true
                    isLoaderVisible.value = false
                }
            }
            bankCardTemplate.setBridge(it)
        }
        // A web client is applied only when the state provides one; otherwise the view keeps
        // whatever client it already has.
        templateState.value.webViewClient?.let {
            bankCardTemplate.setWebClient(it)
        }
        // The factory returns the remembered view instead of creating a new one. The update block
        // reruns when the state it reads changes, and calls loadUrl each time the redirect URL is
        // non-null.
        AndroidView(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 124.dp, end = 52.dp, bottom = 16.dp)
                .width(templateWidth.dp)
                .fillMaxHeight()
                .onFocusChanged {
                    // When the Compose wrapper gains focus, focus is handed to the native view.
                    // The hand-off is posted, so it runs after the current focus change ends.
                    if (it.isFocused) {
                        bankCardTemplate.post {
                            bankCardTemplate.requestFocus()
                        }
                    }
                }
                .focusRequester(templateFocusRequester)
                .focusable(true)
                .onKeyEvent { event ->
                    when (event.nativeKeyEvent.keyCode) {
                        // The key code is checked without the key action, so Back on both key-down
                        // and key-up sends focus to the menu and is consumed. All other keys
                        // return false and go on to the view.
                        KeyEvent.KEYCODE_BACK -> {
                            menuFocusRequester.requestFocus()
                            true
                        }

                        else -> false
                    }
                },
            factory = {
                bankCardTemplate
            },
            update = {
                templateState.value.redirectUrl?.let { url ->
                    it.loadUrl(url)
                }
            }
        )
    }

}
