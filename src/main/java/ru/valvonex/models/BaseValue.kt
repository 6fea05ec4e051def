package ru.valvonex.models

import ru.valvonex.mapping.value.ValueMapHolder

open class BaseValue {
    /**
     * Unchecked cast: T must match the runtime class, or the caller fails.
     */
    fun <T: Any> copy(): T {
        return ValueMapHolder.clone(javaClass, this) as T
    }

    /**
     * Exact class match keeps equals symmetric: a subclass instance never equals a parent
     * instance.
     */
    override fun equals(other: Any?): Boolean {
        return other === this ||
            (other != null && other::class.java == javaClass && ValueMapHolder.equals(javaClass, this, other))
    }

    override fun hashCode(): Int {
        return ValueMapHolder.hashCode(javaClass, this)
    }

    /**
     * Keeps the default class@hash form instead of listing field values.
     */
    override fun toString(): String {
        return super.toString()
    }

    open fun isEmpty(): Boolean = false

    companion object
}
