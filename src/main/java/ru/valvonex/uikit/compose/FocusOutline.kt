/*
 * Elements using drawGlobalOutline write their root-relative bounds, grown by an outset, into a
 * shared FocusOutline holder taken from LocalFocusOutline. They also write the stroke color,
 * corner radius and stroke width, but only while focused and holding activeId. ApplyFocusState
 * runs on every recomposition: a focused element claims activeId and posts an enabled packet to
 * idState, and the current owner posts a disabled packet when it loses focus or leaves
 * composition. Coordinates are pushed from the layout callback and from a snapshotFlow, so a
 * change in position, color or touch state each leads to a new write.
 */
package ru.valvonex.uikit.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import java.util.concurrent.atomic.AtomicReference
import ru.valvonex.dskt.TouchState

/**
 * Shared holder whose fields are all Compose state, so anything reading them is notified when a
 * focused element writes new values.
 */
data class FocusOutline(
    val color: MutableState<Color>,
    val alpha: MutableFloatState,
    val offset: MutableState<Offset>,
    val size: MutableState<Size>,
    val cornerRadius: MutableState<CornerRadius>,
    val strokeWidth: MutableFloatState,
    val idState: MutableState<FocusIdEnabledState>,
    val activeId: MutableState<String>,
)

/**
 * There is no default value, so reading this outside a provider throws.
 */
val LocalFocusOutline = compositionLocalOf<FocusOutline> {
    throw IllegalStateException("No sender provided")
}

val colors = listOf(Color.Green, Color.Blue, Color.Red, Color.Cyan, Color.Magenta, Color.Yellow)

@Composable
fun FocusOutlineCanvas(
    modifier: Modifier = Modifier
) {
}

/**
 * Передаёт в [FocusOutline] положение, размер и параметры хайлайта элемента, пока он в фокусе.
 */
fun Modifier.drawGlobalOutline(
    touchState: State<TouchState>,
    color: State<Color>,
    roundingIn: Dp,
    thicknessIn: Dp,
    offsetIn: Dp
): Modifier = composed {
    val focus = LocalFocusOutline.current
    val density = LocalDensity.current
    // The last layout size and position are kept in plain AtomicReferences, not snapshot state, so
    // storing them does not itself cause recomposition.
    val sz = remember { AtomicReference(IntSize.Zero) }
    val offs = remember { AtomicReference(Offset.Zero) }
    // This counter is bumped after each layout pass so that the snapshotFlow below sees a new
    // value.
    val posTrigger = remember { mutableIntStateOf(0) }
    val rounding = with(density) { roundingIn.toPx() }
    val corners = CornerRadius(rounding, rounding)
    val thickness = with(density) { thicknessIn.toPx() }
    // The outset in pixels plus one. For example, a 4px outset gives 5, so a 100×40 element
    // becomes a 110×50 rect shifted 5px up and left.
    val offset = with(density) { offsetIn.toPx() } + 1
    // A random id for this instance, kept across recompositions.
    val stateId = remember { Math.random().toString() }
    ApplyFocusState(touchState, stateId)
    // The lambda is built once and writes nothing unless the element is focused and still owns
    // activeId.
    val sendCoords = remember {
        {
            if (touchState.value == TouchState.Focused) {
                if (focus.activeId.value == stateId) {
                    val pos = offs.get()
                    val siz = sz.get()
                    focus.offset.value = Offset(pos.x - offset, pos.y - offset)
                    focus.color.value = color.value
                    focus.size.value = Size(
                        height = siz.height + (offset * 2),
                        width = siz.width + (offset * 2),
                    )
                    focus.cornerRadius.value = corners
                    focus.strokeWidth.floatValue = thickness
                }
            }
        }
    }
    // This starts once per composition. It emits whenever the layout counter, color or touch state
    // changes.
    LaunchedEffect(Unit) {
        snapshotFlow { posTrigger.intValue to color.value to touchState.value }.collect {
            sendCoords()
        }
    }
    Modifier.onGloballyPositioned {
        // The element's top-left corner, converted to root coordinates.
        offs.set(it.localToRoot(Offset.Zero))
        sz.set(it.size)
        sendCoords()
        posTrigger.intValue = posTrigger.intValue + 1
    }
}

@Composable
private fun ApplyFocusState(touchState: State<TouchState>, stateId: String) {
    val focus = LocalFocusOutline.current
    // This is evaluated during composition, so it runs again on every recomposition.
    when (touchState.value) {
        TouchState.Focused -> {
            focus.idState.value = FocusIdEnabledState(stateId, true)
            focus.activeId.value = stateId
        }

        else -> {
            // Only the current owner posts a disabled packet, so an element that loses focus after
            // another has claimed activeId cannot switch off the new owner.
            if (focus.activeId.value == stateId) {
                val statePacket = FocusIdEnabledState(stateId, false)
                focus.idState.value = statePacket
            }
        }
    }
    // With a Unit key, onDispose runs only when the element leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            if (focus.activeId.value == stateId) {
                val statePacket = FocusIdEnabledState(stateId, false)
                focus.idState.value = statePacket
            }
        }
    }
}
