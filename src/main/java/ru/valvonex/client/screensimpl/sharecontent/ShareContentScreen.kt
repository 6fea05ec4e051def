/*
 * Shows a share picker with three poster variants of the content in ShareScreenState and a
 * horizontally scrolling row of share buttons: a copy button, one button per enabled messenger
 * entry, and a final more button. The state is collected from the FlowProvider into Compose state.
 * Screen lays it out as a centered card on wide screens and as a modal bottom sheet otherwise, and
 * starts opening the sheet once on first composition. BottomBlock tracks which variant is
 * selected. Any share button tap toggles the flag shared with Screen, fires a click event carrying
 * the variant number (1 to 3), then hides the sheet. Each settled sheet value is passed to
 * handleSheetBack together with the two flags.
 */
package ru.valvonex.client.screensimpl.sharecontent

import android.widget.ImageView
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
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
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valvonex.client.R
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.sharecontent.event.ShareContentButtonClickEvent
import ru.valvonex.client.screensimpl.sharecontent.event.ShareMessengerContentButtonClickEvent
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsKnob
import ru.valvonex.dskt.generated.organism.DsKnobText
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.ShareScreenState
import ru.valvonex.uikit.compose.LoadableBmpPainter
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.ds.DsKitKnobText
import ru.valvonex.uikit.compose.ds.DsKitPosterUprightBlock
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem
import java.util.Locale

/**
 * Compose screen whose presenter class is handed to the base class as a class object; the
 * presenter getter below casts the base's instance back to that type.
 */
