/*
 * A javax.inject Provider returning the same wrapped value on every get.
 */
package ru.valvonex.client.di

import javax.inject.Provider

@Suppress("unused")
class ProviderWrapper<T>(private val value: T) : Provider<T> {
    override fun get(): T {
        return value
    }
}
