/*
 * Animates a scroll state to an offset, launching each animation in the supplied coroutine scope
 * so the caller returns at once.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.Dp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The scroll animation of a scrollable tab row (Material's own is private to it).
private val ScrollableTabRowScrollSpec: AnimationSpec<Float> = tween(durationMillis = 250, easing = FastOutSlowInEasing)

internal class ScrollableTabData(
    private val scrollState: androidx.compose.foundation.ScrollState,
    private val screenWidth: Dp,
    private val coroutineScope: CoroutineScope,
) {
    var selectedTab: Int? = null

    // The offset is in pixels, like ScrollState's value; a new scroll on the same state cancels
    // one still running.
    fun onLaidOut(calculatedOffset: Int) {
        coroutineScope.launch {
            scrollState.animateScrollTo(
                value = calculatedOffset,
                animationSpec = ScrollableTabRowScrollSpec,
            )
        }
    }
}
