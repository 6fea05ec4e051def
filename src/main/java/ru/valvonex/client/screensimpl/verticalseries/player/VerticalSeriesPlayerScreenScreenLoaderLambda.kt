package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.R

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import kotlin.jvm.functions.Function3

/**
 * Loops the spinner forever while isLoading. When false, playback pauses on the current frame and
 * the spinner stays drawn. Nothing is drawn until the composition has loaded.
 */
private class VerticalSeriesPlayerScreenScreenLoaderLambda(
    private val isLoading: Boolean,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        LottieAnimation(
            composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.vertical_series_spinner)).value,
            isPlaying = isLoading,
            iterations = LottieConstants.IterateForever,
        )
    }
}
