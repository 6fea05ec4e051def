/*
 * Shared Compose helpers that turn kit settings into Compose values: easing curves, alpha-adjusted
 * colors, optional modifier branches, a fading-edge overlay for lazy lists, alignments derived
 * from "start"/"center"/"end" gravity strings, nullable color parsing and dp/pixel conversions.
 * Each helper stands alone with no shared state. The plain-function forms near the end only
 * forward to the matching extensions.
 */
package ru.valvonex.uikit.compose

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.logging.L

/**
 * Lazy, so the easing object is built on first read and then reused by every caller.
 */
val FastInSlowOut by lazy { CubicBezierEasing(0f, 0.4f, 0.6f, 1.0f) }
/** [FastInSlowOut] under the lower-case name some callers use. */
@get:JvmName("fastInSlowOutEasing")
val fastInSlowOut get() = FastInSlowOut
val SlowInFastOut by lazy { CubicBezierEasing(0.4f, 0.0f, 1.0f, 0.6f) }
val SlowInFastOutSpicy by lazy { CubicBezierEasing(1f, 0f, 1f, 0.3f) }
val SlowInFastOutTough by lazy { CubicBezierEasing(0.8f, 0f, 0.8f, 0.15f) }

/**
 * Returns the same instance when the alpha already matches, so an unchanged color keeps its
 * identity and equality.
 */
fun Color.alpha(alpha: Float): Color = if (alpha != this.alpha) copy(alpha = alpha) else this

/** [color] with the given alpha. */
fun alpha(alpha: Float, color: Color): Color = color.alpha(alpha)

/**
 * Each lambda starts from a fresh Modifier and its result is chained after this, so the existing
 * chain is never dropped. Callers name the condition and the two branches in several ways: each
 * alias below, when given, stands for the parameter of its group; a branch may also be given as a
 * ready Modifier (ifModifier, elseModifier). A missing condition counts as false.
 */
fun Modifier.conditional(
    condition: Boolean? = null,
    ifTrue: (Modifier.() -> Modifier)? = null,
    ifFalse: (Modifier.() -> Modifier)? = null,
    predicate: Boolean? = null,
    isCompat: Boolean? = null,
    conditionBlock: Boolean? = null,
    whenTrue: (Modifier.() -> Modifier)? = null,
    onTrue: (Modifier.() -> Modifier)? = null,
    predicateBlock: (Modifier.() -> Modifier)? = null,
    whenFalse: (Modifier.() -> Modifier)? = null,
    onFalse: (Modifier.() -> Modifier)? = null,
    block: (Modifier.() -> Modifier)? = null,
    ifModifier: Modifier? = null,
    elseModifier: Modifier? = null,
): Modifier {
    // Within each group the first non-null alias wins, in the order written. With condition = null
    // and predicate = true, the true branch is taken even if isCompat is false.
    val isTrue = condition ?: predicate ?: isCompat ?: conditionBlock ?: false
    val whenTrueBranch = ifTrue ?: whenTrue ?: onTrue ?: predicateBlock
    val whenFalseBranch = ifFalse ?: whenFalse ?: onFalse ?: block
    return if (isTrue) {
        // A lambda branch takes precedence over the ready Modifier, so ifModifier is ignored
        // whenever any true-branch lambda is given. With neither given, the receiver comes back
        // unchanged.
        whenTrueBranch?.let { then(it(Modifier)) } ?: ifModifier?.let { then(it) } ?: this
    } else {
        whenFalseBranch?.let { then(it(Modifier)) } ?: elseModifier?.let { then(it) } ?: this
    }
}

/** [conditional] with its true branch as a trailing lambda: conditional(flag) { padding(...) }. */
fun Modifier.conditional(
    condition: Boolean,
    ifTrue: Modifier.() -> Modifier,
): Modifier = if (condition) then(ifTrue(Modifier)) else this

/** Обводит [LazyListState] градиентной маской соответствующих цветов */
@Composable
fun Modifier.fadingEdge(
    scrollState: LazyListState,
    edgeLength: Dp = 16.dp,
    color: Color = DsColor.metz.color,
    enableBackward: Boolean = false,
    enableForward: Boolean = true
): Modifier = drawWithContent {
    // Content is drawn first so that the gradients paint over it and fade the list's edge into the
    // color.
    drawContent()

    val lengthPx = edgeLength.toPx()

    // The brushes are lazy, so a gradient is only built for an edge that actually gets drawn on
    // this pass.
    val topBrush by lazy {
        Brush.verticalGradient(
            colors = listOf(color, Color.Transparent),
            startY = 0f,
            endY = lengthPx
        )
    }
    val bottomBrush by lazy {
        Brush.verticalGradient(
            colors = listOf(Color.Transparent, color),
            startY = size.height - lengthPx,
            endY = size.height
        )
    }

    // The top fade is off by default and shows only while the list has items above the viewport.
    if (enableBackward && scrollState.canScrollBackward) {
        drawRect(topBrush, topLeft = Offset.Zero, size = Size(size.width, edgeLength.toPx()))
    }

    if (enableForward && scrollState.canScrollForward) {
        // With no size given, the rectangle fills from topLeft to the bottom-right corner, so it
        // spans the full width and exactly edgeLength in height.
        drawRect(bottomBrush, topLeft = Offset(0f, size.height - edgeLength.toPx()))
    }
}

/**
 * Matching is exact and case-sensitive, so "Center" falls back to Start. The lowercasing variant
 * gravityToTextAlign would map it to Center.
 */
