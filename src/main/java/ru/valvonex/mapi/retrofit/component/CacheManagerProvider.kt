/*
 * Adapts a component holder to a Provider by blocking until its component is ready and returning
 * that component's cache manager.
 */
package ru.valvonex.mapi.retrofit.component

import dagger.internal.Provider
import ru.valvonex.client.di.ComponentHolder
import ru.valvonex.client.di.blockingGet
import ru.valvonex.storage.di.StorageComponent

class CacheManagerProvider<T>(private val componentHolder: ComponentHolder) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = (blockingGet(componentHolder) as StorageComponent).cacheManager() as T
}
