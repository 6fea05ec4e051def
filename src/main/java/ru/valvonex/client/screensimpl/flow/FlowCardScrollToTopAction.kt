package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.MutableState

/**
 * Обработчик события, связанный со скроллом наверх.
 * Сбрасывает флаг пользовательского скролла и вызывает [onScrollToTop].
 */
internal class FlowCardScrollToTopAction(
    private val scrollByUserState: MutableState<Boolean>,
    private val onScrollToTop: () -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        // The flag is cleared first, so onScrollToTop already sees false.
        scrollByUserState.value = false
        onScrollToTop()
    }
}
