/*
 * A DI component that fills its dependencies into a target of type T.
 */
package ru.valvonex.client.di

interface InjectingComponent<T> : DiComponent {
    fun inject(target: T)
}
