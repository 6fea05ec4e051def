/*
 * Moves objects through a Bundle by storing them in an in-memory LRU of 10 entries and putting
 * only a generated key into the Bundle. readArgs returns null if the key is absent or has been
 * evicted.
 */
package ru.valvonex.storage

import android.os.Bundle
import android.util.LruCache
import java.util.concurrent.atomic.AtomicLong

class BundleArgsLinker {

    private val counter = AtomicLong(0)
    private val argsCache = LruCache<String?, Any?>(10)

    fun putArgs(bundle: Bundle, argsName: String?, classType: Class<*>, value: Any) {
        // The counter keeps keys unique: a second put for class Foo named "user" yields Foo's name
        // + "user" + "2".
        val key = classType.name + argsName + counter.incrementAndGet()
        bundle.putString(argsName, key)
        argsCache.put(key, value)
    }

    fun readArgs(bundle: Bundle, argsName: String): Any? {
        val key = bundle.getString(argsName)
        return key?.let { k -> argsCache[k] }
    }
}
