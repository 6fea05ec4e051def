/*
 * Holds every argument of Header in an object that serves as a parameterless composable lambda,
 * and invoke forwards all twelve unchanged and by name. The smoke-warning flags, the
 * remaining-seconds count and onSmokeWarningShown travel together. The callback has the same shape
 * that smokeWarningCountdown reports through.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class HeaderRestartContent(
    private val title: String,
    private val subtitle: String,
    private val canShowSmokeWarning: Boolean,
    private val isSmokeWarningShown: Boolean,
    private val isFullScreen: Boolean,
    private val onBackClick: () -> Unit,
    private val onTitleClick: () -> Unit,
    private val remainedSecondsToShowSmokeWarning: Int,
    private val onSmokeWarningShown: (remainedSecondsToShowSmokeWarning: Int, isShown: Boolean) -> Unit,
    private val controlsAnimation: Animatable<Float, AnimationVector1D>,
    private val controlsAreVisible: Boolean,
    private val modifier: Modifier,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // controlsAnimation is the same Animatable instance the caller holds. Any animation that
        // either side runs on it acts on one shared value.
        Header(
            title = title,
            subtitle = subtitle,
            canShowSmokeWarning = canShowSmokeWarning,
            isSmokeWarningShown = isSmokeWarningShown,
            isFullScreen = isFullScreen,
            onBackClick = onBackClick,
            onTitleClick = onTitleClick,
            remainedSecondsToShowSmokeWarning = remainedSecondsToShowSmokeWarning,
            onSmokeWarningShown = onSmokeWarningShown,
            controlsAnimation = controlsAnimation,
            controlsAreVisible = controlsAreVisible,
            modifier = modifier,
        )
    }
}
