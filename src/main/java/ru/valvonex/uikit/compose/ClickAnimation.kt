package ru.valvonex.uikit.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

import ru.valvonex.dskt.TouchState

typealias DurationSelector = (TouchState) -> Int
typealias TouchScaleSelector = (TouchState) -> Float

@Stable
interface ClickAnimation {

    companion object {
        /** Минимальный вариант анимации: только нажатие */
        fun animateClickOnly(): TouchScaleSelector = touchScaleSelector(0.94f, 1f, 1f)

        /**
         * Durations are given in the order touched, focused, idle: 100, 50 and 150.
         */
        val DefaultDurationSelector: DurationSelector = durationSelector(100, 50, 150)
        val DefaultTouchScaleSelector: TouchScaleSelector = touchScaleSelector(0.94f, 1f, 1f)

        /**
         * Any TouchState other than Touched, Focused or Idle gets a zero duration.
         */
        fun durationSelector(
            touched: Int,
            focused: Int,
            idle: Int,
        ): DurationSelector = { touchState ->
            when (touchState) {
                TouchState.Touched -> touched
                TouchState.Focused -> focused
                TouchState.Idle -> idle
                else -> 0
            }
        }

        /**
         * Unlike durationSelector, every state other than Touched and Focused, including Idle,
         * gets the idle scale.
         */
        fun touchScaleSelector(
            touched: Float,
            focused: Float,
            idle: Float,
        ): TouchScaleSelector = { touchState ->
            when (touchState) {
                TouchState.Touched -> touched
                TouchState.Focused -> focused
                else -> idle
            }
        }

        /** Анимация, управляемая через ScaleSpec. Позволяет более тонкую и кастомизированную настройку */
        @Composable
        fun scale(
            animatable: Animatable<Float, AnimationVector1D> = remember { Animatable(1f) },
            pressScale: Float = 0.94f,
            pressAnimationSpec: DurationBasedAnimationSpec<Float> = tweenIfSupported(100),
            longPressScale: Float = 0.8f,
            longPressAnimationSpec: DurationBasedAnimationSpec<Float> = tweenIfSupported(150),
            releaseScale: Float = 1f,
            releaseAnimationSpec: DurationBasedAnimationSpec<Float> = tweenIfSupported(150),
            clickScale: Float = 0.94f,
            clickAnimationSpec: DurationBasedAnimationSpec<Float> = tweenIfSupported(100),
            focusGainScale: Float = 1f,
            focusGainAnimationSpec: DurationBasedAnimationSpec<Float> = tweenIfSupported(50),
            focusLossScale: Float = 1f,
            focusLossAnimationSpec: DurationBasedAnimationSpec<Float> = tweenIfSupported(60),
        ) = remember {
            // remember has no keys, so the scales and specs are fixed on first composition and
            // later argument changes are ignored.
            ScaleSpec(
                animatable,
                pressScale, pressAnimationSpec,
                longPressScale, longPressAnimationSpec,
                releaseScale, releaseAnimationSpec,
                clickScale, clickAnimationSpec,
                focusGainScale, focusGainAnimationSpec,
                focusLossScale, focusLossAnimationSpec
            )
        }

        /**
         * Анимация, автоматически управляемая (только) по состоянию. "Просто скейли, я все сделал за тебя"
         *
         * Callers name the touch state, the duration and scale selectors and the touched scale in
         * several ways; each alias, when given, stands for its parameter. A touched scale given as
         * a number scales only the touched state. Null animatable or specs take the defaults.
         */
        @Composable
        fun scaleByTouchState(
            animatable: Animatable<Float, AnimationVector1D>? = null,
            touchState: MutableState<TouchState>? = null,
            durationSelector: DurationSelector? = null,
            scaleSelector: TouchScaleSelector? = null,
            longPressScale: Float = 0.8f,
            longPressAnimationSpec: DurationBasedAnimationSpec<Float>? = null,
            clickScale: Float? = null,
            clickUpAnimationSpec: DurationBasedAnimationSpec<Float>? = null,
            clickDownAnimationSpec: DurationBasedAnimationSpec<Float>? = null,
            easing: Easing = SlowInFastOut,
            touchAndFocusState: MutableState<TouchState>? = null,
            tracker: MutableState<TouchState>? = null,
            isTouchedState: MutableState<TouchState>? = null,
            transitionDurationByState: DurationSelector? = null,
            duration: DurationSelector? = null,
            durationBy: DurationSelector? = null,
            durationByState: DurationSelector? = null,
            durationMs: DurationSelector? = null,
            animateDuration: DurationSelector? = null,
            animationDuration: DurationSelector? = null,
            transitionDuration: DurationSelector? = null,
            tween: DurationSelector? = null,
            scaleRatioByState: TouchScaleSelector? = null,
            scaleRatioByTouchState: TouchScaleSelector? = null,
            defaultScaleRatio: TouchScaleSelector? = null,
            scaleByState: TouchScaleSelector? = null,
            startScaleByState: TouchScaleSelector? = null,
            targetValueByState: TouchScaleSelector? = null,
            scaleProvider: TouchScaleSelector? = null,
            touchedScaleRatio: Float? = null,
            scale: Float? = null,
            pressedScaleRatio: Float? = null,
        ): ScaleByTouchStateSpec {
            val animatable = animatable ?: remember { Animatable(1f) }
            val touchState = touchState ?: touchAndFocusState ?: tracker ?: isTouchedState
                ?: remember { mutableStateOf(TouchState.Idle) }
            val durationSelector = durationSelector ?: transitionDurationByState ?: duration ?: durationBy
                ?: durationByState ?: durationMs ?: animateDuration ?: animationDuration ?: transitionDuration ?: tween
                ?: DefaultDurationSelector
            val touchedScale = touchedScaleRatio ?: scale
            val scaleSelector = scaleSelector ?: scaleRatioByState ?: scaleRatioByTouchState ?: defaultScaleRatio
                ?: scaleByState ?: startScaleByState ?: targetValueByState ?: scaleProvider
                ?: touchedScale?.let { touchScaleSelector(it, 1f, 1f) } ?: DefaultTouchScaleSelector
            val clickScale = clickScale ?: pressedScaleRatio ?: 0.94f
            val longPressAnimationSpec = longPressAnimationSpec ?: tweenIfSupported(150)
            val clickUpAnimationSpec = clickUpAnimationSpec ?: tweenIfSupported(50, easing = SlowInFastOut)
            val clickDownAnimationSpec = clickDownAnimationSpec ?: tweenIfSupported(100, easing = FastInSlowOut)
            // remember has no keys, so arguments are captured on first composition. Later changes
            // to any of them, including a different touchState, are ignored.
            return remember {
                ScaleByTouchStateSpec(
                    animatable,
                    touchState = touchState,
                    durationSelector = durationSelector,
                    scaleSelector = scaleSelector,
                    longPressScale = longPressScale,
                    longPressAnimationSpec = longPressAnimationSpec,
                    clickScale = clickScale,
                    clickUpAnimationSpec = clickUpAnimationSpec,
                    clickDownAnimationSpec = clickDownAnimationSpec,
                    easing = easing
                )
            }
        }

    }

