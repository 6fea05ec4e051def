/*
 * Shows a rate-the-app popup whose content switches among three views according to the type field
 * of a RateAppState taken from the provider's flow. On tablets it draws a centred card over a
 * full-screen transparent tap area. On other devices it draws a modal bottom sheet that is raised
 * by a delayed effect after the screen appears. A shared sheet state and a needDismiss flag turn
 * the sheet's return to Hidden into a CloseButtonClickEvent, so swiping the sheet away or tapping
 * outside it ends in the same event the tablet close button fires. The default view's rating
 * options fire RateValueClickEvent, and the failure view's two buttons fire ReportClickEvent and
 * SuggestImprovementClickEvent.
 */
package ru.valvonex.client.screensimpl.screenrateapppopup

import ru.valvonex.client.R

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.screen.baseFormatTestTag
import ru.valvonex.client.screensimpl.screenrateapppopup.events.RateValueClickEvent
import ru.valvonex.client.screensimpl.screenrateapppopup.events.ReportClickEvent
import ru.valvonex.client.screensimpl.screenrateapppopup.events.SuggestImprovementClickEvent
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsOptionSelector
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.rateapp.RateAppState
import ru.valvonex.models.screen.state.rateapp.RateAppStateType
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.ds.CaptionOption
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitOptionSelector
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.compose.ds.OptionItem
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Screen class tied to RateAppPopupComposeScreenPresenter through the base constructor. The opt-in
 * covers ModalBottomSheetLayout, rememberModalBottomSheetState and ModalBottomSheetValue, which
 * are marked experimental in this Material library. Every view below is drawn from the single
 * State handed down from ScreenContent, and user actions leave the screen through fireEvent.
 */
