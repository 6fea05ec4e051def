package ru.valvonex.client.di

/**
 * @suppress
 */

fun lazyDependency(action: () -> Any?) = Tectonic.lazy(action)
