package ru.valvonex.client.di

/**
 * @suppress
 */

fun <T> lazyDependency(action: () -> T): Lazy<T> = Tectonic.lazy(action)
