/*
 * Combines pointer presses and D-pad focus changes into one TouchState for a component and writes
 * it to outState. Two remembered boolean states hold the focus flag and the press flag. The
 * pointer handler sets the press flag, and the callback passed to dpadFocusRequester sets the
 * focus flag. Both flags are read during composition, so a change to either triggers
 * recomposition, which recomputes outState. Remembered values are created on the first composition
 * and reused afterwards, so the handlers always write to the same state objects.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

import ru.valvonex.dskt.TouchState

/**
 * Настраивает обработку фокуса и тача компонента
 * и сохраняет текущее состояние компонента в [outState].
 * Если компонент одновременно в фокусе и нажат, состояние будет Touched.
 *
 * @param isEnabled включена ли обработка фокуса и тача
 * @param outState текущее состояние компонента: focused, touched или idle
 * @param focusRequester requester для этого компонента
 */
internal class TouchAndFocusModifier(
    private val isEnabled: Boolean,
    private val outState: MutableState<TouchState>,
    private val focusRequester: () -> DpadFocusRequester,
): (Modifier, Composer, Int) -> Modifier {

    /**
     * Every startReplaceGroup here is paired with endReplaceGroup before returning, in both
     * branches, so the composer's group structure stays balanced.
     */
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {

        composer.startReplaceGroup(284980049)
        val result = if (isEnabled) {
            composer.startReplaceGroup(-685253613)
            // The first composition finds Composer.Empty, creates the state seeded from the
            // requester's current focus flag and stores it. Later compositions cast the stored
            // value back instead of creating a new one.
            val isFocusedState: MutableState<Boolean> = composer.rememberedValue().let { cache ->
                if (cache == Composer.Empty) {
                    val newList = mutableStateOf(focusRequester().mIsFocused.get())
                    composer.updateRememberedValue(newList)
                    newList
                } else cache as MutableState<Boolean>
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-685251140)
            // The press flag starts false, and only the pointer handler below changes it.
            val isTouchedState: MutableState<Boolean> = composer.rememberedValue().let { cache ->
                if (cache == Composer.Empty) {
                    val newList = mutableStateOf(false)
                    composer.updateRememberedValue(newList)
                    newList
                } else cache as MutableState<Boolean>
            }
            composer.endReplaceGroup()

            // Touch outranks focus: pressed while focused gives Touched, focused alone gives
            // Focused, and neither gives Idle.
            var touchState = TouchState.Idle
            if (isTouchedState.value) {
                touchState = TouchState.Touched
            } else if (isFocusedState.value) {
                touchState = TouchState.Focused
            }
            outState.value = touchState

            // The requester is fetched on every composition, unlike the remembered handlers, so
            // dpadFocusRequester always gets the current one.
            val requester = focusRequester()
            composer.startReplaceGroup(-685242967)
            val onTouch = composer.rememberedValue()
                .let { cache ->
                    if (cache == Composer.Empty) {
                        // The handler is created once, so it keeps writing to the isTouchedState
                        // remembered above.
                        val newList = PointerInputEventHandler {
                            awaitEachGesture {
                                awaitFirstDown()
                                isTouchedState.value = true
                                // The loop runs until an event has no pressed pointer. For
                                // example, with two fingers down, the state stays Touched until
                                // both are lifted.
                                var wasAllUp = false
                                while (!wasAllUp) {
                                    val event =
                                        awaitPointerEvent(PointerEventPass.Main)
                                    wasAllUp = !event.changes.any { it.pressed }
                                }
                                isTouchedState.value = false
                            }
                        }
                        composer.updateRememberedValue(newList)
                        newList
                    } else cache as PointerInputEventHandler
                }
            composer.endReplaceGroup()

            var result: Modifier = Modifier
            // The Unit key keeps the same input handling across recompositions instead of
            // restarting it.
            result = result.pointerInput(Unit, onTouch)

            composer.startReplaceGroup(-685235019)
            val onFocusChanged = composer.rememberedValue()
                .let { cache ->
                    if (cache == Composer.Empty) {
                        // Focus gains and losses flow into isFocusedState, which recomputes
                        // outState on the next composition.
                        val newList: (Boolean) -> Unit = { isFocused ->
                            isFocusedState.value = isFocused
                        }
                        composer.updateRememberedValue(newList)
                        newList
                    } else cache as (Boolean) -> Unit
                }
            composer.endReplaceGroup()

            // The resulting chain, pointer input followed by D-pad focus handling, is the value of
            // the enabled branch.
            result.dpadFocusRequester(
                requester = requester,
                onFocusChanged = onFocusChanged,
                isMeasurable = true
            )

        } else {
            // When disabled, nothing is remembered and outState keeps its previous value.
            modifier
        }
        composer.endReplaceGroup()
        return result
    }
}
