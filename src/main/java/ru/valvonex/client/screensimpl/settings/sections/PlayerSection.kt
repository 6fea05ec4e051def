/*
 * Renders the player settings block: a header followed by up to two switch rows. Each row's
 * checked state is read from a passed State holder, and each tap is forwarded to a caller lambda.
 * The section holds no state of its own. Reading `.value` during composition makes it recompose
 * when the caller updates those holders, so a switch only changes after the caller's handler
 * updates the matching state. The width that decides whether the orientation row appears defaults
 * to the current screen width, but the caller can override it.
 */
package ru.valvonex.client.screensimpl.settings.sections

import ru.valvonex.client.R as CR

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsSwitcher
import ru.valvonex.models.screen.state.ForcePlayerHorizontalOrientationState
import ru.valvonex.models.screen.state.OnlyStereoSoundState
import ru.valvonex.models.screen.state.SettingsState
import ru.valvonex.uikit.compose.custom.PlankWithSwitcher
import ru.valvonex.uikit.compose.ds.TextVariation
import ru.valvonex.uikit.compose.screenWidthDp

@Composable
fun PlayerSection(
    itemsWidth: Dp,
    forcePlayerHorizontalOrientation: State<ForcePlayerHorizontalOrientationState>,
    onlyStereoSound: State<OnlyStereoSoundState>,
    settingsState: State<SettingsState>,
    onForcePlayerHorizontalOrientationClick: () -> Unit,
    onOnlyStereoSoundClick: () -> Unit,
    screenWidth: Dp = screenWidthDp()
) {
    // The caller-side 14dp bottom padding is added on top of the 24dp top padding that
    // SectionHeader applies itself, because the caller's modifier wraps it from outside.
    SectionHeader(
        text = stringResource(CR.string.settings_player_header_title),
        modifier = Modifier.padding(
            bottom = 14.dp
        ),
        testTag = "PlayerSectionHeader"
    )
    // The forced horizontal orientation option is offered only on narrow screens
    if (screenWidth < 600.dp) {
        // Example: on a screen 411dp wide the row is shown. At exactly 600dp or wider, for example
        // 800dp, it is skipped because the comparison is strict.
        PlankWithSwitcher(
            title = stringResource(CR.string.settings_vertical_video_title),
            maxWidth = itemsWidth,
            isChecked = forcePlayerHorizontalOrientation.value.forceHorizontalOrientation,
            switcherSize = DsSwitcher.Size.Mig,
            modifier = Modifier.padding(
                top = 2.dp,
            ),
            textVariation = TextVariation.ExtraOnTop,
            subtitle = stringResource(CR.string.settings_vertical_video_subtitle),
            testTag = "ForceHorizontalOrientationPlank",
            onClick = onForcePlayerHorizontalOrientationClick
        )
    }
    // This row is rendered regardless of screen width and uses title-only text without a subtitle.
    // Both rows share the Mig switcher size and 2dp top padding, and both are capped by
    // itemsWidth.
    PlankWithSwitcher(
        title = stringResource(CR.string.settings_audio_mono_mode_title),
        maxWidth = itemsWidth,
        isChecked = onlyStereoSound.value.onlyStereoSound,
        switcherSize = DsSwitcher.Size.Mig,
        modifier = Modifier.padding(
            top = 2.dp,
        ),
        textVariation = TextVariation.TitleOnly,
        testTag = "OnlyStereoSoundPlank",
        onClick = onOnlyStereoSoundClick
    )
}
