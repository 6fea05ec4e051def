/*
 * Row cache keyed by Int row id, kept in insertion order and holding at most 200 entries. Lookups
 * and removals with a non-Int key, or with a non-Row value, return null, false or the default
 * without touching the map.
 */
package ru.valvonex.client.tv.ui.fragment.base

import androidx.leanback.widget.Row

class CachedRowsMap : LinkedHashMap<Any?, Any?>() {
    override fun remove(key: Any?): Any? {
        if (key !is Int) return null
        return super.remove(key)
    }

    override fun remove(key: Any?, value: Any?): Boolean {
        if (key !is Int) return false
        if (value != null && value !is Row) return false
        return super.remove(key, value)
    }

    override fun containsKey(key: Any?): Boolean {
        if (key !is Int) return false
        return super.containsKey(key)
    }

    override fun containsValue(value: Any?): Boolean {
        if (value != null && value !is Row) return false
        return super.containsValue(value)
    }

    override fun get(key: Any?): Any? {
        if (key !is Int) return null
        return super.get(key)
    }

    override fun getOrDefault(key: Any?, defaultValue: Any?): Any? {
        if (key !is Int) return defaultValue
        return super.getOrDefault(key, defaultValue)
    }

    private companion object {
        private const val MAX_CACHE_SIZE = 200
    }

    /**
     * Runs after each insert: when the 201st distinct id is added, the oldest inserted entry is
     * dropped. Replacing the value of an existing id keeps that id's place in the order.
     */
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean {
        return size > MAX_CACHE_SIZE
    }
}
