/*
 * Shows a looping Lottie loading animation from a raw resource; it plays while isPlaying is true
 * and stays paused otherwise.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.R

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun PlayerLoader(
    isPlaying: Boolean,
    modifier: Modifier = Modifier,
) {
    // The composition is remembered across recompositions, so the raw resource is not parsed again
    // on each one.
    val loadingAnimationComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.box))
    // Padding is applied before width and height, so the 72dp animation takes 120dp per side (24 +
    // 72 + 24). IterateForever repeats it without end.
    LottieAnimation(
        composition = loadingAnimationComposition,
        modifier = modifier
            .padding(24.dp)
            .width(72.dp)
            .height(72.dp),
        isPlaying = isPlaying,
        iterations = LottieConstants.IterateForever,
    )
}
