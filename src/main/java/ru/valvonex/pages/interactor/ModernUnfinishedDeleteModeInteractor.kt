package ru.valvonex.pages.interactor

import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope

/**
 * Интерактор, поддерживающий информацию о режиме удаления.
 */
@BasePresenterScope
class ModernUnfinishedDeleteModeInteractor @Inject constructor() {
    /**
     * Находимся в режиме удаления или нет.
     */
    val isInDeleteMode: AtomicBoolean = AtomicBoolean(false)
}
