package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.compose.DpadFocusManager
import ru.valvonex.uikit.compose.DpadFocusRequester

/**
 * Фабрика FocusRequester по индексу.
 * Для каждого индекса создаёт новый DpadFocusRequester и возвращает функцию, которая отдаёт его.
 *
 * @param focusManager менеджер фокуса для создаваемых реквестеров.
 */
internal class IndexedFocusRequesterFactory(
    val focusManager: DpadFocusManager.DpadFocusManagerLocal,
) : (Int) -> () -> DpadFocusRequester {
    /**
     * Индекс не используется: на каждый вызов создаётся новый реквестер.
     */
    override fun invoke(index: Int): () -> DpadFocusRequester {
        // Created once per invoke; the returned function yields this same instance on every call,
        // whatever the index.
        val requester = DpadFocusRequester(focusManager)
        return { requester }
    }
}
