/*
 * Draws a media seekbar in Compose: a ConstraintLayout holding a Canvas track between two time
 * labels, the left one showing the current position and the right one the total duration. Each
 * label's width is fixed by measuring a placeholder timecode once, so the track keeps its place
 * while the digits change. Touch input goes through remembered drag and tap gesture objects, which
 * report seconds to the caller's listeners. The remaining helpers turn a touch x into seconds and
 * seconds back into pixels along the track.
 */
package ru.valvonex.uikit.compose.ds

import android.icu.util.TimeUnit
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsSeekbar
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * Сикбар дизайн-системы с таймкодами текущей позиции и длительности.
 */
@Composable
fun DsKitSeekbar(
    value: DsKitSeekbarState,
    globalTag: String,
    onDragListener: (Int) -> Unit,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
    timeUnit: TimeUnit = TimeUnit.MINUTE,
    onSeekFinished: ((Int) -> Unit)? = null,
    durationFormatter: (Int) -> String = { seconds -> formatSeekbarTime(seconds, timeUnit) },
    style: DsSeekbar.Style.BaseStyle = DsSeekbar.Style.Damhrogu,
    timeLabelMode: DsSeekbar.TimelabelMode.BaseTimelabelMode = DsSeekbar.TimelabelMode.HasTimelabels,
    pointMode: DsSeekbar.PointMode.BasePointMode = DsSeekbar.PointMode.Rum,
    progressBarMode: DsSeekbar.ProgressBarMode.BaseProgressBarMode = DsSeekbar.ProgressBarMode.Sabbabos,
    maxWidth: Dp = screenWidthDp(),
    kitStyle: DsKitSeekbarStyle = DsKitSeekbarStyle(style, pointMode, progressBarMode),
) {
    // The palette switches at 600dp: a maxWidth of exactly 600dp uses the wide colours and 599dp
    // uses the narrow ones.
    val mode: DsSeekbar.Narrow = if (maxWidth >= 600.dp) DsSeekbar.wide else DsSeekbar.narrow
    val textMeasurer = rememberTextMeasurer()

    // Плотность - нужно для работы с текстом
    val density = LocalDensity.current

    // The duration serves as the track's maximum and as the right label's text.
    val initialDurationInSeconds = value.initialDurationInSeconds

    // This placeholder is used only to measure label widths. Hours need "00:00:00"; any other unit
    // is measured as "00:00".
    val defaultDurationFormat = when (timeUnit) {
        TimeUnit.MINUTE -> "00:00"
        TimeUnit.HOUR -> "00:00:00"
        else -> "00:00"
    }

    val leftLabelTypo = style.timelabelLeftTypo
    // A null label typo falls back to kleodora, the same fallback the TimeLabel calls use.
    val leftTimeFormat = getFontStyle(leftLabelTypo ?: DsTypo.kleodora)
    val rightLabelTypo = style.timelabelRightTypo
    val rightTimeFormat = getFontStyle(rightLabelTypo ?: DsTypo.kleodora)

    // минимальная ширина блока для таймкода слева
    val leftLabelBlockWidth = getMaxLabelWidthDp(defaultDurationFormat, leftTimeFormat, density, textMeasurer)

    // минимальная ширина блока для таймкода справа
    val rightLabelBlockWidth = getMaxLabelWidthDp(defaultDurationFormat, rightTimeFormat, density, textMeasurer)

    // Only TimelabelsBelow puts the labels under the track; every other mode centres them beside
    // it.
    val isTimeLabelBelow = timeLabelMode == DsSeekbar.TimelabelMode.TimelabelsBelow

    // With a negative position nothing is composed at all, so no track, labels or gestures appear.
    if (value.progressInSeconds >= 0) {
        // The track sits between the two labels, and the label widths come from the placeholder
        // measurement above rather than from the current text.
        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .testTag(globalTag),
        ) {
            val (sliderRef, leftTimeLabelRef, rightTimeLabelRef) = createRefs()

            // Границы дорожки: при таймкодах снизу совпадают с краями таймкодов, иначе проходят рядом с ними
            val startBarrier = if (isTimeLabelBelow) {
                createStartBarrier(leftTimeLabelRef)
            } else {
                createEndBarrier(leftTimeLabelRef)
            }
            val endBarrier = if (isTimeLabelBelow) {
                createEndBarrier(rightTimeLabelRef)
            } else {
                createStartBarrier(rightTimeLabelRef)
            }

            // The track, buffer, passed part, point and ad markers are drawn by SeekbarTrackDrawer;
            // drag and tap give the position under the finger through calculateProgress.
            val insetPx = with(density) { kitStyle.trackHeight.toPx() } / 2f
            // The gestures and the drawer get the same maximum as the right label, so a full-width
            // position equals the shown duration.
            val maxSeconds = initialDurationInSeconds
            // The gesture objects are remembered on insetPx and maxSeconds only. Reading the
            // listeners through updated state lets them call the latest callbacks without being
            // recreated.
            val currentOnDrag by rememberUpdatedState(onDragListener)
            val currentOnSeekFinished by rememberUpdatedState(onSeekFinished)
            // Each call reads the state at that moment, so a listener replaced between drag events
            // still receives the next value.
            val onValueChange: (Int) -> Unit = { currentOnDrag(it) }
            // When onSeekFinished is null, finishing a seek is a no-op.
            val onValueChangeFinished: (Int) -> Unit = { currentOnSeekFinished?.invoke(it) }
            // Remembered, so that a recomposition during a drag does not restart the detectors.
            val dragGesture = remember(insetPx, maxSeconds) {
                // Here the finish callback comes before insetPx, while the tap gesture below takes
                // the callbacks last.
                DsKitSeekbarDragGesture(onValueChangeFinished, insetPx, maxSeconds, onValueChange)
            }
            // Keyed like the drag gesture, so both restart together when the track inset or the
            // duration changes.
            val tapGesture = remember(insetPx, maxSeconds) {
                DsKitSeekbarTapGesture(insetPx, maxSeconds, onValueChange, onValueChangeFinished)
            }
            Canvas(
                modifier = Modifier
                    .constrainAs(sliderRef) {
                        // When the labels are below, the track is pinned to the top and they hang
                        // under it. Otherwise it is centred and they are centred on it.
                        if (isTimeLabelBelow) {
                            top.linkTo(parent.top)
                        } else {
                            centerVerticallyTo(parent)
                        }
                        start.linkTo(startBarrier)
                        end.linkTo(endBarrier)
                        // The width stretches between the two barriers, so it shrinks by the
                        // measured label widths.
                        width = Dimension.fillToConstraints
                        // The height is twice the thumb radius, so a full thumb fits vertically.
                        height = Dimension.value(kitStyle.thumbRadius * 2)
                    }
                    .pointerInput(insetPx, maxSeconds, dragGesture)
                    .pointerInput(insetPx, maxSeconds, tapGesture),
                onDraw = SeekbarTrackDrawer(insetPx, maxSeconds, value, kitStyle),
            )

            // Таймкод слева
            TimeLabel(
                textAlign = TextAlign.Start,
                text = durationFormatter(value.progressInSeconds),
                testTag = "seekbar_left_timelabel",
                typo = leftLabelTypo ?: DsTypo.kleodora,
                color = mode.textLeftColor,
                modifier = Modifier
                    .constrainAs(leftTimeLabelRef) {
                        start.linkTo(parent.start)
                        // Both labels use the same vertical rule, so they stay level with each
                        // other.
                        anchorPositionTo(isTimeLabelBelow, sliderRef)
                    }
                    .width(leftLabelBlockWidth.dp),
            )

            // Таймкод справа
            TimeLabel(
                textAlign = TextAlign.End,
                text = durationFormatter(initialDurationInSeconds),
                testTag = "seekbar_right_timelabel",
                typo = rightLabelTypo ?: DsTypo.kleodora,
                color = mode.textRightColor,
                modifier = Modifier
                    .constrainAs(rightTimeLabelRef) {
                        end.linkTo(parent.end)
                        anchorPositionTo(isTimeLabelBelow, sliderRef)
                    }
                    .width(rightLabelBlockWidth.dp),
            )
        }
    }
}

