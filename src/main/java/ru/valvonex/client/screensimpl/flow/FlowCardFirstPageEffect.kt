package ru.valvonex.client.screensimpl.flow

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Reports whether the remembered page is the first one and resets the progress animation.
internal suspend fun CoroutineScope.flowCardFirstPageEffect(
    calculateIsFirstPage: (Boolean) -> Unit,
    rememberedCurrentPage: Int,
    progressValue: MutableState<Animatable<Float, AnimationVector1D>>,
) {
    val isFirstPage = rememberedCurrentPage == 0
    calculateIsFirstPage(isFirstPage)
    // This swaps in a new Animatable at 0 rather than changing the old one, so readers of
    // progressValue start from zero.
    progressValue.value = Animatable(0f)
}
