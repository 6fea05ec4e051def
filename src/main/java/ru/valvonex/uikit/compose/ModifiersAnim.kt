@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.uikit.compose

import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.TouchState

/**
 * Has no members, so it carries no state or behaviour.
 */
internal object ModifiersAnim

/**
 * Анимирует значение [state] с помощью [durationSelector] и [targetSelector]
 * с использованием стандартного [TwoWayConverter] для Float.
 *
 * С помощью [durationSelector] можно задать разную длительность анимации в зависимости от текущего значения,
 * [targetSelector] возвращает целевое значение по текущему значению состояния.
 *
 * @param state текущее состояние компонента
 * @param durationSelector функция, определяющая длительность анимации в зависимости от текущего состояния
 * @param targetSelector функция, определяющая целевое значение в зависимости от текущего состояния
 *
 * @see animateValue
 */
@Composable
fun animateFloat(
    state: MutableState<Float>,
    durationSelector: (Float) -> Int,
    targetSelector: (Float) -> Float,
): Animatable<Float, AnimationVector1D> {
    // The Float converter is fixed here; the returned Animatable can also be driven directly by
    // the caller.
    return animateValue(state, durationSelector, Float.VectorConverter, targetSelector)
}

/**
 * Анимирует значение [state] с помощью [durationSelector] и [targetSelector]
 * с использованием стандартного [TwoWayConverter] для Float.
 *
 * С помощью [durationSelector] можно задать разную длительность анимации в зависимости от текущего значения,
 * [targetSelector] возвращает целевое значение по текущему значению состояния.
 *
 * @param state текущее состояние компонента
 * @param durationSelector функция, определяющая длительность анимации в зависимости от текущего состояния
 * @param targetSelector функция, определяющая целевое значение в зависимости от текущего состояния
 * @param label тег состояния
 *
 * @see animateValueAsState
 */
@Composable
fun animateFloat(
    state: State<Float>,
    durationSelector: (Float) -> Int,
    targetSelector: (Float) -> Float,
    label: String = "FloatAnimation"
): State<Float> {
    // Both selectors read the current value, so each recomposition that changes it can produce a
    // new target and duration.
    val targetValue = targetSelector(state.value)
    val duration = durationSelector(state.value)
    // The spec is rebuilt only when the duration changes. animateValueAsState moves toward a new
    // target from the current animated value.
    val animationSpec = remember(duration) { tweenIfSupported<Float>(duration) }
    return animateValueAsState(
        targetValue = targetValue,
        typeConverter = Float.VectorConverter,
        animationSpec = animationSpec,
        label = label
    )
}

/**
 * Анимирует значение [state] для каждого из состояний TouchState с помощью [durationSelector] и [targetSelector]
 * с использованием [TwoWayConverter].
 * @param state текущее состояние компонента
 * @param label тег состояния анимации
 * @param typeConverter конвертер между типом анимируемого состояния и AnimationVector.
 * Импли есть для Float, Color, Dp
 * @param durationSelector функция, определяющая длительность анимации в зависимости от TouchState.
 * 0 длительность станет мгновенным обновлением без анимации.
 * @param targetSelector функция, определяющая целевое значение в зависимости от TouchState
 * @param easing кривая скорости анимации
 */
@Composable
fun <T, V: AnimationVector> animateTouchFocus(
    state: MutableState<TouchState>,
    label: String,
    typeConverter: TwoWayConverter<T, V>,
    durationSelector: (TouchState) -> Int,
    targetSelector: (TouchState) -> T,
    easing: Easing,
): AnimationState<T, V> {

    // Starts at the target for the state seen at first composition, so nothing animates on entry.
    // remember has no keys, so the converter and label from that first call stay fixed.
    val animatable = remember { Animatable(
        initialValue = targetSelector(state.value),
        typeConverter = typeConverter,
        label = label,
    ) }

    val currentState = state.value
    val targetValue = targetSelector(currentState)

    // Keyed on the target, not the state. A state change that maps to the same value starts
    // nothing. A new target cancels the running effect, and animateTo continues from the current
    // animated value.
    LaunchedEffect(targetValue) {
        // The duration is picked for the state that produced this target, e.g. Touched gives the
        // touched duration.
        val duration = durationSelector(currentState)
        // Zero jumps straight to the target with no tween.
        if (duration == 0) {
            animatable.snapTo(targetValue)
        } else {
            val spec = tweenIfSupported<T>(duration, easing = easing)
            animatable.animateTo(targetValue, spec)
        }
    }

    // internalState is internal to the animation library; the file-level Suppress is what allows
    // reading it.
    return animatable.internalState
}

