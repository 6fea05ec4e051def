/*
 * Renders a full-screen error page from states that the base screen's flow provider delivers for
 * SomethingWentWrongScreenPresenter. ScreenContent collects a SomethingWentWrongState and a
 * CloseButtonState, and Screen lays out a scrollable column: an info block, a collapsible
 * ErrorInfo section and the Buttons group, with an optional close button in the top-end corner.
 * The only local state is the showInfo toggle. Screen creates it and shares it with ErrorInfo, so
 * the info block's link and the details section open and close together. The close, primary and
 * other buttons each fire a SomethingWentWrongCloseScreenEvent carrying the state's type and which
 * of the three was pressed.
 */
package ru.valvonex.client.screensimpl.screensomethingwentwrong

import androidx.compose.animation.expandVertically
import androidx.compose.ui.unit.IntSize
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.screensomethingwentwrong.event.SomethingWentWrongCloseScreenEvent
import ru.valvonex.constants.SomethingWentWrongButtons
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.initdata.SomethingWentWrongInitData
import ru.valvonex.models.screen.state.CloseButtonState
import ru.valvonex.models.screen.state.SomethingWentWrongState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.FastInSlowOut
import ru.valvonex.uikit.compose.SlowInFastOut
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.StatusBarHelper

/**
 * Hands the presenter class to BaseComposeScreen; fireEvent and formatTestTag, used throughout
 * this class, come from that base.
 */
