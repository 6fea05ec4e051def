@file:JvmName("ImmutableArrayItems")

package ru.valvonex.uikit.compose

import androidx.compose.runtime.Immutable

/**
 * Promises Compose that instances never change, so equal ones can skip recomposition.
 */
@Immutable
class ImmutableArray<T>(
    val array: Array<T>,
) {
    val size = array.size

    val lastIndex = array.lastIndex

    fun isEmpty(): Boolean = size == 0

    fun isNotEmpty(): Boolean = size != 0

    operator fun get(index: Int): T = array[index]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImmutableArray<*>

        // Equality compares elements in order, not array identity.
        if (!array.contentEquals(other.array)) return false

        return true
    }

    override fun hashCode(): Int {
        return array.contentHashCode()
    }
}

/**
 * Builds an ImmutableArray from the items themselves, in the order given.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ImmutableArray(vararg items: T): ImmutableArray<T> = ImmutableArray(items as Array<T>)

/** True for no array or an empty one. */
fun <T> ImmutableArray<T>?.isNullOrEmpty(): Boolean = this == null || size == 0

/** The items in order, as callers walk them (for-loops, toList, forEachIndexed). */
operator fun <T> ImmutableArray<T>.iterator(): Iterator<T> = array.iterator()

fun <T> ImmutableArray<T>.toList(): List<T> = array.toList()

inline fun <T> ImmutableArray<T>.forEachIndexed(action: (index: Int, T) -> Unit) = array.forEachIndexed(action)
