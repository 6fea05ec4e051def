/*
 * Builds the top block of a content card for audio content. The block shows a poster, a title that
 * fits itself to the space, a row of meta data, purchase buttons and a watch-later toggle, all
 * over a gradient tinted by the content's dominant color, with a back button drawn on top.
 * MainAudioBlock crossfades between shimmer placeholders and real content whenever any of its
 * three state objects is loading. Meta and Buttons each choose between loading and visible
 * variants. The poster, title and buttons store their on-screen visibility in remembered state and
 * turn it into screen events through SubscribeToVisibleSingleItem, while clicks go straight to
 * LocalScreen events.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks.main

import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieCompositionSpec

import ru.valvonex.client.arch.LocalGrid
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.screensimpl.R
import ru.valvonex.client.screensimpl.contentcard.event.click.FirstPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SecondPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.FirstPaidButtonVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.SecondPaidButtonVisibleEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.event.NewWatchLaterClickEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.event.PosterVisibleEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.event.TitleClickEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.event.TitleVisibleEvent
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.composeutils.SubscribeToVisibleSingleItem
import ru.valvonex.client.compose.rememberImageFetcherPainter
import ru.valvonex.client.screensimpl.screencontentcardnew.common.buildTitle
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.models.screen.state.contentcard.WatchLaterActionItemState
import ru.valvonex.models.screen.state.newcontentcard.actions.NewActionsBlockState
import ru.valvonex.models.screen.state.newcontentcard.buttons.NewButtonsBlockState
import ru.valvonex.models.screen.state.newcontentcard.mainaudio.MainAudioBlockState
import ru.valvonex.reusablecomponents.Beerka
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.animateContentSizeIfSupported
import ru.valvonex.uikit.compose.aspectRatio
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.parse
import ru.valvonex.uikit.compose.statusBarHeightDp
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.compose.ds.ButtonLottieToggleParams
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.simplecontrolbutton.DsKitSimpleControlButton
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Phone title styles in the order the title tries them: index 0 is used first and allows 3 lines,
 * and each later entry allows one more line, up to 5.
 */
private val mobileTyposWithMaxLines = arrayOf(
    TitleStyle(typo = DsTypo.thebe, maxLines = 3),
    TitleStyle(typo = DsTypo.melia, maxLines = 4),
    TitleStyle(typo = DsTypo.ida, maxLines = 5),
)
/**
 * Tablet counterpart of the phone list, with the same three-step order and the same line limits of
 * 3, 4 and 5.
 */
private val tabletTyposWithMaxLines = arrayOf(
    TitleStyle(typo = DsTypo.nomira, maxLines = 3),
    TitleStyle(typo = DsTypo.crephusa, maxLines = 4),
    TitleStyle(typo = DsTypo.melia, maxLines = 5),

    )

