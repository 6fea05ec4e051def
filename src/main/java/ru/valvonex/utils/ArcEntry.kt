/*
 * Pairs a value with a reference count, and changes are made by copying the pair.
 */
package ru.valvonex.utils

internal data class ArcEntry<V>(
    val value: V,
    val refCount: Int
)