@OptIn(ExperimentalMaterialApi::class)
class RateAppPopupComposeScreen : BaseComposeScreen(
    RateAppPopupComposeScreenPresenter::class.java
) {
    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        // Picks the RateAppState stream out of the provider by its class.
        val stateFlow = flowProvider.ofType(RateAppState::class.java)
        // Starts from a default RateAppState so the first frame has a type to show before the flow
        // emits. The State object itself is passed on, and its value is read only inside
        // ScreenArranger.
        val stateFlowValue = stateFlow.collectAsState(initial = RateAppState())

        Screen(stateFlowValue)
    }

    @Composable
    private fun Screen(state: State<RateAppState>) {
        val coroutineScope = rememberCoroutineScope()
        // Show and hide are animated by a spring with stiffness 300. skipHalfExpanded makes show()
        // go straight to Expanded instead of stopping half way. The sheet starts Hidden and is
        // raised only by the delayed effect at the end of Screen.
        val modalSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            animationSpec = SpringSpec(
                stiffness = 300f,
                visibilityThreshold = 150f
            ),
            skipHalfExpanded = true,
        )
        // Starts false so that the first Hidden value, which the sheet has before it is ever
        // shown, does not close the screen.
        val needDismiss = remember { mutableStateOf(false) }

        // Reruns each time the sheet settles into a new value. Trace: the first run sees Hidden
        // with the flag false, so it only sets the flag. After show() it sees Expanded and sets
        // the flag again. When the sheet later returns to Hidden, through a swipe or the hide()
        // call from the outside tap, the flag is true and the close event fires. The effect sits
        // outside the tablet branch, so it runs in both layouts.
        LaunchedEffect(modalSheetState.currentValue) {
            // HalfExpanded is treated as a dismissal in the same way as Hidden.
            if ((modalSheetState.currentValue == ModalBottomSheetValue.Hidden || modalSheetState.currentValue == ModalBottomSheetValue.HalfExpanded) && needDismiss.value) {
                coroutineScope.launch {
                    // Sent from the remembered coroutine scope rather than from the effect's own
                    // scope.
                    fireEvent(CloseButtonClickEvent())
                }
            } else {
                needDismiss.value = true
            }
        }
        // Tablets get a centred card with its own close button, and every other device gets the
        // bottom sheet.
        if (isTabletMode()) {
            Box(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxSize()
                    .background(color = Color.Transparent),
                contentAlignment = Alignment.Center
            ) {
                // Full-screen transparent layer drawn behind the card. Any tap that misses the
                // card lands here and closes the screen at once, with no animation.
                Box(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxSize()
                        .background(color = Color.Transparent)
                        .combinedClickable(onClick = {
                            fireEvent(CloseButtonClickEvent())
                        })
                )
                // The card is at most 512 dp wide and at most the screen height divided by 1.1, so
                // an 880 dp screen allows 800 dp. The shadow comes before clip, so it is drawn
                // around the rounded shape instead of being cut off by it. zIndex 2 keeps the card
                // above the full-screen tap layer.
                Box(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .widthIn(
                            min = 0.dp,
                            max = 512.dp
                        )
                        .heightIn(
                            min = 0.dp,
                            max = screenHeightDp() / 1.1f
                        )
                        .shadow(
                            elevation = 5.dp,
                            shape = RoundedCornerShape(16.dp),
                        )
                        .clip(RoundedCornerShape(16.dp))
                        .background(
                            color = DsColor.suakin.color
                        )
                        .align(Alignment.Center)
                        .zIndex(2f)
                        .clickable(enabled = false) {
                            /** для того, чтобы нажатие на просвет диалога не вызывало закрытие самого диалога **/
                        }
                ) {
                    // Close button pinned to the card's top-right corner. Its zIndex 2 makes it
                    // draw over the ScreenArranger content, which shares the same Box and is
                    // declared after it.
                    DsKitSimpleControlButton(
                        testTag = baseFormatTestTag("CloseButton"),
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .align(Alignment.TopEnd)
                            .padding(top = 2.dp, end = 6.dp)
                            .zIndex(2f),
                        sizeIn = DsSimpleControlButton.Size.Floret,
                        styleIn = DsSimpleControlButton.Style.Flir,
                        icon = SoleaItem(
                            item = SoleaTypedItem.closeCircle_28,
                            tint = SoleaColors.white,
                        ),
                        onClick = {
                            fireEvent(CloseButtonClickEvent())
                        }
                    )
                    ScreenArranger(state)
                }
            }
        } else {
            // The sheet itself is transparent and has no elevation, so only the inner card's
            // suakin fill and rounded top are visible. The sheet's column is capped at the screen
            // height minus 64 dp, so an 800 dp screen allows 736 dp, which always leaves a strip
            // of the underlying content showing above the sheet.
            ModalBottomSheetLayout(
                sheetShape = RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                ),
                sheetState = modalSheetState,
                sheetBackgroundColor = Color.Transparent,
                sheetElevation = 0.dp,
                sheetContent = {
                    Column(
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .heightIn(
                                max = screenHeightDp() - 64.dp
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Drag handle, 32 by 4 dp at 48 % alpha. It sits on the transparent part
                        // of the sheet, 8 dp above the card body.
                        Box(
                            modifier = Modifier
                                .recomposeTrafficLight()
                                .padding(
                                    bottom = 8.dp
                                )
                                .width(32.dp)
                                .height(4.dp)
                                .clip(
                                    RoundedCornerShape(
                                        4.dp
                                    )
                                )
                                .background(
                                    color = DsColor.sofia.color.alpha(0.48f),
                                )
                                .align(Alignment.CenterHorizontally)
                        )
                        // The card body clips its own top corners to the same 16 dp radius as
                        // sheetShape. The sheet background is transparent, so this clip is what
                        // gives the suakin fill its rounded top.
                        Column(
                            modifier = Modifier
                                .recomposeTrafficLight()
                                .clip(
                                    RoundedCornerShape(
                                        topStart = 16.dp,
                                        topEnd = 16.dp,
                                        bottomStart = 0.dp,
                                        bottomEnd = 0.dp
                                    )
                                )
                                .background(
                                    color = DsColor.suakin.color
                                ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The same content the tablet card shows, so both layouts follow the
                            // same state type.
                            ScreenArranger(state)
                        }
                    }
                },
                modifier = Modifier.recomposeTrafficLight(),
                content = {
                    Box(
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .fillMaxSize()
                            .background(color = Color.Transparent)
                            .clickable {
                                // A tap outside while the sheet is still Hidden, before the
                                // delayed show() has run, closes the screen at once. Otherwise
                                // hide() animates the sheet down, and the currentValue effect
                                // above turns the resulting Hidden into the close event. This
                                // branch therefore never fires the event itself.
                                if (modalSheetState.currentValue == ModalBottomSheetValue.Hidden) {
                                    fireEvent(CloseButtonClickEvent())
                                } else {
                                    coroutineScope.launch {
                                        modalSheetState.hide()
                                    }
                                }
                            }
                    )
                }
            )
        }

        // Runs once when Screen enters composition, in the tablet layout as well as the sheet
        // layout. The coroutine goes into the remembered scope, which is cancelled when Screen
        // leaves composition.
        LaunchedEffect(Unit) {
            coroutineScope.launch {
                delay(150)
                modalSheetState.show() // открываем шторку с небольшой задержкой после появления экрана
            }
        }
    }

    @Composable
    private fun ScreenArranger(state: State<RateAppState>) {
        // Crossfades to a different view whenever the state's type changes. Each of the three
        // RateAppStateType values maps to one private composable.
        CrossfadeIfSupported(
            targetState = state.value.type,
        ) { type ->
            when (type) {
                RateAppStateType.DEFAULT -> DefaultState()
                RateAppStateType.SUCCESS -> SuccessState()
                RateAppStateType.NOT_SUCCESS -> NotSuccessState()
            }
        }
    }

    @Composable
    private fun DefaultState() {
        // Holds the measured width of the column below. It stays at 0 dp until the first layout
        // pass reports a size.
        val optionSelectorSizeState = remember { mutableStateOf(0.dp) }
        val density = LocalDensity.current

        // onGloballyPositioned converts the column's pixel width to dp using the current density,
        // so 1080 px at density 3 gives 360 dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    optionSelectorSizeState.value = with(density) { coordinates.size.width.toDp() }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            val marginHorizontal = 8.dp
            val marginVertical = 24.dp

            // 8 dp of padding on the top, start and end, with none below. The info block that
            // follows adds its own 24 dp top margin.
            Image(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(
                        top = marginHorizontal,
                        start = marginHorizontal,
                        end = marginHorizontal
                    ),
                painter = painterResource(R.drawable.crests_64_ivi_star),
                contentDescription = null,
            )

            // 24 dp on tablets and 16 dp elsewhere. The selector's side margin further down
            // follows the same rule.
            val mainTextPadding = if (isTabletMode()) marginVertical else 16.dp

            val infoBlockTitle = stringResource(R.string.rate_app_default_title)
            val infoBlockText = stringResource(R.string.rate_app_default_subtitle)
            // The info block's size and align values depend on tablet mode here. SuccessState, by
            // contrast, uses the Mad align on every device.
            val blockSize = if (isTabletMode()) DsInfoBlock.Size.Limbo
            else DsInfoBlock.Size.Ghost
            val blockAlign = if (isTabletMode()) DsInfoBlock.Align.Mad
            else DsInfoBlock.Align.Twin

            DsKitInfoBlock(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxWidth()
                    .padding(
                        top = marginVertical,
                        start = mainTextPadding,
                        end = mainTextPadding
                    ),
                title = infoBlockTitle,
                text = infoBlockText,
                size = blockSize,
                align = blockAlign,
                baseTestTag = baseFormatTestTag("InfoBlock"),
            )

            val optionSelectorMarginHorizontal = if (isTabletMode()) marginVertical else 16.dp
            // The 24 dp vertical margin sits both above and below the selector, so it also closes
            // the bottom of this view.
            val optionSelectionModifier = Modifier
                .recomposeTrafficLight()
                .padding(
                    horizontal = optionSelectorMarginHorizontal,
                    vertical = marginVertical
                )
            val selectorSize = DsOptionSelector.Size.Mudar
            val selectorStyle = DsOptionSelector.Style.Karn
            // Five options, captioned "1" to "5" in ascending order.
            val optionList = (1..5).map {
                OptionItem(CaptionOption(caption = it.toString()))
            }.toTypedArray()
            // The selector keys options by caption; a fixed null caption matches none of the five.
            // The choice leaves this screen only through RateValueClickEvent.
            val selectedValue = rememberUpdatedState<String?>(null)
            val notQualityLabel = stringResource(R.string.rate_app_not_quality)
            val qualityLabel = stringResource(R.string.rate_app_quality)

            // boxWidth is the measured column width minus both side margins. A 360 dp phone column
            // gives 360 − 2 × 16 = 328 dp, and a 512 dp tablet card gives 512 − 2 × 24 = 464 dp.
            DsKitOptionSelector(
                modifier = optionSelectionModifier,
                size = selectorSize,
                style = selectorStyle,
                boxWidth = optionSelectorSizeState.value - optionSelectorMarginHorizontal * 2,
                array = ImmutableArray(optionList),
                labelLeft = notQualityLabel,
                labelRight = qualityLabel,
                selectedState = selectedValue,
                fillWidth = true,
                testTag = LocalScreen.current.format("OptionSelector"),
                // The caption is the rating itself ("1" to "5").
                onItemClick = { rating ->
                    fireEvent(RateValueClickEvent(rating.toInt()))
                },
            )
        }
    }

    @Composable
    private fun SuccessState() {
        // Read once here so that the height lambda below can use it.
        val screenHeight = screenHeightDp()
        // On tablets the box fills only the width and wraps its content. Elsewhere it takes half
        // the screen height, so 800 dp gives 400 dp, and centres the info block inside that space.
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .conditional(
                    condition = isTabletMode(),
                    ifTrue = {
                        fillMaxWidth()
                    },
                    ifFalse = {
                        height(screenHeight / 2)
                    }
                ),
            contentAlignment = Alignment.Center
        ) {

            // The same 24 dp or 16 dp side padding as the other two views.
            val mainTextPadding = if (isTabletMode()) 24.dp else 16.dp
            // The 96 dp is the info block's outer bottom padding; DsKitInfoBlock has no
            // bottomPadding parameter of its own.
            val bottomPadding = 96.dp
            val infoBlockTitle = stringResource(R.string.rate_app_success_text)
            val blockSize = if (isTabletMode()) DsInfoBlock.Size.Limbo
            else DsInfoBlock.Size.Ghost
            val blockAlign = DsInfoBlock.Align.Mad

            // Shows a title with an Amin icon container and no body text. The two padding calls
            // add horizontal padding and then the bottom padding, one after the other.
            DsKitInfoBlock(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxWidth()
                    .padding(
                        horizontal = mainTextPadding,
                    )
                    .padding(bottom = bottomPadding),
                title = infoBlockTitle,
                iconStyle = DsIconContainer.Style.Amin,
                size = blockSize,
                align = blockAlign,
                baseTestTag = baseFormatTestTag("InfoBlock"),
            )
        }
    }

    @Composable
    private fun NotSuccessState() {
        // Failure view, stacked top to bottom: an info block, a report button, then a suggestion
        // button.
        Column(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Top margin above the info block: 52 dp on tablets and 24 dp elsewhere.
            val marginVertical = if (isTabletMode()) 52.dp else 24.dp
            // Used as the report button's top gap below the info block.
            val bottomPadding = 24.dp
            val mainTextPadding = if (isTabletMode()) 24.dp else 16.dp
            val infoBlockTitle = stringResource(R.string.rate_app_not_success_title)
            val infoBlockText = stringResource(R.string.rate_app_not_success_subtitle)
            val blockSize = if (isTabletMode()) DsInfoBlock.Size.Limbo
            else DsInfoBlock.Size.Ghost
            val blockAlign = if (isTabletMode()) DsInfoBlock.Align.Mad
            else DsInfoBlock.Align.Twin
            DsKitInfoBlock(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxWidth()
                    .padding(
                        start = mainTextPadding,
                        end = mainTextPadding,
                        top = marginVertical,
                    ),
                title = infoBlockTitle,
                text = infoBlockText,
                size = blockSize,
                align = blockAlign,
                baseTestTag = baseFormatTestTag("InfoBlock"),
            )

            // Report button. It is Kabal size on tablets and Sybre elsewhere, and it fires
            // ReportClickEvent.
            DsKitButton(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxWidth()
                    .padding(
                        start = mainTextPadding,
                        end = mainTextPadding,
                        top = bottomPadding,
                    ),
                title = AnnotatedString(stringResource(id = R.string.rate_app_report_title)),
                size = if (isTabletMode()) DsButton.Size.Kabal else DsButton.Size.Sybre,
                style = DsButton.Style.Kioshi,
                textAlign = DsButton.TextAlign.Center,
                testTag = baseFormatTestTag("ReportButton"),
                onClick = {
                    fireEvent(ReportClickEvent())
                },
            )

            // Suggestion button. It keeps the Kabal size on every device, and its 24 dp bottom
            // padding closes the view. The gap above it is 16 dp on tablets and 12 dp elsewhere,
            // and it fires SuggestImprovementClickEvent.
            DsKitButton(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxWidth()
                    .padding(
                        start = mainTextPadding,
                        end = mainTextPadding,
                        bottom = 24.dp,
                        top = if (isTabletMode()) 16.dp else 12.dp,
                    ),
                title = AnnotatedString(stringResource(id = R.string.rate_app_suggest_button)),
                size = DsButton.Size.Kabal,
                style = DsButton.Style.Makoto,
                textAlign = DsButton.TextAlign.Center,
                testTag = baseFormatTestTag("SuggestButton"),
                onClick = {
                    fireEvent(SuggestImprovementClickEvent())
                },
            )


        }
    }
}
