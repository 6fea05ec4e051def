/*
 * Creates a ProvideMe owned by the receiving holder and registers it in declaredProvides.
 */
package ru.valvonex.client.di

inline fun <T> LazyComponentHolder<*>.me(qualifier: String = "(anonymous)"): ProvideMe<T> {
    val dependency = ProvideMe<T>(this, qualifier)
    declaredProvides.add(dependency)
    return dependency
}
