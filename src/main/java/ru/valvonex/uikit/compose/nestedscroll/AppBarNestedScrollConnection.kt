/*
 * Drives a collapsing app bar from nested scrolling by turning vertical scroll deltas into an
 * expanded fraction between 0 and 1, held in a shared Animatable, plus an items-visible flag.
 * onPreScroll computes a target fraction and hands it to foldOrExpand, which animates in the
 * supplied scope and updates the flag. onPostFling finishes expanding after a fling. AutoFold has
 * to be called from composition: it stores the scroll state that onPreScroll checks and settles
 * the bar fully open or closed once scrolling stops.
 */
package ru.valvonex.uikit.compose.nestedscroll

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.snap
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.valvonex.uikit.compose.fastScrollToTop
import ru.valvonex.uikit.compose.springIfSupported
import kotlin.math.abs

@Stable
internal class AppBarNestedScrollConnection(
    private val mCoroutineScope: CoroutineScope,
    val mAppBarExpandedPercent: Animatable<Float, AnimationVector1D>,
    val mAreAppBarItemsVisible: MutableState<Boolean>,
    val onPreScrollCb: () -> Unit = {},
    val mHaptic: HapticFeedback
) : NestedScrollConnection {

    // Set only by AutoFold. While it is null, the check in onPreScroll treats the list as already
    // at the top.
    private var mLazyState: ScrollableState? = null
    // Written by every onPreScroll call and read by onPostFling, so a fling that ends right after
    // expanding at the top keeps expanding.
    private var mIsExpandingAtTop = false

    // Because this is always true, shouldAnimate depends only on the size of the delta.
    private val mIsSnapEnabled = true

    @Composable
    fun AutoFold(lazyState: ScrollableState) {
        // чтобы launched effect запускался заново
        mLazyState = lazyState
        // Holds the pending settle job for this scroll state. Because it is keyed on lazyState, a
        // new list starts with no job.
        val autoFoldJob = remember(lazyState) { mutableStateOf<Job?>(null) }
        LaunchedEffect(lazyState) {
            // следим за скроллом
            // когда скролл отпускается запускаем таймер если пользователь
            // не взаимодействовал 500мс то запускаем фолд или анфолд
            snapshotFlow { lazyState.isScrollInProgress }
                .distinctUntilChanged()
                .collect { isScrollInProgress ->
                    if (!isScrollInProgress) {
                        // Waits for the previous settle to cancel so two settles never animate the
                        // bar at the same time. The job is only cancelled here, on the next scroll
                        // stop, or when the effect restarts.
                        autoFoldJob.value?.let {
                            if (it.isActive) {
                                it.cancelAndJoin()
                            }
                        }
                        autoFoldJob.value = launch {
                            try {
                                delay(500)
                                // animateTo throws if another animation interrupts it. Catching
                                // that here still lets the flag be updated. For example, a value
                                // of 0.62 animates to 1.
                                runCatching {
                                    mAppBarExpandedPercent.animateTo(
                                        if (mAppBarExpandedPercent.value > 0.5f) {
                                            1f
                                        } else {
                                            0f
                                        }
                                    )
                                }
                                // Uses the value actually reached, with a 0.5 threshold, whereas
                                // foldOrExpand uses 0.4.
                                mAreAppBarItemsVisible.value = mAppBarExpandedPercent.value > 0.5f
                            } catch (_: Throwable) {

                            }
                        }
                    }
                }
        }
    }


    // Skips animating when the target is within 0.001 of the current value. The flag is set right
    // away from the target, and again from the value reached once the animation ends. For example,
    // a target of 0.45 makes the items visible immediately.
    fun foldOrExpand(percent: Float, currentPercent: Float, snap: Boolean) {
        if(abs(percent-currentPercent) > 0.001f) {
            mCoroutineScope.launch {
                mAppBarExpandedPercent.animateTo(
                    percent,
                    animationSpec = if (snap) {
                        // snap jumps to the target in one frame. It is chosen for large per-event
                        // deltas.
                        snap()
                    } else {
                        springIfSupported()
                    }
                )
                mAreAppBarItemsVisible.value = mAppBarExpandedPercent.value >= 0.4f
            }
        }
        mAreAppBarItemsVisible.value = percent >= 0.4f
    }

    // Gives haptic feedback, scrolls the list to the top, then fully expands the bar. If the
    // expansion is interrupted, it falls back to an instant snap, so the bar always ends up open.
    fun animateToTop(lazyState: ScrollableState) {
        mCoroutineScope.launch {
            mHaptic.performHapticFeedback(HapticFeedbackType.LongPress)
            lazyState.fastScrollToTop()
            runCatching {
                mAppBarExpandedPercent.animateTo(1f)
            }.onFailure {
                // если анимация прервалась, выставляем развёрнутое состояние сразу
                runCatching {
                    mAppBarExpandedPercent.animateTo(1f, animationSpec = snap())
                }
            }
            mAreAppBarItemsVisible.value = true
        }
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val velocity =  super.onPostFling(consumed, available)
        // Expands when leftover velocity points toward the top (y greater than 1), or when it is
        // non-negative and the last pre-scroll was expanding at the top.
        if(available.y > 1f || (available.y >= 0 && mIsExpandingAtTop)){
            val currentAmount = mAppBarExpandedPercent.value
            if(currentAmount < 1f){
                foldOrExpand(1f, currentAmount, false)
            }
        }
        return velocity
    }

    // onPreScrollCb runs for every event. A positive y means scrolling toward the top.
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        onPreScrollCb()
        val delta = available.y
        val currentAmount = mAppBarExpandedPercent.value
        val shouldAnimate = abs(delta) > 40f && mIsSnapEnabled
        mIsExpandingAtTop = false
        // Expanding is only possible when the list cannot scroll back further, so content above is
        // revealed before the bar grows.
        val isScrollingUp = delta >= 0 && mLazyState?.canScrollBackward != true
        val isScrollingDown = delta < 0

        return if(isScrollingUp) {
            if(currentAmount < 1f){
                mIsExpandingAtTop = true
                // Adds a fixed 0.15 per event whatever the delta size, and consumes the whole
                // delta. For example, 0.9 becomes 1.0 after clamping.
                val finalAmount = (CONSUME_TOP_DELTA_FACTOR + currentAmount).coerceIn(0f, 1f)
                foldOrExpand(finalAmount, currentAmount, shouldAnimate)
                // consume scroll event if expanding
                available
            } else {
                Offset.Zero
            }
        } else if(!isScrollingDown){
            Offset.Zero
        } else if(abs(delta) < 0.001f) {
            Offset.Zero
        } else{
            // Each pixel changes the fraction by 0.015. For example, a delta of -20 at 1.0 gives
            // 0.7.
            val finalAmount = (currentAmount + (CONSUME_BOTTOM_DELTA_FACTOR * delta / BOTTOM_SENSITIVITY)).coerceIn(0f, 1f)
            foldOrExpand(finalAmount, currentAmount, shouldAnimate)
            // Once the fraction is clamped at 0, nothing is consumed and the list scrolls
            // normally.
            if(currentAmount == finalAmount) Offset.Zero else Offset(0f, delta)
        }
    }

    companion object {
        private const val CONSUME_TOP_DELTA_FACTOR = 0.15f
        private const val CONSUME_BOTTOM_DELTA_FACTOR = 1.5f
        private const val BOTTOM_SENSITIVITY = 100f
    }
}
