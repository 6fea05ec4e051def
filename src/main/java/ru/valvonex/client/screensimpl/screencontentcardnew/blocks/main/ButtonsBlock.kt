/*
 * Draws a content card's paid-buttons block, crossfading between a loading stub and the loaded
 * content according to the state's loading flag. Once loaded, ButtonsBlock picks one of three
 * layouts: the new stacked buttons, a tablet layout or a mobile layout. Every layout reports
 * clicks and visibility of the first and second button as events through the screen locals from
 * LocalScreen. The tablet and mobile layouts also add an optional description line and informer
 * line, aligned to the start in landscape and centered otherwise.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.composeutils.SubscribeToVisibleSingleItem
import ru.valvonex.client.screensimpl.contentcard.event.click.FirstPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SecondPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.FirstPaidButtonVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.SecondPaidButtonVisibleEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.STUBS_ANIMATION_EASING
import ru.valvonex.client.screensimpl.screencontentcardnew.common.HomerButtonsRow
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.models.screen.state.contentcard.InformerItemState
import ru.valvonex.models.screen.state.newcontentcard.buttons.NewButtonsBlockState
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.isLandscape
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.tweenIfSupported

/**
 * Entry point: CrossfadeIfSupported is keyed on state.isLoading and passes the target value to the
 * lambda, so a change in the flag animates between the stub and the loaded layout over 200 ms with
 * STUBS_ANIMATION_EASING.
 */
@Composable
fun ButtonsBlock(
    state: NewButtonsBlockState,
    startState: State<OnStartStopScreenState>,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) = CrossfadeIfSupported(
    state.isLoading,
    modifier = modifier,
    animationSpec = tweenIfSupported(200, easing = STUBS_ANIMATION_EASING),
) { isLoading ->

    if (isLoading) {
        // Returning from the lambda right after the stub keeps the loaded layout out of the
        // loading branch.
        LoadingButtonsBlock()
        return@CrossfadeIfSupported
    }

    val isLandscape = isLandscape()
    val screenLocals = LocalScreen.current

    // An invisible informer and an empty description are turned into null here, so the layouts'
    // safe calls skip them. For example, a description of "" becomes null and no description text
    // view is drawn.
    val informer = state.informer?.takeIf { it.isVisible }
    val description = state.description?.takeIf { it.isNotEmpty() }

    when {
        // areNewButtons is checked before the tablet check, so it wins on tablets too, and this
        // layout uses neither description nor informer.
        state.areNewButtons -> ButtonsBlockNew(
            state = state,
            startState = startState,
        )
        isTabletMode() -> ButtonsBlockTablet(
            description = description,
            informer = informer,
            landscape = isLandscape,
            locals = screenLocals,
            state = state,
            startState = startState,
        )
        else -> ButtonsBlockMobile(
            description = description,
            informer = informer,
            landscape = isLandscape,
            locals = screenLocals,
            state = state,
            startState = startState,
        )
    }
}

/**
 * Phone layout: the buttons row, then the description, then the informer, stacked with 8 dp gaps
 * and centered horizontally.
 */
@Composable
fun ButtonsBlockMobile(
    description: String?,
    informer: InformerItemState?,
    landscape: Boolean,
    locals: ScreenLocals,
    state: NewButtonsBlockState,
    startState: State<OnStartStopScreenState>,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // remember(locals) keeps the same callback instances across recompositions until the screen
    // locals change. Each callback only sends its matching click or visible event.
    HomerButtonsRow(
        first = state.firstButton,
        second = state.secondButton,
        scrollingToPlayerContainer = startState,
        onClickFirst = remember(locals) { { locals.event(FirstPaidButtonClickEvent) } },
        onClickSecond = remember(locals) { { locals.event(SecondPaidButtonClickEvent) } },
        idName = locals.format("MainBlockButtons"),
        onFirstVisible = remember(locals) { { locals.event(FirstPaidButtonVisibleEvent) } },
        onSecondVisible = remember(locals) { { locals.event(SecondPaidButtonVisibleEvent) } },
    )

    // The landscape flag only chooses the text alignment inside these two lines.
    description?.Description(landscape)
    informer?.Informer(landscape)
}

/**
 * Tablet layout: the description sits in the same Row as the buttons, and the informer goes below
 * that Row.
 */
