package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor

import java.util.concurrent.CopyOnWriteArrayList

/**
 * @param TParam  - данные для запроса страниц
 * @param TResult - данные для рендеринга страниц
 */
abstract class FlowContentInteractor<TParam, TResult> {
    /**
     * Volatile makes a reassigned list visible to other threads at once.
     */
    @Volatile
    var mContents: CopyOnWriteArrayList<*>? = null
}