/**
 * Colors are converted through sRGB components. Easing defaults to FastOutSlowInEasing and can be
 * overridden. Callers name the state, label, duration and target in several ways: each alias
 * below, when given, stands for the parameter of its group (the first given wins). A target may
 * also be given as idle/focused/touched colours and a duration as idle/focused/touched durations.
 */
@Composable
fun animateTouchFocusColor(
    state: MutableState<TouchState>? = null,
    label: String? = null,
    durationSelector: ((TouchState) -> Int)? = null,
    targetSelector: ((TouchState) -> Color)? = null,
    easing: Easing = FastOutSlowInEasing,
    touchState: MutableState<TouchState>? = null,
    touchFocusState: MutableState<TouchState>? = null,
    touchAndFocusState: MutableState<TouchState>? = null,
    touchOrFocusState: MutableState<TouchState>? = null,
    segmentControlState: MutableState<TouchState>? = null,
    key: String? = null,
    transitionName: String? = null,
    transitionLabel: String? = null,
    propertyName: String? = null,
    property: String? = null,
    animatedValueTag: String? = null,
    dataKey: String? = null,
    propName: String? = null,
    tag: String? = null,
    valueName: String? = null,
    propertyKey: String? = null,
    transitionDurationByState: ((TouchState) -> Int)? = null,
    transitionSpec: ((TouchState) -> Int)? = null,
    transitionDuration: ((TouchState) -> Int)? = null,
    duration: ((TouchState) -> Int)? = null,
    transitionSpecByState: ((TouchState) -> Int)? = null,
    durationMs: ((TouchState) -> Int)? = null,
    durationByState: ((TouchState) -> Int)? = null,
    tween: ((TouchState) -> Int)? = null,
    transitionsByState: ((TouchState) -> Int)? = null,
    animationSpec: ((TouchState) -> Int)? = null,
    transitionData: ((TouchState) -> Int)? = null,
    durationProvider: ((TouchState) -> Int)? = null,
    color: ((TouchState) -> Color)? = null,
    transitionAtStateProvider: ((TouchState) -> Color)? = null,
    valueByState: ((TouchState) -> Color)? = null,
    colorByState: ((TouchState) -> Color)? = null,
    colorProvider: ((TouchState) -> Color)? = null,
    tokenProvider: ((TouchState) -> Color)? = null,
    byState: ((TouchState) -> Color)? = null,
    targetValueByState: ((TouchState) -> Color)? = null,
    abstractValueByState: ((TouchState) -> Color)? = null,
    targetColorByState: ((TouchState) -> Color)? = null,
    colorFun: ((TouchState) -> Color)? = null,
    getValue: ((TouchState) -> Color)? = null,
    transitionColorByState: ((TouchState) -> Color)? = null,
    animatedPropertyFun: ((TouchState) -> Color)? = null,
    targetFun: ((TouchState) -> Color)? = null,
    toColor: ((TouchState) -> Color)? = null,
    selector: ((TouchState) -> Color)? = null,
    idleColor: Color? = null,
    focusedColor: Color? = null,
    touchedColor: Color? = null,
    idleTransitionDuration: Int? = null,
    focusedTransitionDuration: Int? = null,
    touchedTransitionDuration: Int? = null,
): AnimationState<Color, AnimationVector4D> {
    val state = state ?: touchState ?: touchFocusState ?: touchAndFocusState ?: touchOrFocusState
        ?: segmentControlState ?: remember { mutableStateOf(TouchState.Idle) }
    val label = label ?: key ?: transitionName ?: transitionLabel ?: propertyName ?: property ?: animatedValueTag
        ?: dataKey ?: propName ?: tag ?: valueName ?: propertyKey ?: ""
    val durationSelector: (TouchState) -> Int = durationSelector ?: transitionDurationByState ?: transitionSpec
        ?: transitionDuration ?: duration ?: transitionSpecByState ?: durationMs ?: durationByState ?: tween
        ?: transitionsByState ?: animationSpec ?: transitionData ?: durationProvider
        ?: { touch ->
            when (touch) {
                TouchState.Focused -> focusedTransitionDuration ?: idleTransitionDuration ?: 0
                TouchState.Touched -> touchedTransitionDuration ?: idleTransitionDuration ?: 0
                else -> idleTransitionDuration ?: 0
            }
        }
    val targetSelector: (TouchState) -> Color = targetSelector ?: color ?: transitionAtStateProvider ?: valueByState
        ?: colorByState ?: colorProvider ?: tokenProvider ?: byState ?: targetValueByState ?: abstractValueByState
        ?: targetColorByState ?: colorFun ?: getValue ?: transitionColorByState ?: animatedPropertyFun
        ?: targetFun ?: toColor ?: selector
        ?: { touch ->
            when (touch) {
                TouchState.Focused -> focusedColor ?: idleColor ?: Color.Transparent
                TouchState.Touched -> touchedColor ?: idleColor ?: Color.Transparent
                else -> idleColor ?: Color.Transparent
            }
        }

    return animateTouchFocus(
        state = state,
        label = label,
        typeConverter = Color.VectorConverter(ColorSpaces.Srgb),
        durationSelector = durationSelector,
        targetSelector = targetSelector,
        easing = easing,
    )
}

