/*
 * Reads a thread-local Long for the current thread, giving 0 when unset.
 */
package ru.valvonex.utils

object ThreadLocalExtensions {
    @JvmStatic
    fun ThreadLocal<Long>.getLongOrDefault(): Long {
        return this.get() ?: 0L
    }
}
