/*
 * Adapts a component holder to a Provider by blocking for the component, treating it as
 * RequesterDependenciesComponent and returning its captcha provider.
 */
package ru.valvonex.mapi.retrofit.component

import dagger.internal.Provider
import ru.valvonex.client.di.ComponentHolder
import ru.valvonex.client.di.blockingGet
import ru.valvonex.mapi.di.RequesterDependenciesComponent

class CaptchaProviderProvider<T>(private val componentHolder: ComponentHolder) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = (blockingGet(componentHolder) as RequesterDependenciesComponent).captchaProvider as T
}