    /**
     * Both implementations catch exceptions around animateTo, so these calls return normally when
     * a newer animation takes over.
     */
    suspend fun animatePressDown()

    suspend fun animateLongPressDown()

    suspend fun animateReleaseUp()

    suspend fun animateClick()

    suspend fun animateFocusGain()

    suspend fun animateFocusLoss()

    fun animationModifier(factory: Modifier.Companion): Modifier


    /** This mode of usage is for cases where scale directly binds to some press state */
    @Stable
    data class ScaleSpec(
        val animatable: Animatable<Float, AnimationVector1D>,
        val pressScale: Float,
        val pressAnimationSpec: AnimationSpec<Float>,

        val longPressScale: Float,
        val longPressAnimationSpec: AnimationSpec<Float>, // спек для longPress

        val releaseScale: Float,
        val releaseAnimationSpec: AnimationSpec<Float>, // спек для отпускания

        val clickScale: Float,
        val clickAnimationSpec: AnimationSpec<Float>,  // спек для клика

        val focusGainScale: Float,
        val focusGainAnimationSpec: AnimationSpec<Float>, // спек для фокус^
        val focusLossScale: Float,
        val focusLossAnimationSpec: AnimationSpec<Float>, // спек для фокус_
    ): ClickAnimation {
        override suspend fun animatePressDown() {
            // Another animateTo on the same Animatable cancels this one. That exception is caught
            // here, so the call returns normally; a cancelled caller still gets its cancellation.
            try {
                animatable.animateTo(pressScale, pressAnimationSpec)
            } catch (e: Exception) { coroutineContext.ensureActive() /* no op. interrupted by a newer animation */ }
        }

        override suspend fun animateLongPressDown() {
            try {
                animatable.animateTo(longPressScale, longPressAnimationSpec)
            } catch (e: Exception) { coroutineContext.ensureActive() /* no op. interrupted by a newer animation */ }
        }

        override suspend fun animateReleaseUp() {
            try {
                animatable.animateTo(releaseScale, releaseAnimationSpec)
            } catch (e: Exception) { coroutineContext.ensureActive() /* no op. interrupted by a newer animation */ }
        }

        override suspend fun animateClick() {
            try {
                animatable.animateTo(clickScale, clickAnimationSpec)
            } catch (e: Exception) { coroutineContext.ensureActive() /* no op. interrupted by a newer animation */ }
        }

        override suspend fun animateFocusGain() {
            try {
                animatable.animateTo(focusGainScale, focusGainAnimationSpec)
            } catch (e: Exception) { coroutineContext.ensureActive() /* no op. interrupted by a newer animation */ }
        }

        override suspend fun animateFocusLoss() {
            try {
                animatable.animateTo(focusLossScale, focusLossAnimationSpec)
            } catch (e: Exception) { coroutineContext.ensureActive() /* no op. interrupted by a newer animation */ }
        }


        /**
         * animatable.value is read at call time, and the returned Modifier carries that single
         * value.
         */
        override fun animationModifier(factory: Modifier.Companion): Modifier =
            with(factory) {
                scale(scale = animatable.value)
            }
    }

