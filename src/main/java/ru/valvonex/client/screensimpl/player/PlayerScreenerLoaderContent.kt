/*
 * Draws the buffering loader as a Lottie animation inside an animated-visibility scope. The
 * composition is loaded from a raw resource, and isBuffering is passed in the position that
 * controls playback.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Animated-visibility content of `PlayerScreenerLoader`: the Lottie loader animation, driven
 * by [isBuffering].
 */
internal class PlayerScreenerLoaderContent(
    private val isBuffering: Boolean,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        // rememberLottieComposition keeps the loaded composition across recompositions. Its value
        // may be null until the resource has loaded. Int.MAX_VALUE sits in the iterations
        // position.
        LottieAnimation(
            rememberLottieComposition(
                LottieCompositionSpec.RawRes(
                    resId = 2131886100,
                ),
                composer,
            ).value,
            null,
            isBuffering,
            false,
            null,
            0f,
            Int.MAX_VALUE,
            false,
            false,
            false,
            false,
            null,
            false,
            false,
            null,
            null,
            null,
            false,
            false,
            null,
            false,
            null,
            composer,
            1572864,
            0,
            0,
            4194234,
        )
    }
}
