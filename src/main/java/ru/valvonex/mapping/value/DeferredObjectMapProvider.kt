package ru.valvonex.mapping.value

import java.util.concurrent.CompletableFuture
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.utils.ThreadUtils

/**
 * Т.к. предполагается, что значение `future` будет установлено позднее, чем создан провайдер,
 * вызов getObjectMap() заблокирует текущий тред <br></br>
 * в ожидании установки значения `future`.
 */
class DeferredObjectMapProvider() : IObjectMapProvider {
    val future: CompletableFuture<IObjectMapProvider> = CompletableFuture()

    override fun getObjectMap(aClass: Class<*>): ObjectMap<*>? {
        // The hook runs only while the future is pending. get() then blocks until a provider is
        // set and throws if the future completed exceptionally.
        if (!future.isDone) ThreadUtils.operations.expirableOp()
        return future.get().getObjectMap(aClass)
    }
}