    // Вариант отличается от ScaleSpec тем, что скейл и длительность анимации выбираются по текущему состоянию touchState.
    @Stable
    data class ScaleByTouchStateSpec(
        val animatable: Animatable<Float, AnimationVector1D>,
        val touchState: MutableState<TouchState>,

        val durationSelector: DurationSelector,
        val scaleSelector: TouchScaleSelector,

        val longPressScale: Float,
        val longPressAnimationSpec: AnimationSpec<Float>, // спек для longPress

        val clickScale: Float,
        val clickUpAnimationSpec: AnimationSpec<Float>,
        val clickDownAnimationSpec: AnimationSpec<Float>,

        val easing: Easing,
    ): ClickAnimation {

        override suspend fun animatePressDown() {
            // Стандартное поведение - анимируемся в соответствии с текущим состоянием и текущим скейлом
            animateToTouchState()
        }

        override suspend fun animateLongPressDown() {
            try {
                animatable.animateTo(longPressScale, longPressAnimationSpec)
            } catch (e: Exception) { coroutineContext.ensureActive() /* no op. interrupted by a newer animation */ }
        }

        override suspend fun animateReleaseUp() {
            // Стандартное поведение - анимируемся в соответствии с текущим состоянием и текущим скейлом
            animateToTouchState()
        }

        /**
         * The click runs in two steps: down to clickScale, then partway back. If it is cancelled
         * after the first step, the scale stays at clickScale until another animation runs.
         */
        override suspend fun animateClick() {
            try {
                // This is read before the first animateTo. Afterwards the value equals clickScale,
                // and the midpoint would collapse to clickScale itself.
                val nowScale = animatable.value
                animatable.animateTo(clickScale, clickDownAnimationSpec) // Стартуем с "аутлайн нажатие"
                // Midpoint between the scale before the click and clickScale; for example, 1.0 and
                // 0.94 give 0.97. The click ends there rather than back at the starting scale.
                val averageScale = (nowScale + clickScale) / 2 // и условно считаем среднее
                animatable.animateTo(averageScale, clickUpAnimationSpec) // и возвращаемся в среднее положение
            } catch (e: Exception) { coroutineContext.ensureActive() /* no op. interrupted by a newer animation */ }
        }

        override suspend fun animateFocusGain() {
            // Стандартное поведение - анимируемся в соответствии с текущим состоянием и текущим скейлом
            animateToTouchState()
        }

        override suspend fun animateFocusLoss() {
            // Стандартное поведение - анимируемся в соответствии с текущим состоянием и текущим скейлом
            animateToTouchState()
        }

        /**
         * Press, release and focus events all share this target, so the scale and duration depend
         * only on the current touch state, not on which event fired.
         */
        suspend fun animateToTouchState() {
            // The state is read once, before the animation starts. A change while it runs does not
            // retarget it; the next press, release or focus call does.
            val targetScale = scaleSelector(touchState.value)
            val duration = durationSelector(touchState.value)
            try {
                animatable.animateTo(targetScale, tweenIfSupported(duration, easing = easing))
            } catch (e: Exception) { coroutineContext.ensureActive() /* no op. interrupted by a newer animation */ }
        }


        override fun animationModifier(factory: Modifier.Companion): Modifier =
            with(factory) {
                scale(scale = animatable.value)
            }
    }

}
