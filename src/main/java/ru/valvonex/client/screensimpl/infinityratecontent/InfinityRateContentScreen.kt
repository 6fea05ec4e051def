/*
 * Renders a rating screen with a poster header, a one-to-ten option selector and a rate button,
 * and drives it from an `InfinityRateContentState` stream the presenter provides. `ScreenContent`
 * collects that stream as Compose state and hands it to `Screen`. `Screen` keeps the chosen score
 * as a zero-based index in `scoreValue` and sends the one-based value in a `RateContentEvent`. On
 * wide screens the content is a centered card over a full-screen tap area. Otherwise it is a modal
 * bottom sheet that opens 150 ms after first composition. In both layouts, tapping outside,
 * pressing close or dismissing the sheet fires `ToolBarBackClickEvent`.
 */
package ru.valvonex.client.screensimpl.infinityratecontent

import ru.valvonex.client.R

import android.view.Gravity
import android.widget.RelativeLayout
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.infinityratecontent.InfinityRateContentScreenEvents.RateContentEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsOptionSelector
import ru.valvonex.models.screen.state.infinity.InfinityRateContentState
import ru.valvonex.uikit.UiKitSimpleControlButton
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.LoadableImage
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.shadowIfSupported
import ru.valvonex.uikit.compose.ds.CaptionOption
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitOptionSelector
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.OptionItem