/** Receiver form of [animateTouchFocusColor], for callers that start from the touch state. */
@Composable
fun MutableState<TouchState>.animateTouchFocusColor(
    label: String,
    durationSelector: (TouchState) -> Int,
    targetSelector: (TouchState) -> Color,
    easing: Easing = FastOutSlowInEasing,
): AnimationState<Color, AnimationVector4D> =
    animateTouchFocusColor(this, label, durationSelector, targetSelector, easing)

/**
 * Receiver form of [animateTouchFocusColor] under the other names callers give its label,
 * duration and target (key, transitionDurationByState, tokenProvider, ...); each, when given,
 * stands for its parameter. Calls passing all three unnamed stay on the form above (its
 * non-null parameters are the more specific match); key may be left out when another label name
 * (animatedValueTag, tag, ...) is given.
 */
@Composable
@JvmName("animateTouchFocusColorNamed")
fun MutableState<TouchState>.animateTouchFocusColor(
    key: String? = null,
    transitionDurationByState: ((TouchState) -> Int)? = null,
    targetSelector: ((TouchState) -> Color)? = null,
    label: String? = null,
    property: String? = null,
    propertyKey: String? = null,
    animatedValueTag: String? = null,
    tag: String? = null,
    durationSelector: ((TouchState) -> Int)? = null,
    transitionDuration: ((TouchState) -> Int)? = null,
    durationByState: ((TouchState) -> Int)? = null,
    duration: ((TouchState) -> Int)? = null,
    durationMs: ((TouchState) -> Int)? = null,
    durationProvider: ((TouchState) -> Int)? = null,
    transitionData: ((TouchState) -> Int)? = null,
    transitionsByState: ((TouchState) -> Int)? = null,
    tokenProvider: ((TouchState) -> Color)? = null,
    colorProvider: ((TouchState) -> Color)? = null,
    abstractValueByState: ((TouchState) -> Color)? = null,
    targetColorByState: ((TouchState) -> Color)? = null,
    targetValueByState: ((TouchState) -> Color)? = null,
    transitionColorByState: ((TouchState) -> Color)? = null,
    colorByState: ((TouchState) -> Color)? = null,
    color: ((TouchState) -> Color)? = null,
    targetFun: ((TouchState) -> Color)? = null,
    toColor: ((TouchState) -> Color)? = null,
): AnimationState<Color, AnimationVector4D> =
    animateTouchFocusColor(
        state = this,
        label = key ?: label ?: property ?: propertyKey ?: animatedValueTag ?: tag,
        durationSelector = transitionDurationByState ?: durationSelector ?: transitionDuration ?: durationByState
            ?: duration ?: durationMs ?: durationProvider ?: transitionData ?: transitionsByState,
        targetSelector = targetSelector ?: tokenProvider ?: colorProvider ?: abstractValueByState
            ?: targetColorByState ?: targetValueByState ?: transitionColorByState ?: colorByState ?: color
            ?: targetFun ?: toColor,
    )

/**
 * Receiver form of [animateTouchFocusFloat] under the other names callers give its label,
 * duration and target (transitionDurationByState, mapState, ...).
 */
@Composable
@JvmName("animateTouchFocusFloatNamed")
fun MutableState<TouchState>.animateTouchFocusFloat(
    label: String?,
    transitionDurationByState: ((TouchState) -> Int)? = null,
    mapState: ((TouchState) -> Float)? = null,
    key: String? = null,
    aProp: String? = null,
    durationSelector: ((TouchState) -> Int)? = null,
    duration: ((TouchState) -> Int)? = null,
    aASC: ((TouchState) -> Float)? = null,
    targetSelector: ((TouchState) -> Float)? = null,
    aDME: ((TouchState) -> Float)? = null,
    float: ((TouchState) -> Float)? = null,
): AnimationState<Float, AnimationVector1D> =
    animateTouchFocusFloat(
        state = this,
        label = label ?: key ?: aProp ?: "",
        durationSelector = transitionDurationByState ?: durationSelector ?: duration ?: { 0 },
        targetSelector = mapState ?: targetSelector ?: aDME ?: float ?: aASC ?: { 1f },
    )

