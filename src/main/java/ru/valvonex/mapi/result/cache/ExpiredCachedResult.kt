/*
 * A cached result that differs only by an "expired-" prefix in toString.
 */
package ru.valvonex.mapi.result.cache

class ExpiredCachedResult<T>(res: T) : CachedResult<T>(res) {
    override fun toString(): String = "expired-${super.toString()}"
}