fun String.gravityToTextAlignment(): TextAlign {
    return when(this) {
        "start" -> TextAlign.Start
        "center" -> TextAlign.Center
        "end" -> TextAlign.End
        else -> TextAlign.Start
    }
}
fun String.gravityXToAlignment(): Alignment.Horizontal {
    return when(this) {
        "start" -> Alignment.Start
        "center" -> Alignment.CenterHorizontally
        "end" -> Alignment.End
        else -> Alignment.Start
    }
}

/**
 * The vertical gravity reuses the horizontal words: "start" means Top and "end" means Bottom.
 */
fun String.gravityYToAlignment(): Alignment.Vertical {
    return when(this) {
        "start" -> Alignment.Top
        "center" -> Alignment.CenterVertically
        "end" -> Alignment.Bottom
        else -> Alignment.Top
    }
}

/**
 * The receiver is the horizontal gravity and other is the vertical one. For example, "end" with
 * "start" gives TopEnd. Unknown input falls back to Center here, unlike the single-axis helpers,
 * which fall back to start.
 */
fun String.gravityToAlignment(other: String): Alignment {
    return when {
        this == "start" && other == "start" -> Alignment.TopStart
        this == "center" && other == "start" -> Alignment.TopCenter
        this == "end" && other == "start" -> Alignment.TopEnd
        this == "start" && other == "center" -> Alignment.CenterStart
        this == "center" && other == "center" -> Alignment.Center
        this == "end" && other == "center" -> Alignment.CenterEnd
        this == "start" && other == "end" -> Alignment.BottomStart
        this == "center" && other == "end" -> Alignment.BottomCenter
        this == "end" && other == "end" -> Alignment.BottomEnd
        else -> Alignment.Center
    }
}

/** Function forms of the gravity conversions above, for callers that pass the gravity in. */
@JvmName("gravityXToAlignmentOf")
fun gravityXToAlignment(gravityX: String): Alignment.Horizontal = gravityX.gravityXToAlignment()

@JvmName("gravityYToAlignmentOf")
fun gravityYToAlignment(gravityY: String): Alignment.Vertical = gravityY.gravityYToAlignment()

@JvmName("gravityToAlignmentOf")
fun gravityToAlignment(gravityX: String, gravityY: String): Alignment = gravityX.gravityToAlignment(gravityY)

/**
 * This wrapper lowercases its input before matching, while gravityToTextAlignment below does not.
 */
@JvmName("gravityToTextAlignOf")
fun gravityToTextAlign(gravityX: String): TextAlign = gravityX.gravityToTextAlign()

@JvmName("gravityToTextAlignmentOf")
fun gravityToTextAlignment(gravityX: String): TextAlign = gravityX.gravityToTextAlignment()

fun String.gravityToTextAlign(): TextAlign {
    return when(this.lowercase()) {
        "start" -> TextAlign.Start
        "center" -> TextAlign.Center
        "end" -> TextAlign.End
        else -> TextAlign.Start
    }
}

/**
 * Compares only against the three predefined constants, so any other Alignment, even one at the
 * same position, gives false.
 */
fun Alignment.isStart(): Boolean = this == Alignment.CenterStart || this == Alignment.TopStart || this == Alignment.BottomStart
fun Alignment.isEnd(): Boolean = this == Alignment.CenterEnd || this == Alignment.TopEnd || this == Alignment.BottomEnd
fun Alignment.isTop(): Boolean = this == Alignment.TopStart || this == Alignment.TopCenter || this == Alignment.TopEnd
fun Alignment.isBottom(): Boolean = this == Alignment.BottomStart || this == Alignment.BottomCenter || this == Alignment.BottomEnd

/**
 * Blank or null input yields null after a debug log. A string that Android's parseColor rejects
 * throws, which is caught and logged as an error, so callers receive null instead of an exception.
 */
internal fun String?.parse(): Color? {
    if (this.isNullOrBlank()) {
        L.d("Color.parseColor - trying to parse null or empty string")
        return null
    }
    val parse = runCatching { Color(android.graphics.Color.parseColor(this)) }

    parse.onFailure {
        L.e("Color.parseColor error: $it")
    }
    return parse.getOrNull()
}

/**
 * For example, 8.dp with "end" becomes -8.dp. "start" and "center" keep 8.dp, and any other string
 * gives no offset at all.
 */
fun Dp.toOffsetWithGravity(gravity: String): Dp {
    return when (gravity) {
        "start" -> this
        "center" -> this
        "end" -> -this
        else -> 0.dp
    }
}

/**
 * percent is on a 0–100 scale. At any density, width 200.dp with percent 25 gives a 50.dp width. A
 * zero width leaves the modifier untouched.
 */
fun Modifier.percentageWidth(density: Density, width: Dp, percent: Float): Modifier =
    if (width != 0.dp) {
        this.then(width(with (density) { (width.toPx() * (percent / 100F)).toDp() }))
    } else {
        this
    }

/** Pixels as dp at this density, in the form the kit's blocks ask for them (density.toDp(px)). */
fun Density.toDp(px: Int): Dp = px.toDp()

fun Density.toDp(px: Float): Dp = px.toDp()

/** Dp as pixels at this density (density.toPx(dp)). */
fun Density.toPx(dp: Dp): Float = dp.toPx()

/** [value] moved by [gravity] (Dp.toOffsetWithGravity), in the form the tab items call it. */
@JvmName("offsetWithGravity")
fun toOffsetWithGravity(value: Dp, gravity: String): Dp = value.toOffsetWithGravity(gravity)