class ShareContentScreen : BaseComposeScreen(
    presenterClass = ShareContentScreenPresenter::class.java,
) {

    /** The bound presenter under its own type (the base holds it as [mPresenter]). */
    override val presenter: ShareContentScreenPresenter
        get() = mPresenter as ShareContentScreenPresenter

    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // The initial value ShareScreenState(null, emptyArray()) means the first frames have no
        // content and no messenger entries, so BottomBlock draws posters without painters and only
        // the copy and more buttons until the flow emits.
        val state = provider.ofType(ShareScreenState::class.java).collectAsState(ShareScreenState(null, emptyArray()))
        Screen(state)
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Screen(state: State<ShareScreenState>) {
        // Starts Hidden and skips the half-expanded stop, so show() moves the sheet straight to
        // Expanded with a spring of stiffness 300.
        val screenState = rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            animationSpec = SpringSpec(stiffness = 300f, visibilityThreshold = 150f),
            skipHalfExpanded = true,
        )
        // Composition-bound scope used to run the suspending show() and hide() calls from click
        // lambdas, which cannot suspend themselves.
        val coroutineScope = rememberCoroutineScope()

        // Both flags are remembered at Screen level, so they survive recomposition and the same
        // instances reach handleSheetBack and BottomBlock.
        val showTopBlock = remember { mutableStateOf(false) }
        val firstButtonState = remember { mutableStateOf(true) }

        // The key is the sheet's settled value, so the effect restarts on each change, for example
        // Hidden to Expanded after the opening show() and Expanded to Hidden after a button hides
        // it; a run still in progress is cancelled when the key changes.
        LaunchedEffect(screenState.currentValue) {
            // showTopBlock marks the sheet as shown; firstButtonState stays true until a share
            // button is used, so a plain dismissal reports a close.
            handleSheetBack(screenState, showTopBlock, this@ShareContentScreen, firstButtonState)
        }

        // Wide screens get a centered card over a full-size transparent tap catcher that closes
        // the screen; other screens get the bottom sheet.
        if (isWideScreen()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent),
                contentAlignment = Alignment.Center,
            ) {
                // Tap outside the dialog
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Transparent)
                        .combinedClickable({ ScreenCloseAction(this@ShareContentScreen).invoke() }),
                )
                // The card is at most 512dp wide and at most the screen height divided by 1.1 tall
                // (an 800dp screen gives about 727dp), and is drawn above the tap catcher. The
                // empty tap detector gives the card its own tap handling, so taps inside the card
                // are taken by the card and not by the close catcher behind it.
                Column(
                    modifier = Modifier
                        .widthIn(min = 0.dp, max = 512.dp)
                        .heightIn(min = 0.dp, max = (screenHeightDp() / 1.1f))
                        .shadow(5.dp, RoundedCornerShape(16.dp))
                        .clip(RoundedCornerShape(16.dp))
                        .background(
                            color = DsColor.metz.color,
                            shape = RectangleShape,
                        )
                        .pointerInput(Unit) { detectTapGestures() }
                        .align(Alignment.Center)
                        .zIndex(2f),
                ) {
                    // Stacks the close icon over the title block, pinned to the top end corner.
                    Box {
                        TopBlock()
                        // Hosts a classic ImageView; the factory runs when the view is created, so
                        // the drawable and the close listener are set there and not on every
                        // recomposition.
                        AndroidView(
                            factory = { context ->
                                ImageView(context).apply {
                                    // The tap invokes the same ScreenCloseAction as a tap outside
                                    // the card.
                                    setImageResource(R.drawable.ic_close)
                                    setOnClickListener { ScreenCloseAction(this@ShareContentScreen).invoke() }
                                }
                            },
                            modifier = Modifier
                                .padding(end = 4.dp)
                                .align(Alignment.TopEnd)
                                .fillMaxWidth()
                                .zIndex(2f),
                        )
                    }

                    // The share buttons in BottomBlock flip this flag on every tap. The
                    // sheet state handler (handleSheetBack) reads the same instance.
                    BottomBlock(state = state, scope = coroutineScope, screenState = screenState, showTopBlock = firstButtonState)
                }
            }
        } else {
            // Only the top corners are rounded, because the sheet rises from the bottom edge.
            val shape = RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp,
                bottomStart = 0.dp,
                bottomEnd = 0.dp,
            )
            // The layout's main content is empty, so only the sheet is visible. The transparent
            // sheet background lets BottomBlock's own colors show, and the 24dp top padding keeps
            // the expanded sheet off the top edge. In this layout TopBlock and the close icon are
            // not drawn.
            ModalBottomSheetLayout(
                modifier = Modifier.padding(top = 24.dp),
                sheetState = screenState,
                sheetShape = shape,
                sheetElevation = 1.dp,
                sheetBackgroundColor = Color.Transparent,
                sheetContent = {
                    BottomBlock(state = state, scope = coroutineScope, screenState = screenState, showTopBlock = firstButtonState)
                },
            ) {
            }
        }

        // Runs once per entry into composition and opens the sheet. The show() call is launched in
        // coroutineScope rather than in the effect's own scope.
        LaunchedEffect(Unit) {
            // In the wide layout the same state is shown even though no sheet layout uses it, so
            // handleSheetBack still sees it settle at Expanded.
            coroutineScope.launch { screenState.show() }
        }
    }

    /**
     * Header used only in the wide layout: a title and a subtitle from string resources on the
     * card background with 20dp padding.
     */
    @Composable
    fun TopBlock() {
        Column(
            modifier = Modifier
                .background(DsColor.metz.color)
                .padding(20.dp),
        ) {
            DsKitTextView(
                DsTypo.melia,
                DsColor.sofia.color,
                "",
                Modifier,
                text = stringResource(2131954553),
                textAlign = TextAlign.Start,
            )
            DsKitTextView(
                DsTypo.kleodora,
                DsColor.axum.color,
                "",
                Modifier.padding(top = 4.dp),
                text = stringResource(2131954552),
                textAlign = TextAlign.Start,
            )
        }
    }

    /**
     * Holds the variant selection and the share buttons. Every share button goes through the same
     * three steps: toggle showTopBlock, fire an event built from getShareNum(), and launch hide().
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun BottomBlock(state: State<ShareScreenState>, scope: CoroutineScope, screenState: ModalBottomSheetState, showTopBlock: MutableState<Boolean>) {
        // Local selection flags, separate from Screen's flag of the same name. Variant 1 is
        // selected initially, and every poster click sets all three, so exactly one stays true.
        val firstButtonState = remember { mutableStateOf(true) }
        val secondButtonState = remember { mutableStateOf(false) }
        val thirdButtonState = remember { mutableStateOf(false) }

        // Number of the selected poster variant
        fun getShareNum() = if (firstButtonState.value) 1 else if (secondButtonState.value) 2 else 3

        // The painters stay null while content is null. Otherwise variant n loads
        // PosterUtils.getShareImage(content, n) at the narrow poster aspect ratio; for example,
        // variant 2 asks for image 2.
        var firstPosterPainter: LoadableBmpPainter? = null
        var secondPosterPainter: LoadableBmpPainter? = null
        var thirthPosterPainter: LoadableBmpPainter? = null
        // With null content all three posters render without an image, and a messenger button then
        // sends a null url.
        if (state.value.content != null) {
            firstPosterPainter = rememberImageFetcherPainter(PosterUtils.getShareImage(state.value.content, 1), DsPoster.Type.Poster.Narrow.imageWrapperAspectRatio)
            secondPosterPainter = rememberImageFetcherPainter(PosterUtils.getShareImage(state.value.content, 2), DsPoster.Type.Poster.Narrow.imageWrapperAspectRatio)
            thirthPosterPainter = rememberImageFetcherPainter(PosterUtils.getShareImage(state.value.content, 3), DsPoster.Type.Poster.Narrow.imageWrapperAspectRatio)
        }
        // Scroll state for the button row, so any number of messenger buttons fits by scrolling
        // sideways.
        val scrollState = rememberScrollState()

        Column {
            // Three posters with equal weight share the width, with 10dp of row padding plus 6dp
            // on each side of every poster.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 10.dp,
                        top = 4.dp,
                        end = 10.dp,
                        bottom = 24.dp,
                    ),
            ) {
                // Selecting this poster clears the other two flags, which keeps getShareNum() at
                // 1.
                DsKitPosterUprightBlock(
                    DsPosterUprightBlock.Type.Neso.Narrow,
                    DsPosterUprightBlock.Status.Default,
                    "",
                    Modifier
                        .padding(
                            start = 6.dp,
                            end = 6.dp,
                        )
                        .weight(1f),
                    poster = firstPosterPainter,
                    // Selection is drawn from the button's state (the declared block takes the flag)
                    isSelected = firstButtonState.value,
                    onClick = {
                        firstButtonState.value = true
                        secondButtonState.value = false
                        thirdButtonState.value = false
                    },
                )
                // Selecting this poster makes getShareNum() return 2.
                DsKitPosterUprightBlock(
                    DsPosterUprightBlock.Type.Neso.Narrow,
                    DsPosterUprightBlock.Status.Default,
                    "",
                    Modifier
                        .padding(
                            start = 6.dp,
                            end = 6.dp,
                        )
                        .weight(1f),
                    poster = secondPosterPainter,
                    // Selection is drawn from the button's state (the declared block takes the flag)
                    isSelected = secondButtonState.value,
                    onClick = {
                        firstButtonState.value = false
                        secondButtonState.value = true
                        thirdButtonState.value = false
                    },
                )
                // Selecting this poster makes getShareNum() return 3; getShareNum() also falls
                // back to 3 whenever neither of the first two flags is set.
                DsKitPosterUprightBlock(
                    DsPosterUprightBlock.Type.Neso.Narrow,
                    DsPosterUprightBlock.Status.Default,
                    "",
                    Modifier
                        .padding(
                            start = 6.dp,
                            end = 6.dp,
                        )
                        .weight(1f),
                    poster = thirthPosterPainter,
                    // Selection is drawn from the button's state (the declared block takes the flag)
                    isSelected = thirdButtonState.value,
                    onClick = {
                        firstButtonState.value = false
                        secondButtonState.value = false
                        thirdButtonState.value = true
                    },
                )
            }

            // 1dp divider in the text color at 8% opacity, separating the posters from the
            // buttons.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(DsColor.sofia.color.copy(alpha = 0.08f)),
            )

            // Padding is applied before horizontalScroll, so the 24dp vertical gap stays fixed
            // while the buttons scroll.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        top = 24.dp,
                        end = 0.dp,
                        bottom = 24.dp,
                    )
                    .horizontalScroll(scrollState),
            ) {
                // Copy button. It fires ShareContentButtonClickEvent with the selected variant and
                // true; the more button sends false instead. The event is fired before hide() is
                // launched, so it goes out while the sheet is still expanded.
                DsKitKnobText(
                    DsKnobText.Style.Keel,
                    DsKnobText.Size.Beli,
                    DsKnob.Style.Ajin,
                    "",
                    Modifier.padding(start = 16.dp),
                    icon = SoleaItem(SoleaTypedItem.copy_16),
                    text = stringResource(2131954548),
                    onClick = {
                        showTopBlock.value = !showTopBlock.value
                        fireEvent(ShareContentButtonClickEvent(getShareNum(), true))
                        scope.launch { screenState.hide() }
                    },
                )

                // One button per entry in enabledButtons. The entry key is lowercased with
                // Locale.ROOT so case mapping does not vary with the device locale; a key "Abc" is
                // looked up as "abc". When DsKnob.Style.all has no style for the key,
                // return@forEach skips that entry and no button is drawn for it.
                state.value.enabledButtons.forEach {
                    DsKitKnobText(
                        DsKnobText.Style.Keel,
                        DsKnobText.Size.Beli,
                        DsKnob.Style.all[it.key.lowercase(Locale.ROOT)] ?: return@forEach,
                        "",
                        Modifier.padding(start = 12.dp),
                        text = it.value,
                        onClick = {
                            showTopBlock.value = !showTopBlock.value
                            val painter = when (getShareNum()) {
                                1 -> firstPosterPainter
                                2 -> secondPosterPainter
                                else -> thirthPosterPainter
                            }
                            fireEvent(ShareMessengerContentButtonClickEvent(getShareNum(), it, painter?.url))
                            scope.launch { screenState.hide() }
                        },
                    )
                }

                // More button, always last. Its 16dp end padding mirrors the copy button's 16dp
                // start padding.
                DsKitKnobText(
                    DsKnobText.Style.Keel,
                    DsKnobText.Size.Beli,
                    DsKnob.Style.Ajin,
                    "",
                    Modifier.padding(
                        start = 12.dp,
                        end = 16.dp,
                    ),
                    icon = SoleaItem(SoleaTypedItem.more_20),
                    text = stringResource(2131954551),
                    onClick = {
                        showTopBlock.value = !showTopBlock.value
                        fireEvent(ShareContentButtonClickEvent(getShareNum(), false))
                        scope.launch { screenState.hide() }
                    },
                )
            }
        }
    }

}
