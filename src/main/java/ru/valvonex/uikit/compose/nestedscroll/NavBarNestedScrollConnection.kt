/*
 * Divides vertical nested scroll between a child list and the blocks above it. onPreScroll shrinks
 * or grows the collapsable block, the expanded block and, when hideWhileScrolling is set, the nav
 * bar offset, before the child gets the delta. onPostScroll tracks how far the child is from its
 * top. The three maxima must be set before use. After a fling or a key switch, partly shown blocks
 * animate on scope, and forceShowNavBar restores everything.
 */
package ru.valvonex.uikit.compose.nestedscroll

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.Volatile

@Stable
internal class NavBarNestedScrollConnection(
    private val scope: CoroutineScope,
    var hideWhileScrolling: Boolean
) : NestedScrollConnection {

    /**
     * These maxima cap updateUpScrollState and scale the fractions used by animateSize.
     */
    @Volatile
    var navBarHeightMax: Float = 0f

    @Volatile
    var expandedHeightMax: Float = 0f

    @Volatile
    var collapsableHeightMax: Float = 0f

    /**
     * Never above 0, so 0 means the child is at its top and -250 means it has scrolled 250 px
     * down.
     */
    val _scrollPosition: MutableFloatState = mutableFloatStateOf(0f)
    val scrollPosition: FloatState = _scrollPosition

    val _collapsableContentHeight: MutableFloatState = mutableFloatStateOf(0f)
    val collapsableContentHeight: FloatState = _collapsableContentHeight

    val _expandedContentHeight: MutableFloatState = mutableFloatStateOf(0f)
    val expandedContentHeight: FloatState = _expandedContentHeight

    val _navbarOffset: MutableFloatState = mutableFloatStateOf(0f)
    val navbarOffset: FloatState = _navbarOffset


    /**
     * Saved scrollPosition per key, written and read by updateScrollPosition; null is a valid key.
     */
    private val scrollPositions = LinkedHashMap<Int?, Float>()

    /**
     * Set when hiding has just zeroed both blocks, so that one more downward scroll is swallowed;
     * any upward scroll clears it.
     */
    @Volatile
    private var isScrollingDownWard = false

    // Animates partially shown content to fully shown or hidden; force always hides it
    private fun animateHeightByFraction(
        fraction: Float,
        state: MutableFloatState,
        target: Float,
        animate: Boolean = false,
        force: Boolean = false,
        onComplete: (() -> Unit)? = null
    ) {

        // Example: fraction 0.3 without animate goes to 0, 0.7 goes to target, and animate always
        // picks target. Nothing runs at 0.005 without animate or force, or at 1.0 without force. A
        // maximum of 0 gives a NaN or infinite fraction, which only force passes.
        val shouldApply =
            force || ((fraction > 0.01f || animate) && fraction < 1f)

        if (!shouldApply) return
        val finalTarget =
            if (force || (fraction < 0.5f && !animate)) {
                0f
            } else {
                target
            }
        if (state.value != finalTarget) {
            scope.launch {
                // Each spring frame writes into state, and onComplete runs after the spring
                // settles.
                AnimationState(initialValue = state.value).animateTo(
                    targetValue = finalTarget,
                    animationSpec = spring(stiffness = 400f)
                ) { state.value = value }
                onComplete?.invoke()
            }
        }

    }

    private fun updateCurrentHeight(target: Float, value: Float, mutableFloatState: MutableFloatState) {
        if(target>0f && mutableFloatState.value < target)return
        mutableFloatState.value = value
    }



    /**
     * After a fling, each partly shown block snaps to whichever end is nearer its half height.
     */
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        animateSize(false)
        return super.onPostFling(consumed, available)
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Summing what the child consumed and capping at 0 keeps the position relative to the list
        // top: -100 then +150 gives 0.
        val newScrollPosition = (_scrollPosition.floatValue + consumed.y).coerceAtMost(0f)
        _scrollPosition.floatValue = newScrollPosition
        return super.onPostScroll(consumed, available, source)
    }

    /**
     * Value 30 with delta -50 ends at 0 and reports -30 consumed.
     */
    private fun updateDownScrollState(mutableFloat: MutableFloatState, delta:Float):Offset{
        val newValue = mutableFloat.value + delta
        var consumed = delta
        if( newValue < 0f){
            consumed = -mutableFloat.value
            mutableFloat.value = 0f
        } else {
            mutableFloat.value = newValue
        }
        return Offset(0f, consumed)
    }

    /**
     * With max 100 and value 80, a delta of 50 ends at 100 with 20 consumed.
     */
    private fun updateUpScrollState(max:Float,delta:Float,mutableFloat: MutableFloatState):Offset{
        val newValue = mutableFloat.value + delta
        var consumed = delta
        if(newValue >max){
            consumed = max-mutableFloat.value
            mutableFloat.value = max
        } else {
            mutableFloat.value = newValue
        }
        return Offset(0f, consumed)
    }

    /**
     * Whatever this returns is withheld from the child; a y of exactly 0 takes the upward branch.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Is Scrolling down
        if (available.y < 0) {
            if (!hideWhileScrolling) {
                if (_collapsableContentHeight.value > 0f) {
                  return updateDownScrollState(_collapsableContentHeight, available.y)
                }
            } else {
                if (_expandedContentHeight.value > 0f) {
                    // The nav bar takes the whole delta even when it reaches 0 partway, and
                    // reaching 0 collapses both blocks at once.
                    if (_navbarOffset.value > 0f) {
                        updateDownScrollState(_navbarOffset, available.y)
                        if (_navbarOffset.value == 0f) {
                            _collapsableContentHeight.value = 0f
                            _expandedContentHeight.value = 0f
                            isScrollingDownWard = true
                            return available
                        }
                        return available
                    } else {
                       return updateDownScrollState(_expandedContentHeight, available.y)
                    }
                } else {
                    if (isScrollingDownWard) {
                        isScrollingDownWard = false
                        return available
                    }
                }
            }
           return Offset.Zero
        } else {
            // Is Scrolling up
            isScrollingDownWard = false
            // Upward order: a partly shown nav bar first, then the expanded block, then the
            // collapsable block.
            if (_navbarOffset.value < navBarHeightMax &&
                _navbarOffset.value > 0f &&
                hideWhileScrolling
            ) {
                updateUpScrollState(navBarHeightMax, available.y, _navbarOffset)
                return available
            } else if (_expandedContentHeight.value < expandedHeightMax) {
                return updateUpScrollState(expandedHeightMax, available.y, _expandedContentHeight)
            } else if (_collapsableContentHeight.value < collapsableHeightMax &&
                _scrollPosition.floatValue + available.y > 0f
            ) {
                // Grows only when the child is near its top, meaning the position plus the delta
                // is above 0. Once full, the nav bar and the expanded block are restored.
                updateUpScrollState(collapsableHeightMax, available.y, _collapsableContentHeight)
                if(_collapsableContentHeight.floatValue == collapsableHeightMax){
                    _navbarOffset.floatValue = navBarHeightMax
                    _expandedContentHeight.floatValue = expandedHeightMax
                    _scrollPosition.floatValue = 0f
                }
            }else return Offset.Zero
        }
        return available
    }

    /**
     * The save happens before the read, so equal keys read back the value just stored. A saved
     * position at or below -0.1 force-hides the collapsable block. Otherwise animateSize(true)
     * fills every block below full, even one at 0.
     */
    fun updateScrollPosition(currentKey: Int?, previousKey: Int?) {
        scrollPositions[currentKey] = _scrollPosition.floatValue
        val positionY = scrollPositions[previousKey]
        if (positionY != null && !(positionY > -0.1f)) {
            animateHeightByFraction(
                fraction = collapsableContentHeight.value / collapsableHeightMax,
                state = _collapsableContentHeight,
                target = collapsableHeightMax,
                force = true
            )
        } else {
            animateSize(true)
        }
        // A key seen for the first time starts at position 0.
        _scrollPosition.value = positionY ?: 0f
    }

    fun animateSize(
        animate: Boolean

    ) {
        val onComplete = { }
        animateHeightByFraction(
            fraction = collapsableContentHeight.value / collapsableHeightMax,
            state = _collapsableContentHeight,
            target = collapsableHeightMax,
            animate = animate,
            onComplete = onComplete
        )
        animateHeightByFraction(
            fraction = expandedContentHeight.value / expandedHeightMax,
            state = _expandedContentHeight,
            target = expandedHeightMax,
            animate = animate,
            onComplete = onComplete
        )
    }

    /**
     * Both branches leave every height at its maximum and the position at 0; the writes happen on
     * scope, not during the call.
     */
    fun forceShowNavBar() {
        scope.launch {
            if(hideWhileScrolling){
              _navbarOffset.floatValue = navBarHeightMax
              _expandedContentHeight.floatValue = expandedHeightMax
              _collapsableContentHeight.floatValue = collapsableHeightMax
              _scrollPosition.floatValue = 0f
            }else{
                _expandedContentHeight.floatValue = expandedHeightMax
                _collapsableContentHeight.floatValue = collapsableHeightMax
                _scrollPosition.floatValue = 0f
                _navbarOffset.floatValue = navBarHeightMax
            }

            isScrollingDownWard = false
        }
    }

    companion object

}
