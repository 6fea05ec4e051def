/*
 * Renders the action row of a content card for a D-pad screen: a primary button, an optional
 * second button, a watch-later icon and a notification icon, followed by an informer line.
 * ContentCardButtons reads the row and trailer state and registers a main-block ContentRocketItem
 * under the row key in the map the caller supplies. It gets one focus requester per slot through
 * the dpadFocusRequester extension, which places each slot in the grid column given by its
 * UniqueKey ordinal on row rowPos. Each slot turns its requester's focusability on or off to match
 * what it shows, and a delayed effect moves focus to the first button when it is left on a
 * notification button that is gone.
 */
package ru.valvonex.client.screensimpl.contentcard.mainblocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.screensimpl.contentcard.event.click.FirstPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.NotificationClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SecondPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.WatchLaterClickEvent
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.models.screen.ContentCardItemSubtype
import ru.valvonex.models.screen.ContentCardItemType
import ru.valvonex.models.screen.ContentRocketItem
import ru.valvonex.models.screen.state.contentcard.ButtonsRowBlockState
import ru.valvonex.models.screen.state.contentcard.NotificationActionItemState
import ru.valvonex.models.screen.state.contentcard.TrailerBlockState
import ru.valvonex.models.screen.state.contentcard.TrailerPlayerState
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.DpadFocusedPosition
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Draws the button row and then the informer, and reports the row's subtype and last focus index
 * to shared structures owned by the caller and by dpad.
 */
