/*
 * Shows a warning that the account is in use on another device, with options to stay or log out.
 * ScreenContent collects three typed state flows from the base screen's flow provider and hands
 * them to Screen. Screen keeps local copies of the close and success flags, drives a modal bottom
 * sheet state from the close state, and crossfades between the list view (MainBlock) and the
 * warning card (CloseScreen). Click handlers are objects built with this screen instance, and the
 * close handler in the card also gets the coroutine scope and sheet state so it can move the
 * sheet.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import ru.valvonex.client.R

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RadialGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.DeviceLimiterCloseState
import ru.valvonex.models.screen.state.DeviceLimiterState
import ru.valvonex.models.screen.state.DeviceLimiterSuccessState
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.withRadialGradient
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitIconContainer
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.StatusBarHelper

/**
 * Opt-in is required because ModalBottomSheetState, ModalBottomSheetValue and
 * rememberModalBottomSheetState are experimental Material APIs used below.
 */
@OptIn(ExperimentalMaterialApi::class)
class DeviceLimiterScreen : BaseComposeScreen(DeviceLimiterScreenPresenter::class.java) {

    /**
     * Turns the three incoming states into local flags and sheet actions, then picks which block
     * to show. The sheet state is created here and passed down only to CloseScreen.
     */
    @Composable
    fun Screen(
        deviceState: State<DeviceLimiterState>,
        deviceSuccessState: State<DeviceLimiterSuccessState>,
        closeState: State<DeviceLimiterCloseState>
    ) {
        // Scope tied to this composition; it is handed to the card's close handler so that handler
        // can launch sheet animations.
        val coroutineScope = rememberCoroutineScope()
        // Hoisted so the scroll observer below and the LazyColumn in MainBlock read and move the
        // same list position.
        val listState = rememberLazyListState()

        // Keyed on the close state value, so each new value from the flow recreates this holder
        // from isCloseShown and drops any local writes made by the effects below; between
        // emissions the effects may set it themselves.
        val closeVisible = remember(closeState.value) { mutableStateOf(closeState.value.isCloseShown) }
        // Recreated the same way for each new success state; it is only read, by the crossfade
        // below.
        val isSuccess = remember(deviceSuccessState.value) { mutableStateOf(deviceSuccessState.value.isSuccess) }
        val bottomSheetHiddenManually = remember { mutableStateOf(false) }

        // The shader is built from the size of the area being drawn. Its radius is half the
        // shorter side, so it reaches the nearest edges: a square of side s gets radius s/2.
        // Colour goes from white at 16% alpha in the centre to transparent.
        val fillGradient = object : ShaderBrush() {
            override fun createShader(size: Size): Shader = RadialGradientShader(
                center = size.center,
                radius = size.minDimension / 2,
                colors = listOf(Color.White.copy(alpha = 0.16f), Color.Transparent)
            )
        }

        // Full-size transparent layer. It is composed before the crossfade content, so the glow
        // sits underneath it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.TopStart
        ) {
            // A 600dp square moved up by 300dp and centred horizontally, so only its lower half is
            // on screen and the glow seems to spread down from the middle of the top edge.
            Box(
                modifier = Modifier
                    .width(600.dp)
                    .height(600.dp)
                    .offset(y = (-300).dp)
                    .background(Color.Transparent)
                    .background(fillGradient)
                    .align(Alignment.TopCenter)
            )
        }

