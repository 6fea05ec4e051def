/*
 * Plays a Lottie spinner from a raw resource, looping without end while isLoading is true and
 * pausing when it is false.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.R

import androidx.compose.runtime.Composable

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition


@Composable
private fun VerticalSeriesPlayerScreenScreenLoaderLambda(
    isLoading: Boolean,
) {
    // The composition is remembered, so recomposition does not reload the raw resource.
    LottieAnimation(
        composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.vertical_series_spinner)).value,
        isPlaying = isLoading,
        iterations = LottieConstants.IterateForever,
    )
}
