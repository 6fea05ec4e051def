/*
 * Shows the outcome of linking a payment method. It collects LinkPaymentMethodResultScreenState
 * from the provider and draws a vertically centred info block, a primary button pinned to the
 * bottom and a close button in the top-end corner. Horizontal margins come from GridHelper column
 * positions and differ between narrow and wide screens. Both buttons only fire events
 * (LinkPaymentMethodResultButtonClickEvent, CloseButtonClickEvent) and do nothing else themselves.
 * The info block is a classic view hosted in AndroidView and is refreshed from the state in its
 * update callback.
 */
package ru.valvonex.client.screensimpl.screenlinkpaymentmethodresult

import ru.valvonex.client.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.screenlinkpaymentmethodresult.event.LinkPaymentMethodResultButtonClickEvent
import ru.valvonex.constants.ResultType
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.models.screen.state.billing.link.LinkPaymentMethodResultScreenState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.UiKitInfoBlock
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.utils.StatusBarHelper

class LinkPaymentMethodResultScreen : BaseComposeScreen(
    LinkPaymentMethodResultScreenPresenter::class.java,
    // colour resource id of the screen
    backgroundColorRes = 2131102343,
) {

    /**
     * The flow is collected with a default-constructed state as the initial value, so the first
     * frame shows default title, subtitle, caption and type until the provider emits.
     */
    @Composable
    override fun ScreenContent(provider: FlowProvider) = Screen(
        provider.ofType(LinkPaymentMethodResultScreenState::class.java).collectAsState(LinkPaymentMethodResultScreenState())
    )

    @Composable
    private fun Screen(state: State<LinkPaymentMethodResultScreenState>) {
        val screenWidth = screenWidthDp()
        val isWideScreen = isWideScreen(screenWidth)
        val context = LocalContext.current
        val columnType = UiKitGridType.EVEN.value
        val density = LocalDensity.current
        // On narrow screens the margin is the grid's outer column margin. On wide screens it is
        // the start position of column (count - 4) / 2 + 1, and the same value is used on both
        // sides. For example, 12 columns gives (12 - 4) / 2 + 1 = 5. The remember keys cover
        // isWideScreen, because it is derived from screenWidth.
        val startEndMargin = remember(density, screenWidth) {
            if (!isWideScreen) {
                with(density) { (GridHelper.getStartEndColumnMargin(columnType, context)).toDp() }
            } else {
                with(density) { (GridHelper.getColumnStartPosition(
                        context,
                        columnType,
                        (GridHelper.getColumnsCount(columnType, context) - 4) / 2 + 1
                    )).toDp() }
            }
        }
        // The saved pixel height is converted once per density or width change; a later change to
        // the saved value alone is not picked up until one of those keys changes.
        val statusBarHeightDp = remember(density, screenWidth) {
            with(density) { (StatusBarHelper.savedStatusBarHeightPx).toDp() }
        }
        // The top padding keeps everything below the status bar. The close button sits in this
        // Box, outside the ConstraintLayout, so it ignores the side margins and the 24dp bottom
        // padding.
        Box(Modifier.fillMaxSize().padding(top = statusBarHeightDp)) {
            ConstraintLayout(
                Modifier
                    .fillMaxSize()
                    .padding(start = startEndMargin, end = startEndMargin, bottom = 24.dp)
            ) {
                val (infoBlock, primaryButton) = createRefs()
                InfoBlock(
                    state = state,
                    isWideScreen = isWideScreen,
                    modifier = Modifier
                        .constrainAs(infoBlock) {
                            // The block is linked to both the top and the bottom of the parent
                            // with a bias of 0.5. It is therefore centred in the whole layout
                            // height, not in the space above the button.
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            verticalBias = 0.5f
                            width = Dimension.fillToConstraints
                        },
                )
                // The button fills the width between the grid margins and is anchored only to the
                // parent's start and bottom. Its caption is re-read from the state on every
                // recomposition.
                DsKitButton(
                    onClick = {
                        fireEvent(LinkPaymentMethodResultButtonClickEvent())
                    },
                    testTag = formatTestTag("primaryButton"),
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(primaryButton) {
                            start.linkTo(parent.start)
                            bottom.linkTo(parent.bottom)
                        },
                    size = DsButton.Size.Shinnok,
                    style = DsButton.Style.Kioshi,
                    text = buildAnnotatedString { append(state.value.buttonCaption) },
                )
            }
            CloseButton(
                screenWidth,
                Modifier.align(Alignment.TopEnd)
            )
        }
    }

    @Composable
    private fun InfoBlock(
        state: State<LinkPaymentMethodResultScreenState>,
        isWideScreen: Boolean,
        modifier: Modifier = Modifier,
    ) {
        // factory runs once per view instance, so the size criterion reflects isWideScreen only at
        // creation. Title, subtitle and icon are applied in update, which runs again whenever the
        // state values it reads change.
        AndroidView(
            factory = { context ->
                UiKitInfoBlock(context).apply {
                    setSizeCriterion(
                        if (isWideScreen) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost
                    )
                    setAlignCriterion(DsInfoBlock.Align.Twin)
                }
            },
            modifier = modifier.fillMaxWidth(),
            update = { view ->
                with(
                    view.apply {
                        // UNKNOWN leaves the icon container as it was; SUCCESS selects Amin and
                        // any other known type selects Ardel.
                        if (state.value.type != ResultType.UNKNOWN) {
                            setIconContainer(
                                if (state.value.type == ResultType.SUCCESS) {
                                    DsIconContainer.Style.Amin
                                } else {
                                    DsIconContainer.Style.Ardel
                                }
                            )
                        }
                    }
                ) {
                    // Title and subtitle are assigned on every update, regardless of the result
                    // type.
                    title = state.value.title
                    subtitle = state.value.subtitle
                }
            }
        )
    }

    /**
     * The icon switches at a fixed 600dp width, independent of isWideScreen. The 12dp padding sits
     * before the click modifier, so it enlarges the tappable area around the image.
     */
    @Composable
    fun CloseButton(screenWidth: Dp, modifier: Modifier = Modifier) {
        Image(
            painter = painterResource(
                if (screenWidth < 600.dp)
                    R.drawable.ic_x_mobile_white
                else R.drawable.ic_x_big_white
            ),
            contentDescription = stringResource(R.string.accessibility_close_button),
            modifier = modifier
                .padding(12.dp)
                .combinedClickable(
                    onClick = {
                        fireEvent(CloseButtonClickEvent())
                    },
                )
                .semantics { testTag = formatTestTag("closeButton") }
        )
    }

    companion object
}
