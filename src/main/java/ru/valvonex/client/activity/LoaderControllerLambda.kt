/*
 * Full-screen loading overlay kept as a top-level composable lambda. A Box fills the available
 * space with the metz design color at 96% opacity. A 40 dp Lottie animation from a raw resource
 * loops forever at its center. Both elements apply recomposeTrafficLight before their other
 * modifiers.
 */
package ru.valvonex.client.activity

import ru.valvonex.client.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor

/**
 * Полноэкранный полупрозрачный фон с анимацией загрузки по центру.
 */
val LoaderControllerLambda = @Composable {

    // TopStart affects only children without their own alignment; the animation overrides it with
    // Alignment.Center.
    Box(
        modifier = Modifier
            .recomposeTrafficLight()
            .fillMaxSize()
            .background(
                color = DsColor.metz.color.copy(alpha = 0.96f),
                shape = RectangleShape
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Remembered across recompositions, so the raw resource is not reloaded each time the
        // overlay recomposes.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(
                R.raw.ruslan_loader,
            )
        )

        // With isPlaying true and IterateForever, the animation runs as long as the overlay stays
        // in composition.
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .recomposeTrafficLight()
                .size(40.dp)
                .align(Alignment.Center),
            isPlaying = true,
            iterations = LottieConstants.IterateForever,
        )
    }
}
