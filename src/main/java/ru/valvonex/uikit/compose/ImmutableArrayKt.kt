/*
 * Sets the JVM class name for an extension that wraps an existing array.
 */
@file:JvmName("ImmutableArrayKt")

package ru.valvonex.uikit.compose

fun <T> Array<T>.immutable(): ImmutableArray<T> {
    return ImmutableArray(this)
}