/** Seconds in the labels' placeholder form: "mm:ss", or "hh:mm:ss" when [timeUnit] is hours. */
private fun formatSeekbarTime(seconds: Int, timeUnit: TimeUnit): String =
    if (timeUnit == TimeUnit.HOUR) {
        "%02d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
    } else {
        "%02d:%02d".format(seconds / 60, seconds % 60)
    }

/**
 * When condition is true, the element's top goes under the anchor's bottom. Otherwise it is
 * centred on the anchor's vertical extent.
 */
private fun ConstrainScope.anchorPositionTo(
    condition: Boolean,
    viewAnchor: ConstrainedLayoutReference,
) {
    if (condition) {
        top.linkTo(anchor = viewAnchor.bottom)
    } else {
        centerVerticallyTo(viewAnchor)
    }
}

/**
 * A thin pass-through to DsKitTextView. Typo, colour, tag and modifier are passed by position and
 * the rest by name.
 */
@Composable
fun TimeLabel(
    textAlign: TextAlign,
    text: String,
    testTag: String,
    typo: DsTypo,
    color: Color,
    modifier: Modifier,
) {
    DsKitTextView(
        typo,
        color,
        testTag,
        modifier,
        text = text,
        textAlign = textAlign,
    )
}

/**
 * Maps a touch x inside the bar to whole seconds. For example, with barWidth 200, indicatorWidth
 * 10, positionX 60 and a maximum of 300, the usable span is 180, so (60 - 10) / 180 ≈ 0.278, times
 * 300 gives 83.
 */
