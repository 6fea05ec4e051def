/*
 * Shows a row over the player with a skip button, a marathon button or both, and fades the row in
 * and out as one. Visibility comes from PlayerMarathonUiState flags, whether player controls are
 * shown, and whether an ad is running. Opacity follows the controls unless the buttons may stay
 * visible without them. Clicks go to the current screen as MarathonUiEvent values, and an effect
 * reports MarathonButtonShown when the marathon button is the only eligible one. The marathon
 * button also registers itself as the source anchor for the marathon tip guide.
 */
package ru.valvonex.client.screensimpl.player.marathon.ui

import ru.valvonex.client.R

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.screensimpl.player.marathon.controller.MarathonUiEvent
import ru.valvonex.client.screensimpl.player.marathon.controller.PlayerMarathonUiState
import ru.valvonex.client.screensimpl.player.tipguide.MarathonExplanationSourceAnchor
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideAnchorRegistry
import ru.valvonex.client.screensimpl.player.tipguide.clearTipGuideSource
import ru.valvonex.client.screensimpl.player.tipguide.setTipGuideSource
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsPlateButton
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.ds.DsKitPlateButton
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Одновременно тут может быть видна как кнопка МАРАФОНа, так и кнопка ПРОПУСТИТЬ
 * */
@Composable
internal fun MarathonSkipButtons(
    alphaMultiplier: Float,
    state: State<PlayerMarathonUiState>,
    isAdInProgress: State<Boolean>,
    areControlsVisible: Boolean,
    tipGuideAnchorRegistry: TipGuideAnchorRegistry,
    modifier: Modifier,
) {
    // Reading the state here subscribes the whole composable, so any change to the state
    // recomposes the row and its buttons.
    val screenState = state.value
    val localScreen = LocalScreen.current
    val spacing = if (isTabletMode()) 8.dp else 12.dp

    // All three conditions must hold. For example, with the skip button allowed, controls hidden
    // and canShowButtonsWithoutControls false, nothing is shown. An ad in progress hides both
    // buttons whatever the other flags say.
    val isAnyButtonVisible = (screenState.canShowSkipButton || screenState.canShowMarathonButton)
        && (areControlsVisible || screenState.canShowButtonsWithoutControls)
        && !isAdInProgress.value

    // With canShowButtonsWithoutControls true and controls hidden, the buttons stay fully opaque.
    // Otherwise they follow the controls fade: an alphaMultiplier of 0.5 gives half opacity.
    val targetAlpha =
        if (screenState.canShowButtonsWithoutControls && !areControlsVisible)
            1f
        else
            alphaMultiplier

    // The effect restarts when any key changes. It reports only when the marathon button is
    // visible and the skip flag is off. If both flags are true, nothing is reported, even when a
    // null subtitle keeps the skip button from being drawn.
    LaunchedEffect(isAnyButtonVisible, screenState.canShowMarathonButton, screenState.canShowSkipButton) {
        if (isAnyButtonVisible
            && screenState.canShowMarathonButton
            && !screenState.canShowSkipButton
        ) {
            localScreen.event(MarathonUiEvent.MarathonButtonShown)
        }
    }

    // The fixed alpha is applied outside the animated content, so the 250 ms fade runs on top of
    // targetAlpha rather than replacing it.
    AnimatedVisibilityIfSupported(
        visible = isAnyButtonVisible,
        modifier = modifier
            .alpha(targetAlpha),
        enter = fadeIn(tweenIfSupported(250)),
        exit = fadeOut(tweenIfSupported(250)),
    ) {
        // Skip comes first and marathon second; spacedBy with centering keeps a lone button
        // centered.
        Row(
            modifier = Modifier
                .recomposeTrafficLight()
                .wrapContentWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The skip button also needs a subtitle. The visibility check above does not look at
            // the subtitle.
            // Read once, so the subtitle checked is the one shown.
            val skipButtonSubtitle = screenState.skipButtonSubtitle
            if (screenState.canShowSkipButton && skipButtonSubtitle != null) {
                // The click lambda is remembered per screen, so recomposition passes the button
                // the same callback.
                DsKitPlateButton(
                    onClick = remember(localScreen) { { localScreen.event(MarathonUiEvent.SkipButtonClick) } },
                    testTag = localScreen.format("SkipButton"),
                    titleText = AnnotatedString(stringResource(R.string.marathon_skip)),
                    subtitleText = AnnotatedString(skipButtonSubtitle),
                    soleaItem = SoleaItem(SoleaTypedItem.player_forward_16),
                    sizeIn = DsPlateButton.Size.Ming,
                    styleIn = DsPlateButton.Style.Capie
                )
            }

            // No subtitle check is needed here, because the subtitle comes from a string resource
            // rather than from the state.
            if (screenState.canShowMarathonButton) {
                DsKitPlateButton(
                    onClick = remember(localScreen) { { localScreen.event(MarathonUiEvent.MarathonClick) } },
                    testTag = localScreen.format("MarathonButton"),
                    titleText = AnnotatedString(stringResource(R.string.marathon_title)),
                    subtitleText = AnnotatedString(stringResource(R.string.marathon_subtitle)),
                    soleaItem = SoleaItem(SoleaTypedItem.marathon_16),
                    sizeIn = DsPlateButton.Size.Ming,
                    styleIn = DsPlateButton.Style.Qull,
                    // Добавляем подсказку по обучению фиче "Марафоны"
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .setTipGuideSource(
                            registry = tipGuideAnchorRegistry,
                            sourceAnchor = MarathonExplanationSourceAnchor
                        )
                        .conditional(
                            conditionBlock = isTabletMode(),
                            predicateBlock = remember(tipGuideAnchorRegistry) {{
                                // This remembered lambda removes the anchor that setTipGuideSource
                                // registers just above. It is handed to conditional together with
                                // the tablet-mode flag.
                                clearTipGuideSource(tipGuideAnchorRegistry, MarathonExplanationSourceAnchor)
                            }},
                            block = null
                        )
                )
            }
        }

    }
}