@Composable
internal fun MainAudioBlock(
    state: MainAudioBlockState?,
    buttonsState: NewButtonsBlockState?,
    actionsBlockState: NewActionsBlockState?,
    onStopStartScreenState: State<OnStartStopScreenState>,
    modifier: Modifier = Modifier,
) {
    // Grid values from the composition; only its horizontal offset is used here, as side padding
    // for the content column.
    val grid = LocalGrid.current
    val isTabletMode = isTabletMode()
    // Shared by Meta and Buttons so the title, meta row and buttons are capped at 600dp wide,
    // which keeps them narrow on wide tablet screens.
    val widthModifier = Modifier
        .recomposeTrafficLight()
        .widthIn(max = 600.dp)
    // Animates size changes over 150ms, for example when the loading placeholders are replaced by
    // taller real content.
    Box(
        modifier = modifier
            .animateContentSizeIfSupported(tweenIfSupported<IntSize>(150, easing = EaseInOut)),
        contentAlignment = Alignment.TopStart
    ) {
        // Declared first so it is drawn beneath the column and the back button; it fills the Box
        // without adding to its size.
        PosterGradient(dominantColor = state?.dominantColor)
        // A single flag drives the crossfade, so real content appears only after the audio,
        // buttons and actions states have all stopped loading; a null state does not count as
        // loading here.
        CrossfadeIfSupported(
            targetState =
                state?.isLoading == true ||
                        (buttonsState?.isLoading == true) ||
                        (actionsBlockState?.isLoading == true),
            animationSpec = tweenIfSupported(300, easing = EaseIn)
        ) {isLoading->
            Column(
                Modifier
                    .recomposeTrafficLight()
                    .padding(top = statusBarHeightDp().dp)
                    .padding(horizontal = grid.offset),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = if (isTabletMode) Alignment.CenterHorizontally
                else Alignment.Start
            ) {
                // The top padding equals the status bar height, so the poster starts below the
                // system bar; on tablets the column centers its children.
                Meta(
                    state = state,
                    onStartStopScreenState = onStopStartScreenState,
                    modifier = widthModifier,
                    loading = isLoading,
                )
                // Gets the same loading flag as Meta, so both switch between placeholders and real
                // content together.
                Buttons(
                    buttonsState, actionsBlockState,
                    onStopStartScreenState,
                    isLoading,
                    modifier = widthModifier,
                )
            }
        }
        // Placed last in the Box so it is drawn above the gradient and the content.
        GoBackButton()
    }
}

@Composable
private fun Buttons(
    buttonsState: NewButtonsBlockState?,
    actionsBlockState: NewActionsBlockState?,
    onStartStopScreenState: State<OnStartStopScreenState>,
    loading: Boolean,
    modifier: Modifier = Modifier,
) {
    val screenLocals = LocalScreen.current
    // Used both as the vertical gap between button rows and as the horizontal gap inside each row:
    // 8dp on phones, 16dp on tablets.
    val spacerHeight = if (!isTabletMode()) 8.dp else 16.dp
    val firstButton = buttonsState?.firstButton
    val secondButton = buttonsState?.secondButton
    val watchLaterButton = actionsBlockState?.watchLaterState
    // Start as false and are set by onVisibilityChanged inside ButtonsRow; the flag is held here
    // so the visibility subscriptions survive across rows.
    val firstButtonVisible = remember {
        mutableStateOf(false)
    }
    val secondButtonVisible = remember {
        mutableStateOf(false)
    }
    // The main and additional buttons report their visibility with the paid-button events that
    // the buttons block interactor collects.
    SubscribeToVisibleSingleItem(
        firstButtonVisible.value, 0, onStartStopScreenState,
        remember(key1 = screenLocals) {
            { _: Boolean -> screenLocals.event(FirstPaidButtonVisibleEvent) }
        }
    )
    // The callback ignores its Boolean and sends a fixed event; remember keyed on the screen keeps
    // the same lambda instance until the screen changes.
    SubscribeToVisibleSingleItem(
        secondButtonVisible.value, 0, onStartStopScreenState,
        remember(key1 = screenLocals) {
            { _: Boolean -> screenLocals.event(SecondPaidButtonVisibleEvent) }
        }
    )
    Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy(spacerHeight),
        horizontalAlignment = Alignment.Start
    ) {
        // Real buttons need loading to be finished, at least one paid button, and a watch-later
        // state; if any of these is missing, the shimmer row is shown instead.
        if (!loading && (firstButton != null || secondButton != null) && watchLaterButton != null) {
            // The watch-later toggle goes in the last row only. With both buttons, the first row
            // passes false and the second passes true; with only the first button, that row passes
            // true.
            if (firstButton != null) {
                ButtonsRow(
                    firstButton,
                    firstButtonVisible,
                    secondButton == null,
                    watchLaterButton,
                    spacerHeight,
                    true,
                    remember(key1 = screenLocals) {
                        { screenLocals.event(FirstPaidButtonClickEvent) }
                    },

                    )
            }
            // The second row always asks for the watch-later toggle, because it is always the last
            // row when it exists.
            if (secondButton != null) {
                ButtonsRow(
                    secondButton,
                    secondButtonVisible,
                    true,
                    watchLaterButton,
                    spacerHeight,
                    false,
                    remember(key1 = screenLocals) {
                        { screenLocals.event(SecondPaidButtonClickEvent) }
                    },
                )
            }
        } else {
            // Placeholder that matches the real layout: a 48dp-high stub that fills the width,
            // then a 48dp square where the watch-later button goes.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(spacerHeight),
                verticalAlignment = Alignment.Top
            ) {
                DsKitStub(
                    testTag = "",
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .weight(1f)
                        .height(48.dp),
                    style = DsStub.Style.Rodi,
                    roundingMode = DsStub.RoundingMode.Chorq,
                    shimmerEnabled = true,
                )
                DsKitStub(
                    testTag = "",
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .size(48.dp),
                    style = DsStub.Style.Rodi,
                    roundingMode = DsStub.RoundingMode.Chorq,
                    shimmerEnabled = true,
                )
            }
        }

    }

}

