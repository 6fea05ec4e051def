/*
 * Shows a full-screen black splash over the player that fades in over 1500 ms, stays fully opaque
 * until 1500 ms after the fade-in began, and then fades out over 1500 ms. PlayerSplashScreen
 * decides when this runs from the state flags and picture-in-picture mode, driving one remembered
 * Animatable alpha from two effects. PlayerSplash only draws the background, logo and warning text
 * at that alpha. Once the splash has faded out through the normal path, splashFinished stops it
 * from reappearing while the composable stays in composition.
 */
package ru.valvonex.client.screensimpl.player.components

import ru.valvonex.client.R

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.player.PlayerSplashState
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.isLandscape
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
fun PlayerSplash(
    splashAlpha: Animatable<Float, AnimationVector1D>,
    showBackgroundAndLogo: Boolean,
    showSmokingWarning: Boolean,
    modifier: Modifier
) {
    val landscape = isLandscape()
    val isTabletSize = isTabletMode()

    // Evaluates to a width fraction of 0.25 in landscape and 0.5 in portrait, so the logo is
    // narrower when the screen is wide.
    val logoWidthFraction = if (landscape) 0.625f - 0.375f else 0.75f - 0.25f
    val warningBottomPadding = if (isTabletSize) 40.dp else 24.dp
    val warningHorizontalPadding = if (isTabletSize) 32.dp else 24.dp

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black, RectangleShape),
        contentAlignment = Alignment.TopStart,
    ) {

        // Alpha is applied only to this inner box, so the black backdrop stays opaque while the
        // image, logo and text fade.
        Box(modifier = Modifier.fillMaxSize().alpha(splashAlpha.value)) {
            if (showBackgroundAndLogo) {
                Image(
                    painter = painterResource(id = R.drawable.splash_screen),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }

            Box(modifier = Modifier.fillMaxSize()) {
                if (showBackgroundAndLogo) {
                    Image(
                        painter = painterResource(id = R.drawable.logo),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxHeight(1f)
                            .fillMaxWidth(logoWidthFraction)
                            .align(Alignment.Center),
                        contentScale = ContentScale.Fit
                    )
                }

                // The two padding modifiers run before fillMaxWidth, so the text fills only the
                // width left inside the horizontal padding.
                if (showSmokingWarning) {
                    DsKitTextView(
                        typo = DsTypo.kleodora,
                        color = alpha(0.4f, DsColor.sofia.color),
                        text = LocalScreen.current.format("SplashSmokeWarning"),
                        contentDescription = stringResource(R.string.player_splash_smoke_warning),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(horizontal = warningHorizontalPadding)
                            .padding(bottom = warningBottomPadding)
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                    )
                }
            }
        }
    }
}

@Composable
fun PlayerSplashScreen(
    state: PlayerSplashState,
    isInPipMode: Boolean,
    modifier: Modifier,
) {
    // While this is false, PlayerSplash is not composed at all. It is also the guard that lets the
    // hide branch run only for a splash that was actually started.
    val lastSplashScreenVisualState = remember { mutableStateOf(false) }
    val splashFinished = remember { mutableStateOf(false) }
    val splashAlpha = remember { Animatable(0f) }
    // The wall-clock time at which the first fade-in would have completed. It is used later to
    // enforce a minimum visible duration.
    var splashReadyToHideAtMillis by remember { mutableLongStateOf(0L) }
    // True only when the state asks for the splash and at least one of its two elements has
    // something to draw.
    val shouldShow = (state.showBackgroundAndLogo || state.showSmokingWarning) && state.shouldShow

    // A change of shouldShow cancels the running coroutine, including any fade in progress, and
    // starts the effect again with the new value.
    LaunchedEffect(shouldShow) {
        if (shouldShow && !splashFinished.value) {
            // In picture-in-picture mode nothing is shown. The visual flag stays false, so the
            // hide branch will not run for this cycle either.
            if (!isInPipMode) {
                lastSplashScreenVisualState.value = true
                splashReadyToHideAtMillis = System.currentTimeMillis() + 1500L
                splashAlpha.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(1500),
                )
            }
        } else if (lastSplashScreenVisualState.value && (!shouldShow || splashFinished.value)) {
            // Set before any suspension, so a later return of shouldShow to true cannot start the
            // splash a second time.
            splashFinished.value = true
            // This finishes a fade-in that was cancelled part way, taking a proportional share of
            // the 1500 ms. For example, a cancelled fade at alpha 0.4 resumes over (1 − 0.4) ×
            // 1500 = 900 ms.
            if (splashAlpha.value < 1f) {
                splashAlpha.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(((1f - splashAlpha.value) * 1500).toInt()),
                )
            }

            // Keep the splash fully visible until the scheduled hide time
            val timeLeftMs = splashReadyToHideAtMillis - System.currentTimeMillis()
            // If the splash was hidden 500 ms after it started, this waits roughly the remaining
            // 1000 ms, less the time the top-up fade took.
            if (timeLeftMs > 0) delay(timeLeftMs)

            splashAlpha.animateTo(
                targetValue = 0f,
                animationSpec = tween(1500),
            )
            // Removes the splash from composition once the fade-out has finished.
            lastSplashScreenVisualState.value = false
        }
    }

    // Hides the splash instantly on entering picture-in-picture. splashFinished is not set here,
    // so a later shouldShow change outside picture-in-picture can start the splash again.
    LaunchedEffect(isInPipMode) {
        if (isInPipMode && lastSplashScreenVisualState.value) {
            splashAlpha.snapTo(0f)
            lastSplashScreenVisualState.value = false
        }
    }

    if (lastSplashScreenVisualState.value) {
        PlayerSplash(
            splashAlpha = splashAlpha,
            showBackgroundAndLogo = state.showBackgroundAndLogo,
            showSmokingWarning = state.showSmokingWarning,
            modifier = modifier,
        )
    }
}
