/*
 * Shows a looping Lottie loader animation that plays only while the stream is buffering.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.valvonex.client.R

internal class StreamPlayerLoaderContent(
    private val isBuffering: Boolean,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        // The composition is loaded asynchronously and stays null until the raw resource is
        // parsed, and LottieAnimation draws nothing in that interval.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_animation_loader))

        // Int.MAX_VALUE iterations make the loop run without end. Setting isPlaying to false
        // freezes the current frame without removing the view.
        LottieAnimation(
            composition = composition,
            iterations = Int.MAX_VALUE,
            isPlaying = isBuffering,
        )
    }
}