/** Receiver form of [animateTouchFocusFloat]. */
@Composable
@JvmName("animateTouchFocusFloatOf")
fun MutableState<TouchState>.animateTouchFocusFloat(
    label: String,
    durationSelector: (TouchState) -> Int,
    targetSelector: (TouchState) -> Float,
): AnimationState<Float, AnimationVector1D> =
    animateTouchFocusFloat(this, label, durationSelector, targetSelector)

@Composable
fun animateTouchFocusDp(
    state: MutableState<TouchState>,
    label: String,
    durationSelector: (TouchState) -> Int,
    targetSelector: (TouchState) -> Dp,
): AnimationState<Dp, AnimationVector1D> {

    // The easing is fixed to FastOutSlowInEasing and cannot be overridden here.
    return animateTouchFocus(
        state = state,
        label = label,
        typeConverter = Dp.VectorConverter,
        durationSelector = durationSelector,
        targetSelector = targetSelector,
        easing = FastOutSlowInEasing,
    )
}

@Composable
fun animateTouchFocusFloat(
    state: MutableState<TouchState>,
    label: String,
    durationSelector: (TouchState) -> Int,
    targetSelector: (TouchState) -> Float,
): AnimationState<Float, AnimationVector1D> {

    // The easing is fixed to SlowInFastOutSpicy and cannot be overridden here.
    return animateTouchFocus(
        state = state,
        label = label,
        typeConverter = Float.VectorConverter,
        durationSelector = durationSelector,
        targetSelector = targetSelector,
        easing = SlowInFastOutSpicy,
    )
}

/** [animateTouchFocusFloat] with one duration and one target per touched, focused and idle state. */
@Composable
fun animateTouchFocusFloat(
    state: MutableState<TouchState>,
    touchedTransitionDuration: Int,
    focusedTransitionDuration: Int,
    idleTransitionDuration: Int,
    touchedValue: Float,
    focusedValue: Float,
    idleValue: Float,
): AnimationState<Float, AnimationVector1D> =
    animateTouchFocusFloat(
        state,
        "",
        FloatFocusDurationSelector(touchedTransitionDuration, focusedTransitionDuration, idleTransitionDuration),
        FloatFocusValueSelector(touchedValue, focusedValue, idleValue),
    )

/**
 * Анимирует значение [state] с помощью [durationSelector] и [targetSelector]
 * с использованием [TwoWayConverter].
 *
 * С помощью [durationSelector] можно задать разную длительность анимации в зависимости от текущего значения,
 * [targetSelector] возвращает целевое значение по текущему значению состояния.
 *
 * @param state текущее состояние компонента
 * @param durationSelector функция, определяющая длительность анимации в зависимости от текущего состояния
 * @param typeConverter конвертер между типом анимируемого состояния и AnimationVector
 * @param targetSelector функция, определяющая целевое значение в зависимости от текущего состояния
 *
 * @see animateValueAsState
 */
@Composable
fun <T, V: AnimationVector> animateValue(
    state: MutableState<T>,
    durationSelector: (T) -> Int,
    typeConverter: TwoWayConverter<T, V>,
    targetSelector: (T) -> T,
): Animatable<T, V> {

    // Starts at targetSelector(state.value), not at state.value itself, so there is no animation
    // on first composition.
    val animatable = remember { Animatable(
        initialValue = targetSelector(state.value),
        typeConverter = typeConverter,
    ) }

    val currentState = state.value
    val targetValue = targetSelector(currentState)

    // Restarts only when the target changes. A new target cancels the previous animateTo and
    // continues from the current value.
    LaunchedEffect(targetValue) {
        val duration: Int = durationSelector(currentState)
        if (duration == 0) {
            animatable.snapTo(targetValue)
        } else {
            val spec = tweenIfSupported<T>(
                durationMillis = duration,
                easing = FastOutSlowInEasing,
            )
            // The easing is always FastOutSlowInEasing for this overload.
            animatable.animateTo(targetValue, spec)
        }
    }

    return animatable
}

/** Receiver form of [rememberTouchAndFocusState], for callers that start from the requester provider. */
@Composable
@JvmName("rememberTouchAndFocusStateOf")
fun (() -> DpadFocusRequester).rememberTouchAndFocusState(): MutableState<TouchState> = rememberTouchAndFocusState(this)

/**
 * The returned state always starts as Idle. A different requester instance produces a fresh state.
 */
@Composable
fun rememberTouchAndFocusState(focusRequester: () -> DpadFocusRequester): MutableState<TouchState> {
    val requester = focusRequester()
    return remember(requester){
        focusRequester().mIsFocused.get()
        mutableStateOf(TouchState.Idle)
    }
}