/**
 * Draws one paid button that stretches across the row, optionally followed by the watch-later
 * toggle; isFilledStyle selects the size, style and test tag of the main or the additional button.
 */
@Composable
private fun ButtonsRow(
    buttonState: ButtonItemState,
    visibleState: MutableState<Boolean>,
    showWatchLater: Boolean,
    watchLaterButton: WatchLaterActionItemState,
    spacerHeight: Dp,
    isFilledStyle: Boolean,
    action: () -> Unit,
) {
    val screenLocals = LocalScreen.current
    Row(
        modifier = Modifier.recomposeTrafficLight(),
        horizontalArrangement = Arrangement.spacedBy(spacerHeight),
        verticalAlignment = Alignment.Top,
    ) {
        // The test tag is "First" for the main button and "SecondButton" for the other, formatted
        // through the screen locals.
        DsKitButton(
            action = action,
            aTestTag = screenLocals.format(if (isFilledStyle) "First" else "SecondButton"),
            text = buildTitle(
                buttonState.title,
                buttonState.discountPrice
            ),
            modifier = Modifier
                .recomposeTrafficLight()
                .weight(1f)
                .onVisibilityChanged {
                    // Writes the visibility into the state object owned by Buttons, which passes
                    // it on to SubscribeToVisibleSingleItem.
                    visibleState.value = it
                },
            secondaryText = buildTitle(
                buttonState.subtitle,
                buttonState.discountPrice
            )?.text,
            iconMode = DsButton.IconMode.WithIcon,
            icon = if (buttonState.icon != 0) SoleaItem.iconOf(buttonState.icon, "sofia") else null,
            size = if (isFilledStyle) DsButton.Size.Motaro else DsButton.Size.Dynamo,
            style = if (isFilledStyle) DsButton.Style.Kioshi else DsButton.Style.Dafu,
            textAlign = DsButton.TextAlign.Center,
        )
        if (showWatchLater) {
            WatchLaterButton(watchLaterButton)
        }
    }
}

@Composable
private fun GoBackButton(
    modifier: Modifier = Modifier
        .recomposeTrafficLight()
) {
    val locals = LocalScreen.current
    // Clicking it sends BackEvent. It is offset by the status bar height and, on tablets, 20dp
    // from the start edge.
    DsKitSimpleControlButton(
        iconName = SoleaTypedItem.arrowLeft_8x20,
        styleIn = DsSimpleControlButton.Style.Mox,
        sizeIn = DsSimpleControlButton.Size.Acor,
        testTag = locals.format("GoBackButton"),
        onClick = remember(key1 = locals) { { locals.event(BackEvent()) } },
        modifier = modifier.padding(
            start = if (isTabletMode()) 20.dp else 0.dp,
            top = statusBarHeightDp().dp
        )
    )
}

