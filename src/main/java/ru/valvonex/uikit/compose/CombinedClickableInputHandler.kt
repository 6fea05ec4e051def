package ru.valvonex.uikit.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.nonsdkutils.launchSafe

/**
 * Объединенный обработчик пользовательского ввода (long-тап и тап)
 *
 * @param onLongClickState Обработчик долгого нажатия. На время его выполнения кнопка переходит в состояние недоступности.
 * @param haptic Тактильный отклик
 * @param coroutineScope Coroutine scope
 * @param isEnabled Включена?
 * @param isClickEnabled Тапы включены?
 * @param clickAnimation Анимация нажатия
 * @param viewProperties Параметры целевого компонента
 * @param waitForClick Ожидание debounce-интервала и восстановление доступности
 * @param needWaitForClick Требуется ожидать окончание клика?
 * @param debounceInterval Интервал debounce для клика
 * @param isFocusFromTouch Является ли текущий фокус результатом тача
 * @param isTouched Находится ли сейчас в состоянии pressed
 * @param focusRequester запрос фокуса
 * @param writeState Запись текущих состояний
 * @param onClickState Текущий обработчик клика
 * @param onLongClickReleaseState Текущий обработчик отжатия долгого нажатия
 * @param lastClick Время прошлого нажатия
 */
internal class CombinedClickableInputHandler(
    private val onLongClickState: State<((ComposeViewProperties) -> Unit)?>,
    private val haptic: HapticFeedback?,
    private val coroutineScope: CoroutineScope,
    private val isEnabled: MutableState<Boolean>,
    private val isClickEnabled: MutableState<Boolean>,
    private val clickAnimation: ClickAnimation?,
    private val viewProperties: ComposeViewProperties,
    private val waitForClick: suspend () -> Unit,
    private val needWaitForClick: Boolean,
    private val debounceInterval: Long,
    private val isFocusFromTouch: AtomicBoolean,
    private val isTouched: MutableState<Boolean>,
    private val focusRequester: DpadFocusRequester,
    private val writeState: () -> Unit,
    private val onClickState: State<() -> Boolean>,
    private val onLongClickReleaseState: State<(() -> Unit)?>,
    private val lastClick: MutableLongState,
) : PointerInputEventHandler {
    /**
     * Runs the tap-gesture loop for this pointer input; each press goes through onPress, and a
     * held one also through onLongPress.
     */
    override suspend fun PointerInputScope.invoke() {
        // Shared by onPress and onLongPress and reset on every press, so a long press never leaks
        // into the next tap.
        var isLongPressed = false

        detectTapGestures(
            onPress = {
                isLongPressed = false

                if (needWaitForClick) {
                    // Debounce: with debounceInterval 500 and the last click 300 ms ago, 300 < 500
                    // disables this press; this also re-enables once the interval has passed.
                    isEnabled.value = System.currentTimeMillis() - lastClick.longValue >= debounceInterval
                }

                if (!isEnabled.value || !isClickEnabled.value) {
                    // Leaves only this press: no focus, animation or click, and lastClick keeps
                    // its old value.
                    return@detectTapGestures
                }

                lastClick.longValue = System.currentTimeMillis()
                isFocusFromTouch.set(true)
                isTouched.value = true
                focusRequester.requestFocus()
                writeState()

                clickAnimation?.animatePressDown()

                val isReleased = tryAwaitRelease()

                if (isReleased && !isLongPressed) {
                    // Fires only on a real release (a cancelled gesture returns false) and never
                    // after a long press; the returned Boolean is ignored.
                    onClickState.value()
                }

                if (isReleased && isLongPressed) {
                    onLongClickReleaseState.value?.invoke()
                }

                isTouched.value = false
                writeState()
                focusRequester.fireFocusChange()

                clickAnimation?.animateReleaseUp()
                isFocusFromTouch.set(false)
            },
            onLongPress = {
                if (onLongClickState.value != null) {
                    // Set before the enabled check, so whenever a long-click handler exists a held
                    // press never ends as a tap, even while disabled.
                    isLongPressed = true
                }
                if (!isEnabled.value || !isClickEnabled.value || onLongClickState.value == null) {
                    return@detectTapGestures
                }

                isEnabled.value = false

                haptic?.performHapticFeedback(HapticFeedbackType.LongPress)

                launchSafe(coroutineScope) {
                    if (clickAnimation == null) {
                        // Launched so onLongPress returns at once and onPress keeps waiting for
                        // the release.
                        onLongClickState.value?.invoke(
                            viewProperties,
                        )
                        waitForClick()
                        return@launchSafe
                    }

                    onLongClickState.value?.invoke(
                        viewProperties,
                    )
                    waitForClick()
                }
            },
            onTap = {},
        )
    }
}
