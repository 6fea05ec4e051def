/*
 * Connects the list's layout info to ApplyAlphaCollector: run() turns the layout into a snapshot
 * flow and collects it for as long as the calling coroutine lives. applyAlphaEffect builds the
 * effect; its parameter names differ from the class's fields, but they map in order.
 */
package ru.valvonex.pages.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import java.util.concurrent.atomic.AtomicBoolean

private class ApplyAlphaEffect(
    private val listState: () -> LazyListState,
    private val isFast: () -> AtomicBoolean,
    private val anims: Array<Animatable<Float, AnimationVector1D>>,
    private val focusedBlockPreviewSupported: () -> AtomicBoolean,
) {

    suspend fun run() {
        // snapshotFlow reads listState().layoutInfo again whenever snapshot state it read changes,
        // and emits only values unlike the previous one. collect does not return normally, so
        // run() suspends until it is cancelled.
        snapshotFlow(ApplyAlphaLayoutInfo(listState))
            .collect(
                ApplyAlphaCollector(
                    isFast,
                    anims,
                    focusedBlockPreviewSupported))
    }
}

/**
 * Runs ApplyAlphaEffect for the pages list until the calling effect is cancelled.
 */
internal suspend fun applyAlphaEffect(
    listState: () -> LazyListState,
    stopAutoscrollLocal: () -> AtomicBoolean,
    animatableAlphas: Array<Animatable<Float, AnimationVector1D>>,
    isPreviewBlock: () -> AtomicBoolean,
) = ApplyAlphaEffect(listState, stopAutoscrollLocal, animatableAlphas, isPreviewBlock).run()
