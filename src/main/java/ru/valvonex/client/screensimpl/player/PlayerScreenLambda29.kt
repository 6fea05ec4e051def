/*
 * Zero-argument callback that carries up to five captured values in untyped slots and chooses its
 * behaviour from variant, which each public constructor fixes. Variants 0 and 2 call the player
 * overlay's show/hide routine. Variant 1 finishes resolving a style for a style node. Variant 3
 * computes top spacing, content size and bottom spacing for the sharing onboarding layout. invoke
 * casts each slot back to the type its constructor stored there, so slot order and variant must
 * match; variants 0 to 2 return Unit and variant 3 returns a Triple of Dp.
 */
package ru.valvonex.client.screensimpl.player

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.style.ResolvedStyle
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks.StreamBlockKt
import ru.valvonex.client.screensimpl.screensharingonboarding.SharingOnboardingScreen
import ru.valvonex.models.screen.state.livestream.StreamControlsInfoState
import ru.valvonex.models.screen.state.player.PlayerControlsInfoState

class PlayerScreenLambda29 private constructor(
    val variant: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
) : Function0<Any> {

    constructor(
        style: ResolvedStyle,
        node: StyleOuterNode,
        density: Density,
        buffer: ResolvedStyle,
        counter: Ref.IntRef,
        flag: Boolean,
    ) : this(1, style, node, density, buffer, counter)

    constructor(
        controlsInfoState: State<*>,
        keepControlsState: MutableState<*>,
        scope: CoroutineScope,
        job: CompletableJob,
        animatable: Animatable<*, *>,
    ) : this(0, controlsInfoState, keepControlsState, scope, job, animatable)

    /**
     * Variant 2 stores the scope in the third slot and the ref in the fourth, the reverse of the
     * parameter order, and invoke reads them back the same way.
     */
    constructor(
        visibleState: State<*>,
        controlsInfo: StreamControlsInfoState,
        ref: Ref.ObjectRef<*>,
        scope: CoroutineScope,
        animatable: Animatable<*, *>,
    ) : this(2, visibleState, controlsInfo, scope, ref, animatable)

    constructor(
        screen: SharingOnboardingScreen,
        context: Context,
        maxHeightState: MutableState<*>,
        contentSizeState: MutableState<*>,
        firstOccupiedState: MutableState<*>,
        secondOccupiedState: MutableState<*>,
    ) : this(3, context, maxHeightState, contentSizeState, firstOccupiedState, secondOccupiedState)

    override fun invoke(): Any {
        when (variant) {
            0 -> {
                val controlsInfoState = first as State<*>
                val keepControlsState = second as MutableState<*>
                val scope = third as CoroutineScope
                val job = fourth as Job
                val animatable = fifth as Animatable<*, *>
                // The keep flag is true when either the controls info asks to keep controls up or
                // the keep-controls state is set. The fourth argument is false here, while
                // PlayerScreenLambda30's other variant passes true.
                PlayerScreen.`PlayerOverlay_GTO9Crk$showOrHideControls$default`(
                    scope, job, animatable, false,
                    (controlsInfoState.value as PlayerControlsInfoState).keepPlayerControlsUp
                        || keepControlsState.value as Boolean,
                    40,
                )
                return Unit
            }
            1 -> {
                val style = first as ResolvedStyle
                val node = second as StyleOuterNode
                val density = third as Density
                val buffer = fourth as ResolvedStyle
                val counter = fifth as Ref.IntRef
                val nodeStyle = node.style
                // The node link and density are in place only while applyStyle writes into style.
                // The link is cleared again before style is stored as the node's resolved style.
                style.node = node
                style._density = density.density
                nodeStyle.applyStyle(style)
                style.node = null
                node._resolved = style
                node._bufferOrNull = buffer
                counter.element = 0
                return Unit
            }
            2 -> {
                val visibleState = first as State<*>
                val controlsInfo = second as StreamControlsInfoState
                val ref = fourth as Ref.ObjectRef<*>
                val scope = third as CoroutineScope
                val animatable = fifth as Animatable<*, *>
                // The overlay routine runs only when visibleState is true and controlsInfo does
                // not keep controls up; in every other case nothing happens.
                if (visibleState.value as Boolean && !controlsInfo.keepPlayerControlsUp) {
                    StreamBlockKt.`PlayerOverlay$showOrHideControls$default`(ref, scope, animatable, false, 16)
                }
                return Unit
            }
            else -> {
                // Splits the available height into top spacing, content size and bottom spacing.
                val context = first as Context
                val maxHeightState = second as MutableState<*>
                val contentSizeState = third as MutableState<*>
                val firstOccupiedState = fourth as MutableState<*>
                val secondOccupiedState = fifth as MutableState<*>
                val resources = context.resources
                val maxHeight = (maxHeightState.value as Dp).value
                var contentSize = (contentSizeState.value as Dp).value
                val occupied = (firstOccupiedState.value as Dp).value + (secondOccupiedState.value as Dp).value
                val screenHeight = Dp(resources.configuration.screenHeightDp.toFloat())
                val maxHeightDp = Dp(maxHeight)
                // Available height is the smaller of the screen height and maxHeightState.
                // Available width is the smaller of the screen width and contentSizeState.
                val availableHeight = (if (screenHeight > maxHeightDp) maxHeightDp else screenHeight).value
                val screenWidth = Dp(resources.configuration.screenWidthDp.toFloat())
                val contentSizeDp = Dp(contentSize)
                val availableWidth = (if (screenWidth > contentSizeDp) contentSizeDp else screenWidth).value
                val compactWidth = 600f
                // Below 600dp of available width the compact set applies: 24dp top, 200dp minimum
                // content and 16dp bottom; otherwise the set is 32, 300 and 20.
                val spacings = if (Dp(availableWidth) < Dp(compactWidth)) {
                    Triple(Dp(24f), Dp(200f), Dp(16f))
                } else {
                    Triple(Dp(32f), Dp(300f), Dp(20f))
                }
                var topSpacing = spacings.first.value
                val minContentSize = spacings.second.value
                var bottomSpacing = spacings.third.value
                val totalHeight = occupied + contentSize + topSpacing + bottomSpacing
                // If even the minimum content size plus the fixed spacings overflows, compact
                // widths fall back to the minimum size. Wider ones drop the content to 0 and give
                // all remaining height to the top spacing, which turns negative when occupied
                // exceeds the available height.
                if (Dp(occupied + bottomSpacing + minContentSize + topSpacing) > Dp(availableHeight)) {
                    if (Dp(availableWidth) < Dp(compactWidth)) {
                        contentSize = minContentSize
                    } else {
                        contentSize = 0f
                        topSpacing = availableHeight - occupied
                        bottomSpacing = contentSize
                    }
                } else {
                    // Example: available 400, occupied 100, content 300, compact set. Total 440 >=
                    // 400 and the fitting size is 400-24-16-100 = 260, so content shrinks to 260
                    // with spacings 24 and 16.
                    if (Dp(totalHeight) >= Dp(availableHeight)) {
                        val fittingSize = availableHeight - topSpacing - bottomSpacing - occupied
                        if (Dp(contentSize) >= Dp(fittingSize)) {
                            contentSize = fittingSize
                        } else {
                            val part = (availableHeight - contentSize - occupied) / 5.0f
                            topSpacing = part * 3
                            bottomSpacing = part * 2
                        }
                    } else {
                        // When everything fits, the leftover height is split 3:2 between top and
                        // bottom. Example: available 800, occupied 100 and content 300 give part
                        // 80, top 240, bottom 160.
                        val part = (availableHeight - contentSize - occupied) / 5.0f
                        topSpacing = part * 3
                        bottomSpacing = part * 2
                    }
                }
                return Triple(Dp(topSpacing), Dp(contentSize), Dp(bottomSpacing))
            }
        }
    }
}