@Composable
fun ContentCardButtons(
    dpad: DpadFocusController,
    buttonsRowBlock: State<ButtonsRowBlockState>,
    trailerPlayerState: State<TrailerPlayerState>,
    trailerBlockState: State<TrailerBlockState>,
    rowPos: Int,
    key: String,
    keyToRocketItem: () -> HashMap<Any, ContentRocketItem>,
    modifier: Modifier = Modifier
) {

    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        val trailerState = trailerPlayerState.value.state
        // Only PAUSED and PLAYING count as a started trailer; every other player state counts as
        // not started.
        val isTrailerStarted = trailerState == TrailerPlayerState.State.PAUSED
                || trailerState == TrailerPlayerState.State.PLAYING
        // The crossfade target is true while the trailer block is loading or the trailer has not
        // started, so it flips once loading ends with the player paused or playing.
        CrossfadeIfSupported(
            targetState = trailerBlockState.value.isLoading || isTrailerStarted.not(),
            animationSpec = tweenIfSupported(500)
        ) {
        }

        // Keyed on rowPos, so the four requesters are rebuilt only when the row moves; their order
        // is first, second, watch later, notify.
        val focuses = remember(rowPos) {
            Focuses(
                dpad.dpadFocusRequester(rowPos, UniqueKey.FIRST),
                dpad.dpadFocusRequester(rowPos, UniqueKey.SECOND),
                dpad.dpadFocusRequester(rowPos, UniqueKey.WATCH_LATER),
                dpad.dpadFocusRequester(rowPos, UniqueKey.NOTIFY),
            )
        }
        // This is the index of the last slot column; for example, a keyCount of 4 gives 3.
        val focusCount = UniqueKey.keyCount - 1
        // запоминаем последний индекс фокуса для строки rowPos, при необходимости расширяя список
        with(dpad) {
            val lastIndices = mFixedPage.lastIndices
            // Pads the shared list with zeros until index rowPos exists; for example, size 2 with
            // rowPos 4 appends three zeros.
            while (lastIndices.size <= rowPos) {
                lastIndices.add(0)
            }
            // Set on every recomposition, whatever buttons are visible, so the row's last index
            // always points at the final slot column.
            lastIndices[rowPos] = focusCount
            // Called after the list is written so it works from the updated value.
            updateLastIndexXY()
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(ContentCardButtonsConstants.SPACE_BETWEEN_BUTTONS),
            verticalAlignment = Alignment.Top
        ) {
            val rowBlockState = buttonsRowBlock.value
            val buttonsBlockState = rowBlockState.buttonsBlockState

            val rocketItem = keyToRocketItem.invoke()
            val trailerRocketItem = ContentRocketItem(
                type = ContentCardItemType.MAIN_BLOCK,
                subtype = when {
                    // The subtype follows which buttons exist: both gives HAS_TWO_BUTTONS, only
                    // the second gives HAS_SECOND_BUTTON, and a null buttonsBlockState falls
                    // through to NO.
                    rowBlockState.buttonsBlockState?.firstButton != null && rowBlockState.buttonsBlockState?.secondButton != null -> ContentCardItemSubtype.HAS_TWO_BUTTONS
                    rowBlockState.buttonsBlockState?.firstButton != null -> ContentCardItemSubtype.HAS_FIRST_BUTTON
                    rowBlockState.buttonsBlockState?.secondButton != null -> ContentCardItemSubtype.HAS_SECOND_BUTTON
                    else -> ContentCardItemSubtype.NO
                },
                recomposeKey = key
            )
            // Replaces any earlier entry for this key on each recomposition, so the map holds the
            // subtype from the latest state.
            rocketItem[key] = trailerRocketItem

            // Recomputed only when the first button or the loading flag changes; a missing block
            // state counts as loading, so it shows the stub rather than the empty button.
            val firstButtonStateData = remember(buttonsBlockState?.firstButton, buttonsBlockState?.isLoading) {
                FirstButtonStateData(
                    firstButtonState = buttonsBlockState?.firstButton,
                    isLoading = buttonsBlockState?.isLoading ?: true
                )
            }

            // The first slot has three outcomes: the real button, a 160 by 48 dp stub while
            // loading, or an invisible button that keeps the slot's space.
            firstButtonStateData.firstButtonState?.let { button ->
                val arch = LocalScreen.current
                // The requester is marked focusable on each recomposition and passed as a
                // remembered lambda that returns it.
                DsKitButton(
                    onClick = { arch.event(FirstPaidButtonClickEvent) },
                    testTag = "FirstButton",
                    iconMode = if (button.iconName.isNullOrBlank()) DsButton.IconMode.NoIcon else DsButton.IconMode.WithIcon,
                    icon = button.iconName?.let { iconName ->
                        SoleaItem.iconOf(iconName)
                    },
                    size = DsButton.Size.Motaro,
                    style = DsButton.Style.Makoto,
                    title = AnnotatedString(button.title),
                    secondaryText = button.subtitle,
                    dpadFocusRequester = focuses.firstButtonFocus.apply { this.setCanFocus(true) }.let { remember(it) { { it } } }
                )
            } ?: if (firstButtonStateData.isLoading == true) {
                DsKitStub(
                    "",
                    Modifier.size(160.dp, 48.dp),
                    style = DsStub.Style.Rodi,
                    roundingMode = DsStub.RoundingMode.Iros,
                )
            } else {
                // Alpha 0 keeps the slot's width so the buttons after it do not shift; it gets no
                // focus requester.
                DsKitButton(
                    onClick = {},
                    testTag = "ContentCardButtonsFirstButtonEmptyButton",
                    style = DsButton.Style.Makoto,
                    iconMode = DsButton.IconMode.NoIcon,
                    size = DsButton.Size.Motaro,
                    modifier = Modifier.alpha(0f),
                )
            }


            // With no second button nothing is drawn and its requester is made unfocusable, so
            // D-pad moves skip that column.
            buttonsBlockState?.secondButton?.let { button ->
                val arch = LocalScreen.current
                DsKitButton(
                    onClick = { arch.event(SecondPaidButtonClickEvent) },
                    testTag = "SecondButton",
                    iconMode = if (button.iconName.isNullOrBlank()) DsButton.IconMode.NoIcon else DsButton.IconMode.WithIcon,
                    icon = button.iconName?.let { iconName ->
                        SoleaItem.iconOf(iconName)
                    },
                    size = DsButton.Size.Motaro,
                    style = DsButton.Style.Makoto,
                    title = AnnotatedString(button.title),
                    secondaryText = button.subtitle,
                    dpadFocusRequester = focuses.secondButtonFocus.apply {
                        setCanFocus(true)
                    }.let { remember(it) { { it } } }
                )
            } ?: focuses.secondButtonFocus.setCanFocus(false)


            val actionsBlockState = rowBlockState.actionsBlockState
            val watchLaterState = actionsBlockState?.watchLaterState
            // The watch-later button shows only when its state exists and is not marked invisible;
            // during action loading a 48 by 48 dp stub takes its place, and otherwise its focus is
            // turned off.
            if (watchLaterState != null && watchLaterState.isInvisible.not()) {
                val arch = LocalScreen.current
                DsKitButton(
                    onClick = { arch.event(WatchLaterClickEvent) },
                    testTag = "WatchLaterButton",
                    iconMode = DsButton.IconMode.OnlyIcon,
                    icon = SoleaItem.iconOf(watchLaterState.iconName),
                    size = DsButton.Size.Motaro,
                    style = DsButton.Style.Makoto,
                    dpadFocusRequester = focuses.watchLaterFocus.apply {
                        setCanFocus(true)
                    }.let { remember(it) { { it } } }
                )
            } else if (actionsBlockState != null && actionsBlockState.isLoading) {
                DsKitStub(
                    "",
                    Modifier.size(48.dp, 48.dp),
                    style = DsStub.Style.Rodi,
                    roundingMode = DsStub.RoundingMode.Iros,
                )
            } else {
                focuses.watchLaterFocus.setCanFocus(false)
            }

            val notificationState = actionsBlockState?.notificationState
            // The notification slot follows the same rules as watch later, except that the loading
            // case uses an invisible button instead of a stub.
            if (notificationState != null && notificationState.isInvisible.not()) {
                val arch = LocalScreen.current
                DsKitButton(
                    onClick = { arch.event(NotificationClickEvent()) },
                    testTag = "NotifyButton",
                    iconMode = DsButton.IconMode.OnlyIcon,
                    icon = SoleaItem.iconOf(notificationState.iconName),
                    size = DsButton.Size.Motaro,
                    style = DsButton.Style.Makoto,
                    dpadFocusRequester = focuses.notifyFocus.apply {
                        setCanFocus(true)
                    }.let { remember(it) { { it } } }
                )
            } else if (actionsBlockState != null && actionsBlockState.isLoading) {
                // While actions load, this invisible placeholder is the only fallback here that
                // stays focusable, through the notify requester, so focus can stay in that column
                // until the real state arrives.
                DsKitButton(
                    onClick = {},
                    testTag = "ContentCardButtonsActionButtonWhenLoadingButton",
                    style = DsButton.Style.Makoto,
                    iconMode = DsButton.IconMode.NoIcon,
                    size = DsButton.Size.Motaro,
                    modifier = Modifier.alpha(0f),
                    dpadFocusRequester = remember(focuses) {
                        {
                            focuses.notifyFocus.apply { this.setCanFocus(true) }
                        }
                    },
                )
            } else {
                // In this branch the notify requester is unfocusable, but focus may already be on
                // it from the loading placeholder.
                focuses.notifyFocus.setCanFocus(false)

                // The reference lives across recompositions so the one-shot effect below can read
                // later values of the notification state, not the one it captured at launch.
                val stateRef = remember {
                    AtomicReference<NotificationActionItemState?>(notificationState)
                }

                // Updated on every recomposition of this branch; the effect reads it only after
                // its delay.
                stateRef.set(notificationState)

                // если фокус остался на скрытой кнопке уведомлений - переводим его на первую кнопку
                LaunchedEffect(Unit) {
                    // The effect starts once when this branch enters composition and is cancelled
                    // if the branch leaves first. After one second it moves focus to the first
                    // button only if the notify requester still has focus and the latest state is
                    // null or invisible.
                    delay(1000L)
                    if (focuses.notifyFocus.mIsFocused.get()) {
                        val state = stateRef.get()
                        if (state == null || state.isInvisible) focuses.firstButtonFocus.requestFocus()
                    }
                }
            }
        }
        // Placed after the Row so it sits under the buttons in the Column.
        Informer(buttonsRowBlock)
    }
}

/**
 * Shows the informer text with 8 dp top padding when an informer exists and is visible; otherwise
 * a 24 dp spacer takes its place.
 */
@Composable
fun Informer(
    buttonsRowBlock: State<ButtonsRowBlockState>
) {
    val informer = buttonsRowBlock.value.buttonsBlockState?.informer
    if (informer != null && informer.isVisible) {

        DsKitTextView(
            testTag = "InformerText",
            text = informer.text,
            typo = DsTypo.kleodora,
            color = Color(informer.color),
            modifier = Modifier.padding(top = 8.dp),
        )

    } else {
        Spacer(
            modifier = Modifier.height(24.dp)
        )
    }
}

/**
 * Maps a slot to a grid cell whose column is the UniqueKey ordinal and whose row is key, tags it
 * with the key name, and invokes the factory that focusRequester returns to get the requester.
 */
fun DpadFocusController.dpadFocusRequester(key: Int, uniqueKey: UniqueKey): DpadFocusRequester {
    return focusRequester(DpadFocusedPosition.Grid(uniqueKey.ordinal, key), who = uniqueKey.name).invoke()
}
