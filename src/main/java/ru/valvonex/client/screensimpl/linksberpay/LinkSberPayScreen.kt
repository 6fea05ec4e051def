/*
 * Renders a payment-link screen made of a title, a single payment-method tab, a tile with a QR
 * code and its caption, and a footer with a description and terms links. ScreenContent turns two
 * presenter flows into Compose State and hands them to Screen. Screen measures the layout from one
 * shared grid and composes Header, MenuBlock, SberPayPaymentMethod and Footer inside one Box. A
 * screen-level loader flag starts true and is cleared while the QR block composes with a URL
 * present, which passes the waiting animation to the image's own placeholder. Link clicks leave as
 * events through fireEvent, and D-pad focus is steered with focusProperties and a first focus
 * request on the tab.
 */
package ru.valvonex.client.screensimpl.linksberpay

import ru.valvonex.client.R

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.linksberpay.event.LinkSberPayCertificateRulesOfUseEvent
import ru.valvonex.client.screensimpl.linksberpay.event.LinkSberPayTermOfUseEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsLink
import ru.valvonex.dskt.generated.organism.DsTabs
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.initdata.LinkSberPayInitData
import ru.valvonex.models.screen.state.payment.LinkSberPayQrCodeState
import ru.valvonex.models.screen.state.payment.LinkSberPayState
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.GridHelperV2
import ru.valvonex.uikit.compose.GridTypeV2
import ru.valvonex.uikit.compose.LoadableImage
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.ds.DsKitHeader
import ru.valvonex.uikit.compose.ds.DsKitLink
import ru.valvonex.uikit.compose.ds.DsKitTabsV2
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.TabsItemDataV2
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.utils.SoleaItem
import javax.inject.Inject

/**
 * Injected with no arguments. The presenter class passed to the base screen supplies the state
 * flows read in ScreenContent and receives the events fired by the footer links.
 */
