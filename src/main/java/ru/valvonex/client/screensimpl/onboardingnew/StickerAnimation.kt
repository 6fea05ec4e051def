/*
 * Defines fixed animation settings for sticker groups of three, four and five. Each sticker gets
 * an idle, an appear and a dismiss visual state, plus a start time, duration and easing for its
 * appear and dismiss transitions. The two TwoWayConverter values turn state objects and offset
 * pairs into float vectors and back, which is the form that Compose animation APIs interpolate.
 * Everything lives in one Kotlin object, so every caller shares the same lists.
 */
package ru.valvonex.client.screensimpl.onboardingnew

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TwoWayConverter

object StickerAnimation {

    /**
     * One visual snapshot of a sticker. blur is optional and defaults to null, and offset defaults
     * to (0, 0), so a state built without them has no offset.
     */
    data class StickerAnimationStateParams(
        val alpha: Float,
        val scale: Float,
        val blur: Float? = null,
        val offset: Pair<Int, Int> = Pair(0, 0)
    )

    /**
     * Packs alpha, scale and the two offset parts into a 4D vector in that order, and unpacks them
     * the same way. blur has no slot in the vector, so every value converted back has blur null
     * whatever it started with. Offsets come back through toInt, which truncates toward zero, so
     * an interpolated x of -101.7 becomes -101.
     */
    val paramsTwoWayConverter =
        TwoWayConverter<StickerAnimationStateParams, AnimationVector4D>(
            convertToVector = { state ->
                AnimationVector4D(state.alpha, state.scale, state.offset.first.toFloat(), state.offset.second.toFloat())
            },
            convertFromVector = { vector ->
                StickerAnimationStateParams(
                    alpha = vector.v1,
                    scale = vector.v2,
                    offset = Pair(vector.v3.toInt(), vector.v4.toInt())
                )
            }
        )

    /**
     * Does the same packing for an offset pair alone, so position can be animated apart from the
     * other fields. The same truncation applies: (143.9, -0.6) becomes (143, 0).
     */
    val offsetTwoWayConverter =
        TwoWayConverter<Pair<Int, Int>, AnimationVector2D>(
            convertToVector = { state ->
                AnimationVector2D(state.first.toFloat(), state.second.toFloat())
            },
            convertFromVector = { vector ->
                Pair(vector.v1.toInt(), vector.v2.toInt())
            }
        )

    /**
     * Timing of one transition: when it starts, how long it runs and which curve it follows. In
     * the lists below every duration is 800, and only startTime varies per sticker.
     */
    data class StickerAnimationParams(
        val startTime: Long,
        val duration: Int,
        val easing: Easing
    )

    /**
     * Complete description of one sticker: its start, appeared and dismissed states, and the
     * timing of the two transitions between them.
     */
    data class StickerParams(
        val idleState: StickerAnimationStateParams,
        val appearState: StickerAnimationStateParams,
        val dismissState: StickerAnimationStateParams,
        val appearParams: StickerAnimationParams,
        val dismissParams: StickerAnimationParams
    )

    /**
     * Control points (0.8, 0) and (0.2, 1) keep progress slow at both ends and steep in the
     * middle.
     */
    private val appearEasing = CubicBezierEasing(0.8f, 0.0f, 0.2f, 1.0f)
    /**
     * Control points (0.5, 0) and (0, 1) give a slow start, then a fast rise that flattens out
     * toward the end.
     */
    private val dismissEasing = CubicBezierEasing(0.5f, 0.0f, 0.0f, 1.0f)

    /**
     * Three-sticker group. Appear starts are staggered at 200, 400 and 0 and each lasts 800, so
     * the second sticker is fully shown at 400 + 800 = 1200 and holds until its dismiss begins at
     * 1900. Every dismiss grows the sticker to scale 1.5, fades it to alpha 0 and shifts it to its
     * own offset. The last dismiss finishes at 1900 + 800 = 2700.
     */
    val threeStickersParams = listOf(
        StickerParams(
            idleState = StickerAnimationStateParams(alpha = 0f, scale = 0.5f, blur = 0.2f),
            appearState = StickerAnimationStateParams(1f, 1f, blur = 1f),
            dismissState = StickerAnimationStateParams(0f, 1.5f, blur = 0f, offset = Pair(-102, -154)),
            appearParams = StickerAnimationParams(200, 800, appearEasing),
            dismissParams = StickerAnimationParams(1800, 800, dismissEasing)

        ),
        StickerParams(
            idleState = StickerAnimationStateParams(alpha = 0.0f, scale = 0.5f, blur = 0.2f),
            appearState = StickerAnimationStateParams(0.8f, 1.0f, blur = 1f),
            dismissState = StickerAnimationStateParams(0.0f, 1.5f, blur = 0f, offset = Pair(144, -124)),
            appearParams = StickerAnimationParams(400, 800, appearEasing),
            dismissParams = StickerAnimationParams(1900, 800, dismissEasing)
        ),
        StickerParams(
            idleState = StickerAnimationStateParams(alpha = 0.0f, scale = 0.5f, blur = 0.2f),
            appearState = StickerAnimationStateParams(1f, 1f, blur = 1f),
            dismissState = StickerAnimationStateParams(0.0f, 1.5f, blur = 0f, offset = Pair(88, 174)),
            appearParams = StickerAnimationParams(0, 800, appearEasing),
            dismissParams = StickerAnimationParams(1800, 800, dismissEasing)

        )
    )