@Composable
fun ButtonsBlockTablet(
    description: String?,
    informer: InformerItemState?,
    landscape: Boolean,
    locals: ScreenLocals,
    state: NewButtonsBlockState,
    startState: State<OnStartStopScreenState>,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = when {
        // In landscape the column aligns its children to the start. Otherwise, for example in
        // portrait, the Row and the informer are centered.
        landscape -> Alignment.Start
        else -> Alignment.CenterHorizontally
    },
) {
    Row(
        modifier = Modifier
            .recomposeTrafficLight()
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        HomerButtonsRow(
            first = state.firstButton,
            second = state.secondButton,
            scrollingToPlayerContainer = startState,
            onClickFirst = remember(locals) { { locals.event(FirstPaidButtonClickEvent) } },
            onClickSecond = remember(locals) { { locals.event(SecondPaidButtonClickEvent) } },
            idName = locals.format("MainBlockButtons"),
            onFirstVisible = remember(locals) { { locals.event(FirstPaidButtonVisibleEvent) } },
            onSecondVisible = remember(locals) { { locals.event(SecondPaidButtonVisibleEvent) } },
        )
        // Because it is in the Row after HomerButtonsRow, the description appears to the right of
        // the buttons, top-aligned, rather than under them.
        description?.Description(landscape)
    }

    informer?.Informer(landscape)
}

/**
 * New layout: full-width stacked buttons. Visibility of the whole column is tracked in local state
 * and passed to SubscribeToVisibleSingleItem together with rowPos 0 and startState.
 */
@Composable
fun ButtonsBlockNew(
    state: NewButtonsBlockState,
    startState: State<OnStartStopScreenState>,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    val locals = LocalScreen.current
    // Starts false and is updated only by the onVisibilityChanged modifier on the Column below,
    // which writes the reported boolean into it.
    var isVisible by remember { mutableStateOf(false) }

    SubscribeToVisibleSingleItem(
        isVisible = isVisible,
        rowPos = 0,
        startState = startState,
        onVisibilityChanged = remember(state, locals) {
            {
                // The callback is remembered with state as a key, so these null checks read the
                // current buttons. One callback sends a visible event for each button that exists:
                // two events if both exist, none if both are null.
                if (state.firstButton != null) locals.event(FirstPaidButtonVisibleEvent)
                if (state.secondButton != null) locals.event(SecondPaidButtonVisibleEvent)
            }
        },
    )

    // fillMaxWidth comes before the visibility modifier in the chain, so the full-width column is
    // the element whose visibility is tracked.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .onVisibilityChanged(onVisibilityChanged = remember { { isVisible = it } }),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The first button shows the optional subtitle and uses the Kioshi style. The second
        // button has no subtitle and uses Makoto. Each one is drawn only when its state is
        // non-null, so with both null the column is empty.
        state.firstButton?.let { itemState ->
            DsKitButton(
                title = AnnotatedString(itemState.title),
                subtitle = itemState.subtitle,
                modifier = Modifier.recomposeTrafficLight().fillMaxWidth(),
                onClick = remember(locals) { { locals.event(FirstPaidButtonClickEvent) } },
                testTag = locals.format("MainBlockButtons-FirstButton"),
                size = DsButton.Size.Motaro,
                style = DsButton.Style.Kioshi,
                textAlign = DsButton.TextAlign.Center,
            )
        }
        state.secondButton?.let { itemState ->
            DsKitButton(
                title = AnnotatedString(itemState.title),
                modifier = Modifier.recomposeTrafficLight().fillMaxWidth(),
                onClick = remember(locals) { { locals.event(SecondPaidButtonClickEvent) } },
                testTag = locals.format("MainBlockButtons-SecondButton"),
                size = DsButton.Size.Motaro,
                style = DsButton.Style.Makoto,
                textAlign = DsButton.TextAlign.Center,
            )
        }
    }
}

/**
 * Stub shown while loading: full width, 48 dp high, with the blink animation turned off.
 */
@Composable
fun LoadingButtonsBlock(modifier: Modifier = Modifier.recomposeTrafficLight()) = DsKitStub(
    testTag = LocalScreen.current.format("LoadingButton"),
    modifier = modifier.fillMaxWidth().height(48.dp),
    style = DsStub.Style.Rodi,
    roundingMode = DsStub.RoundingMode.Chorq,
    hasBlinkAnimation = false,
)

/**
 * Draws the receiver string as a single line, capped at one line, with the sofia color. It is
 * start-aligned in landscape and centered otherwise.
 */
@Composable
fun String.Description(
    landscape: Boolean,
) = DsKitTextView(
    text = this,
    style = DsTypo.petraea,
    color = DsColor.sofia.color,
    testTag = LocalScreen.current.format("Description"),
    maxLines = 1,
    gravity = if (landscape) TextAlign.Start else TextAlign.Center,
    singleLine = true,
)

/**
 * The informer's text color comes from the state's own color value wrapped in a Compose Color, not
 * from a design-system color. Like Description, it is limited to one line and aligned by the
 * landscape flag.
 */
@Composable
fun InformerItemState.Informer(
    landscape: Boolean,
) = DsKitTextView(
    text = text,
    modifier = Modifier.recomposeTrafficLight().fillMaxWidth(),
    color = Color(this@Informer.color),
    style = DsTypo.kleodora,
    testTag = LocalScreen.current.format("Informer"),
    maxLines = 1,
    gravity = if (landscape) TextAlign.Start else TextAlign.Center,
    singleLine = true,
)