class LinkSberPayScreen @Inject constructor() :
    BaseComposeScreen(LinkSberPayScreenPresenter::class.java) {

    /**
     * Every grid measurement in this screen uses this one grid type, so widths, gaps and side
     * offsets agree with each other.
     */
    private val gridType = GridTypeV2.STB_GRID_ALT

    /**
     * Used as the placeholder inside LoadableImage while the QR image loads. The composition may
     * still be null while rememberLottieComposition is loading it.
     */
    @Composable
    private fun QrCodeLoader(loader: LottieComposition?) {
        Box(modifier = Modifier.fillMaxSize()) {
            // A fixed 40 by 40 dp animation that loops forever, centred in whatever space the
            // placeholder is given.
            LottieAnimation(
                composition = loader,
                modifier = Modifier
                    .align(Alignment.Center)
                    .width(40.dp)
                    .height(40.dp),
                iterations = LottieConstants.IterateForever,
                isPlaying = true
            )
        }
    }


    /**
     * The bottom strip of the screen. Every text reads the current state value, so it recomposes
     * whenever the presenter emits a new LinkSberPayState.
     */
    @Composable
    fun Footer(sideOffset: Dp, state: State<LinkSberPayState>, modifier: Modifier = Modifier) {

        Column(
            modifier = modifier, verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A 1 dp line drawn as a filled Box. Its end padding keeps it clear of the right-hand
            // side offset, matching the start padding the caller applies.
            Box(
                modifier = Modifier
                    .testTag(formatTestTag("Divider"))
                    .padding(end = sideOffset, bottom = 11.dp)
                    .fillMaxWidth(1f)
                    .height(1.dp)
                    .background(DsColor.sofia.color.alpha(0.16f))
            )

            // A null description renders as an empty string rather than removing the view, so the
            // footer keeps its layout slot.
            DsKitTextView(
                text = state.value.description ?: "",
                modifier = Modifier
                    .padding(end = sideOffset, bottom = 4.dp)
                    .fillMaxWidth(1f),
                textStyle = DsTypo.kleodora,
                color = DsColor.dublin.color,
                tag = formatTestTag("description")
            )

            // The link title and the links share one line, and each link is spaced 8 dp from what
            // comes before it.
            Row(
                modifier = Modifier
                    .padding(bottom = 23.dp)
                    .fillMaxWidth(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                DsKitTextView(
                    text = state.value.linkTitle ?: "",
                    typo = DsTypo.kleodora,
                    color = DsColor.dublin.color,
                    tag = formatTestTag("linkTitle")
                )

                // The click lambda is remembered with the screen instance as its key, so the same
                // handler is reused across recompositions. Cancelling left focus stops the D-pad
                // from leaving this link toward the left.
                DsKitLink(
                    text = state.value.termOfUse ?: "",
                    typo = DsTypo.marynae,
                    textColor = DsColor.dublin.color,
                    testTag = formatTestTag("TermOfUse"),
                    onClick = remember(this@LinkSberPayScreen) {
                        { fireEvent(LinkSberPayTermOfUseEvent()) }
                    },
                    size = DsLink.Size.Kerzed,
                    style = DsLink.Style.Chaf,
                    enabled = true,
                    focusable = true,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .focusProperties { left = FocusRequester.Cancel }
                )

                // The certificate rules link exists only for this init type. For any other type
                // the row holds just the title and the terms link.
                if (state.value.type == LinkSberPayInitData.Type.LINK_BEFORE_CERTIFICATE_ACTIVATION) {
                    // Up is cancelled here, so the D-pad cannot move focus upward from this link.
                    DsKitLink(
                        text = state.value.certificateRulesOfUse ?: "",
                        typo = DsTypo.marynae,
                        textColor = DsColor.dublin.color,
                        testTag = formatTestTag("CertificateRulesOfUse"),
                        onClick = remember(this@LinkSberPayScreen) {
                            { fireEvent(LinkSberPayCertificateRulesOfUseEvent()) }
                        },
                        size = DsLink.Size.Kerzed,
                        style = DsLink.Style.Chaf,
                        enabled = true,
                        focusable = true,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .focusProperties { up = FocusRequester.Cancel }
                    )
                }
            }
        }
    }

    /**
     * Shows the title text. A null title shows as an empty header.
     */
    @Composable
    fun Header(state: State<LinkSberPayState>, modifier: Modifier = Modifier) {
        DsKitHeader(
            text = state.value.title ?: "",
            size = DsHeader.Size.Haguk,
            style = DsHeader.Style.Ernie,
            truncateMode = DsHeader.TextTruncateMode.T1s1,
            alignMode = DsHeader.TextAlignMode.Left,
            modifier = modifier,
            tag = formatTestTag("Title")
        )
    }

    /**
     * The caller owns the selected index, which keeps it across recompositions. The requester lets
     * Screen move focus onto the tab once it is shown.
     */
    @Composable
    fun MenuBlock(
        state: State<LinkSberPayState>,
        selectedIndex: MutableIntState,
        requester: DpadFocusRequester,
        modifier: Modifier = Modifier,
    ) {
        // There is only one tab, at index 0. Since selectedIndex starts at 0, it is the selected
        // one.
        DsKitTabsV2(
            style = DsTabs.Style.Fir,
            variation = DsTabs.Variation.Eshta,
            selectedIndex = selectedIndex,
            items = arrayOf(
                TabsItemDataV2(
                    index = 0,
                    captionText = state.value.psMethod,
                    focusRequester = requester,
                    leftIconImage = SoleaItem(
                        item = SoleaTypedItem.bank_sberbank,
                        color = SoleaColors.sberbank
                    ),
                    modifier = Modifier.focusProperties {
                        // Right and end are both cancelled, so the D-pad cannot move from the tab
                        // toward the QR tile on that side.
                        right = FocusRequester.Cancel
                        end = FocusRequester.Cancel
                    }
                )
            ),
            modifier = modifier,
            testTag = formatTestTag("Menu")
        )
    }

    /**
     * Takes the outer Box scope so it can align its content to the top end of the whole screen. It
     * also performs the loader hand-over: composing while a QR URL is present clears
     * isLoaderVisible.
     */
    @Composable
    fun SberPayPaymentMethod(
        scope: BoxScope,
        state: State<LinkSberPayState>,
        qrCodeState: State<LinkSberPayQrCodeState>,
        sideOffset: Dp,
        isLoaderVisible: MutableState<Boolean>,
        loader: LottieComposition?
    ) {
        with(scope) {
            val context = LocalContext.current
            // The outer block is five grid items wide and the text tile is three items minus 32
            // dp. The QR square is two items plus one column gap, so it spans two columns
            // including the gap between them.
            val width: Dp =
                GridHelperV2.getItemWidth(context, gridType, 5).dp
            val tileContentWidth: Dp =
                GridHelperV2.getItemWidth(context, gridType, 3).dp.minus(32.dp)
            val containerSize =
                GridHelperV2.getItemWidth(context, gridType, 2).dp
                    .plus(GridHelperV2.getColGap(context, gridType).dp)

            // Placed 140 dp from the top, the same top padding the tab uses, and ends at the side
            // offset.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 140.dp, end = sideOffset)
                    .width(width)
            ) {
                // The tile sits at the start of the five-item box while the QR square is aligned
                // to its end. Three corners are rounded at 20 dp, and the bottom-end corner is
                // left square.
                Column(
                    modifier = Modifier
                        .width(tileContentWidth)
                        .background(
                            color = DsColor.sofia.color.alpha(0.08f),
                            shape = RoundedCornerShape(
                                topStart = 20.dp,
                                topEnd = 20.dp,
                                bottomEnd = 0.dp,
                                bottomStart = 20.dp
                            )
                        )
                ) {
                    // The caption texts appear only once a QR URL exists. Before that, the tile is
                    // only its rounded background.
                    if (qrCodeState.value.qrCodeUrl != null) {

                        // The title and description are each skipped when null, unlike the footer
                        // texts, which fall back to an empty string.
                        state.value.qrTitle?.let { qrTitle ->
                            DsKitTextView(
                                text = qrTitle,
                                modifier = Modifier.padding(top = 20.dp, start = 20.dp, end = 20.dp),
                                textStyle = DsTypo.rhetia,
                                tag = formatTestTag("QrTitle"),
                                color = DsColor.sofia.color
                            )
                        }

                        state.value.qrDescription?.let { qrDescription ->
                            DsKitTextView(
                                text = qrDescription,
                                modifier = Modifier.padding(
                                    top = 8.dp,
                                    start = 20.dp,
                                    end = 20.dp,
                                    bottom = 20.dp
                                ),
                                textStyle = DsTypo.kleodora,
                                tag = formatTestTag("QrDescription"),
                                color = DsColor.axum.color
                            )
                        }
                    }

                }

                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(containerSize)
                ) {
                    // With no URL nothing is drawn in the square, and the screen-level loader
                    // stays visible.
                    qrCodeState.value.qrCodeUrl?.let { qrCodeUrl ->
                        Image(
                            painter = painterResource(id = R.drawable.img_pic_sberpay_qr_background),
                            contentDescription = "SberPayQrBackground",
                            modifier = Modifier.fillMaxSize()
                        )

                        // The 32 dp padding insets the QR image inside the background drawable,
                        // and the clip rounds its corners to 20 dp.
                        LoadableImage(
                            modifier = Modifier
                                .padding(32.dp)
                                .fillMaxSize(),
                            imageModifier = Modifier.clip(RoundedCornerShape(20.dp)),
                            url = qrCodeUrl,
                            // The QR is square; its loader stands in until the image loads.
                            ratio = 1.0f,
                            contentDescription = "QrCode",
                            placeHolder = { QrCodeLoader(loader) },
                        )
                        // The flag is set each time this branch composes. Screen reads it, so its
                        // next recomposition drops the outer loader, and from then on the image
                        // placeholder shows the animation. Nothing here sets the flag back to
                        // true.
                        isLoaderVisible.value = false
                    }
                }
            }
        }
    }

    /**
     * Lays out the whole screen in one full-size Box. Children are placed by alignment and
     * padding, not by a column, so each one's position is independent of the others.
     */
    @Composable
    fun Screen(state: State<LinkSberPayState>, qrCodeState: State<LinkSberPayQrCodeState>) {
        val context = LocalContext.current
        // The grid helper returns plain numbers, which are turned into dp here.
        val sideOffset = GridHelperV2.getSideOffset(context, gridType).dp
        val tabsWidth =
            GridHelperV2.getItemWidth(context, gridType, 2).dp.plus(4.dp)
        // Twice the column width, plus two gaps, plus one side offset, kept as a plain number. For
        // example, column width 100, gap 20 and side offset 48 give 200 + 40 + 48 = 288.
        val qrCodeBoxMaxSize =
            (GridHelperV2.getColumnWidth(context, gridType)
                .times(2) + (GridHelperV2.getColGap(context, gridType) * 2)).plus(
                GridHelperV2.getSideOffset(context, gridType)
            )
        // Adds half of what remains of one column after a 40 dp loader, which centres the loader
        // within that column. Continuing the example: 288 dp + (100 dp - 40 dp) / 2 = 318 dp of
        // end padding.
        val qrCodeBoxMinSize =
            qrCodeBoxMaxSize.dp + ((GridHelperV2.getColumnWidth(context, gridType).dp - 40.dp) / 2)

        // Remembered so the hand-over from SberPayPaymentMethod survives recomposition. It starts
        // true so the loader shows before any QR URL arrives.
        val isLoaderVisible = remember { mutableStateOf(true) }

        // Loaded once and shared by both the outer loader and the QR placeholder.
        val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loader))

        val menuItemRequester = rememberFocusRequester()
        // Held here rather than in MenuBlock, and starts at the only tab's index.
        val selectedIndex = remember { mutableIntStateOf(0) }

        Box(modifier = Modifier.fillMaxSize()) {
            // Padded by the side offset on both sides and 28 dp from the top.
            Header(
                state = state,
                modifier = Modifier
                    .padding(start = sideOffset, top = 28.dp, end = sideOffset)
                    .fillMaxWidth()
            )

            // Padded 48 dp from the start and 140 dp from the top, the same top offset as the QR
            // block.
            MenuBlock(
                state = state,
                selectedIndex = selectedIndex,
                requester = menuItemRequester,
                modifier = Modifier
                    .padding(start = 48.dp, top = 140.dp)
                    .width(tabsWidth)
            )

            // Passes this Box's scope so the QR block can align itself within the screen's Box.
            SberPayPaymentMethod(
                this@Box,
                state,
                qrCodeState,
                sideOffset,
                isLoaderVisible,
                composition.value
            )

            // Drawn only until the QR block clears the flag. It sits 260 dp from the top and
            // qrCodeBoxMinSize in from the right edge.
            if (isLoaderVisible.value) {
                LottieAnimation(
                    composition = composition.value,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 260.dp, end = qrCodeBoxMinSize)
                        .width(40.dp)
                        .height(40.dp),
                    iterations = LottieConstants.IterateForever,
                    isPlaying = isLoaderVisible.value
                )
            }


            // Aligned to the bottom. The start padding here and the end padding on the divider and
            // texts give equal side offsets.
            Footer(
                sideOffset = sideOffset,
                state = state,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .testTag(formatTestTag("Footer"))
                    .padding(start = sideOffset)
                    .fillMaxWidth(1f)
            )
        }

        // Keyed on Unit, so it runs once when Screen enters composition and not on state changes.
        // Later emissions therefore never pull focus back to the tab; focus moves to it only once,
        // after 100 ms.
        LaunchedEffect(Unit) {
            delay(100)
            menuItemRequester.requestFocus()
        }
    }

    /**
     * Until each flow emits, the screen renders from default-constructed states, so it can draw
     * before the presenter sends anything.
     */
    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        Screen(
            state = flowProvider.ofType(LinkSberPayState::class.java)
                .collectAsState(initial = LinkSberPayState()),
            qrCodeState = flowProvider.ofType(LinkSberPayQrCodeState::class.java)
                .collectAsState(initial = LinkSberPayQrCodeState())
        )
    }
}
