/*
 * Captures every argument of AnimatedItemAlpha, including the key, phase, start and finish
 * callbacks and content, so the item can be composed again with a fresh composer.
 */
package ru.valvonex.client.screensimpl.vibesearch.blocks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Recompose lambda for [AnimatedItemAlpha].
 */
class VibeBlockLambda6(
    val key: Long,
    val phase: Phase,
    val enabled: Boolean,
    val lastKey: Long?,
    val onStart: (Long) -> Unit,
    val onFinish: (Long) -> Unit,
    val modifier: Modifier,
    val content: ComposableLambdaImpl,
    changed: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming changed argument is not read. A fixed flag value is passed through
     * updateChangedFlags instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        AnimatedItemAlpha(
            key,
            phase,
            enabled,
            lastKey,
            onStart,
            onFinish,
            modifier,
            content,
            composer,
            updateChangedFlags(12804097),
        )
    }
}
