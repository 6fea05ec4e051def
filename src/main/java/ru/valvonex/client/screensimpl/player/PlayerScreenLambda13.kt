/*
 * Holds every argument of a TopControls call so the call can be run again with whatever Composer
 * is supplied. invoke forwards the stored values in constructor order to screen.TopControls and
 * adds a fixed flag word produced by updateChangedFlags. Nothing is computed or changed between
 * calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.client.screensimpl.player

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class PlayerScreenLambda13(
    val screen: PlayerScreen,
    val text1: String,
    val text2: String,
    val flag1: Boolean,
    val flag2: Boolean,
    val flag3: Boolean,
    val onClick: Function0<Unit>,
    val onLongClick: Function0<Unit>,
    val index: Int,
    val content: Function2<Composer?, Int, Unit>,
    val animatable: Animatable<Float, AnimationVector1D>,
    val flag4: Boolean,
    val flag5: Boolean,
    val size1: Float,
    val size2: Float,
    val modifier: Modifier,
    changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        PlayerScreen.castBtnSize
        invoke2(composer)
    }

    /**
     * Each run passes the same animatable reference that was held since construction, so
     * TopControls sees that Animatable's current state, not the state it had when this object was
     * built.
     */
    private fun invoke2(composer: Composer) {
        screen.TopControls(
            text1,
            text2,
            flag1,
            flag2,
            flag3,
            onClick,
            onLongClick,
            index,
            content,
            animatable,
            flag4,
            flag5,
            size1,
            size2,
            modifier,
            composer,
            updateChangedFlags(1073741825)
        )
    }
}