@Composable
private fun Meta(
    state: MainAudioBlockState?,
    onStartStopScreenState: State<OnStartStopScreenState>,
    loading: Boolean,
    modifier: Modifier,

    ) {
    // The poster box fills the width, loses 88dp on each side and 64dp above and below, and is
    // capped at 340dp both ways. For example, on a 400dp-wide screen this leaves 224dp for the
    // square image.
    val maxWidth = 340.dp
    val maxHeight = maxWidth
    val posterModifier = Modifier
        .recomposeTrafficLight()
        .fillMaxWidth(1f)
        .padding(horizontal = 88.dp, vertical = 64.dp)
        .sizeIn(maxWidth = maxWidth, maxHeight = maxHeight)
    // Both derive from the shared 600dp-capped modifier and add 8dp under the title and 20dp under
    // the meta row.
    val titleModifier = modifier.padding(bottom = 8.dp)
    val beerkaModifier = modifier.padding(bottom = 20.dp)
    // A null state is handled like loading, so VisibleMeta can take a non-null state.
    if (loading || state == null) {
        LoadingMeta(
            posterModifier,
            titleModifier,
            beerkaModifier
        )
    } else {
        VisibleMeta(
            state,
            onStartStopScreenState,
            posterModifier,
            titleModifier,
            beerkaModifier
        )
    }
}

/**
 * Renders the real poster, title and meta row from a loaded state, and reports when the poster
 * becomes visible.
 */
@Composable
private fun VisibleMeta(
    state: MainAudioBlockState,
    onStartStopScreenState: State<OnStartStopScreenState>,
    posterModifier: Modifier,
    titleModifier: Modifier,
    beerkaModifier: Modifier,
) {
    val locals = LocalScreen.current
    val isTabletMode = isTabletMode()
    Box(posterModifier, contentAlignment = Alignment.Center) {
        val visibleLocalState = remember { mutableStateOf(false) }
        // Starts at IntSize.Zero and is filled by onSizeChanged, so the image fetcher gets the
        // measured size of the poster after layout; before that it uses the 1:1 placeholder ratio.
        val imageSize = remember { mutableStateOf(IntSize.Zero) }
        // A null poster URL becomes an empty string because the fetcher parameter cannot be null.
        Image(
            painter = rememberImageFetcherPainter(
                holderOrUrl = state.posterUrl ?: "",
                placeholderRatio = 1f,
                size = imageSize,
            ),
            modifier = Modifier
                .recomposeTrafficLight()
                .aspectRatio(1f)
                .onSizeChanged {
                    // Clip and border use the same radius, 20dp on tablets and 16dp on phones, so
                    // the border follows the clipped corners.
                    imageSize.value = it
                }
                .clip(RoundedCornerShape(if (isTabletMode) 20.dp else 16.dp))
                .border(
                    width = 1.dp,
                    color = DsColor.sofiaJabe.color,
                    shape = RoundedCornerShape(if (isTabletMode) 20.dp else 16.dp)
                )
                .onVisibilityChanged {
                    visibleLocalState.value = it
                },
            contentDescription = null
        )
        // Sends PosterVisibleEvent through the same visibility mechanism used for the buttons and
        // title.
        SubscribeToVisibleSingleItem(
            visibleLocalState.value, 0,
            onStartStopScreenState, remember(key1 = locals) {
                { _: Boolean -> locals.event(PosterVisibleEvent) }
            }
        )
    }
    // A null title is shown as an empty string.
    Title(
        text = state.title ?: "",
        modifier = titleModifier,
        onStartStopScreenState = onStartStopScreenState
    )
    // The exit-tones state is a fresh empty string remembered by this call, so it is not shared
    // with any other block.
    Beerka(
        beerkaState = state.beerkaShield,
        // The audio block has no rating; the audio promo passes none either.
        ratingAsString = null,
        tones = ImmutableArray(state.tones),
        exitTonesState = remember { mutableStateOf("") },
        duration = state.duration,
        modifier = beerkaModifier,
        )
}

/**
 * Shows the title with the largest style that fits, fades it in once a style is settled, and
 * reports its visibility and clicks.
 */
