/*
 * Turns the settings screen's current visibility into a call to showOrHideControls, with a 5000 ms
 * delay and a callback that reports drawer-open changes to the screen as
 * PlayerSettingsScreenEvent.DrawerOpenChanged.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.player.settings.PlayerSettingsScreenState

private suspend fun autoHidePlayerSettings(
    coroutineScope: CoroutineScope,
    settingsScreenState: State<PlayerSettingsScreenState>,
    settingsJob: Job,
    settingsAnimation: Animatable<Float, AnimationVector1D>,
    localScreen: ScreenLocals,
) {
    val settingsVisibleToControls = settingsScreenState.value.isScreenVisible
    // The negated value goes to isVisible and isDrawerOpen, and the raw value goes to show, so a
    // visible settings screen passes isVisible false, isDrawerOpen false and show true.
    val showSettingsInControls = !settingsVisibleToControls
    showOrHideControls(
        coroutineScope = coroutineScope,
        supervisorControlsJob = settingsJob,
        controlsAnimation = settingsAnimation,
        isVisible = showSettingsInControls,
        show = settingsVisibleToControls,
        isDrawerOpen = showSettingsInControls,
        delayMillis = 5000L,
        overrideUnit = { localScreen.event(PlayerSettingsScreenEvent.DrawerOpenChanged(validDrawerState = it)) },
    )
}
