/*
 * Shows a list of sharing users, either in a modal bottom sheet on narrow screens or in a centered
 * card over a dimmed backdrop on wider ones. ScreenContent collects a list-and-title state and a
 * close state from the provider and passes both to Screen, which picks the layout by screen width.
 * Both layouts render the same ListBlock, which shows placeholder stubs until a non-empty user
 * array arrives. Only the bottom sheet reacts to the close state's forceClosed flag. All close and
 * dismiss handling is delegated to click-action objects that receive this screen instance.
 */
package ru.valvonex.client.screensimpl.screensharingwhoisaccepting

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.SharingUserState
import ru.valvonex.models.screen.state.SharingWhoIsAcceptingCloseState
import ru.valvonex.models.screen.state.SharingWhoIsAcceptingScreenState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.combinedClickable as userInputCombinedClickable
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.uikit.utils.forDsKitIcon
import ru.valvonex.utils.ResourceUtils

class SharingWhoIsAcceptingScreen : BaseComposeScreen(
    SharingWhoIsAcceptingScreenPresenter::class.java
) {

    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // Each flow starts from a default-constructed state, so the first composition renders from
        // those defaults before the provider emits anything.
        val screenState = provider.ofType(SharingWhoIsAcceptingScreenState::class.java).collectAsState(SharingWhoIsAcceptingScreenState())
        val closeState = provider.ofType(SharingWhoIsAcceptingCloseState::class.java).collectAsState(SharingWhoIsAcceptingCloseState())

        Screen(screenState = screenState,
            closeState = closeState)
    }

    @Composable
    fun Screen(screenState: State<SharingWhoIsAcceptingScreenState>, closeState: State<SharingWhoIsAcceptingCloseState>) {
        // Narrow screens get a bottom sheet, wider ones a centered floating card
        if (screenWidthDp() < 600.dp) {
            // Only the bottom sheet receives closeState, so forceClosed has no effect in the
            // floating layout.
            BottomSheet(screenState, closeState)
        } else {
            FloatingSheet(screenState)
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun BottomSheet(screenState: State<SharingWhoIsAcceptingScreenState>,
        closeState: State<SharingWhoIsAcceptingCloseState>) {
        val scope = rememberCoroutineScope()
        val density = LocalDensity.current
        val context = LocalContext.current
        // The platform dimension is looked up by name in pixels and converted to dp with the
        // current density; for example, 126 px at density 3 gives 42 dp.
        val bottomBarHeightRes = ResourceUtils.getAndroidDimensionPixelSize(context,
            "navigation_bar_height")
        val bottomBarHeight = with(density) { bottomBarHeightRes.toDp() }

        // A positive resource value wins; a zero or negative one falls back to the system
        // navigation-bar inset. Both branches yield a plain Float in dp units, which is turned
        // back into Dp at the spacer below.
        val bottomPadding = if (bottomBarHeight.value > 0) {
            bottomBarHeight.value
        } else {
            WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding().value
        }

        // Skipping the partially expanded state makes show() go straight to full expansion, with
        // no half-open stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // The close event fires only after the hide animation completes.
        ModalBottomSheet(onDismissRequest = BottomSheetDismissClick(scope, sheetState, this@SharingWhoIsAcceptingScreen),
            modifier = Modifier.userInputCombinedClickable(
                onClick = BottomSheetCloseClick(scope, sheetState, this@SharingWhoIsAcceptingScreen),
                withRipple = false),
            sheetState = sheetState,
            containerColor = Color.Transparent,
            shape = RectangleShape,
            tonalElevation = 1.dp,
            dragHandle = {}) {
            Column {
                // A null users list is passed on as null rather than wrapped, so ListBlock falls
                // back to its stubs.
                ListBlock(array = screenState.value.users?.let { ImmutableArray(it) })
                // This pads the bottom of the sheet content by the navigation-bar height computed
                // above, so the last rows are not drawn under the bar.
                Spacer(modifier = Modifier.height(bottomPadding.dp))
            }
        }
        // Keyed on Unit, so this runs once when the sheet enters composition and animates it open.
        LaunchedEffect(key1 = Unit) {
            sheetState.show()
        }
        // Keyed on the flag, so it runs again whenever forceClosed changes. Only a true value
        // hides the sheet; false or null do nothing.
        LaunchedEffect(key1 = closeState.value.forceClosed) {
            if (closeState.value.forceClosed == true) {
                sheetState.hide()
            }
        }
    }

    @Composable
    fun FloatingSheet(screenState: State<SharingWhoIsAcceptingScreenState>) {
        // The full-screen backdrop is drawn at 0.72 alpha, and a tap anywhere on it that the card
        // does not consume invokes FloatingSheetCloseClick.
        Box(modifier = Modifier.fillMaxSize()
            .background(DsColor.ibiza.color.alpha(0.72f), shape = RectangleShape)
            .combinedClickable(onClick = FloatingSheetCloseClick(this@SharingWhoIsAcceptingScreen)),
            contentAlignment = Alignment.Center) {
            // The card is at most 512 dp wide and at most the screen height divided by 1.1 tall;
            // for example, an 800 dp screen allows about 727 dp. Its empty click handler has no
            // indication, so it consumes taps inside the card and keeps them from reaching the
            // backdrop's close handler.
            Column(modifier = Modifier.widthIn(0.dp, 512.dp)
                .heightIn(0.dp, screenHeightDp() / 1.1f)
                .shadow(5.dp, RoundedCornerShape(16.dp))
                .clip(RoundedCornerShape(16.dp))
                .background(color = DsColor.metz.color, shape = RectangleShape)
                .combinedClickable(interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {})
                .align(Alignment.Center),
                verticalArrangement = Arrangement.Top) {
                Box(modifier = Modifier.padding(top = 18.dp, bottom = 16.dp)
                    .fillMaxWidth()) {
                    // A null title is shown as an empty string, so the header row keeps its
                    // padding and the close button stays in place.
                    DsKitTextView(typo = DsTypo.crephusa,
                        color = DsColor.sofia.color,
                        testTag = formatTestTag("who_is_accepting_title"),
                        text = screenState.value.title ?: "",
                        textAlign = TextAlign.Start,
                        modifier = Modifier.align(Alignment.CenterStart)
                            .padding(start = 32.dp))
                    // The button is aligned to the top end of the header box, independent of the
                    // title's start alignment, so a long title does not push it aside.
                    DsKitSimpleControlButton(testTag = formatTestTag("close_button"),
                        sizeIn = DsSimpleControlButton.Size.Floret,
                        styleIn = DsSimpleControlButton.Style.Flir,
                        icon = SoleaItem(SoleaTypedItem.closeCircle_28, SoleaColors.whiteIbizaBana),
                        modifier = Modifier.align(Alignment.TopEnd).padding(end = 18.dp),
                        onClick = CloseButtonClickAction(this@SharingWhoIsAcceptingScreen))
                }

                ListBlock(array = screenState.value.users?.let { ImmutableArray(it) })

                // The floating card uses a fixed 24 dp bottom gap instead of the navigation-bar
                // inset used by the bottom sheet.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }

    @Composable
    fun ListBlock(array: ImmutableArray<SharingUserState>?) {
        // The list state is remembered before the branch, so it already exists when the content
        // switches from stubs to the real list.
        val state = rememberLazyListState()
        // A null array and an empty array both fall through to the stubs, so an empty user list
        // looks the same as one still loading.
        if (array != null && array.array.isNotEmpty()) {
            // One flag is shared by every plank: the first click disables them all, so a second
            // tap cannot fire another event.
            val planksEnabled = remember { mutableStateOf(true) }

            Box(contentAlignment = Alignment.TopStart) {
                LazyColumn(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(), state = state) {
                    // UsersListContent is built from the users, the shared enabled flag and this
                    // screen, and invoking it with this LazyListScope adds its items to the
                    // column.
                    UsersListContent(array.array, planksEnabled, this@SharingWhoIsAcceptingScreen).invoke(this)
                }
            }
        }
        else {
            // Three stubs are drawn, with indices 0 to 2 giving test tags ending in _0, _1 and _2.
            // Each occupies 60 dp, including its 8 dp bottom padding.
            repeat(3) {
                DsKitStub(
                    testTag = formatTestTag("who_is_accepting_account_plank_stub_$it"),
                    modifier = Modifier.fillMaxWidth().height(60.dp).padding(bottom = 8.dp).padding(horizontal = 16.dp),
                    style = DsStub.Style.Rodi,
                    roundingMode = DsStub.RoundingMode.Iros)
            }
        }
    }
}