class InfinityRateContentScreen : BaseComposeScreen(
    presenterClass = InfinityRateContentScreenPresenter::class.java,
    backgroundColorRes = R.color.infinity_rate_content_background_color,
) {
    /**
     * Static, non-animated stub sized and clipped like the poster, so swapping between stub and
     * loaded image keeps the same footprint.
     */
    @Composable
    private fun ImagePlaceholder(size: DpSize, roundingShape: Shape) {
        DsKitStub(
            tag = "",
            modifier = Modifier
                .size(width = size.width, height = size.height)
                .fillMaxWidth()
                .clip(roundingShape),
            startFillOpacity = 1F,
            isAnimated = false,
        )
    }

    /**
     * Rate button whose size depends on `isWideScreen()`; `click` is only invoked when
     * `isEnabled`, which callers tie to a valid selection.
     */
    @Composable
    fun Button(click: () -> Unit, isEnabled: Boolean, modifier: Modifier = Modifier) {
        DsKitButton(
            style = DsButton.Style.Kioshi,
            size = if (isWideScreen()) DsButton.Size.Kabal else DsButton.Size.Shinnok,
            text = AnnotatedString(stringResource(R.string.rate)),
            onClick = { click() },
            isEnabled = isEnabled,
            modifier = modifier,
            tag = "",
        )
    }

    /**
     * Poster image plus an info block explaining the score, laid out for either screen class.
     */
    @Composable
    fun Header(infinityRateContentState: State<InfinityRateContentState>) {
        // Side and top inset in dp around the poster; it is also subtracted twice from the width
        // so the image fits between the insets.
        val padding = if (isWideScreen()) 8F else 16F
        val clipShape = RoundedCornerShape(if (isWideScreen()) 20.dp else 16.dp)

        val height = if (isWideScreen()) 279F else 204F
        // Wide screens use a fixed 512 dp card, giving 512 - 2*8 = 496 dp. On a 360 dp phone the
        // width is 360 - 2*16 = 328 dp, so the ratio passed below is 328/204, about 1.61.
        val width = (if (isWideScreen()) 512F else screenWidthDp().value) - padding * 2
        val size = DpSize(width.dp, height.dp)
        Column {
            val posterUrl = infinityRateContentState.value.posterUrl
            // A null poster URL is passed as an empty string; the same stub is shown while loading
            // and on failure.
            LoadableImage(
                url = posterUrl ?: "",
                contentDescription = "",
                modifier = Modifier
                    .padding(start = padding.dp, top = padding.dp, end = padding.dp)
                    .size(width = size.width, height = size.height)
                    .clip(clipShape),
                imageModifier = Modifier.aspectRatio(width / height),
                ratio = width / height,
                placeHolder = { ImagePlaceholder(size, clipShape) },
                onFailed = { ImagePlaceholder(size, clipShape) },
            )
            val infoBlockPadding = if (isWideScreen()) 24.dp else 16.dp
            DsKitInfoBlock(
                title = stringResource(R.string.infinity_score_title),
                description = stringResource(R.string.infinity_score_description),
                size = if (isWideScreen()) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost,
                align = if (isWideScreen()) DsInfoBlock.Align.Mad else DsInfoBlock.Align.Twin,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = infoBlockPadding, top = infoBlockPadding, end = infoBlockPadding),
                testTag = LocalScreen.current.format("infoblock")
            )
        }
    }

    /**
     * Single-choice selector over the captions "1".."10", bound to a shared zero-based index so
     * the parent can read and reset it.
     */
    @Composable
    fun RateBlock(selectedOption: MutableIntState, width: Dp) {

        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // Captions are remembered so the list and its indices stay stable across
            // recompositions.
            val captions = remember { (1..10).map { it.toString() } }
            // Index 6 maps to "7". A negative index, such as -1 from a rate of 0, yields null, so
            // no option is highlighted. Being derived, it updates whenever `selectedOption`
            // changes.
            val selectedCaption = remember { derivedStateOf { captions.getOrNull(selectedOption.intValue) } }
            // `indexOf` turns the clicked caption back into its position; with unique captions
            // "1".."10", tapping "3" stores 2.
            DsKitOptionSelector(
                boxWidth = width - 32.dp,
                fillWidth = false,
                testTag = LocalScreen.current.format("rateblock"),
                size = DsOptionSelector.Size.Takril,
                style = DsOptionSelector.Style.Daulk,
                onItemClick = { caption -> selectedOption.intValue = captions.indexOf(caption) },
                selectedState = selectedCaption,
                array = ImmutableArray(captions.map { OptionItem(CaptionOption(it)) }.toTypedArray()),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .align(Alignment.Center)
            )
        }
    }

    /**
     * Chooses the layout by screen class, owns the sheet state and score index, and translates
     * user actions into presenter events.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Screen(infinityRateContentState: State<InfinityRateContentState>) {
        // The sheet starts hidden and is shown by the delayed effect at the end.
        // `skipHalfExpanded` lets `show()` go straight to fully expanded.
        val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, animationSpec = SpringSpec(
            stiffness = 300F,
            visibilityThreshold = 150F,
            ), skipHalfExpanded = true)
        val scope = rememberCoroutineScope()
        // Becomes true on the effect's first run, so the initial Hidden value is not mistaken for
        // a user dismissal.
        val isShown = remember { mutableStateOf(false) }
        // Zero-based index into the captions; a rate of 5 in state gives 4.
        val scoreValue = remember { mutableIntStateOf(infinityRateContentState.value.rate - 1) }

        // `remember` only captures the first rate, so this keys on the rate and resyncs the index
        // when the presenter sends a new one.
        LaunchedEffect(infinityRateContentState.value.rate) {
            scoreValue.intValue = infinityRateContentState.value.rate - 1
        }

        // The first run sees Hidden with `isShown` false and just arms the flag. After that, any
        // return to Hidden or HalfExpanded, such as a swipe down or a scrim tap, fires a back
        // event.
        LaunchedEffect(sheetState.currentValue) {
            if (((sheetState.currentValue == ModalBottomSheetValue.Hidden) || (sheetState.currentValue == ModalBottomSheetValue.HalfExpanded)) && isShown.value) {
                fireEvent(ToolBarBackClickEvent())
            } else {
                isShown.value = true
            }
        }

        // Wide layout: a 512 dp card centered over a transparent backdrop instead of a sheet.
        if (isWideScreen()) {
            Box(modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent, shape = RectangleShape), contentAlignment = Alignment.Center) {
                // Full-screen transparent layer behind the card; tapping anywhere outside the card
                // closes the screen.
                Box(modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent, shape = RectangleShape)
                    .clickable(onClick = { fireEvent(ToolBarBackClickEvent()) }))
                // Card capped at the screen height divided by 1.1, with an optional shadow and
                // rounded corners.
                Column(
                    modifier = Modifier
                        .width(512.dp)
                        .heightIn(
                            min = 0.dp,
                            max = screenHeightDp() / 1.1f,
                        )
                        .shadowIfSupported(5.dp, RoundedCornerShape(16.dp))
                        .clip(RoundedCornerShape(16.dp))
                        .background(
                            shape = RectangleShape,
                            color = DsColor.metz.color,
                        )
                        .pointerInput(Unit) { detectTapGestures() }
                        .align(Alignment.Center)
                        .zIndex(2F),
                ) {
                    // Close button and header share a Box, so the button overlays the poster's top
                    // end corner.
                    Box {
                        // Close button in the top end corner, drawn over the header
                        AndroidView(
                            factory = { context ->
                                val rl = RelativeLayout(context).apply {
                                    // END gravity right-aligns the button inside the full-width
                                    // RelativeLayout.
                                    gravity = Gravity.END
                                }
                                UiKitSimpleControlButton(context).apply {
                                    icon = R.drawable.ic_close
                                    uiKitSize = R.style.UiKit_SimpleControlButton_Size_Small
                                    uiKitStyle = R.style.UiKit_SimpleControlButton_Style_Transparent_Dark
                                    setOnClickListener {
                                        // Same exit path as tapping the backdrop.
                                        fireEvent(ToolBarBackClickEvent())
                                    }
                                }.also {
                                    rl.addView(it)
                                }
                                rl
                            },
                            modifier = Modifier
                                .padding(end = 4.dp)
                                .align(Alignment.TopEnd)
                                .fillMaxWidth()
                                .zIndex(2F)
                        )
                        Header(infinityRateContentState)
                    }
                    // 512 dp card minus 24 dp padding on each side gives 464 dp, and `RateBlock`
                    // subtracts another 32 dp for the selector.
                    RateBlock(scoreValue, 512.dp - 48.dp)
                    // The one-based rate is sent: index 2 becomes 3. The button stays disabled
                    // while the index is -1, so no event with rate 0 is sent from here.
                    Button(
                        click = {
                            fireEvent(RateContentEvent(scoreValue.intValue + 1))
                        },
                        isEnabled = scoreValue.intValue >= 0,
                        modifier = Modifier
                            .conditional(
                                isWideScreen(),
                                { Modifier.width(512.dp) },
                                { Modifier.fillMaxWidth() },
                            )
                            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 24.dp),
                    )
                }
            }

        } else {
            // Only the top corners are rounded, since the sheet rises from the bottom edge.
            val shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            ModalBottomSheetLayout(
                sheetContent = {
                    // Drag handle above the sheet
                    Box(
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .width(32.dp)
                            .height(4.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(alpha(0.48F, DsColor.sofia.color), shape = RectangleShape)
                            .align(Alignment.CenterHorizontally)
                    )
                    Column(modifier = Modifier
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        .background(DsColor.metz.color, shape = RectangleShape)
                    ) {
                        Header(infinityRateContentState)
                        // On a 360 dp screen this passes 328 dp, and the selector box gets 296 dp.
                        RateBlock(scoreValue, LocalConfiguration.current.screenWidthDp.dp - 32.dp)
                        Button(
                            click = {
                                fireEvent(RateContentEvent(scoreValue.intValue + 1))
                            },
                            isEnabled = scoreValue.intValue >= 0,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
                        )
                    }
                },
                modifier = Modifier.padding(top = 16.dp),
                sheetState = sheetState,
                sheetShape = shape,
                sheetElevation = 1.dp,
                sheetBackgroundColor = Color.Transparent,
            ) {}
        }
        // Runs once when `Screen` enters composition; after 150 ms `show()` animates the sheet
        // open with the stiffness-300 spring given above.
        LaunchedEffect(Unit) {
            scope.launch {
                delay(150)
                sheetState.show()
            }
        }
    }

    /**
     * Collects the presenter's state flow, starting from a default `InfinityRateContentState`
     * until the first value arrives.
     */
    @Composable
    override fun ScreenContent(flowProvider: BaseComposeScreen.FlowProvider) {
        Screen(flowProvider.ofType(InfinityRateContentState::class.java).collectAsState(InfinityRateContentState()))
    }
}