class SomethingWentWrongScreen : BaseComposeScreen(
    SomethingWentWrongScreenPresenter::class.java,
) {

    @Composable
    override fun ScreenContent(flowProvider: BaseComposeScreen.FlowProvider) {
        // Both flows start from default values, so the screen composes before the presenter emits
        // anything; the initial CloseButtonState is built with true.
        Screen(
            state = flowProvider.ofType(SomethingWentWrongState::class.java).collectAsState(initial = SomethingWentWrongState()),
            closeState = flowProvider.ofType(CloseButtonState::class.java).collectAsState(initial = CloseButtonState(true))
        )
    }

    @Composable
    private fun Screen(
        state: State<SomethingWentWrongState>,
        closeState: State<CloseButtonState>
    ) {
        // One snapshot per recomposition; the close button's click lambda below captures the type
        // from this snapshot.
        val stateValue = state.value

        val context = LocalContext.current
        val density = LocalDensity.current

        val scrollState = rememberScrollState()

        val screenWidthDp = screenWidthDp()
        val isWideScreen = isWideScreen(screenWidthDp)

        // The saved status bar height in pixels is converted to dp and re-read only when density
        // or screen width changes; it becomes the Box's top padding.
        val statusBarPadding = remember(density, screenWidthDp) {
            val statusBarSize = StatusBarHelper.savedStatusBarHeightPx
            with(density) {
                statusBarSize.toDp()
            }
        }

        // Picks the grid column count from width breakpoints, for example 600dp gives 1, exactly
        // 880dp gives 2 and 1200dp gives 3.
        val gridType = remember(screenWidthDp) {
            if (screenWidthDp < WIDTH_880) {
                1
            } else if (screenWidthDp < WIDTH_1160) {
                2
            } else {
                3
            }
        }

        // The start position of the first column of an EVEN grid with gridType columns, converted
        // from pixels to dp, is used as equal start and end padding. gridType depends only on
        // width, so the width key also covers it.
        val gridPadding = remember(density, screenWidthDp) {
            val columnStartPosition = GridHelper.Companion.getColumnStartPosition(context, UiKitGridType.EVEN.value, gridType)
            with(density) {
                columnStartPosition.toDp()
            }
        }

        // Applied as bottom padding under both ErrorInfo and the Buttons group.
        val verticalPadding = if (isWideScreen) 32.dp else 24.dp

        // Not keyed, so the toggle survives recomposition and starts collapsed each time the
        // screen enters composition.
        val showInfo = remember { mutableStateOf(false) }

        // Caption of the info block button toggling the error details; none when there are no details
        val infoButtonText = if (stateValue.showInfo) {
            // While the details are expanded the link offers to hide them, otherwise to show them.
            if (showInfo.value) {
                stringResource(id = ide.passport.client.res.R.string.something_went_wrong_screen_hide_button_text)
            } else {
                stringResource(id = ide.passport.client.res.R.string.something_went_wrong_screen_show_button_text)
            }
        } else {
            null
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = statusBarPadding),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState, showInfo.value)
                    .padding(start = gridPadding, end = gridPadding),
                horizontalAlignment = Alignment.Start,
            ) {
                // Paired with the equal-weight spacer before the buttons, so the info group sits
                // between two equal gaps above the buttons.
                Spacer(modifier = Modifier.weight(0.5f))

                Column(
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The block's own scrolling is off because the outer column owns scrolling;
                    // its link click flips the shared toggle that ErrorInfo reads.
                    DsKitInfoBlock(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp),
                        testTag = formatTestTag("InfoBlock"),
                        hasScroll = false,
                        title = stateValue.title,
                        descriptionText = stateValue.description,
                        linkText = infoButtonText,
                        size = DsInfoBlock.Size.Limbo,
                        align = DsInfoBlock.Align.Twin,
                        style = DsIconContainer.Style.Ardel,
                        onLinkClicked = {
                            showInfo.value = !showInfo.value
                        },
                    )
                    // Receives the State and MutableState holders rather than values, so it reads
                    // the current toggle and state itself.
                    ErrorInfo(
                        state = state,
                        showInfo = showInfo,
                        modifier = Modifier
                            .padding(bottom = verticalPadding)
                    )
                }

                Spacer(modifier = Modifier.weight(0.5f))

                Buttons(
                    isWideScreen = isWideScreen,
                    primaryButtonCaption = stateValue.primaryButtonCaption,
                    otherButtonCaption = stateValue.otherButtonCaption,
                    type = stateValue.type,
                    modifier = Modifier
                        .padding(bottom = verticalPadding)
                )
            }

            // Drawn after the column inside the Box, so it lies above the content at the top-end
            // corner; its icon is the 20 variant on wide screens and the 16 variant otherwise.
            if (!closeState.value.hide) {
                DsKitSimpleControlButton(
                    testTag = formatTestTag("CloseButton"),
                    modifier = Modifier.align(Alignment.TopEnd),
                    sizeIn = DsSimpleControlButton.Size.Quill,
                    styleIn = DsSimpleControlButton.Style.Mox,
                    icon = SoleaItem(
                        if (isWideScreen) {
                            SoleaTypedItem.close_20
                        } else {
                            SoleaTypedItem.close_16
                        },
                        SoleaColors.white,
                    ),
                    onClick = {
                        fireEvent(SomethingWentWrongCloseScreenEvent(stateValue.type, SomethingWentWrongButtons.CLOSE_BUTTON))
                    },
                )
            }
        }
    }

    /**
     * Each button is shown only for a non-null, non-blank caption, and the gap only when both are
     * shown. Wide screens get a row where each shown button has weight 1, narrow screens a
     * full-width column with a 12dp gap. For example, captions "Retry" and " " show only the
     * primary button, with no gap, taking the whole row width.
     */
    @Composable
    private fun Buttons(
        isWideScreen: Boolean,
        primaryButtonCaption: String?,
        otherButtonCaption: String?,
        type: SomethingWentWrongInitData.Type,
        modifier: Modifier = Modifier,
    ) {
        val isPrimaryButtonNeededToShow = !primaryButtonCaption.isNullOrBlank()
        val isOtherButtonNeededToShow = !otherButtonCaption.isNullOrBlank()

        if (isWideScreen) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = modifier,
            ) {
                if (isPrimaryButtonNeededToShow) {
                    PrimaryButton(
                        caption = primaryButtonCaption,
                        type = type,
                        modifier = Modifier.weight(1f, fill = true),
                    )
                }

                if (isPrimaryButtonNeededToShow && isOtherButtonNeededToShow) {
                    Spacer(modifier = Modifier.width(16.dp))
                }

                if (isOtherButtonNeededToShow) {
                    OtherButton(
                        caption = otherButtonCaption,
                        type = type,
                        modifier = Modifier.weight(1f, fill = true),
                    )
                }
            }
        } else {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = modifier,
            ) {
                if (isPrimaryButtonNeededToShow) {
                    PrimaryButton(
                        caption = primaryButtonCaption,
                        type = type,
                        modifier = Modifier.fillMaxWidth(fraction = 1f),
                    )
                }

                if (isPrimaryButtonNeededToShow && isOtherButtonNeededToShow) {
                    Spacer(modifier = Modifier.height(height = 12.dp))
                }

                if (isOtherButtonNeededToShow) {
                    OtherButton(
                        caption = otherButtonCaption,
                        type = type,
                        modifier = Modifier.fillMaxWidth(fraction = 1f),
                    )
                }
            }
        }
    }

    /**
     * Wraps the caption in an unstyled AnnotatedString and reports PRIMARY_BUTTON with the given
     * type; it differs from OtherButton only in style, test tag and reported button.
     */
    @Composable
    private fun PrimaryButton(
        caption: String,
        type: SomethingWentWrongInitData.Type,
        modifier: Modifier = Modifier,
    ) {
        DsKitButton(
            testTag = formatTestTag("PrimaryButton"),
            text = buildAnnotatedString { append(caption) },
            modifier = modifier,
            size = DsButton.Size.Shinnok,
            style = DsButton.Style.Kioshi,
            onClick = {
                fireEvent(SomethingWentWrongCloseScreenEvent(type, SomethingWentWrongButtons.PRIMARY_BUTTON))
            },
        )
    }

    /**
     * Same size as the primary button but uses style Makoto, and reports OTHER_BUTTON with the
     * given type.
     */
    @Composable
    private fun OtherButton(
        caption: String,
        type: SomethingWentWrongInitData.Type,
        modifier: Modifier = Modifier,
    ) {
        DsKitButton(
            testTag = formatTestTag("OtherButton"),
            text = buildAnnotatedString { append(caption) },
            modifier = modifier,
            size = DsButton.Size.Shinnok,
            style = DsButton.Style.Makoto,
            onClick = {
                fireEvent(SomethingWentWrongCloseScreenEvent(type, SomethingWentWrongButtons.OTHER_BUTTON))
            },
        )
    }

    /**
     * Visible only while both the local toggle and stateValue.showInfo are true, so if the state
     * drops showInfo the section collapses even though the toggle stays true. Expanding and
     * shrinking both take 500ms, with opposite easings. Each of the three lines is omitted on its
     * own, so with no user id, a zero code and no stack trace the section opens empty.
     */
    @Composable
    private fun ErrorInfo(
        state: State<SomethingWentWrongState>,
        showInfo: MutableState<Boolean>,
        modifier: Modifier = Modifier,
    ) {
        val stateValue = state.value

        AnimatedVisibilityIfSupported(
            visible = showInfo.value && stateValue.showInfo,
            modifier = modifier,
            enter = expandVertically(
                animationSpec = tweenIfSupported<IntSize>(
                    durationMillis = 500,
                    easing = FastInSlowOut,
                ),
            ),
            exit = shrinkVertically(
                animationSpec = tweenIfSupported<IntSize>(
                    durationMillis = 500,
                    easing = SlowInFastOut,
                ),
            ),
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // -1337 marks an unavailable user id
                val userIdText = stateValue.userId.takeIf { it != -1337L }
                if (userIdText != null) {
                    DsKitTextView(
                        testTag = formatTestTag("UserId"),
                        modifier = Modifier,
                        text = stringResource(id = ide.passport.client.res.R.string.something_went_wrong_screen_user_id, userIdText),
                        color = DsColor.tbilisi.color,
                        typo = DsTypo.heliria,
                    )
                }

                // A code of 0 counts as absent and its line is not shown.
                val errorCodeText = stateValue.errorCode.takeIf { it != 0 }
                if (errorCodeText != null) {
                    DsKitTextView(
                        testTag = formatTestTag("ErrorCode"),
                        modifier = Modifier,
                        text = stringResource(id = ide.passport.client.res.R.string.something_went_wrong_screen_error_code, errorCodeText),
                        color = DsColor.tbilisi.color,
                        typo = DsTypo.heliria,
                    )
                }

                // A null or blank stack trace is dropped; otherwise the full text is put into the
                // string resource as is.
                val stackTraceText = stateValue.errorStackTrace.takeIf { !it.isNullOrBlank() }
                if (stackTraceText != null) {
                    DsKitTextView(
                        testTag = formatTestTag("StackTrace"),
                        modifier = Modifier,
                        text = stringResource(id = ide.passport.client.res.R.string.something_went_wrong_screen_stack_trace, stackTraceText),
                        color = DsColor.tbilisi.color,
                        typo = DsTypo.heliria,
                    )
                }
            }
        }
    }

    /**
     * Width breakpoints used only to choose gridType in Screen.
     */
    private companion object {
        val WIDTH_880 = 880.dp
        val WIDTH_1160 = 1160.dp
    }

}
