/*
 * Draws the player's self-promo overlay from a nullable state holder, and draws nothing while that
 * holder is null. A bottom-aligned column holds a row with the action and skip buttons, then a row
 * of controls with duration, volume and fullscreen. The controls row fades with an Animatable
 * alpha. A LaunchedEffect keyed on the state's controlsState passes that alpha, a coroutine scope
 * and one shared SupervisorJob to showOrHideControls with a 4000 ms duration. The job is cancelled
 * when the block leaves composition, and every user action is only forwarded through the callback
 * parameters.
 */
package ru.valvonex.client.player.selfpromo

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.SupervisorJob

import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsControlButton
import ru.valvonex.dskt.generated.organism.DsProgressButton
import ru.valvonex.dskt.generated.organism.DsVolumeControl
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.isLandscape
import ru.valvonex.uikit.compose.isWideTabletMode
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitControlButton
import ru.valvonex.uikit.compose.ds.DsKitProgressButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.DsKitVolumeControl
import ru.valvonex.uikit.compose.ds.DsKitVolumeControlUtils
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.client.screensimpl.player.showOrHideControls

/**
 * Компонент блока самопромо в плеере
 */
@Composable
internal fun SelfPromo(
    onSkip: () -> Unit,
    onAction: () -> Unit,
    onDismiss: () -> Unit,
    onFullscreen: () -> Unit,
    onVolumeChange: () -> Unit,
    stringResource: (String) -> String,
    state: State<SelfPromoState?>,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    // Reading state.value during composition subscribes this function to the holder, so each new
    // SelfPromoState recomposes the block. A null value drops everything remembered below, and
    // that disposal also runs the job cancellation at the end.
    val value = state.value
    if (value != null) {
        // Postroll mode changes the action button's icon and its content-description key further
        // down.
        val isPostroll = value.isPostroll
        val isLandscape = isLandscape()
        val isTabletMode = isWideTabletMode()
        // This scope, the job below and the alpha live only as long as a non-null value keeps this
        // branch in composition.
        val scope = rememberCoroutineScope()
        // One SupervisorJob per entry into composition, handed to every showOrHideControls call
        // and cancelled in the DisposableEffect at the end.
        val job = remember { SupervisorJob() }
        // Прозрачность интерфейса
        val controlsAlpha = remember { Animatable(1f) }
        // Управление видимостью интерфейса
        val isControlsVisible by remember { derivedStateOf { controlsAlpha.value > 0f } }

        // Children are stacked in order, so the gradient drawn first sits beneath the button and
        // control column.
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            // The gradient is shown only in landscape and only while alpha is above zero. It is 88
            // dp high and runs from transparent to a design-system color at 56% alpha.
            if (isLandscape && isControlsVisible) {
                Spacer(
                    Modifier
                        .recomposeTrafficLight()
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .height(88.dp)
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(
                                    Color.Transparent,
                                    DsColor.metz.color.copy(alpha = 0.56f),
                                )
                            )
                        )
                )
            }
            // Padding is 32 dp on every side in wide tablet mode, otherwise 16 dp.
            Column(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .align(Alignment.BottomStart)
                    .padding(if (isTabletMode) 32.dp else 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Строка кнопок действия и пропуска
                Row(
                    modifier = Modifier.recomposeTrafficLight().padding(bottom = 16.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The weighted spacer takes all free width, which pushes the action and skip
                    // buttons to the row's end.
                    Spacer(modifier = Modifier.recomposeTrafficLight().weight(1f))
                    // The action button calls onAction; its visible text is actionButtonTitle, and
                    // its content description is looked up by a key that depends on postroll mode.
                    DsKitButton(
                        interactionHandler = describedInteractionHandler(label = "", role = Role.Button, action = onAction),
                        contentDescription = stringResource(if (isPostroll) "SelfPromoWatchButton" else "SelfPromoFavouriteButton"),
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .wrapContentSize(),
                        latinText = AnnotatedString(value.actionButtonTitle),
                        iconResource = SoleaItem(
                            if (isPostroll) SoleaTypedItem.player_play_16 else {
                                // Outside postroll the icon follows isInFavorites: true gives
                                // favoriteRemove_16, false gives favorite_16. In postroll the play
                                // icon is used whatever isInFavorites holds.
                                if (value.isInFavorites) SoleaTypedItem.favoriteRemove_16
                                else SoleaTypedItem.favorite_16
                            }, SoleaColors.sofala
                        ),
                        withIcon = DsButton.IconMode.WithIcon,
                        size = DsButton.Size.Shinnok,
                        style = DsButton.Style.Makoto,
                        latinTypo = DsTypo.amphiris
                    )
                    // The skip button calls onSkip and shows percentsFilled as its progress; the
                    // looked-up skip string is used as its test tag.
                    DsKitProgressButton(
                        handler = describedInteractionHandler(
                            label = "",
                            role = Role.Button,
                            action = onSkip
                        ),
                        aTestTag = stringResource("SelfPromoSkipButton"),
                        size = DsProgressButton.Size.Celesio,
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .wrapContentSize()
                            .padding(start = 8.dp),
                        title = value.skipButtonTitle,
                        progress = value.percentsFilled
                    )
                }
                // Строка контролов
                if (isControlsVisible) {
                    // controlsAlpha.value is read in composition here, so each animation frame
                    // recomposes this row. The row leaves the tree once the derived visibility
                    // flag turns false at alpha 0.
                    Row(
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .alpha(controlsAlpha.value),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The `== true` comparison treats a null durationText like a blank one, so
                        // no text view is emitted in either case.
                        if (value.durationText?.isNotBlank() == true) {
                            DsKitTextView(
                                typo = DsTypo.morea,
                                color = DsColor.sofala.color,
                                testTag = stringResource("SelfPromoDurationText"),
                                modifier = Modifier
                                    .recomposeTrafficLight()
                                    .wrapContentSize(),
                                text = value.durationText,
                            )
                        }
                        // This spacer pushes volume and fullscreen to the row's end whether or not
                        // the duration text is present.
                        Spacer(modifier = Modifier.recomposeTrafficLight().weight(1f))
                        // The same volumePercents feeds both the converted level and the raw
                        // value; a tap only calls onVolumeChange and changes nothing here.
                        DsKitVolumeControl(
                            level = DsKitVolumeControlUtils.percentsToVolumeLevel(value.volumePercents),
                            volumeValue = value.volumePercents,
                            mode = DsVolumeControl.Mode.WithoutValueBlock,
                            testTag = stringResource("SelfPromoVolumeLevel"),
                            modifier = Modifier
                                .recomposeTrafficLight()
                                .size(40.dp)
                                .padding(end = 8.dp),
                            onClick = onVolumeChange,
                        )
                        // The icon-only control button calls onFullscreen; its icon reflects the
                        // current orientation.
                        DsKitControlButton(
                            styleIn = DsControlButton.Style.Zero,
                            sizeIn = DsControlButton.Size.Yasu,
                            title = null,
                            soleaItem = SoleaItem(
                                if (isLandscape) {
                                    // Landscape shows the exit icon.
                                    SoleaTypedItem.player_fullscreenExit_20
                                } else {
                                    // Portrait shows the enter icon.
                                    SoleaTypedItem.player_fullscreen_20
                                }, SoleaColors.sofala
                            ),
                            onClick = onFullscreen,
                            testTag = stringResource("SelfPromoFullscreen"),
                            modifier = Modifier.recomposeTrafficLight().wrapContentSize(),
                        )
                    }
                } else {
                    // While the controls are hidden, this 8 dp spacer takes the row's place below
                    // the buttons.
                    Spacer(modifier = Modifier.recomposeTrafficLight().height(8.dp))
                }
            }
        }
        // Управление видимостью интерфейса
        LaunchedEffect(value.controlsState) {
            // The effect restarts whenever controlsState changes by equality; a null controlsState
            // skips the call entirely.
            value.controlsState?.let {
                // isHide is forced false on the initial start. For example, isInitialStart = true
                // with isHide = true passes false, while isInitialStart = false with isHide = true
                // passes true.
                showOrHideControls(
                    scope = scope,
                    job = job,
                    controlsAlpha = controlsAlpha,
                    isHide = !it.isInitialStart && it.isHide,
                    cancelHide = it.cancelHide,
                    durationMillis = 4000L,
                    isHideDelayed = it.isHideDelayed
                )
            }
        }
        // Keyed on Unit, this effect registers once per entry into composition. The shared job is
        // cancelled only when the block leaves composition, either on disposal or when the state
        // turns null.
        DisposableEffect(Unit) { onDispose { job.cancel() } }
    }
}