@Composable
private fun Title(
    text: String,
    onStartStopScreenState: State<OnStartStopScreenState>,
    modifier: Modifier
) {
    val scope = LocalScreen.current
    val isTabletMode = isTabletMode()
    // Chooses the style list only when the tablet mode changes.
    val typoWithMaxLines = remember(key1 = isTabletMode) {
        if (isTabletMode) tabletTyposWithMaxLines else mobileTyposWithMaxLines
    }
    // Both flags are keyed on text, so a new title starts again at style index 0 with the fade box
    // hidden.
    val maxLinesState = remember(text) { mutableIntStateOf(0) }
    val ellipsizeState = remember(text) {
        mutableStateOf(false)
    }
    // The current style is read by index, and that index only moves forward through the chosen
    // list, from 0 to its last position.
    val style = typoWithMaxLines[maxLinesState.intValue]
    // Despite its name, true means the style search is finished; it sets the alpha target to 1, so
    // the text stays transparent while rejected styles are laid out.
    val isTextGone = remember(text) {
        mutableStateOf(false)
    }
    val gradientAlpha =
        if (isTextGone.value) 1f else 0f
    val alphaState = animateFloatAsState(
        gradientAlpha,
        animationSpec = tweenIfSupported(300, easing = EaseIn)
    )
    // Set by onVisibilityChanged on the text and turned into a single TitleVisibleEvent(false).
    val textVisible = remember {
        mutableStateOf(false)
    }
    // The audio title is text, never a picture.
    SubscribeToVisibleSingleItem(
        textVisible.value, 0,
        onStartStopScreenState, remember(key1 = scope) {
            { _: Boolean -> scope.event(TitleVisibleEvent(false)) }
        }
    )
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // Clicks send TitleClickEvent(false) through a handler whose lambda is remembered per
        // screen.
        DsKitTextView(
            typo = style.typo,
            color = DsColor.sofia.color,
            modifier = Modifier
                .recomposeTrafficLight()
                .alpha(alphaState.value)
                .onVisibilityChanged {
                    textVisible.value = it
                }
                .combinedClickable(
                    handler = describedInteractionHandler(null, null, remember(key1 = scope) {
                        { scope.event(TitleClickEvent(false)) }
                    })
                ),
            text = text,
            maxLines = style.maxLines,
            contentDescription = LocalScreen.current.format("Title"),
            textAlign = if (isTabletMode) TextAlign.Center else TextAlign.Start,
            // Steps down to the next smaller typo while the text overflows; after the last one a fade is shown
            onTextLayout = {
                if (it.multiParagraph.lineCount > 0) {
                    // Reached only when the layout has at least one line. Overflow moves the index
                    // forward and triggers a new layout with the next style.
                    if (it.hasVisualOverflow) {
                        // Example on a phone: a title that overflows at 3 lines moves to index 1
                        // with 4 lines, then to index 2 with 5 lines. If it still overflows at
                        // index 2, the index stops there and the fade flag is set instead.
                        if (maxLinesState.intValue < typoWithMaxLines.size - 1) {
                            maxLinesState.intValue += 1
                        } else {
                            ellipsizeState.value = true
                            isTextGone.value = true
                        }
                    } else {
                        // The text fits the current style, so the search ends and the text fades
                        // in.
                        isTextGone.value = true
                    }
                }

            }
        )
        // Shown only when even the last style overflows. It lays a horizontal fade, 74dp wide on
        // phones or 82dp on tablets and one typo line high, over the bottom-end corner of the cut
        // text.
        if (ellipsizeState.value) {
            Box(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .align(Alignment.BottomEnd)
                    .size(
                        width = if (isTabletMode) 82.dp else 74.dp,
                        height = style.typo.lineHeight.dp
                    )
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                Color.Transparent,
                                DsColor.metz.color
                            )
                        )
                    )
            )
        }
    }
}