        // Starts hidden. With skipHalfExpanded, show() goes straight to Expanded. The spring uses
        // stiffness 300 and a visibility threshold of 150.
        val modalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            animationSpec = SpringSpec(stiffness = 300f, visibilityThreshold = 150f),
            skipHalfExpanded = true,
        )
        val bottomSheetState = remember { mutableStateOf(false) }

        // Re-runs each time the sheet settles on a new value. It records whether the sheet is
        // fully expanded. If the sheet has come to rest hidden while the close state still asks
        // for the close button, the button is shown again.
        LaunchedEffect(modalBottomSheetState.currentValue) {
            bottomSheetState.value = modalBottomSheetState.currentValue == ModalBottomSheetValue.Expanded
            if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden && closeState.value.isCloseShown) {
                closeVisible.value = true
            }
        }

        // Runs once for each new close state. hide() and show() suspend until the animation ends,
        // so the close button appears only after the sheet is fully hidden. In the other branch
        // the button is removed before the sheet starts to open. If a newer close state arrives
        // mid-animation, this run is cancelled and the lines after the suspension are skipped.
        LaunchedEffect(closeState.value) {
            if (closeState.value.isCloseShown) {
                // Закрываем шторку, вместо неё показываем кнопку close из верстки
                modalBottomSheetState.hide()
                closeVisible.value = true
            } else {
                // Показываем шторку
                closeVisible.value = false
                modalBottomSheetState.show()
            }
        }

        // Used to convert pixel values from the status bar helper and the list into dp.
        val density = LocalDensity.current

        // Высота шапки экрана вместе со статус-баром
        val screenDelimiterHeightDp = with(density) { (StatusBarHelper.savedStatusBarHeightPx).toDp() } + 272.dp
        // listState is remembered, so this collector starts once and lives as long as the
        // composition. snapshotFlow emits each time the first item's scroll offset changes.
        LaunchedEffect(listState) {
            snapshotFlow { listState.firstVisibleItemScrollOffset }
                .collect { offset ->
                    val currentScroll = listState.layoutInfo.viewportStartOffset + offset
                    bottomSheetHiddenManually.value =
                        with(density) { currentScroll.toDp() } >= screenDelimiterHeightDp
                }
        }

        // Keyed on the success flag. True shows the warning card, false shows the list with its
        // top bar and close button. Switching fades between them.
        CrossfadeIfSupported(isSuccess.value) { success ->
            if (success) {
                // Gets the scope and the sheet state so its close button can act on the sheet
                // created in Screen.
                CloseScreen(coroutineScope, modalBottomSheetState)
            } else {
                Box(modifier = Modifier.fillMaxSize()) {
                    MainBlock(closeVisible, deviceState, listState)
                }
            }
        }
    }

    /**
     * Stacks three layers in one Box: the scrolling list, a top bar that shows only with
     * closeVisible, and a close button pinned to the top-right.
     */
    @Composable
    internal fun MainBlock(
        closeVisible: State<Boolean>,
        deviceState: State<DeviceLimiterState>,
        listState: LazyListState
    ) {
        // Reading the value here makes MainBlock recompose on every device state change. The list
        // content gets both the State and this snapshot.
        val deviceLimiterState = deviceState.value
        Box(modifier = Modifier.fillMaxSize()) {
            // Only the bottom corners are rounded. The shape is passed to the list content.
            val shape = RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp)

            val density = LocalDensity.current
            val screenWidthDp = screenWidthDp()

            val gridConfig = GridConfig.LocalEven.current
            // Columns are capped at 4 before asking for the span width. A 12-column grid gives the
            // width of 4 columns, while a 2-column grid gives the width of 2.
            val spanWidth = gridConfig.spanWidthDp(gridConfig.columnsCount.coerceAtMost(4))

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
                state = listState,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The content object is built with its parameters and then called with the
                // LazyListScope (this) to add the list items.
                DeviceLimiterListContent(
                    deviceState, shape, spanWidth.value, this@DeviceLimiterScreen, deviceLimiterState, screenWidthDp.value
                )(this)
            }
            // The top bar fades and expands in when closeVisible turns true, and fades and shrinks
            // out when it turns false.
            AnimatedVisibilityIfSupported(
                closeVisible.value,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically(),
            ) {
                MainBlockTopBarContent(screenWidthDp.value, density, this@DeviceLimiterScreen).Content()
            }
            // Declared last, so it draws above the list and top bar. The top padding equals the
            // status bar height, which keeps the 52dp button below the status bar.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopEnd
            ) {
                DsKitSimpleControlButton(
                    testTag = formatTestTag("MainBlock-CloseButton"),
                    modifier = Modifier
                        .padding(top = with(density) { (StatusBarHelper.savedStatusBarHeightPx).toDp() })
                        .size(52.dp),
                    sizeIn = DsSimpleControlButton.Size.Acor,
                    styleIn = DsSimpleControlButton.Style.Mox,
                    icon = SoleaItem(
                        item = SoleaTypedItem.close_20,
                        soleaColors = SoleaColors.white
                    ),
                    onClick = CloseClickAction1(this@DeviceLimiterScreen)
                )
            }
        }
    }

    /**
     * Builds the warning card shown when the success flag is true. The layout depends on screen
     * width: centred text and side-by-side buttons on wide screens, start-aligned text and stacked
     * buttons otherwise.
     */
    @Composable
    internal fun CloseScreen(
        coroutineScope: CoroutineScope,
        modalBottomSheetState: ModalBottomSheetState
    ) {
        // Read once and reused for the shape, the icon and text alignment, the close handler, and
        // the button layout.
        val isWideScreen = isWideScreen()

        // Wide screens get all four corners rounded. Narrow screens round only the top corners.
        val shape = if (isWideScreen) RoundedCornerShape(16.dp) else RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp
        )
        // Clipping comes before the background, so the background colour follows the rounded
        // shape.
        Box(
            modifier = Modifier
                .clip(shape)
                .background(color = DsColor.metz.color)
                .testTag(formatTestTag("BottomSheet")),
            contentAlignment = Alignment.TopStart
        ) {
            // Separate full-width Box so the close button lines up with the top-right corner,
            // independent of the padded column below.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopEnd
            ) {
                // Кнопка закрытия в шторке
                DsKitSimpleControlButton(
                    testTag = formatTestTag("CloseScreen-CloseButton"),
                    modifier = Modifier.padding(top = 8.dp, end = 8.dp),
                    sizeIn = DsSimpleControlButton.Size.Floret,
                    styleIn = DsSimpleControlButton.Style.Flir,
                    icon = SoleaItem(
                        item = SoleaTypedItem.closeCircle_28,
                        soleaColors = SoleaColors.whiteIbizaBana,
                    ),
                    onClick = DeviceLimiterCloseClick(
                        isWideScreen,
                        this@DeviceLimiterScreen,
                        coroutineScope,
                        modalBottomSheetState
                    )
                )
            }
            // The 24dp side padding applies to the icon, both texts and the buttons.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Иконка телефона
                DsKitIconContainer(
                    testTag = "",
                    modifier = Modifier
                        .padding(top = 32.dp, bottom = 24.dp)
                        .size(64.dp)
                        .align(if (isWideScreen) Alignment.CenterHorizontally else Alignment.Start),
                    soleaItem = SoleaItem(
                        item = SoleaTypedItem.telephone_32,
                        soleaColors = SoleaColors.white
                    ),
                    styleIn = DsIconContainer.Style.Jovan,
                )
                // Заголовок
                DsKitTextView(
                    text = stringResource(R.string.your_account_is_used_on_another_device),
                    textStyle = DsTypo.crephusa,
                    textAlign = if (isWideScreen) TextAlign.Center else TextAlign.Start,
                    textColor = DsColor.sofia.color,
                    testTag = formatTestTag("BottomSheetLogoutTitle"),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                )
                // Описание под заголовком
                DsKitTextView(
                    text = stringResource(R.string.you_can_continue_on_this_device_but_we_recommend_logging_out_of_the_account_on_the_other_device),
                    textStyle = DsTypo.metioche,
                    textAlign = if (isWideScreen) TextAlign.Center else TextAlign.Start,
                    textColor = DsColor.tbilisi.color,
                    testTag = formatTestTag("BottomSheetLogoutSubtitle"),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 24.dp),
                )
                // Wide layout: both buttons get weight 1f, so each takes half the row. Their 6dp
                // inner paddings add up to a 12dp gap. The handler classes and test tags differ
                // from the narrow layout, so the two layouts can be told apart.
                if (isWideScreen) {
                    Row(
                        modifier = Modifier
                            .padding(bottom = 24.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        DsKitButton(
                            text = AnnotatedString(stringResource(R.string.stay_here)),
                            testTag = formatTestTag("BottomSheetContinueButton"),
                            modifier = Modifier
                                .padding(end = 6.dp)
                                .align(Alignment.CenterVertically)
                                .weight(1f),
                            size = DsButton.Size.Sybre,
                            style = DsButton.Style.Kioshi,
                            onClick = DeviceLimiterContinueClick(this@DeviceLimiterScreen),
                        )
                        DsKitButton(
                            text = AnnotatedString(stringResource(R.string.logout)),
                            testTag = formatTestTag("BottomSheetCancelButton"),
                            modifier = Modifier
                                .padding(start = 6.dp)
                                .align(Alignment.CenterVertically)
                                .weight(1f),
                            size = DsButton.Size.Kabal,
                            style = DsButton.Style.Makoto,
                            onClick = DeviceLimiterCancelClick(this@DeviceLimiterScreen),
                        )
                    }
                } else {
                    // Narrow layout: full-width buttons stacked, with 12dp between them and 24dp
                    // below.
                    Column(
                        modifier = Modifier.padding(bottom = 24.dp)
                    ) {
                        DsKitButton(
                            text = AnnotatedString(stringResource(R.string.stay_here)),
                            testTag = formatTestTag("BottomSheetStayButton"),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 12.dp),
                            size = DsButton.Size.Sybre,
                            style = DsButton.Style.Kioshi,
                            onClick = DeviceLimiterContinueClickAlt(this@DeviceLimiterScreen),
                        )
                        DsKitButton(
                            text = AnnotatedString(stringResource(R.string.logout)),
                            testTag = formatTestTag("BottomSheetLogoutButton"),
                            modifier = Modifier
                                .fillMaxWidth(),
                            size = DsButton.Size.Kabal,
                            style = DsButton.Style.Makoto,
                            onClick = DeviceLimiterCancelClickAlt(this@DeviceLimiterScreen),
                        )
                    }
                }
            }
        }
    }

    /**
     * Each flow from the provider is filtered by state class and collected with a default-built
     * initial value. This way Screen always has a value, even before the first emission.
     */
    @Composable
    override fun ScreenContent(flowProvider: BaseComposeScreen.FlowProvider) {
        Screen(
            deviceState = flowProvider.ofType(DeviceLimiterState::class.java).collectAsState(
                DeviceLimiterState()
            ),
            deviceSuccessState = flowProvider.ofType(DeviceLimiterSuccessState::class.java)
                .collectAsState(DeviceLimiterSuccessState()),
            closeState = flowProvider.ofType(DeviceLimiterCloseState::class.java)
                .collectAsState(DeviceLimiterCloseState())
        )
    }

    companion object
}