fun calculateProgress(barWidth: Int, maxDurationInSeconds: Int, positionX: Float, indicatorWidth: Float): Int {
    // indicatorWidth is removed from both ends, so a touch within it of either edge clamps to 0 or
    // to the maximum.
    val progressWithoutBorders = barWidth - indicatorWidth * 2
    // A bar no wider than twice indicatorWidth gives no usable span, so the result is 0 rather
    // than a division by zero or a negative ratio.
    val progress = if (progressWithoutBorders > 0)
        ((positionX - indicatorWidth) / progressWithoutBorders).coerceIn(0f, 1f)
    else
        0f
    // toInt truncates, so the maximum is reached only at or past the far edge of the usable span.
    return (progress * maxDurationInSeconds).toInt()
        .coerceIn(0, maxDurationInSeconds)
}

/**
 * Ширина текста [placeholder] в одну строку со стилем шрифта [fontWeight].
 * Результат запоминается для каждого сочетания текста, стиля шрифта и плотности.
 * */
@Composable
fun getMaxLabelWidthDp(
    placeholder: String,
    fontWeight: FontStyle,
    density: Density,
    textMeasurer: TextMeasurer,
): Float {
    // Measuring is skipped on recomposition unless the placeholder, font style or density changes.
    val indexedFont = remember(placeholder, fontWeight, density) {
        val annotatedString = buildAnnotatedString {
            append(placeholder)
        }
        // Only fontStyle is set, so size, family and weight stay at TextStyle's defaults.
        val style = TextStyle().copy(fontStyle = fontWeight)

        // The text is measured as one unwrapped line, so the width covers the whole placeholder.
        val textLayoutResult: TextLayoutResult = textMeasurer.measure(
            text = annotatedString,
            style = style,
            overflow = TextOverflow.Clip,
            softWrap = false,
            maxLines = 1,
        )
        // The pixel width is converted with the given density. For example, 90px at density 2.0 is
        // 45dp.
        density.run {
            val indexedFontWeight = textLayoutResult.size.width.toDp()
            indexedFontWeight
        }
    }
    // The raw dp number is returned, and callers turn it back into Dp with .dp.
    return indexedFont.value
}

/**
 * The suppression silences the warning for an inline function that takes no lambda.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun progressSecToPx(
    progressInSeconds: Int,
    startBorder: Float,
    durationState: DsKitSeekbarState,
    offset: Float,
): Float {
    // The duration comes from the state, not from the label or the gesture arguments.
    val newDuration = durationState.initialDurationInSeconds
    // A zero or negative duration puts every position at offset, which avoids a division by zero.
    if (newDuration <= 0) return offset
    // Scales the fraction by startBorder and shifts it by offset. For example, 30 of 120 seconds
    // with startBorder 400 and offset 8 gives 0.25 × 400 + 8 = 108.
    return progressInSeconds.toFloat() / newDuration * startBorder + offset
}