@Composable
private fun WatchLaterButton(
    watchLaterButton: WatchLaterActionItemState,
    modifier: Modifier = Modifier.recomposeTrafficLight()
) {
    // An invisible state renders nothing at all, so the row keeps only the paid button.
    if (!watchLaterButton.isInvisible) {
        val locals = LocalScreen.current
        // The lambda is also keyed on the button state, so the click reports the current isChecked
        // value and not the value from when it was first remembered.
        DsKitButton(
            action = remember(key1 = locals, watchLaterButton) {
                {
                    // The event carries the state before the click, as isFavorite.
                    locals.event(NewWatchLaterClickEvent(isFavorite = watchLaterButton.isChecked))
                }
            },
            modifier = modifier.size(48.dp),
            text = null,
            icon = SoleaItem(
                resId = watchLaterButton.icon,
                color = SoleaColors.sofala,
            ),
            contentDescription = locals.format("WatchLater"),
            iconMode = DsButton.IconMode.WithLottie,
            size = DsButton.Size.Pest,
            style = DsButton.Style.Takeo,
            toggleParams = ButtonLottieToggleParams(
                unselectedSpec = LottieCompositionSpec.RawRes(R.raw.main_audio_block_watch_later_unselected),
                selectedSpec = LottieCompositionSpec.RawRes(R.raw.main_audio_block_watch_later_selected),
                isSelected = watchLaterButton.isChecked,
            )
        )
    }
}

@Composable
private fun LoadingMeta(
    posterModifier: Modifier,
    titleModifier: Modifier,
    beerkaModifier: Modifier
) {
    val isTabletMode = isTabletMode()

    // The poster stub is square inside the same padded, 340dp-capped box as the real image.
    Box(posterModifier, contentAlignment = Alignment.Center) {
        DsKitStub(
            testTag = "",
            modifier = Modifier
                .recomposeTrafficLight()
                .aspectRatio(1f),
            style = DsStub.Style.Rodi,
            roundingMode = if (isTabletMode) DsStub.RoundingMode.Xe
            else DsStub.RoundingMode.Chorq,
            aspectRatio = 1f
        )
    }
    // The conditional helper gets two remembered modifier builders: 500x36dp on tablets, or full
    // width and 32dp high on phones.
    DsKitStub(
        testTag = "",
        modifier = titleModifier.conditional(
            condition = isTabletMode,
            ifTrue = remember {
                {
                    Modifier
                        .recomposeTrafficLight()
                        .size(500.dp, 36.dp)
                }
            },
            ifFalse = remember {
                {
                    Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth(1f)
                        .height(32.dp)
                }
            }
        ),
        style = DsStub.Style.Rodi,
        shimmerEnabled = true,
        roundingMode = DsStub.RoundingMode.Iros,
    )
    // The meta-row stub is 400x20dp on tablets, or full width and 16dp high with 40dp end padding
    // on phones.
    DsKitStub(
        testTag = "",
        modifier = beerkaModifier.conditional(
            condition = isTabletMode,
            ifTrue = remember {
                {
                    Modifier
                        .recomposeTrafficLight()
                        .size(400.dp, 20.dp)
                }
            },
            ifFalse = remember {
                {
                    Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth(1f)
                        .height(16.dp)
                        .padding(end = 40.dp)
                }
            }
        ),
        style = DsStub.Style.Rodi,
        roundingMode = DsStub.RoundingMode.Ardal,
        shimmerEnabled = true,
    )
}

/**
 * A BoxScope extension so it can use matchParentSize and cover the whole block behind its content.
 */
@Composable
private fun BoxScope.PosterGradient(
    dominantColor: String?,
    modifier: Modifier = Modifier
        .recomposeTrafficLight(),
) {
    // If parsing the dominant color gives null, including when no color is given, the vertical
    // gradient starts transparent.
    val colors = arrayOf(
        dominantColor.parse() ?: Color.Transparent,
        DsColor.metz.color
    )
    // The second background layers a diagonal transparent-to-metz gradient over the vertical one,
    // so the area reaches the metz color toward the bottom end.
    Box(
        modifier = modifier
            .matchParentSize()
            .background(Brush.verticalGradient(colors.asList()))
            .background(Brush.linearGradient(listOf(Color.Transparent, DsColor.metz.color)))
    )
}

/**
 * One title step: the typo to draw with and the number of lines allowed before the title is
 * treated as overflowing.
 */
private data class TitleStyle(
    val typo: DsTypo,
    val maxLines: Int,
)
