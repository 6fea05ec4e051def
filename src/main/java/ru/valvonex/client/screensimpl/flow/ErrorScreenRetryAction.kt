package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.RetryOnVideoErrorEvent

/**
 * Действие по нажатию повторной попытки воспроизведения ролика при показе экрана ошибки.
 * Посылает событие [RetryOnVideoErrorEvent]; для заглушки оно помечается как пришедшее не из плеера.
 */
internal class ErrorScreenRetryAction(
    private val fireEvent: (ScreenEvent) -> Unit,
    private val itemIndex: Int,
    private val isStub: Boolean,
) : () -> Unit {
    override operator fun invoke() {
        // fromPlayer is the inverse of isStub: a stub retry gives false, a player error gives
        // true.
        RetryOnVideoErrorEvent(itemIndex)
            .apply { fromPlayer = isStub.not() }
            .let(fireEvent)
    }
}