    /**
     * Four-sticker group with appear starts of 600, 200, 400 and 0. The first and third stickers
     * appear at alpha 0.8 rather than 1. The latest dismiss starts at 2000, so the group is done
     * by 2800.
     */
    val fourthStickersParams = listOf(
        StickerParams(
            idleState = StickerAnimationStateParams(alpha = 0f, scale = 0.5f, blur = 0.2f),
            appearState = StickerAnimationStateParams(0.8f, 1.0f, blur = 1f),
            dismissState = StickerAnimationStateParams(0.0f, 1.5f, blur = 0f, offset = Pair(-104, -154)),
            appearParams = StickerAnimationParams(600, 800, appearEasing),
            dismissParams = StickerAnimationParams(1900, 800, dismissEasing)
        ),
        StickerParams(
            idleState = StickerAnimationStateParams(alpha = 0.0f, scale = 0.5f, blur = 0.2f),
            appearState = StickerAnimationStateParams(1.0f, 1.0f, blur = 1f),
            dismissState = StickerAnimationStateParams(0.0f, 1.5f, blur = 0f, offset = Pair(-144, 0)),
            appearParams = StickerAnimationParams(200, 800, appearEasing),
            dismissParams = StickerAnimationParams(2000, 800, dismissEasing)
        ),
        StickerParams(
            idleState = StickerAnimationStateParams(alpha = 0.0f, scale = 0.5f, blur = 0.2f),
            appearState = StickerAnimationStateParams(0.8f, 1.0f, blur = 1f),
            dismissState = StickerAnimationStateParams(0.0f, 1.5f, blur = 0f, offset = Pair(144, 0)),
            appearParams = StickerAnimationParams(400, 800, appearEasing),
            dismissParams = StickerAnimationParams(1800, 800, dismissEasing)
        ),
        StickerParams(
            idleState = StickerAnimationStateParams(alpha = 0.0f, scale = 0.5f, blur = 0.2f),
            appearState = StickerAnimationStateParams(1.0f, 1.0f, blur = 1f),
            dismissState = StickerAnimationStateParams(0.0f, 1.5f, blur = 0f, offset = Pair(88, 179)),
            appearParams = StickerAnimationParams(0, 800, appearEasing),
            dismissParams = StickerAnimationParams(1900, 800, dismissEasing)
        ),
    )

    /**
     * Five-sticker group. Appear starts are 200, 800, 0, 600 and 400, one every 200 in shuffled
     * order, and dismiss starts run from 2000 to 2300. The second sticker appears last, finishing
     * at 1600, and dismisses last, finishing at 3100.
     */
    val fifthStickersParams = listOf(
        StickerParams(
            idleState = StickerAnimationStateParams(alpha = 0f, scale = 0.5f, blur = 0.2f),
            appearState = StickerAnimationStateParams(1f, 1f, blur = 1f),
            dismissState = StickerAnimationStateParams(0.0f, 1.5f, blur = 0f, offset = Pair(-102, -154)),
            appearParams = StickerAnimationParams(200, 800, appearEasing),
            dismissParams = StickerAnimationParams(2100, 800, dismissEasing)
        ),
        StickerParams(
            idleState = StickerAnimationStateParams(alpha = 0.0f, scale = 0.5f, blur = 0.2f),
            appearState = StickerAnimationStateParams(0.8f, 1.0f, blur = 1f),
            dismissState = StickerAnimationStateParams(0.0f, 1.5f, blur = 0f, offset = Pair(144, -124)),
            appearParams = StickerAnimationParams(800, 800, appearEasing),
            dismissParams = StickerAnimationParams(2300, 800, dismissEasing)
        ),
        StickerParams(
            idleState = StickerAnimationStateParams(alpha = 0.0f, scale = 0.5f, blur = 0.2f),
            appearState = StickerAnimationStateParams(1f, 1f, blur = 1f),
            dismissState = StickerAnimationStateParams(0.0f, 1.5f, blur = 0f, offset = Pair(0, 40)),
            appearParams = StickerAnimationParams(0, 800, appearEasing),
            dismissParams = StickerAnimationParams(2000, 800, dismissEasing)
        ),
        StickerParams(
            idleState = StickerAnimationStateParams(alpha = 0.0f, scale = 0.5f, blur = 0.2f),
            appearState = StickerAnimationStateParams(0.8f, 1.0f, blur = 1f),
            dismissState = StickerAnimationStateParams(0.0f, 1.5f, blur = 0f, offset = Pair(-154, 88)),
            appearParams = StickerAnimationParams(600, 800, appearEasing),
            dismissParams = StickerAnimationParams(2200, 800, dismissEasing)
        ),
        StickerParams(
            idleState = StickerAnimationStateParams(alpha = 0.0f, scale = 0.5f, blur = 0.2f),
            appearState = StickerAnimationStateParams(0.8f, 1.0f, blur = 1f),
            dismissState = StickerAnimationStateParams(0.0f, 1.5f, blur = 0f, offset = Pair(88, 174)),
            appearParams = StickerAnimationParams(400, 800, appearEasing),
            dismissParams = StickerAnimationParams(2100, 800, dismissEasing)
        )
    )

}
