/*
 * Holds the positions and animation helpers for two squares that drift across a container. The
 * square start points are kept as percentages of the container, and toPositionPair turns them into
 * coordinates. stateConverter packs both squares' positions into one four-component vector, so a
 * single animateReverseAsState call on an InfiniteTransition moves them together on a 30-second
 * loop.
 */
package ru.valvonex.client.screensimpl.vibesearch.animations

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

object AnimationUtils {

    data class SquaresState(
        val firstSquarePos: Pair<Float, Float>,
        val secondSquarePos: Pair<Float, Float>,
    )

    /**
     * Positions are in percent of the container's width and height, so negative values place the
     * square partly beyond the left and top edges.
     */
    val firstPosition: Pair<Float, Float> = Pair(-25f, -15f)
    val secondPositionDefault: Pair<Float, Float> = Pair(50f, 33f)
    val secondPositionWideTablet: Pair<Float, Float> = Pair(75f, 40f)

    /**
     * The component order (first x, first y, second x, second y) must match in both lambdas, or
     * the squares' coordinates would swap after each animation frame.
     */
    val stateConverter: TwoWayConverter<SquaresState, AnimationVector4D> =
        TwoWayConverter(
            convertToVector = {
                AnimationVector4D(
                    v1 = it.firstSquarePos.first,
                    v2 = it.firstSquarePos.second,
                    v3 = it.secondSquarePos.first,
                    v4 = it.secondSquarePos.second
                )
            },
            convertFromVector = {
                SquaresState(Pair(it.v1, it.v2), Pair(it.v3, it.v4))
            }
        )

    @Composable
    fun <T, V : AnimationVector> InfiniteTransition.animateReverseAsState(
        initialValue: T,
        targetValue: T,
        typeConverter: TwoWayConverter<T, V>
    ): State<T> {
        return this.animateValue(
            initialValue = initialValue,
            targetValue = targetValue,
            typeConverter = typeConverter,
            animationSpec = infiniteRepeatable(
                animation = keyframes {
                    // Each 30-second iteration eases out to targetValue at 15 seconds and back to
                    // initialValue at 30 seconds, so the value starts and ends each cycle at the
                    // same point.
                    durationMillis = 30000
                    initialValue at 0 using EaseInOut
                    targetValue at 15000 using EaseInOut
                    initialValue at 30000
                },
                repeatMode = RepeatMode.Reverse
            )
        )
    }

    @Composable
    fun InfiniteTransition.animateReverseFloatAsState(initialValue: Float, targetValue: Float) =
        animateReverseAsState(
            initialValue = initialValue,
            targetValue = targetValue,
            typeConverter = Float.VectorConverter
        )

    data class BackgroundState(
        val firstSquarePos: Offset,
        val secondSquarePos: Offset,
        val shadowAlpha: Float,
        val particlesAlpha: Float,
        val particlesRotation: Float
    )

    /** Converts a position given in percent of the container into coordinates, shifted by [internalOffset]. */
    fun toPositionPair(
        startPos: Pair<Float, Float>,
        containerWidth: Float,
        containerHeight: Float,
        internalOffset: Float
    ): Pair<Float, Float> {
        // Percent becomes a fraction of the container size, minus internalOffset on both axes. For
        // example, (50, 33) in a 1000×600 container with offset 100 gives (400, 98).
        return Pair(
            startPos.first / 100f * containerWidth - internalOffset,
            startPos.second / 100f * containerHeight - internalOffset,
        )
    }
}
