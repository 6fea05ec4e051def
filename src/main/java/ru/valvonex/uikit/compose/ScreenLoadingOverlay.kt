package ru.valvonex.uikit.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import ru.valvonex.uikit.compose.counter.DsKitCounter

/**
 * Composable компонент оверлея загрузки экрана.
 * Отображается поверх остального контента с фоновым полотном и счетчиком.
 * Автоматически захватывает сфокусированный DPAD-элемент
 *
 * @param isVisible Флаг видимости оверлея
 * @param modifier Модификатор для основного контейнера (опциональный)
 * @param onVisibilityChanged Callback для изменения видимости оверлея
 * @param onBack Callback для обработки нажатия кнопки "Назад"
 * @param focusRequesterProvider Функция для получения DpadFocusRequester. По умолчанию берется из rememberFocusRequesterLambda().
 *                               Можно передать кастомную реализацию, например: `{ myFocusRequesterManager.lastFocusRequester }`
 */
@Composable
fun ScreenLoadingOverlay(
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    onVisibilityChanged: (Boolean) -> Unit = {},
    onBack: () -> Unit = {},
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda()
) {
    // Back is handled only while the overlay is visible.
    val rootModifier = Modifier.onDpadEvent(
        canHandle = isVisible,
        dpadBack = onBack
    )
    // While hidden, every composition marks the requester unfocusable. Only the effect below sets
    // it focusable, after isVisible changes to true.
    val focusRequester = focusRequesterProvider().apply { if (!isVisible) canFocus = false }
    Box(
        modifier = rootModifier.dpadFocusRequester(
            dpadFocusRequester = focusRequester,
            hasFocus = isVisible
        ) { },
        contentAlignment = Alignment.TopStart
    ) {
        val isStartVisible = remember { mutableStateOf(true) }
        val isVisibleState = rememberUpdatedState(isVisible)
        if (isVisibleState.value) {
            Box(
                modifier = modifier
                    .background(
                        colorResource(R.color.dsGetColor_baseStatic_surface),
                        RectangleShape
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { /* nothing, cover click passing */ }
                    ),
                contentAlignment = Alignment.Center,
            ) {
                DsKitCounter(
                    widthDp = screenWidthDp(),
                )
            }
        }
        // Keyed on visibility. The first run only clears isStartVisible, so the initial
        // composition neither requests focus nor calls onVisibilityChanged. Only later changes of
        // isVisible do.
        LaunchedEffect(isVisibleState.value) {
            if (isStartVisible.value.not()) {
                // The provider is called again here so the effect acts on the requester current at
                // that moment, not the one captured at composition.
                val f = focusRequesterProvider()
                if (isVisibleState.value) {
                    f.canFocus = true
                    f.requestFocus()
                    onVisibilityChanged(true)
                } else {
                    f.canFocus = false
                    onVisibilityChanged(false)
                }
            } else {
                isStartVisible.value = false
            }
        }
    }
}
